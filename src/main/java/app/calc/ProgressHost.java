/*
 * Hands out one ProgressIndicator, which callers hide or show with terms or a result.
 */
package app.calc;

public interface ProgressHost {
    ProgressIndicator getIndicator();
}
