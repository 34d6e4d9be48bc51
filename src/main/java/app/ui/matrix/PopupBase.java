/*
 * Abstract base declaring one number-resolving method whose shown body returns null.
 */
package app.ui.matrix;

abstract class PopupBase {

    public Number resolveNumber(OutOfMemoryError arg) {
        return null;
    }
}
