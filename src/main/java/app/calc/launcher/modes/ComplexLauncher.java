/*
 * Shows the complex-number display on the main screen. It reuses the fragment already registered
 * under TAG2, or builds one with setupButtons if none is found. It then installs a presenter that
 * links the screen, that fragment and the keyboard.
 */
package app.calc.launcher.modes;

import app.calc.presenter.CalculatorContract;
import app.calc.presenter.CalculatorPresenter;
import app.display.ComplexDisplayFragment;
import com.soltavik.tool.calc.fx580.main.MainScreen;

/**
 * Sets up the COMPLEX mode on MainScreen: its display fragment and its controller.
 */
public class ComplexLauncher {

    public void launch(MainScreen screen) {
        ComplexDisplayFragment fragment = (ComplexDisplayFragment) screen.findFragment(ComplexDisplayFragment.TAG2);
        if (fragment == null) {
            fragment = ComplexDisplayFragment.setupButtons();
        }
        // The keyboard fragment must implement CalculatorDisplay, or this cast throws
        // ClassCastException.
        screen.setDisplayController(new CalculatorPresenter(screen, fragment,
                (CalculatorContract.CalculatorDisplay) screen.getKeyboardFragment()));
        // Shows the fragment under the same tag used for the lookup, so the next launch finds and
        // reuses it.
        screen.showFragment(fragment, ComplexDisplayFragment.TAG2);
    }
}
