/*
 * Resolves a formula's text from the app's string resources. A formula whose own id and added
 * string id are both app_name resolves to the app name twice, joined by a newline. The test also
 * checks the package name the application context reports.
 */
package app.formula.model;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import com.soltavik.tool.calc.fx580.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FormulaResourceTest {
    @Test
    public void resolvesTextFromTheAppResources() {
        Context context = RuntimeEnvironment.getApplication();
        Formula formula = new Formula(R.string.app_name);
        formula.addStringId(R.string.app_name);
        assertEquals("fx580\nfx580", formula.resolveText(context));
        assertEquals("com.soltavik.tool.calc.fx580", context.getPackageName());
    }
}
