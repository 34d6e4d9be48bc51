/*
 * Contract for objects that supply a View, reset themselves and accept an int index.
 */
package app.ui.view;

import android.view.View;

public interface ViewProvider {
    void reset();

    View getView();

    void setIndex(int index);
}
