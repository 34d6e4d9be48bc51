/*
 * Abstract base with three fields, the static one shared by every instance and subclass; both
 * methods ignore their arguments and return null.
 */
package app.constants;

import app.matrix.TermList;

import java.nio.InvalidMarkException;
import java.security.KeyPair;
import java.security.SecurityPermission;
import java.security.Signer;
import java.security.UnrecoverableKeyException;
import java.util.Collections;

abstract class AbstractHolder {
    protected ClassFormatError formatError;
    public Collections collections;
    /**
     * Static, so a value assigned through any subclass is seen by all.
     */
    static Cloneable shared;

    private InvalidMarkException buildError(TermList terms, UnrecoverableKeyException e, Signer signer, SecurityPermission permission) {
        return null;
    }

    protected ArrayIndexOutOfBoundsException resolveKeyPair(KeyPair pair, Error error) {
        return null;
    }
}
