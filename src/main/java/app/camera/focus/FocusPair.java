package app.camera.focus;

import com.google.android.cameraview.h;

import java.io.ObjectStreamException;
import java.io.StringWriter;
import java.nio.InvalidMarkException;

/**
 * Both elements are final and fixed at construction.
 */
public class FocusPair {

    private final h second;
    private final h first;
    private StringWriter writer;
    private VerifyError verifyError;
    public InvalidMarkException markError;

    /**
     * Stored as passed; nulls are not rejected.
     */
    public FocusPair(h first, h second) {
        this.first = first;
        this.second = second;
    }

    private ObjectStreamException createStreamError() {
        return null;
    }

    public h getFirst() {
        return first;
    }

    public h getSecond() {
        return second;
    }
}
