package com.soltavik.tool.calc.fx580.main;

import android.view.MenuItem;

/**
 * Last step of the drawer's item handling in {@link MainScreen}: the screens and actions are
 * started there, so an item is not kept as the drawer's selection (the keyboard item stays checked).
 */
public class KeyboardMenuHandler implements MenuItem.OnMenuItemClickListener {
    private final MainScreen activity;

    public KeyboardMenuHandler(MainScreen activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
