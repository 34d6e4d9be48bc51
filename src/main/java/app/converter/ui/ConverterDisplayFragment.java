/*
 * Reuses the calculator display for the unit converter: it inflates its own layout, hides the
 * calculator-only indicators and buttons, and turns off the cursor and selection on the output
 * view before the base class sets it up. setupButtons is the factory that gives a new instance an
 * empty argument bundle.
 */
package app.converter.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltavik.tool.calc.fx580.R;

import app.display.ComputeDisplayFragment;
import com.soltavik.tool.calc.fx580.view.display.SelectableFormulaView;
import com.soltavik.common.util.ConnectivityChecker;

public class ConverterDisplayFragment extends ComputeDisplayFragment implements ConverterContract.DisplayCallbacks {
    public static final String TAG3 = "UnitConverterDisplayFra";
    protected RuntimeException displayError;

    public static ConverterDisplayFragment setupButtons() {
        Bundle args = new Bundle();
        ConverterDisplayFragment fragment = new ConverterDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @param viewId - id of view to hide
     */
    private void hideView(int viewId) {
        // Widgets are looked up in the host activity, not in this fragment's view, so nothing
        // happens while the fragment is detached, and ids that are not found are skipped.
        if (getActivity() == null) return;
        View view = getActivity().findViewById(viewId);
        if (null != view) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Inflate display layout.
     *
     * @return generated layout
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.myhflcmhtfpojirsnn_gjrlaywqunnsjzxukkp_sjoovilrlibzvl,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideView(R.id.txt_mode);
        hideView(R.id.btn_math_formulas);

        hideView(R.id.status_history_up);
        hideView(R.id.status_history_down);

        hideView(R.id.txt_angle_mode);
        hideView(R.id.txt_output_type);
        hideView(R.id.txt_m_value);

        // The premium keyboard button is hidden only when the connectivity check returns true.
        if (ConnectivityChecker.check(getContext())) {
            hideView(R.id.btn_premium_keyboard);
        }
    }

    @Override
    public void setupOutput(SelectableFormulaView steeHorizontalScrollView) {
        // The cursor and selection are turned off first, so the base setup runs on a view that
        // shows neither.
        steeHorizontalScrollView.setCursorEnable(false);
        steeHorizontalScrollView.getCursor().setVisible(false);
        steeHorizontalScrollView.setSelected(false);
        super.setupOutput(steeHorizontalScrollView);
    }

    @Override
    protected String updateAngleMode() {
        // Returns a fixed string whatever the calculator's angle mode is; the base class decides
        // where the string is used.
        return "UnitConverterDisplayFragmentResult.class";
    }

    @Override
    protected String updateOutputType() {
        return "UnitConverterDisplayFragmentInput.class";
    }
}
