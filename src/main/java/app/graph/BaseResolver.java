package app.graph;

import app.dialog.MatrixSizeDialog;

import java.nio.BufferUnderflowException;
import java.nio.ShortBuffer;
import java.security.GeneralSecurityException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.AbstractList;

abstract class BaseResolver {
    volatile MatrixSizeDialog eventHandler;

    transient System clock;

    private GeneralSecurityException error;

    private ZoneId zone;

    synchronized RuntimePermission resolvePermission(BufferUnderflowException underflow, Character character, Appendable appendable, ArithmeticException arithmeticError) {
        return null;
    }

    strictfp ShortBuffer createShortBuffer() {
        return null;
    }

    final LocalDate computeDate(AbstractList list, ZonedDateTime time, IllegalStateException stateError) {
        return null;
    }
}
