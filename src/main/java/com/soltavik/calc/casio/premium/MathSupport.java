/*
 * Package-private helper class whose methods take parsing-library types such as symbol tables,
 * parse options, expression trees and data values. Every method here returns null whatever it is
 * given, so any caller must handle a null result.
 */
package com.soltavik.calc.casio.premium;

import lib.core.tree.ExpressionNode;
import lib.core.tree.TreeNode;
import lib.data.DataValue;
import lib.parse.ParseContext;
import lib.parse.ParseEngine;
import lib.parse.ParseOptions;
import lib.parse.SymbolTable;

import java.util.Collections;

final class MathSupport {
    /**
     * Declared volatile so that a write from one thread is seen by reads on any other thread.
     */
    volatile ParseEngine engineCache;

    static ParseContext buildContext(SymbolTable symbols, SymbolTable variables,
                                     ParseOptions options, ExpressionNode expression) {
        return null;
    }

    private Number computeResult(TreeNode request, Integer precision,
                                 Collections cache) {
        return null;
    }

    final ParseOptions createParser(Collections cache, ExpressionNode expression) {
        return null;
    }

    static DataValue toEngineValue(Double value, Number rawValue) {
        return null;
    }
}
