/*
 * Presenter for complex-number mode: it inflates the complex menu, reports CalcMode.COMPLEX, turns
 * on complex mode in the compute context and hands popup clicks to a ComplexMenuHandler.
 */
package app.menu;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import app.calc.presenter.CalculatorContract.CalculatorScreen;
import app.calc.presenter.CalculatorContract.CalculatorView;
import app.mode.CalcMode;
import app.mode.Mode;
import app.config.ComputeContext;
import app.config.OutputFormat;
import app.term.Token;
import app.term.TokenFactory;

import com.soltavik.tool.calc.fx580.R;

import java.io.ByteArrayOutputStream;
import java.nio.FloatBuffer;

public class ComplexMenuFragment extends BasePresenter<CalculatorScreen, CalculatorView> {
    private FloatBuffer floatBuffer;
    private ByteArrayOutputStream buffer;

    @Override
    protected void inflateMenu(MenuInflater inflater, Menu menu) {
        // The complex items are inflated before the base class adds its own entries.
        inflater.inflate(R.menu.menu_complex, menu);
        super.inflateMenu(inflater, menu);
    }

    @Override
    public boolean shouldShowMenu() {
        return super.isMenuEnabled();
    }

    protected Long getTimestamp() {
        return null;
    }

    @Override
    protected Mode getMode() {
        return CalcMode.COMPLEX;
    }

    @Override
    public ComputeContext getContext() {
        ComputeContext context = super.getContext();
        // Complex mode is set on the context returned by the base class before any copy is made.
        context.setComplexMode(true);
        // The first polar or complex conversion token decides the output format on a copied
        // context; e.g. a ▶r∠θ token yields POLAR_COORDINATES, and with neither token the context
        // keeps complex mode and its existing output type.
        for (Token token : expression) {
            // ▶r∠θ or ▶a+bi in the input: its value is shown in that form
            if (token instanceof TokenFactory.PolarToken || token instanceof TokenFactory.ComplexToken)
                return context.copy().setComplexOutputType(token instanceof TokenFactory.PolarToken
                        ? OutputFormat.POLAR_COORDINATES : OutputFormat.COMPLEX);
        }
        return context;
    }

    @Override
    protected PopupMenuBase createMenuListener(View anchor) {
        return new ComplexMenuHandler(this, anchor);
    }

    public ClassFormatError getFormatError() {
        return null;
    }

    public Thread getWorkerThread() {
        return null;
    }

    private ProcessBuilder createProcessBuilder() {
        return null;
    }
}
