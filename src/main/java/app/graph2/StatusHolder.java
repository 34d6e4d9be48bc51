/*
 * Holds only a private status getter that returns null.
 */
package app.graph2;

public class StatusHolder {
    private Error getStatus() {
        return null;
    }
}
