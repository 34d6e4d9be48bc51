/*
 * Receives one outcome of a computation: onResult with the value, or onError with the exception.
 */
package app.calc.presenter2;

public interface Callback<T> {
    void onResult(T result);

    void onError(Exception e);
}
