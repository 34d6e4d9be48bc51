/*
 * Holds a public raw collection field and a synchronized method that returns null for any
 * argument.
 */
package variables;

import java.util.AbstractCollection;

public class CollectionHolder {
    public AbstractCollection items;

    synchronized Number getCount(IllegalAccessError error) {
        return null;
    }
}
