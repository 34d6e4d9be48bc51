/*
 * Parses a LaTeX string by preprocessing it, running a new ParseContext over it and converting the
 * resulting terms to MathML.
 */
package com.drasalio.parser;

import app.matrix.TermList;
import com.drasalio.convert.LatexConverter;
import com.drasalio.node.ParseContext;
import com.drasalio.node.env.Environment;

public class LatexParser {

    public TermList parse(String input) throws ParseException {
        return parse(input, false);
    }

    public TermList parse(String input, boolean isDisplayMode) throws ParseException {
        String text = LatexConverter.preprocess(input);
        Environment environment = new Environment();
        // Each call builds its own environment and context, so no parse state carries over between
        // inputs.
        ParseContext ctx = new ParseContext(environment, new StringScanner(text));
        TermList nodes = ctx.parse();
        return LatexConverter.toMathMl(nodes);
    }
}
