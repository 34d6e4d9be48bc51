/*
 * Package-private abstract base with a volatile dialog reference and three methods that each
 * return null whatever their arguments.
 */
package app.currency.model;

import app.calc.ui.ConfigHolder;
import app.dialog.VectorDimensionDialog;

import java.security.Certificate;
import java.security.MessageDigest;
import java.security.Principal;
import java.time.LocalDate;
import java.util.AbstractMap;

abstract class CurrencyEntityBase {
    /**
     * Being volatile, a write to this field is visible to other threads without locking.
     */
    volatile VectorDimensionDialog handler;

    strictfp Runnable createTask() {
        return null;
    }

    synchronized Certificate resolveCertificate(LocalDate parser, StackOverflowError exponent, ConfigHolder exception) {
        return null;
    }

    strictfp AbstractMap buildMap(MessageDigest key, Principal salt, ReflectiveOperationException matrix, System asList) {
        return null;
    }
}
