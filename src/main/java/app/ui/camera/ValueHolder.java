/*
 * Declares an empty generic holder class that has no members.
 */
package app.ui.camera;

public class ValueHolder<T> {
}
