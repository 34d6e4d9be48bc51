package clipboard;

import android.content.Context;

import app.database.SerialStore;
import app.matrix.TermList;
import app.ui.ClipboardUtils;

/**
 * Because clipboard can be changed by other app, need check the current clipboard
 */

public class ClipboardManager2 implements ClipboardStore {
    /**
     * The single shared instance holds the last copied expression and its text for the whole
     * process.
     */
    private static final String TAG = "ExpressionClipboardMana";
    private static ClipboardManager2 instance;
    private TermList expression = null;
    private String text = null;

    private ClipboardManager2() {
    }

    /**
     * Created on first call; every later call returns that same object.
     */
    public static ClipboardManager2 getInstance() {
        if (instance == null) {
            instance = new ClipboardManager2();
        }
        return instance;
    }

    private void persistCopy(Context context) {
        save(context);
    }

    @Override
    public void restore(Context context) {
        SerialStore store = new SerialStore(context);
        try {
            // A failed load is ignored and the fields keep what they already had; both are
            // assigned together only after both loads succeed.
            TermList loadedExpression = store.load("clipboard.expr");
            String loadedText = store.load("clipboard.str", String.class);
            expression = loadedExpression;
            text = loadedText;
        } catch (Exception ignored) {
        }
    }

    /**
     * assign data to clipboard
     *
     * @param context  - context
     * @param terms    - expression corresponding with string text
     * @param textForm - string corresponding with expression
     */
    @Override
    public void store(Context context, TermList terms, String textForm) {
        // Keeps terms.copy(), not terms itself; terms must be non-null.
        this.expression = terms.copy();
        this.text = textForm;
        ClipboardUtils.setClipboardText(context, "Ncalc fx expression", textForm);
        persistCopy(context);
    }

    @Override
    public void clear() {
        // Only memory is cleared; the saved copy stays until the next save.
        text = null;
        expression = null;
    }

    @Override
    public void save(Context context) {
        SerialStore store = new SerialStore(context);
        store.save("clipboard.expr", expression);
        store.save("clipboard.str", text);
    }

    @Override
    public TermList fetch(Context context) {
        // The expression is returned only while the system clipboard still holds exactly the text
        // stored with it; empty or replaced text gives null.
        CharSequence systemClipboard = ClipboardUtils.getClipboardText(context);
        if (systemClipboard != null) {
            if (systemClipboard.toString().equals(text)) {
                return this.expression;
            }
        }
        return null;
    }
}
