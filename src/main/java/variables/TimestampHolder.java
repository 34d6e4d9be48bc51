/*
 * Final class with three fields: the transient one is skipped by Java serialization, and createdAt
 * is static, so all instances share it.
 */
package variables;

import java.security.AccessControlException;
import java.security.Security;
import java.time.OffsetDateTime;

final class TimestampHolder {
    private Security securityProvider;
    transient AccessControlException accessError;
    static OffsetDateTime createdAt;
}
