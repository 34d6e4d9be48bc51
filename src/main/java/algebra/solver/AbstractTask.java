/*
 * Abstract base with two transient fields; every method returns null without reading its arguments
 * or either field.
 */
package algebra.solver;

import java.nio.Buffer;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

abstract class AbstractTask {

    transient Math queue;

    transient AutoCloseable condition;


    private Long computeSize(Runtime runtime,
                             StringBuilder builder, Buffer buffer, NegativeArraySizeException e) {
        return null;
    }

    final InvalidKeyException getKeyError() {
        return null;
    }


    private NoSuchAlgorithmException findAlgorithm() {
        return null;
    }


    /**
     * Holds the instance monitor while it runs, though it only returns null.
     */
    synchronized Runnable newTask() {
        return null;
    }


}
