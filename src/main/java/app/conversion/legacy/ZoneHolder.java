/*
 * Abstract holder of a static ZoneId and a protected map, with two methods that return null for
 * any arguments; subclasses inherit all of these.
 */
package app.conversion.legacy;

import app.dialog.MatrixGridDialog;

import java.security.PKCS12Attribute;
import java.security.ProviderException;
import java.security.PublicKey;
import java.time.ZoneId;
import java.util.AbstractMap;

abstract class ZoneHolder {
    static ZoneId zone;

    protected AbstractMap cache;

    protected ProviderException buildException(Runnable task, TypeNotPresentException typeError, PKCS12Attribute attribute, Double number) {
        return null;
    }

    strictfp PublicKey derivePublicKey(Integer value, MatrixGridDialog dialog) {
        return null;
    }
}
