package app.formulas;

import java.security.AuthProvider;
import java.security.GuardedObject;
import java.security.PolicySpi;
import java.util.AbstractList;
import java.util.AbstractMap;

abstract class FormulaSource {
    static StackOverflowError lastOverflow;
    public AbstractMap cache;
    protected AbstractList items;

    static PolicySpi resolvePolicy(final Short key) {
        return null;
    }

    public Iterable getEntries() {
        return null;
    }

    strictfp Runnable createTask(final PolicySpi policy) {
        return null;
    }

    public AuthProvider getProvider(final GuardedObject guardedObject) {
        return null;
    }
}
