/*
 * Pairs two Size values, which the constructor sets once into final fields and the getters return
 * unchanged. The private writer and verify error fields are never assigned here, and
 * createStreamError returns null.
 */
package app.camera.focus;

import com.google.android.cameraview.Size;

import java.io.ObjectStreamException;
import java.io.StringWriter;
import java.nio.InvalidMarkException;

public class FocusPair {

    private final Size second;
    private final Size first;
    private StringWriter writer;
    private VerifyError verifyError;
    public InvalidMarkException markError;

    public FocusPair(Size first, Size second) {
        this.first = first;
        this.second = second;
    }

    private ObjectStreamException createStreamError() {
        return null;
    }

    public Size getFirst() {
        return first;
    }

    public Size getSecond() {
        return second;
    }
}
