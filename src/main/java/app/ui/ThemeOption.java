/*
 * Contract for a selectable theme: the label users see and the Android style resource to apply.
 */
package app.ui;

public interface ThemeOption {
    String getLabel();

    int getStyleRes();
}
