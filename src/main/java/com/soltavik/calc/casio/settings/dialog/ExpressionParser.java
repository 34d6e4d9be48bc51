/*
 * Holds a token handler, an item list and a static stack shared by every instance, next to two
 * static helpers, getPattern and readToken, which both return null.
 */
package com.soltavik.calc.casio.settings.dialog;

import core.eval.EvaluationContext;
import core.parser.Token;
import core.parser.TokenHandler;

import java.util.ArrayList;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpressionParser {
    public TokenHandler handler;

    private ArrayList items;
    /**
     * Static, so one stack is shared by all ExpressionParser instances.
     */
    static Stack stack;
    static Pattern getPattern() {
        return null;
    }
    static Token readToken(StringBuffer buffer, Matcher matcher, EvaluationContext context, Token token) {
        return null;
    }

}
