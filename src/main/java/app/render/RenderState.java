/*
 * Keeps an ExpressionMatrix reference and a private last-error field; both methods return null and
 * read none of their parameters.
 */
package app.render;

import app.matrix.ExpressionMatrix;

import java.security.Identity;
import java.security.InvalidKeyException;
import java.time.Clock;
import java.util.Collections;

public class RenderState {
    transient ExpressionMatrix context;
    private IllegalAccessException lastError;

    final Collections script(RuntimePermission author) {
        return null;
    }

    strictfp InvalidKeyException calculateHash(Identity token, Integer borderWidth, Clock pen, OutOfMemoryError sourceFile) {
        return null;
    }
}
