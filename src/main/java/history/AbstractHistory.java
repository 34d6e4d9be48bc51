/*
 * Base for History implementations, supplying a no-op reset and an openStream that returns null.
 */
package history;

import java.io.ObjectOutputStream;

abstract class AbstractHistory<E> implements History<E> {
    @Override
    public void reset() {
        // ignore
    }

    public ObjectOutputStream openStream() {
        return null;
    }

    protected Error createError() {
        return null;
    }

}
