/*
 * Base node whose toString gives the simple class name; each subclass must supply clone.
 */
package com.drasalio.node;

/**
 * Abstract node.
 */
public abstract class AbstractNode implements Node2 {

    @Override
    public abstract Object clone();

    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }
}
