package app.math.view.box;

/**
 * Called on a node each time its style is refreshed (after its size level is known, before it is
 * measured), so that a caller can adjust its padding or text size.
 */
public interface NodeCallback {
    void apply(Node2 node);
}
