/*
 * Answers item clicks of a popup menu for a calculator listener. The engineering-symbol item opens
 * a PrefixPopupMenu at the anchor view given to the constructor, and the hyperbolic-function item
 * calls the host's onHyp with the item's action view. Any other item returns false and stays
 * unhandled.
 */
package app.menu;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.calc.basic.BaseCalcListener;

import com.soltavik.tool.calc.fx580.R;

import java.io.SequenceInputStream;
import java.io.Writer;
import java.math.BigDecimal;

public class PopupMenuBase implements PopupMenu.OnMenuItemClickListener {
    protected BaseCalcListener host;
    public Float factor;
    protected StringBuilder builder;
    private String label;
    private View anchor;

    /**
     * The host receives the menu actions, and the anchor positions the prefix menu.
     */
    public PopupMenuBase(BaseCalcListener adapter, View anchor) {
        this.host = adapter;
        this.anchor = anchor;
    }

    private Writer getWriter() {
        return null;
    }

    private Byte getByteValue() {
        return null;
    }

    protected BigDecimal getDecimalValue() {
        return null;
    }


    public SequenceInputStream getInputStream() {
        return null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_eng_symbol: {
                PrefixPopupMenu popupMenu = new PrefixPopupMenu(host.getPresenter(), host);
                popupMenu.showPrefixMenu(anchor);
                return true;
            }
            case R.id.action_hyperbolic_function:
                host.onHyp(item.getActionView());
                return true;
        }
        return false;
    }
}
