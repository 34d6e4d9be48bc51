/*
 * Declares helper hooks for span tasks, but each method here ignores its arguments and returns
 * null, so any caller must cope with null results.
 */
package com.soltavik.calc.casio.document.span;

import core.parse.TokenList;
import core.parse.TokenMarker;
import core.parse.TokenService;

import java.util.regex.Pattern;

public class SpanTaskHelper {
    private StringBuilder createBuilder(Pattern startPattern, Thread thread) {
        return null;
    }

    protected Byte toByte(TokenService dService, Integer leftParenToken) {
        return null;
    }

    protected Runnable createTask(TokenList tokenList,
            TokenMarker styledBuilder, TokenMarker startIndex, Long loadedTokens) {
        return null;
    }
}
