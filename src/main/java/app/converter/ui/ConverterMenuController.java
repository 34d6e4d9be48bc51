/*
 * Keeps the converter's options menu in step with the current screen. It sets whether the
 * favourite and shortcut items are enabled, whether the refresh and disclaimer items are visible,
 * and the title of the favourites item. Every method that changes items returns early while no
 * menu is set, and setMenu applies the stored enabled flag again, so a state chosen before the
 * menu existed still takes effect. tintMenuIcons is a static helper that colours the icons of
 * every item.
 */
package app.converter.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.Menu;
import android.view.MenuItem;

import com.soltavik.tool.calc.fx580.R;
import com.soltavik.common.util.Toaster;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

public class ConverterMenuController {
    private Menu menu;
    private boolean enabled = true;
    public Math math;
    public IntBuffer intBuffer;
    protected StringBuffer textBuffer;
    private ShortBuffer shortBuffer;

    public static void tintMenuIcons(Context context, Menu menu) {
        if (menu == null) return;
        // Only the default color of the theme's primary text state list is used, so icons get one
        // tint whatever their pressed or disabled state.
        ColorStateList colorStateList = Toaster.resolveColorStateList(context, android.R.attr.textColorPrimary);
        if (colorStateList == null)
            return;

        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Drawable icon = item.getIcon();
            // Items without an icon are skipped.
            if (icon != null) {
                int color = colorStateList.getDefaultColor();
                DrawableCompat.setTint(icon, color);
            }
        }
    }

    public Comparable getComparable() {
        return null;
    }

    private ByteArrayOutputStream createByteStream() {
        return null;
    }

    private BigDecimal getBigDecimal() {
        return null;
    }


    public void setMenu(Menu menu) {
        this.menu = menu;
        // Applies the flag again so that calls made before the menu was inflated are not lost;
        // enabled starts as true.
        setEnabled(enabled);
    }

    /**
     * Enables the favourite and shortcut items for the current unit pair.
     */
    public void setEnabled(boolean enabled) {
        // The flag is stored even when there is no menu yet, so setMenu can apply it later.
        this.enabled = enabled;
        if (menu == null) return;
        MenuItem favorites = menu.findItem(R.id.action_add_favorites);
        if (favorites != null) favorites.setEnabled(enabled);
        MenuItem shortcut = menu.findItem(R.id.action_create_shortcut);
        if (shortcut != null) shortcut.setEnabled(enabled);
    }

    /**
     * show/hide menu item when switch fragment
     *
     * @param loader - class which load fragment
     */
    public void updateMenuVisibility(ConverterFragmentLoader loader) {
        if (menu == null) return;
        boolean isDisplayFragment = loader.isDisplayFragment();

        // Refresh and disclaimer appear only when the loader reports a fragment that implements
        // FragmentOperation; with no current fragment, both are hidden.
        if (isDisplayFragment) {
            showItem(menu.findItem(R.id.action_refresh_rates));
            showItem(menu.findItem(R.id.action_disclaimer));
        } else {
            hideItem(menu.findItem(R.id.action_refresh_rates));
            hideItem(menu.findItem(R.id.action_disclaimer));
        }
    }


    public void setFavoriteTitle(boolean isFavorites) {
        if (menu == null) return;
        // true gives the favourites item the remove title, and false gives it the add title.
        if (isFavorites)
            menu.findItem(R.id.action_add_favorites).setTitle(R.string.action_remove_favorites);
        else
            menu.findItem(R.id.action_add_favorites).setTitle(R.string.action_add_favorites);
    }

    private void showItem(MenuItem item) {
        if (item != null) {
            item.setVisible(true);
        }
    }

    private void hideItem(MenuItem item) {
        if (item != null) {
            item.setVisible(false);
        }
    }

    private Character getCharacter() {
        return null;
    }
}
