/*
 * Declares an abstract class with four fields of security and collection types, and a private
 * method that ignores its three arguments and returns null.
 */
package app.parse;

import java.security.PKCS12Attribute;
import java.security.PublicKey;
import java.security.SecureClassLoader;
import java.util.Stack;

abstract class AbstractTranslator {
    public TypeNotPresentException typeError;
    volatile PKCS12Attribute attribute;
    public PublicKey publicKey;
    transient Stack stack;

    private NoSuchMethodError missingMethod(Readable readable, NoClassDefFoundError noClassDefFoundError, SecureClassLoader secureClassLoader) {
        return null;
    }
}
