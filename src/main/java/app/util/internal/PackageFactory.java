/*
 * Public class with three exception-typed fields, one static and so shared by all instances, and
 * three methods that return null. mapBuffer and getController are synchronized on the instance, so
 * calls to them on one object run one at a time.
 */
package app.util.internal;

import java.nio.MappedByteBuffer;
import java.security.AccessController;
import java.security.IdentityScope;
import java.security.SignedObject;
import java.time.LocalDate;
import java.time.ZonedDateTime;

public class PackageFactory {
    public InstantiationError error;

    transient EnumConstantNotPresentException pending;

    static ArithmeticException lastFailure;

    public PackageFactory() {
    }

    protected Package createPackage(LocalDate beginDate, SignedObject level, InternalError details, ZonedDateTime occurredAt) {

        return null;
    }

    synchronized MappedByteBuffer mapBuffer(IdentityScope identifier) {

        return null;
    }

    synchronized AccessController getController() {

        return null;
    }
}
