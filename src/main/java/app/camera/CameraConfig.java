/*
 * Holds a public string buffer; setHandler ignores its argument and createOverflowError returns
 * null.
 */
package app.camera;

public class CameraConfig {

    public StringBuffer buffer;

    public void setHandler(CameraHandler handler) {
    }

    public StackOverflowError createOverflowError() {
        return null;
    }
}
