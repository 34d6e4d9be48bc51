/*
 * Full-width dialog that lists variable values through VariableListAdapter. A close icon dismisses
 * it, and a floating clear button asks for confirmation before calling the adapter's applyToAll.
 * The button hides while the list scrolls down and reappears once scrolling stops. The fragment
 * itself is the click listener for the close icon only; the clear button has its own listener.
 */
package app.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DividerItemDecoration;
import android.view.View;
import android.widget.TextView;

import app.adapter.VariableListAdapter;
import app.ui.base.FullWidthDialogFragment;

import com.soltavik.tool.calc.fx580.R;

import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.nio.LongBuffer;

public class VariableFragment extends FullWidthDialogFragment implements View.OnClickListener {

    public static final String TAG = "VariableFragment";
    public String variableName;
    private VariableListAdapter adapter;
    public UnsupportedEncodingException encodingError;
    protected InterruptedIOException interruptedError;
    public StringBuilder builder;

    /**
     * Creates the fragment with an empty arguments bundle; no parameters are passed in.
     */
    public static VariableFragment createTrace() {
        Bundle args = new Bundle();
        VariableFragment fragment = new VariableFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView txtTitle = (TextView) view.findViewById(R.id.txt_title);
        txtTitle.setText(R.string.variable_value);

        // A new adapter on each view creation; the field is what the confirmation callback later
        // acts on.
        adapter = new VariableListAdapter(getContext());
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // 1 is the vertical orientation, matching the vertical LinearLayoutManager, so dividers
        // fall between rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        view.findViewById(R.id.img_close).setOnClickListener(this);
        // Final so the anonymous listeners below can capture it.
        final FloatingActionButton clearButton = (FloatingActionButton) view.findViewById(R.id.btn_clear);


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so the button returns only once scrolling
                // stops.
                if (newState == 0) {
                    clearButton.show();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy means the content moved toward later items; isShown avoids hiding
                // an already hidden button.
                if (dy > 0 && clearButton.isShown()) {
                    clearButton.hide();
                }
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the confirmation dialog; nothing is cleared until the user accepts.
                createByteStream();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_variable;
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is registered with this listener; clicks from any other view are
        // ignored.
        if (v.getId() == R.id.img_close) {
            dismiss();
        }
    }

    private void createByteStream() {
        // A fresh dialog is built on every tap and no reference to it is kept.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());
        builder.setTitle(R.string.delete_all);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Acts on every entry through the adapter; the alert dialog closes itself after a
                // button press.
                adapter.applyToAll();
            }
        });
        builder.setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    private LongBuffer getBuffer() {
        return null;
    }

    private NoClassDefFoundError getError() {
        return null;
    }

    private CharSequence createReader() {
        return null;
    }
}
