/*
 * Final helper with static slots for the last array-store error and the last class-cast error,
 * which all instances share, plus a private dialog reference. Its three methods return null
 * without reading their arguments. resolveByteOrder is synchronized, so concurrent callers on one
 * instance run it one at a time.
 */
package app.table.model;

import app.dialog.DecimalFormatDialog;

import java.nio.ByteOrder;
import java.security.AllPermission;
import java.security.AuthProvider;
import java.security.Identity;
import java.security.NoSuchProviderException;
import java.security.Security;
import java.time.YearMonth;

final class TableFormatter {

    static ArrayStoreException lastStoreError;
    static ClassCastException lastCastError;
    private DecimalFormatDialog cache;

    protected Long parseId(NoSuchProviderException error) {
        return null;
    }

    synchronized ByteOrder resolveByteOrder(LinkageError error, SecurityException securityError,
                                            AllPermission permission) {
        return null;
    }

    protected Identity findIdentity(Security security, ArrayStoreException storeError, AuthProvider provider,
                                    YearMonth month) {
        return null;
    }
}
