package clipboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.display.ComputeDisplayFragment;
import app.matrix.TermList;
import app.token2.ArithmeticOperators;
import app.ui.ClipboardUtils;
import app.value.DigitTokens;
import expr.ExpressionConverter;

import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

/**
 * A copied expression pastes back while the system clipboard still holds its text, and not
 * after another app replaced it (pending until TermList compiles); MainScreen's copy and paste
 * keys go through it.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipboardTest {

    @Test
    public void copiedExpressionPastesBack() {
        Context context = RuntimeEnvironment.getApplication();
        TermList terms = new TermList(DigitTokens.digitOne(), ArithmeticOperators.plusOperator(), DigitTokens.digitTwo());
        ClipboardManager2.getInstance().store(context, terms, "1+2");
        assertEquals("1+2", ExpressionConverter.toRawString(ClipboardManager2.getInstance().fetch(context)));

        ClipboardUtils.setClipboardText(context, "other", "7");
        assertNull(ClipboardManager2.getInstance().fetch(context));
    }
    @Test
    public void copyAndPasteKeysCarryTheResult() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        // SHIFT 0 is copy, ALPHA 0 paste
        for (int id : new int[]{R.id.btn_two, R.id.btn_multiply, R.id.btn_seven, R.id.btn_equals, R.id.btn_shift,
                R.id.btn_zero, R.id.btn_clear, R.id.btn_alpha, R.id.btn_zero, R.id.btn_equals}) {
            screen.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        ComputeDisplayFragment display = (ComputeDisplayFragment) screen.findFragment(ComputeDisplayFragment.TAG);
        assertEquals("14", ExpressionConverter.toRawString(display.getOutput().getExpression()));
    }
}
