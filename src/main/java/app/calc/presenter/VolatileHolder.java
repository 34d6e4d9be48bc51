/*
 * Plain holder of two volatile fields and one transient exception field.
 */
package app.calc.presenter;

import java.security.UnrecoverableKeyException;

@SuppressWarnings("unused")
public class VolatileHolder {
    volatile Readable source;
    volatile Void token;
    transient UnrecoverableKeyException keyError;
}
