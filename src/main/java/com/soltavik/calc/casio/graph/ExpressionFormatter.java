/*
 * Groups a tokenizer, a result formatter and a parser with methods for matching, number parsing,
 * result formatting and a synchronized buffer accessor.
 */
package com.soltavik.calc.casio.graph;

import core.expression.parser.ExpressionParser;
import core.format.EvalResult;
import core.format.NumberSettings;
import core.format.ResultFormatter;
import core.token.Tokenizer;

import java.math.BigInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ExpressionFormatter {

    public Tokenizer tokenizer;
    public ResultFormatter formatter;

    private ExpressionParser parser;

    public EvalResult matchNext(Tokenizer tokenizer, Pattern pattern, StringBuffer nonMatchingPrefix) {
        return null;
    }

    final Number parseNumber(NumberSettings settings, Matcher m) {
        return null;
    }

    public String formatResult(Tokenizer tokenizer, EvalResult result, ResultFormatter formatter) {
        return null;
    }

    /**
     * Being static, this value is shared by every instance.
     */
    static BigInteger bigValue;

    /**
     * synchronized locks on the instance, so concurrent callers of one formatter take turns.
     */
    synchronized StringBuffer getBuffer() {
        return null;
    }
}
