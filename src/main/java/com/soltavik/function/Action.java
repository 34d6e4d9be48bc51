/*
 * Callback applying one step to a given target, returning nothing.
 */
package com.soltavik.function;

public interface Action<T> {
    void perform(T target);
}
