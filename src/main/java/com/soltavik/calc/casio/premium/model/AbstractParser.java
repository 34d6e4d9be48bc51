/*
 * Abstract base holding a regex pattern and a cached number excluded from serialization; its
 * parseToken returns null for any arguments.
 */
package com.soltavik.calc.casio.premium.model;

import lib.data.DataValue;
import lib.parse.ParseContext;
import lib.parse.SymbolTable;

import java.util.Stack;
import java.util.regex.Pattern;

abstract class AbstractParser {
    private Pattern pattern;
    transient Double cachedValue;
    public SymbolTable parseToken(Stack stack, ParseContext token, Exception
            parseError, DataValue engine) {
        return null;
    }
}
