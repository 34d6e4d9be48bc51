/*
 * Result for an angle given as degrees, minutes and seconds. It keeps the source token list as its
 * parts. Both display lists are built the same way: degrees and minutes as whole NumberTokens, and
 * seconds formatted with exactly two decimals as one StringToken. Each value is followed by a
 * degree, single-quote or double-quote token. toString renders the default display.
 */
package app.result;

import android.content.Context;

import com.soltavik.tool.calc.fx580.R;

import java.io.InvalidClassException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;

import app.format.NumberFormatter;
import app.settings.NumberFormatSettings;
import app.term.TokenFactory;

public class DmsResult extends BaseResult {
    private StrictMath strictMath;
    private StrictMath secondaryMath;

    /**
     * Degrees and minutes are whole numbers; only seconds carries a fraction.
     */
    private final long degrees;
    private final long minutes;
    private final double seconds;
    private final app.matrix.TermList parts;

    public DmsResult(app.matrix.TermList parts, long degrees, long minutes, double seconds) {
        // The given list is wrapped in a new TermList; the three numbers are stored as passed.
        this.parts = new app.matrix.TermList(parts);
        this.degrees = degrees;
        this.minutes = minutes;
        this.seconds = seconds;
    }

    private ObjectInputStream objectInput() {
        return null;
    }

    private NotSerializableException serializationError() {
        return null;
    }

    protected InvalidClassException invalidClassError() {
        return null;
    }

    @Override
    public String getLabel(Context context) {
        // With a null context the resource name itself is returned as the label.
        return context == null ? "output_format_dms" : context.getString(R.string.output_format_dms);
    }

    @Override
    public app.matrix.TermList getParts() {
        return parts;
    }


    @Override
    public app.matrix.TermList toDisplayList(NumberFormatSettings settings) {
        // The settings are ignored; seconds always get two decimals.
        app.value.NumberToken degreesToken = new app.value.NumberToken(Long.valueOf(degrees));
        app.value.NumberToken minutesToken = new app.value.NumberToken(Long.valueOf(minutes));
        // Seconds go through the fixed formatter with precision 2, so 5.5 shows as "5.50"; the
        // result stays one StringToken rather than individual digit tokens.
        app.term.StringToken secondsToken = new app.term.StringToken(NumberFormatter.formatFixed(seconds,
                2));

        app.matrix.TermList result = new app.matrix.TermList();
        result.add(degreesToken);
        result.add(TokenFactory.degree());
        result.add(minutesToken);
        result.add(TokenFactory.singleQuote());
        result.add(secondsToken);
        result.add(TokenFactory.doubleQuote());
        return result;
    }

    @Override
    public app.matrix.TermList getDefaultDisplay() {
        // Builds exactly the same list as toDisplayList; a change to one layout has to be repeated
        // in the other.
        app.value.NumberToken degreesToken = new app.value.NumberToken(Long.valueOf(degrees));
        app.value.NumberToken minutesToken = new app.value.NumberToken(Long.valueOf(minutes));
        app.term.StringToken secondsToken = new app.term.StringToken(NumberFormatter.formatFixed(seconds,
                2));

        app.matrix.TermList result = new app.matrix.TermList();
        result.add(degreesToken);
        result.add(TokenFactory.degree());
        result.add(minutesToken);
        result.add(TokenFactory.singleQuote());
        result.add(secondsToken);
        result.add(TokenFactory.doubleQuote());
        return result;
    }

    @Override
    public String toString() {
        // Delegates to the default display, so the text follows TermList's own toString.
        return getDefaultDisplay().toString();
    }
}
