/*
 * Abstract base with a static ThreadLocal, two exception-typed fields and two methods,
 * buildSummary and the strictfp resolveItem, each returning null without using its arguments.
 */
package app.history.adapter;

import java.security.Permission;
import java.util.Collections;

abstract class HistoryHolderBase {
    static ThreadLocal localState;
    public UnsupportedClassVersionError label;
    volatile EnumConstantNotPresentException pending;

    private Collections buildSummary(StringBuilder builder, Permission item, Number maxWidth) {
        return null;
    }

    strictfp IndexOutOfBoundsException resolveItem(NoSuchFieldError offset, ClassFormatError ensure, ClassFormatError maxWidth) {
        return null;
    }
}
