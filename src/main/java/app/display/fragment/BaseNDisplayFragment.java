/*
 * Shows the base-N calculator display, whose hint line names the radix and word size, and keeps
 * that hint when the fragment is recreated by storing it in the saved-state bundle. onCreateView
 * inflates the layout. onViewCreated finds the hint view and fills it either from the saved
 * "base_info" string or from the current bit width. onSaveInstanceState writes the hint text back
 * under the same key. showHint can be called at any time, but it only has an effect once
 * onViewCreated has set the hint view.
 */
package app.display.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.display.ComputeDisplayFragment;
import calc.ops.MathEvaluator.BitWidth;
import calc.ops.Radix;

import com.soltavik.tool.calc.fx580.R;

import java.io.DataInputStream;
import java.io.ObjectInputStream;
import java.nio.IntBuffer;

public class BaseNDisplayFragment extends ComputeDisplayFragment {
    public static final String TAG5 = "BaseNDisplayFragment";
    protected DataInputStream dataInput;
    private TextView hintView;
    private ObjectInputStream inputStream;

    public static BaseNDisplayFragment newInstance() {
        Bundle arguments = new Bundle();
        BaseNDisplayFragment fragment = new BaseNDisplayFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base_n_display, container, false);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hintView = (TextView) view.findViewById(R.id.display_hint);
        // A restored bundle takes priority over settings, so a hint set through showHint survives
        // recreation instead of being reset to the default.
        if (savedInstanceState != null && savedInstanceState.containsKey("base_info")) {
            hintView.setText(savedInstanceState.getString("base_info"));
        } else {
            BitWidth bitWidth = settings.getBitSize();
            // On a fresh start the enum constant name is used, so a 16-bit width gives the hint
            // "DECIMAL(16 bits)".
            hintView.setText(Radix.DECIMAL.name() + "(" + bitWidth.getBits() + " bits)");
        }
    }

    @Override
    public void showHint(CharSequence hint) {
        // Calls made before onViewCreated finds the view are dropped rather than queued.
        if (hintView != null) hintView.setText(hint);
    }

    @Override
    public boolean setupInputView() {
        return false;
    }

    @Override
    protected String updateOutputType() {
        return "base_display_expression.class";
    }

    protected IntBuffer getIntBuffer() {
        return null;
    }

    @Override
    protected String updateAngleMode() {
        return "base_display_result.class";
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onViewCreated, or the restored hint falls back to the
        // default.
        if (hintView != null) outState.putString("base_info", hintView.getText().toString());
    }

    protected Void getVoidResult() {
        return null;
    }
}
