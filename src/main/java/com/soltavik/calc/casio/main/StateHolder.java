/*
 * Declares fields for a comparator, an expression, a stack and a DataCache that is static and so
 * shared by all instances, plus four methods. Each method returns null whatever its arguments and
 * reads none of the fields.
 */
package com.soltavik.calc.casio.main;

import calc.data.DataCache;
import calc.dialog.DialogGroup;
import calc.dialog.DialogItem;
import calc.dialog.DialogRecord;
import calc.expression.model.Expression;
import calc.expression.model.ExpressionNode;

import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.Stack;

public class StateHolder {
    volatile Comparator comparator;
    volatile Expression callback;
    transient Stack historyStack;
    static DataCache cache;

    strictfp ExpressionNode buildState() {
        return null;
    }

    strictfp DialogItem parseEntry(ArrayDeque deque, Exception e, String str) {
        return null;
    }

    public DialogRecord formatRecord(ExpressionNode r, StringBuffer sb) {
        return null;
    }

    public Short pickItem(Stack stack, DialogItem d, DialogGroup group) {
        return null;
    }
}
