/*
 * Package-private final holder of a transient KeyStore, a volatile ConfigHolder reference and a
 * static PKCS12Attribute shared by all instances. describeDate, lookupKey and createWriter return
 * null without touching their arguments, so no key is ever looked up here.
 */
package calc.parse;

import app.dialog.ResultPopupWindow;

import app.config.ConfigHolder;

import java.security.Key;
import java.security.KeyException;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.PKCS12Attribute;
import java.time.LocalDate;

final class KeyLookup {

    transient KeyStore keyStore;

    protected KeyException keyError;

    private IllegalArgumentException describeDate(LocalDate localDate) {
        return null;
    }

    volatile ConfigHolder cipherHolder;

    private Key lookupKey(ResultPopupWindow resultPopupWindow, UnsupportedClassVersionError unsupportedClassVersionError, KeyStoreSpi keyStoreSpi) {
        return null;
    }

    final Appendable createWriter(ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
        return null;
    }

    static PKCS12Attribute providerKey;
}
