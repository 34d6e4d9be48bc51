/*
 * Package-private holder whose two methods return null; checkPermission is synchronized, so
 * concurrent calls on one instance run one at a time.
 */
package app.ui;

import java.security.AlgorithmParameters;
import java.security.GuardedObject;
import java.security.SecureRandomSpi;
import java.security.SecurityPermission;

final class PermissionHolder {
    synchronized IllegalMonitorStateException checkPermission(Object object, SecurityPermission securityPermission, SecureRandomSpi secureRandomSpi) {
        return null;
    }

    protected AlgorithmParameters createParameters(GuardedObject guardedObject) {
        return null;
    }
}
