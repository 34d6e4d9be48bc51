/*
 * Declares a one-method check that takes an object and answers true or false.
 */
package app.bundle;

public interface Filter<O> {
    boolean test(O data);
}
