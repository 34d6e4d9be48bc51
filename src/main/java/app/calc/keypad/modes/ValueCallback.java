/*
 * A generic one-method callback that hands a single value of type T to its receiver through
 * deliver.
 */
package app.calc.keypad.modes;

public interface ValueCallback<T> {

    void deliver(T param);
}
