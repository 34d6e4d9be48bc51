/*
 * Displays the roots held in a ListResult as typeset formulas in a full-width dialog. newInstance
 * stores the result in the arguments through BundleStore, and onViewCreated loads it back under
 * the same key. It then fills a RecyclerView with one MathWebView per root and shows the root
 * count. Each row converts its expression to TeX wrapped in $$ delimiters and pairs it with a seek
 * bar that scrolls the formula sideways.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ui.base.FullWidthDialogFragment;
import app.result.ListResult;
import app.ui.InflaterProvider;
import app.bundle.BundleStore;
import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.view.display.MathWebView;
import org.matheclipse.core.interfaces.IExpr;

import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilterOutputStream;
import java.io.InputStreamReader;
import java.io.ObjectStreamField;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.BufferOverflowException;
import java.util.ArrayList;

public class RootsFragment extends FullWidthDialogFragment {
    public static final String TAG = "MathJaxFragment";
    /**
     * Arguments key shared by the save in newInstance and the load in onViewCreated.
     */
    public static final String DATA_KEY = "data";

    public static RootsFragment newInstance(ListResult result, Activity activity) {

        Bundle args = new Bundle();
        // BundleStore is built from the activity here and from the fragment's context when
        // loading.
        BundleStore store = new BundleStore(activity);
        store.save(args, DATA_KEY, result);
        RootsFragment fragment = new RootsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    protected BufferOverflowException overflowError;
    public ObjectStreamField createTrace() {
        return null;
    }

    private InputStreamReader createByteStream() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_show_roots;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Ignores the passed inflater and inflates with one styled by ThemeBaseLight, so the
        // layout takes that theme.
        LayoutInflater inflater1 = InflaterProvider.createInflaterFor(getContext(), R.style.ThemeBaseLight);
        return inflater1.inflate(getLayoutId(), container, false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BundleStore bundleStore = new BundleStore(getContext());
        // Read back under the key that newInstance saved it with; the list and the count below
        // depend on it being present.
        ListResult result = bundleStore.load(getArguments(), RootsFragment.DATA_KEY,
                ListResult.class, false);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new RootsAdapter(getContext(), result));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        TextView txtNumRoot = (TextView) view.findViewById(R.id.txt_num_root);
        // Appends the count to the localized prefix, so three roots show that prefix followed by
        // 3; the concatenation is why the lint warning is suppressed.
        txtNumRoot.setText(getString(R.string.size_of_root) + result.getItems().size());

        // The close button only dismisses the dialog.
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * Keeps the root list by reference and uses one TeX converter for every row.
     */
    public static class RootsAdapter extends RecyclerView.Adapter {
        private final ArrayList<IExpr> items;
        private final LayoutInflater inflater;
        private final org.matheclipse.core.eval.TeXUtilities renderer;

        public String title;
        public StringBuffer buffer;
        public InternalError error;
        private FileReader buildFileReader() {
            return null;
        }

        public RootsAdapter(Context context, ListResult result) {
            this.items = result.getItems();
            this.inflater = LayoutInflater.from(context);
            // The converter is built once with the evaluation engine returned at construction
            // time.
            this.renderer = new org.matheclipse.core.eval.TeXUtilities(org.matheclipse.core.eval.EvalEngine.get(), true);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public RootViewHolder createRootViewHolder(ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.list_item_root, parent, false);
            return new RootViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only returns RootViewHolder.
            bindItem((RootViewHolder)holder, position);
        }

        /**
         * Renders the expression as TeX into a string writer and wraps it in $$ so the web view
         * shows it as display math.
         */
        public void bindItem(final RootViewHolder holder, int position) {
            IExpr mathNode = items.get(position);
            StringWriter writer = new StringWriter();
            renderer.toTeX(mathNode, writer);
            holder.mathView.setText("$$" + writer.toString() + "$$");
            // Progress runs from 0 to 100 as a percentage of the formula's horizontal scroll
            // range.
            holder.seekBar.setMax(100);
            // Each bind sets a new listener that captures this holder, replacing any earlier one.
            holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    int max = seekBar.getMax();
                    // Multiplies before dividing so integer math keeps precision: progress 25 with
                    // a range of 800 scrolls to 25 * 800 / 100 = 200, whereas dividing 25 / 100
                    // first would give 0. The vertical scroll is kept.
                    holder.mathView.scrollTo(
                        progress * holder.mathView.computeHorizontalScrollRange() / max,
                        holder.mathView.getScrollY());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });


        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createRootViewHolder(parent, viewType);
        }

        static class RootViewHolder extends RecyclerView.ViewHolder {
            final MathWebView mathView;
            final SeekBar seekBar;

            public IllegalAccessException buildAccessError() { return null; }
            public FileOutputStream openStream() {
                return null;
            }
            public Writer openWriter() {
                return null;
            }

            public RootViewHolder(View itemView) {
                super(itemView);
                // Holders are never recycled, so each web view keeps its rendered formula and its
                // seek bar listener stays tied to one root.
                setIsRecyclable(false);
                mathView = (MathWebView) itemView.findViewById(R.id.math_view);
                seekBar = (SeekBar) itemView.findViewById(R.id.seek_bar);
            }
            private NoSuchMethodException buildMethodError() {
                return null;
            }

            public Process process;
        }

        protected FilterOutputStream getStream() {
            return null;
        }
        public StringWriter getWriter() {
            return null;
        }
    }

}
