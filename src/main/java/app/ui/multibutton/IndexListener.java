/*
 * Single-method callback that is handed an int button index.
 */
package app.ui.multibutton;

public interface IndexListener {
    void onIndexChanged(int buttonIndex);
}
