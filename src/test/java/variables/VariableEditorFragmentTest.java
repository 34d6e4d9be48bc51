package variables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.soltavik.tool.calc.fx580.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The custom function editor refuses a name that does not start with a letter and a value the
 * symbolic parser cannot read.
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
}
