/*
 * Builds and shows the popup of base-N operations anchored to a view. Each showMenu call inflates
 * a fresh menu into a themed context taken from the view's activity and attaches a new
 * MenuItemClickHandler bound to the same converter.
 */
package app.display3;

import android.support.v7.view.ContextThemeWrapper;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import app.calc.presenter.CalculatorContract.CalculatorView;
import app.calc.base.BaseConverter;

import com.soltavik.tool.calc.fx580.R;

import java.io.RandomAccessFile;

public class MenuPresenter {
    private final CalculatorView callback;
    private final BaseConverter target;

    public MenuPresenter(BaseConverter target, CalculatorView context) {
        this.callback = context;
        this.target = target;
    }

    /**
     * Returns null and opens nothing.
     */
    protected RandomAccessFile openFile() {
        return null;
    }

    public void showMenu(View anchor) {
        // Wrapping the activity applies the small popup style to this menu alone, without changing
        // the activity's own theme.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(callback.getActivity(), R.style.SmallPopupMenuStyle);
        PopupMenu popup = new PopupMenu(contextThemeWrapper, anchor);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_base, popup.getMenu());
        popup.setOnMenuItemClickListener(new MenuItemClickHandler(target));
        popup.show();
    }
}
