/*
 * Result whose parts come from the input list and whose display is built once in the constructor:
 * the x tokens, a "; " string, an "R=" string, then the y tokens.
 */
package app.result;

import java.math.MathContext;
import java.nio.LongBuffer;

public class SimultaneousResult extends BaseResult {
    protected MathContext mathContext;
    protected LongBuffer buffer;
    private final app.matrix.TermList left;
    private final app.matrix.TermList display;

    public SimultaneousResult(app.matrix.TermList parts, app.matrix.TermList x, app.matrix.TermList y) {
        // The parts list is wrapped in a new TermList; the display list is assembled separately
        // below.
        left = new app.matrix.TermList(parts);

        display = new app.matrix.TermList();
        display.addAll(x);
        display.add(new app.term.StringToken("; "));

        display.add(new app.term.StringToken("R="));
        display.addAll(y);
    }

    @Override
    public app.matrix.TermList getParts() {
        return left;
    }

    /**
     * Returns the display built in the constructor; the same list object is returned on every
     * call.
     */
    @Override
    public app.matrix.TermList getDefaultDisplay() {
        return display;
    }
}
