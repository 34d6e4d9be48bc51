/*
 * Package-private final holder for a public Permission and a protected parameter-generator SPI
 * reference, neither of which is assigned here. Its four methods return null without using their
 * arguments, and getAccessContext is synchronized on the instance, so concurrent callers of it run
 * one at a time.
 */
package app.units.convert3;

import java.nio.DoubleBuffer;
import java.security.AccessControlContext;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.Permission;
import java.security.PrivilegedAction;
import java.security.PrivilegedActionException;
import java.time.MonthDay;
import java.time.ZoneId;

final class PermissionHolder {

    public Permission permission;
    protected AlgorithmParameterGeneratorSpi paramGenerator;

    static DoubleBuffer createDoubleBuffer(NoClassDefFoundError error, IllegalThreadStateException e){ return null; }

    synchronized AccessControlContext getAccessContext(){ return null; }

    private Comparable resolveAction(Exception exception, PrivilegedAction privilegedAction, ClassCircularityError classCircularityError, StrictMath math){ return null; }
    private PrivilegedActionException resolveZone(MonthDay monthDay, ArrayIndexOutOfBoundsException boundsException, SecurityException securityException, ZoneId zoneId){ return null; }
}
