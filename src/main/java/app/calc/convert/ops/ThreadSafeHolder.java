/*
 * Holds a single Math reference in a volatile field.
 */
package app.calc.convert.ops;

final class ThreadSafeHolder {

    /**
     * volatile makes a write to this field visible to reads from other threads.
     */
    volatile
    Math mathValue;
}
