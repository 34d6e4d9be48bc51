/*
 * Final class with one transient field; its private startWorker returns null and starts no thread.
 */
package app.history.adapter;

import app.matrix.ExpressionMatrix;

import java.security.AccessControlException;

final class Worker {
    transient AccessControlException buffer;

    private Thread startWorker(ExpressionMatrix unitReal, IllegalAccessError attachment) {
        return null;
    }
}
