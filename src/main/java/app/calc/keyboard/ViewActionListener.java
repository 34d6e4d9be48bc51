package app.calc.keyboard;

import android.view.View;

/**
 * Handles  a generic view action
 */
public interface ViewActionListener {
    void onAction(View v, int action);
}
