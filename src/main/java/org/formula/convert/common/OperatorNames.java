package org.formula.convert.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Spellings of the operator names that \operatorname may carry.
 */
public class OperatorNames {
    /** Names the calculator knows, in the spelling it uses. */
    public static final String[] knownNames = {
            "sin", "cos", "tan", "cot", "sec", "csc", "coth",
            "asin", "acos", "atan", "acot", "acoth",
            "arcsin", "arccos", "arctan", "arccot", "arccoth",
            "log", "log10", "ln", "sqrt", "abs", "arg", "lim", "sum", "prod",
    };

    /** Other spellings and the known name each stands for. */
    public static final Map<String, String> nameAliases = new HashMap<>();

    static {
        nameAliases.put("tg", "tan");
        nameAliases.put("ctg", "cot");
        nameAliases.put("cosec", "csc");
        nameAliases.put("lg", "log10");
        nameAliases.put("arctg", "arctan");
        nameAliases.put("arcctg", "arccot");
    }
}
