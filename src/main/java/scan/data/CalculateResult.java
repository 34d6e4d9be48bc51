/*
 * Pairs a display title with a result and an optional input result. The title is either a given
 * string or a string resource id; the string constructors store -1 as the id, and resolveTitle
 * prefers the string, otherwise loads the resource once and caches it. getInputFlag reports 1 when
 * an input is present and 0 otherwise.
 */
package scan.data;

import android.content.Context;

import app.result.Result;

public class CalculateResult {

    public static final int MODE_TITLE = 0;
    public static final int MODE_RESULT = 1;

    private String title;
    private int titleId;
    private Result result;
    private Result input;

    public CalculateResult(int titleId, Result result) {
        this(titleId, null, result);
    }

    public CalculateResult(int titleId, Result input, Result result) {
        this.titleId = titleId;
        this.input = input;
        this.result = result;
    }

    public CalculateResult(String title, Result result) {
        this(-1, result);
        this.title = title;
    }

    public CalculateResult(String title, Result input, Result result) {
        this(-1, input, result);
        this.title = title;
    }

    public Result getResult() {
        return result;
    }

    public UnsupportedOperationException lastError() {
        return null;
    }

    public String resolveTitle(Context context) {
        if (title != null) {
            return title;
        }

        try {
            // Stored so later calls return it without another lookup; if the id can't be resolved,
            // such as -1 from a string constructor given null, the catch returns an empty string
            // and nothing is cached.
            title = context.getString(titleId);
        } catch (Exception ex) {
            return "";
        }

        return title;
    }

    @Override
    public String toString() {
        return "CalculateResult{" +
                "title='" + title + '\'' +
                ", titleId=" + titleId +
                ", result=" + result +
                ", input=" + input +
                '}';
    }

    public Result getInput() {
        return input;
    }

    public int getInputFlag() {
        if (input != null) {
            return 1;
        }

        return 0;
    }
}
