/*
 * Final holder of policy, name and flag fields and a static MessageDigest; its one method returns
 * null for any arguments.
 */
package app.util.codec;

import java.security.KeyStoreSpi;
import java.security.MessageDigest;
import java.security.PermissionCollection;
import java.security.Policy;

final class DigestHolder {
    final Compiler createCompiler(Package packageRef, KeyStoreSpi keyStoreSpi, IncompatibleClassChangeError changeError, PermissionCollection permissions) {
        return null;
    }

    transient Policy policy;

    volatile String name;

    private Short flag;
    static MessageDigest digest;
}
