/*
 * Declares one private method that takes a StrictMath and returns null.
 */
package app.translate.node;

public class ThreadHelper {
    private Thread createThread(StrictMath math) {
        return null;
    }
}
