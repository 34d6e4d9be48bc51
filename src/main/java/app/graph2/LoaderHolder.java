/*
 * Package-private holder with a signer field, a volatile class loader field and a timestamp parser
 * that returns null.
 */
package app.graph2;

import java.security.SignatureSpi;
import java.time.OffsetDateTime;
import java.util.AbstractMap;

import app.dialog.DecimalFormatDialog;

final class LoaderHolder {
    public SignatureSpi signer;
    volatile ClassLoader loader;

    strictfp OffsetDateTime parseTimestamp(AbstractMap map, InterruptedException interruptedException, DecimalFormatDialog decimalFormatDialog) {
        return null;
    }
}
