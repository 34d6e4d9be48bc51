/*
 * Shows the compute display on the main screen. It reuses the fragment already registered under
 * TAG, or creates one with newInstance if none is found. It then installs a presenter that links
 * the screen, that fragment and the keyboard.
 */
package app.calc.launcher.modes;

import app.calc.presenter.CalculatorContract;
import app.calc.presenter.CalculatorPresenter;
import app.display.ComputeDisplayFragment;
import com.soltavik.tool.calc.fx580.main.MainScreen;

/**
 * Sets up the COMPUTE mode on MainScreen: its display fragment and its controller.
 */
public class ComputeLauncher {

    public void launch(MainScreen screen) {
        ComputeDisplayFragment fragment = (ComputeDisplayFragment) screen.findFragment(ComputeDisplayFragment.TAG);
        if (fragment == null) {
            fragment = ComputeDisplayFragment.newInstance();
        }
        // The keyboard fragment must implement CalculatorDisplay, or this cast throws
        // ClassCastException.
        screen.setDisplayController(new CalculatorPresenter(screen, fragment,
                (CalculatorContract.CalculatorDisplay) screen.getKeyboardFragment()));
        // Shows the fragment under the same tag used for the lookup, so a later launch finds this
        // fragment again.
        screen.showFragment(fragment, ComputeDisplayFragment.TAG);
    }
}
