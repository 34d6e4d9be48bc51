/*
 * Feature entry drawn as a calculate row, pairing an evaluator with sample expression text.
 */
package com.soltavik.calc.casio.premium.model;

import lib.math.evaluator.Evaluator;

public class CalculateItem extends SimpleItem {
    public final Evaluator engine;
    public final String expression;

    public CalculateItem(String title, Evaluator engine, String expression) {
        super(title);
        this.engine = engine;
        this.expression = expression;
        // Replaces the simple type set by the superclass constructor.
        this.viewType = TYPE_CALCULATE;
    }
}
