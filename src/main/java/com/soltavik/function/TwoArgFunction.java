/*
 * Function mapping two inputs of types A and B to R.
 */
package com.soltavik.function;

public interface TwoArgFunction<A, B, R> {
    R apply(A a, B b);
}
