/*
 * Holds a public rule set, a private lookup table and a map.
 */
package com.soltavik.calc.casio.graph;

import core.format.RuleSet;
import core.token.LookupTable;

import java.util.AbstractMap;

abstract class CacheBase {
    public RuleSet ruleSet;

    private LookupTable lookup;

    private AbstractMap cache;
}
