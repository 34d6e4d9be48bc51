/*
 * Progress display that is hidden, or shown with a term list or a result.
 */
package app.calc;

import app.matrix.TermList;
import app.result.Result;

public interface ProgressIndicator {
    void hide();

    void show(TermList terms);

    void show(Result result);
}
