/*
 * Declares an abstract package-private holder for three fields: a volatile key-store load
 * parameter, a signed object shared by the whole class, and a public Security reference. It also
 * has a protected build method that takes four arguments.
 */
package app.search;

import app.dialog.RootsFragment;
import app.matrix.TermList;

import java.security.DomainLoadStoreParameter;
import java.security.Security;
import java.security.SignedObject;
import java.util.ArrayDeque;

abstract class SecurityHolder {
    volatile DomainLoadStoreParameter domainLoadStoreParameter;
    static SignedObject signedObject;
    public Security mSecurity;

    protected Package build(Void paramVoid, RootsFragment paramRootsFragment, ArrayDeque paramArrayDeque, TermList paramTermList) {
        return null;
    }
}
