/*
 * Shows one calculator page styled by a theme resource taken from its arguments, with a keyboard
 * and sample displays. newInstance stores the style and the page index in a Bundle. onCreateView
 * wraps the context in that theme, inflates the page and adds the keyboard layout chosen by
 * KeyboardManager. onViewCreated then fills the displays with a sample expression. The arguments
 * must be set through newInstance, because onCreateView reads them with no null check.
 */
package app.ui.fragment2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.calc.basic.KeyboardManager;
import app.linalg.matrix.MatrixFactory;
import app.matrix.ExpressionMatrix;
import app.matrix.TermList;
import app.term.BlockFactory;
import app.term.Token;
import app.token2.ArithmeticOperators;

import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.view.display.TouchFormulaView;
import com.soltavik.tool.calc.fx580.view.matrix.MatrixView;

import expr.ExpressionConverter;

import java.io.StringReader;

public class CalcPageFragment extends Fragment {
    private static final String INDEX_KEY = "index";
    private static final String STYLE_KEY = "style";
    private IllegalAccessError accessError;
    protected StringReader reader;
    protected ClassCastException castError;

    /**
     * The values go through the arguments Bundle rather than constructor parameters, so they
     * survive the system recreating the fragment.
     */
    public static CalcPageFragment newInstance(int style, int index) {
        Bundle args = new Bundle();
        args.putInt(STYLE_KEY, style);
        args.putInt(INDEX_KEY, index);

        CalcPageFragment calcFragment = new CalcPageFragment();
        calcFragment.setArguments(args);
        return calcFragment;
    }

    /*
     * Create displays matrix and input
     */
    private void setupDisplays(View view) {
        TouchFormulaView input = (TouchFormulaView) view.findViewById(R.id.display_input);
        MatrixView matrixView = (MatrixView) view.findViewById(R.id.matrix_display_view);
        // Layouts without a matrix view keep the plain input display. With one, the sample goes
        // into the top-left cell of a new 2x2 matrix, which is selected and replaces the input
        // reference.
        if (matrixView != null) {
            matrixView.setVisibility(View.VISIBLE);

            ExpressionMatrix fx580VNExpressionMatrix = MatrixFactory.createMatrix(2, 2);
            fx580VNExpressionMatrix.applyContext();

            matrixView.setMatrix(fx580VNExpressionMatrix);
            matrixView.setSelected(0, 0);

            input = (TouchFormulaView) matrixView.getCell(0, 0);
        }

        if (input != null) {
            // After parsing, a plus operator and an empty block flagged as an error are appended,
            // so the display ends in an incomplete term marked as an error. The cursor goes to
            // index terms.size(), just past that block.
            TermList terms = ExpressionConverter.parse("1/2+Sqrt(2^3+Sin(2))+Pi*4.0");
            terms.add(ArithmeticOperators.plusOperator());
            Token t = BlockFactory.emptyBlock();
            t.setErrorToken(true);
            terms.add(t);
            input.setExpression(terms);
            input.setCursorEnable(true);
            input.setCursorIndex(terms.size());
        }
        // Every layout used here must contain progress_eval, or findViewById returns null and this
        // line throws.
        view.findViewById(R.id.progress_eval).setVisibility(View.GONE);
    }

    /*
     * Create root view, include matrix display and expression display
     */
    @Override
    public View onCreateView(LayoutInflater parentInflater, ViewGroup container, Bundle savedInstanceState) {
        int style = getArguments().getInt(STYLE_KEY);

        // Inflating through the themed wrapper gives the page and its keyboard this page's style
        // instead of the host's theme.
        ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(), style);
        LayoutInflater inflater = LayoutInflater.from(ctw);

        View rootView = inflater.inflate(R.layout.fragment_theme, container, false);

        ViewGroup container_keyboard = (ViewGroup) rootView.findViewById(R.id.container_keyboard);

        KeyboardManager manager = new KeyboardManager(ctw);
        // Passing a root without an attach flag attaches the keyboard layout straight into
        // container_keyboard.
        inflater.inflate(manager.getSimpleKeyboardId(), container_keyboard);

        return rootView;

    }

    protected AssertionError getFailure() {
        return null;
    }

    /*
        After create view
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned the root, so the lookups in setupDisplays find the
        // inflated views.
        setupDisplays(view);

    }

    public Number getValue() {
        return null;
    }

    protected SecurityException getPermissionError() {
        return null;
    }
}
