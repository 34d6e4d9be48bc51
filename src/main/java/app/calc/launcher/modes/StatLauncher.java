package app.calc.launcher.modes;

import app.calc.presenter.CalculatorContract;
import app.security.store.StatTaskRunner;
import stat.display.StatDisplayFragment;

import com.soltavik.tool.calc.fx580.main.MainScreen;

/**
 * Sets up the STAT mode on MainScreen: the data grid display and its controller, as MainScreen's
 * other setup methods do for their modes.
 */
public class StatLauncher {
    public void launch(MainScreen screen) {
        StatDisplayFragment fragment = (StatDisplayFragment) screen.findFragment(StatDisplayFragment.TAG);
        if (fragment == null) {
            fragment = StatDisplayFragment.newInstance();
        }
        StatTaskRunner controller = new StatTaskRunner(screen, fragment,
                (CalculatorContract.CalculatorDisplay) screen.getKeyboardFragment());
        screen.setDisplayController(controller);
        screen.showFragment(fragment, StatDisplayFragment.TAG);
    }
}
