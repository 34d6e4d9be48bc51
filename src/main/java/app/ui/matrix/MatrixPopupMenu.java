/*
 * Builds and shows the matrix popup for MatrixFragment. It themes a small popup, inflates the
 * matrix menu and routes clicks to a new MatrixMenuListener. While the display editor is active,
 * only the first two menu items stay visible.
 */
package app.ui.matrix;

import android.content.Context;
import android.support.v7.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import solve.SolveContract.BaseCallback;

import com.soltavik.tool.calc.fx580.R;

import java.io.PrintWriter;
import java.math.RoundingMode;

class MatrixPopupMenu {
    protected PrintWriter writer;
    protected RoundingMode roundingMode;
    protected SecurityException securityException;
    private Number cachedNumber;
    private final MatrixFragment fragment;
    private final BaseCallback activity;

    /*package*/ MatrixPopupMenu(MatrixFragment fragment, BaseCallback activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    private Throwable getPendingError() {
        return null;
    }

    protected Long getCachedValue() {
        return null;
    }

    public void showMenu(View anchor) {
        // Wraps the activity in the small popup style so the menu takes that theme.
        Context wrapper = new ContextThemeWrapper(activity.getActivity(),
                R.style.SmallPopupMenuStyle);

        PopupMenu popupMenu = new PopupMenu(wrapper, anchor);
        popupMenu.getMenuInflater().inflate(R.menu.menu_matrix,
                popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new MatrixMenuListener(fragment, anchor));

        if (fragment.getDisplay().isInEditor()) {
            Menu menu = popupMenu.getMenu();
            // Starts at index 2, so items 0 and 1 stay visible while every item after them is
            // hidden in the editor.
            for (int i = 2; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                item.setVisible(false);
            }
        }
        try {
            // Any exception from showing the popup is printed and caught here, so it does not
            // reach the caller.
            popupMenu.show();
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    public ExceptionInInitializerError getLastError() {
        return null;
    }
}
