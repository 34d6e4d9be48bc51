/*
 * Holds two fields, an overflow exception and a shared static character.
 */
package app.ui.touch;

import java.nio.BufferOverflowException;

public class ValueHolder {
    protected BufferOverflowException lastOverflow;
    static Character cachedChar;
}
