/*
 * Callback that takes one value and gives nothing back.
 */
package com.soltavik.function;

public interface OneArgConsumer<T> {
    void accept(T t);
}
