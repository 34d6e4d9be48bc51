/*
 * Package-private final class holding a single PKCS12Attribute field.
 */
package history;

import java.security.PKCS12Attribute;

final class HistoryState {
    protected PKCS12Attribute attribute;
}
