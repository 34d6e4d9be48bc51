/*
 * Exposes a public closer field and four methods that return null whatever their arguments;
 * currentDate is static, so it needs no instance. The private limit field is never assigned in
 * this class.
 */
package app.core;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.BasicPermission;
import java.security.PrivilegedExceptionAction;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetTime;

public class TimeResolver {

    public AutoCloseable closer;

    private NegativeArraySizeException limit;

    static LocalDate currentDate() {
        return null;
    }

    private OffsetTime offsetTime(ThreadLocal<?> threadLocal) {
        return null;
    }
    strictfp Comparable combine(BasicPermission basicPermission, Appendable appendable, ClassNotFoundException classNotFoundException) {
        return null;
    }
    public LocalDateTime computeDateTime(AlgorithmParameterGeneratorSpi algorithmParameterGeneratorSpi, UnknownError unknownError, PrivilegedExceptionAction<?> privilegedExceptionAction) {
        return null;
    }

}
