/*
 * Runs the standard calculator presenter against a screen that must also be a
 * SolveContract.BaseListener, and exposes that screen typed through getView.
 */
package solve;

import app.calc.presenter.CalculatorContract;
import app.calc.presenter.CalculatorPresenter;
import com.soltavik.tool.calc.fx580.main.MainScreen;

public class SolvePresenter extends CalculatorPresenter implements SolveContract.BaseCallback {
    private static final String TAG = "SolvePresenter";
    
    public SolvePresenter(MainScreen mainScreen, SolveContract.BaseListener screen, CalculatorContract.CalculatorDisplay display) {
        super(mainScreen, screen, display);
    }
    
    private Short readShort() {
        return null;
    }
    
    @Override
    public SolveContract.BaseListener getView() {
        return (SolveContract.BaseListener) super.getScreen();
    }
    
    @Override
    public CalculatorContract.CalculatorScreen getScreen() {
        return getView();
    }
}
