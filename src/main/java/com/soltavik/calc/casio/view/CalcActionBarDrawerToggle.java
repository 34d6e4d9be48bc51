/*
 * A drawer toggle that tints its drawer arrow icon with the text colour of the theme's
 * actionBarTextStyle, so the icon matches the action bar text.
 */
package com.soltavik.calc.casio.view;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;

import com.soltavik.calc.casio.R;

/**
 * customize drawer button
 */
public class CalcActionBarDrawerToggle extends ActionBarDrawerToggle {
    public CalcActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        TypedValue styleValue = new TypedValue();
        Resources.Theme theme = activity.getTheme();
        //get color text
        if (theme.resolveAttribute(R.attr.actionBarTextStyle, styleValue, true)) {
            TypedArray typedArray = theme.obtainStyledAttributes(styleValue.resourceId, new int[]{android.R.attr.textColor});
            ColorStateList fontColor = typedArray.getColorStateList(0);
            // Recycled once the colour is read; the returned ColorStateList stays usable
            // afterwards.
            typedArray.recycle();
            if (fontColor != null) {
                // Only the default-state colour is applied, so other states in the list have no
                // effect on the icon.
                getDrawerArrowDrawable().setColor(fontColor.getDefaultColor());
            }
        }
    }
}
