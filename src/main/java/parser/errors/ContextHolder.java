/*
 * Holds a volatile matrix size dialog and a static linkage error, and declares four methods, one
 * public, one protected and two private, each returning null without using its arguments.
 */
package parser.errors;

import app.dialog.MatrixSizeDialog;
import java.math.BigInteger;
import java.nio.FloatBuffer;
import java.security.AccessController;
import java.security.DomainCombiner;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.UnrecoverableKeyException;
import java.time.Instant;
import java.util.Locale;
import java.util.regex.Pattern;

public class ContextHolder {

    /**
     * Volatile, so a write from one thread is visible to reads from others.
     */
    volatile MatrixSizeDialog dialog;

    static LinkageError linkageError;

    protected Locale resolveLocale(InvalidAlgorithmParameterException exception, Pattern pattern, BigInteger number) {
        return null;
    }

    private ThreadGroup createGroup(KeyFactorySpi factory, StrictMath math, AccessController controller) {
        return null;
    }

    private Appendable formatKey(Key key, UnrecoverableKeyException exception) {
        return null;
    }

    public DomainCombiner createCombiner(ClassFormatError error, Instant instant, FloatBuffer buffer) {
        return null;
    }

}
