/*
 * Holds a result as x and y token lists plus the raw input, and shows them as "x=" x " ; y=" y,
 * each value passed through substitute. Only the raw input is wrapped in a new TermList. x and y
 * keep the lists the caller passed in, so later changes to those lists show up here.
 */
package app.result;

import app.matrix.TermList;
import app.settings.NumberFormatSettings;
import app.term.StringToken;

import java.io.FileReader;

public class RectangularResult extends BaseResult {
    protected FileReader reader;
    protected ClassNotFoundException loadError;
    private final TermList x;
    private final TermList y;
    private final TermList raw;
    private NullPointerException nullError;

    public RectangularResult(TermList rawInput, TermList x, TermList y) {
        raw = new TermList(rawInput);
        this.x = x;
        this.y = y;
    }

    public TermList getX() {
        return x;
    }

    @Override
    public TermList toDisplayList(NumberFormatSettings settings) {
        TermList displayList = new TermList();
        displayList.add(new StringToken("x="));
        displayList.addAll(substitute(x, settings));
        displayList.add(new StringToken(" ; y="));
        displayList.addAll(substitute(y, settings));

        return displayList;
    }


    public TermList getY() {
        return y;
    }

    @Override
    public TermList getParts() {
        return raw;
    }

    @Override
    public TermList getDefaultDisplay() {
        // Null settings make substitute return x and y unchanged.
        return toDisplayList(null);
    }
}
