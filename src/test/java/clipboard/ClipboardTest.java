package clipboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import app.matrix.TermList;
import app.token2.ArithmeticOperators;
import app.ui.ClipboardUtils;
import app.value.DigitTokens;
import expr.ExpressionConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A copied expression pastes back while the system clipboard still holds its text, and not
 * after another app replaced it (pending until TermList compiles).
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
}
