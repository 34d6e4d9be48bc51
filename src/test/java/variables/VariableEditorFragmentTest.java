package variables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.display.ComputeDisplayFragment;
import app.evaluator.Context2;
import app.matrix.TermList;
import app.symbol.Variables;
import expr.ExpressionConverter;

import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.main.MainScreen;
import com.soltavik.tool.calc.fx580.userdefine.CustomFunctionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

/**
 * The custom function editor refuses a name that does not start with a letter and a value the
 * symbolic parser cannot read, and keeps a good definition for MainScreen's expressions.
 */
@RunWith(RobolectricTestRunner.class)
public class VariableEditorFragmentTest {
    private FragmentActivity activity;

    @Before
    public void showEditor() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        content.setId(R.id.content);
        activity.setContentView(content);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, VariableEditorFragment.newInstance()).commitNow();
    }

    private EditText field(int id) {
        return (EditText) activity.findViewById(id);
    }

    @Test
    public void badNameIsRefused() {
        field(R.id.edit_name).setText("1x");
        field(R.id.edit_value).setText("x^2");
        activity.findViewById(R.id.btn_add).performClick();
        assertEquals("A-Za-z0-9_", String.valueOf(field(R.id.edit_name).getError()));
    }

    @Test
    public void unreadableValueIsRefused() {
        field(R.id.edit_name).setText("f");
        field(R.id.edit_value).setText("x+*)");
        activity.findViewById(R.id.btn_add).performClick();
        assertNull(field(R.id.edit_name).getError());
        assertEquals(true, field(R.id.edit_value).getError() != null);
    }

    @Test
    public void definitionIsKeptAndEvaluatesOnMainScreen() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Variables.variableX().assign(TermList.empty()); // a solved equation stores its root in x
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        NavigationView drawer = screen.findViewById(R.id.nav_view);
        screen.onNavigationItemSelected(drawer.getMenu().findItem(R.id.action_user_define));
        activity = Robolectric.buildActivity(CustomFunctionActivity.class, shadowOf(screen).getNextStartedActivity())
                .setup().get();
        field(R.id.edit_name).setText("f");
        field(R.id.edit_value).setText("x^2+1");
        activity.findViewById(R.id.btn_add).performClick();
        activity.finish();
        // ALPHA tan is F: f+1
        for (int id : new int[]{R.id.btn_alpha, R.id.btn_tan, R.id.btn_add, R.id.btn_one, R.id.btn_equals}) {
            screen.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        ComputeDisplayFragment display = (ComputeDisplayFragment) screen.findFragment(ComputeDisplayFragment.TAG);
        assertEquals("2+x2", ExpressionConverter.toRawString(display.getOutput().getExpression()));
        Variables.createVariable(Variables.VAR_F).assign(TermList.empty());
        Context2.getInstance().getEvaluator().clearVariables();
    }
}
