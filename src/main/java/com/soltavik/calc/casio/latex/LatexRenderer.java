/*
 * Renderer that pairs a parser, an expression context and a formatter, and exposes one method that
 * builds an evaluation result.
 */
package com.soltavik.calc.casio.latex;

import core.eval.EvaluationResult;
import core.eval.Expression;
import core.eval.Formatter;
import core.parse.Parser;

public class LatexRenderer {
    public Parser parser;
    public Expression context;
    protected Formatter formatter;

    public EvaluationResult buildOutput() {
        return null;
    }
}
