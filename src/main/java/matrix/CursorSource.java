/*
 * Declares one query: whether a cursor is currently enabled.
 */
package matrix;

public interface CursorSource {
    boolean isCursorEnabled();
}
