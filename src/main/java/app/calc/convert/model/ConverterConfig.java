/*
 * Holds a volatile Appendable and a private key-exception field, with no methods.
 */
package app.calc.convert.model;

import java.security.UnrecoverableKeyException;

@SuppressWarnings("FieldCanBeLocal")
public class ConverterConfig {
    volatile Appendable buffer;

    private UnrecoverableKeyException keyError;
}
