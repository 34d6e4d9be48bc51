/*
 * Package-private final class holding a label; matchItems returns null for any model, runnable and
 * matcher.
 */
package com.soltavik.calc.casio.view.matrix;

import core.matrix.MatrixModel;

import java.util.AbstractList;
import java.util.regex.Matcher;

final class ItemMatcher {

    protected String label;

    public AbstractList matchItems(MatrixModel textView, Runnable riseTitleRunnable,
                                   Matcher matcher) {
        return null;
    }
}
