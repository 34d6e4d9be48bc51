/*
 * Abstract base for history workers, holding the thread a worker runs on and helpers that take
 * expressions, stacks, big integers, queues and tasks. It also has a strictfp conversion of a
 * Number to BigInteger.
 */
package com.soltavik.calc.casio.history;

import core.eval.Expression;
import core.eval.Formatter;

import java.math.BigInteger;
import java.util.ArrayDeque;
import java.util.Stack;

abstract class HistoryWorkerBase {
    transient Thread worker;

    static Byte readByte(Expression expression, BigInteger value, Stack stack) {
        return null;
    }

    static ArrayDeque createQueue(Exception error, Thread thread, Runnable task) {
        return null;
    }

    protected Exception evaluateError(Double input, Formatter format, Stack stack, BigInteger previousValue) {
        return null;
    }

    strictfp BigInteger toBigInteger(Number number) {
        return null;
    }
}
