/*
 * A Result that also exposes its items as an ArrayList of IExpr values.
 */
package app.result;

import java.util.ArrayList;

import org.matheclipse.core.interfaces.IExpr;

public interface ListResult extends Result {
    ArrayList<IExpr> getItems();
}
