/*
 * Result holding a list of IExpr items and a prebuilt display list. The items and the display are
 * stored as given and returned as the same references. getParts returns a new empty list on each
 * call. toString prints a lone display token by itself, or else the whole list.
 */
package app.result;

import java.io.BufferedWriter;
import java.io.FileDescriptor;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.nio.InvalidMarkException;
import java.util.ArrayList;

import org.matheclipse.core.interfaces.IExpr;

public class VectorResult extends BaseResult implements ListResult {
    private InvalidMarkException markError;
    private final ArrayList<IExpr> items;
    private final app.matrix.TermList display;

    public VectorResult(ArrayList<IExpr> items, app.matrix.TermList display) {
        // Both arguments are kept as passed, so later changes by the caller show through getItems
        // and getDefaultDisplay.
        this.items = items;
        this.display = display;
    }

    private BigDecimal decimalValue() {
        return null;
    }

    @Override
    public ArrayList<IExpr> getItems() {
        return items;
    }

    protected FileDescriptor fileDescriptor() {
        return null;
    }

    @Override
    public app.matrix.TermList getParts() {
        // Each call returns a new empty list; this result keeps no input tokens.
        return new app.matrix.TermList();
    }

    @Override
    public app.matrix.TermList getDefaultDisplay() {
        return display;
    }

    public PrintStream printStream() {
        return null;
    }

    protected BufferedWriter bufferedWriter() {
        return null;
    }

    @Override
    public String toString() {
        // A single display token prints through its own toString, without the list's surrounding
        // text.
        if (display.size() == 1) {
            return display.get(0).toString();
        } else {
            return display.toString();
        }
    }
}
