/*
 * Final holder of a comparator, an exception flag, a volatile principal and a code signer, with no
 * methods.
 */
package app.bundle;

import java.security.CodeSigner;
import java.security.Principal;
import java.util.Comparator;

final class SignerInfo {
    protected Comparator comparator;
    public UnsupportedOperationException flag;
    volatile Principal principal;
    protected CodeSigner signer;
}
