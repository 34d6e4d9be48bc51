/*
 * Opens the premium screen from MainScreen and checks its feature list, that a worked example is
 * filled in by background work, and that pressing upgrade leaves the user unpaid with a cancelled
 * result.
 */
package com.soltavik.tool.calc.fx580.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.soltavik.common.util.ConnectivityChecker;
import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.main.MainScreen;
import com.soltavik.tool.calc.fx580.view.display.FormulaView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Opens the premium screen as the drawer header's upgrade button does.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumFeaturesActivityTest {

    @Test
    public void listsTheFeaturesWithComputedExamplesAndAnUpgradeEndsUnpaid() throws Exception {
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        // A bare view with the upgrade button's id is enough, because onClick decides only by the
        // view's id.
        View upgrade = new View(main);
        upgrade.setId(R.id.btn_upgrade);
        main.onClick(upgrade);
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(PremiumFeaturesActivity.class.getName(), sent.getComponent().getClassName());

        PremiumFeaturesActivity premium = Robolectric.buildActivity(PremiumFeaturesActivity.class, sent).setup().get();
        ViewGroup list = premium.findViewById(R.id.recycler_view);
        // 19 features without the remotely switched photo math entry
        assertEquals(19, list.getChildCount());

        // item 7: the derivative, worked out in the background
        FormulaView output = list.getChildAt(6).findViewById(R.id.display_output);
        // Polls up to 100 times at 100 ms, about ten seconds at most, idling the main looper so
        // the background result can be shown.
        for (int i = 0; i < 100 && output.getExpression().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(output.getExpression().isEmpty());

        premium.findViewById(R.id.btn_upgrade).performClick();
        // In the test environment no purchase completes, so premium stays off and the screen hands
        // back RESULT_CANCELED.
        assertFalse(ConnectivityChecker.isPremium(premium));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(premium).getResultCode());
    }
}
