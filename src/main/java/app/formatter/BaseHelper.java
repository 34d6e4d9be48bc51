/*
 * Abstract base holding shared static fields and per-instance fields, with three helper methods
 * that each return null whatever their arguments are; no code shown here reads or assigns these
 * fields.
 */
package app.formatter;

import app.config.ConfigHolder;
import app.dialog.MatrixGridDialog;
import app.dialog.ResultPopupWindow;

import java.security.InvalidAlgorithmParameterException;
import java.security.UnrecoverableKeyException;
import java.time.Instant;
import java.time.YearMonth;
import java.util.HashMap;

abstract class BaseHelper {

    static InvalidAlgorithmParameterException paramError;

    static MatrixGridDialog factory;

    volatile NoSuchMethodException lookupError;

    transient Instant createdAt;

    /**
     * Returns null without using the given window.
     */
    static SecurityException toSecurityException(ResultPopupWindow resultPopupWindow) {
        return null;
    }

    private UnrecoverableKeyException getMonthException(YearMonth yearMonth) {
        return null;
    }

    /**
     * Returns null for any task and map; the runnable is never run.
     */
    protected ConfigHolder runTask(Runnable runnable, HashMap hashMap) {
        return null;
    }

}
