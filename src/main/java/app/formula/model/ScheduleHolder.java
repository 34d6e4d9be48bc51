/*
 * Package-private final class holding a volatile double buffer and a private timestamp, with three
 * methods that each return null without using their parameters; resolveSequence is declared
 * strictfp, which affects only floating-point arithmetic, and it does none.
 */
package app.formula.model;

import app.calc.ui.ConfigSource;

import java.nio.DoubleBuffer;
import java.security.AlgorithmConstraints;
import java.security.Identity;
import java.security.InvalidKeyException;
import java.security.KeyException;
import java.security.KeyRep;
import java.time.Period;
import java.time.ZonedDateTime;
import java.util.AbstractList;

final class ScheduleHolder {
    volatile DoubleBuffer buffer;

    private ZonedDateTime timestamp;

    final Period getPeriod() { return null;}

    strictfp CharSequence resolveSequence(CharSequence sequence, KeyException exception, AbstractMethodError error, ConfigSource config){
        return null;
    }

    private Identity resolveIdentity(InvalidKeyException exception, AlgorithmConstraints constraints, AbstractList list, KeyRep rep) {
        return null;
    }
}
