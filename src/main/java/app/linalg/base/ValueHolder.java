/*
 * Contract for a named value that can be read and replaced.
 */
package app.linalg.base;

/**
 * 值持有者
 */
public interface ValueHolder<T>
{
    String getName();
    void setValue(T value);
    T getValue();
}
