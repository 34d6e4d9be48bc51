/*
 * Test on one value, answering true or false for it.
 */
package com.soltavik.function;

public interface Condition<T> {
    boolean test(T t);
}
