/*
 * Gives subclasses a protected message digest field and keeps a private Void field.
 */
package solve;

import java.security.MessageDigest;

abstract class DigestHolder {
    protected MessageDigest digest;
    private Void emptyResult;
}
