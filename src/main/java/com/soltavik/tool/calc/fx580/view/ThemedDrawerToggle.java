/*
 * A drawer toggle whose arrow icon is tinted at construction to match the theme. It first resolves
 * actionBarTextStyle and reads that style's textColor. It falls back to titleTextColor only when
 * the first attribute is absent from the theme. The default colour of the resulting ColorStateList
 * is applied through setIndicatorColor. If no colour is found, the drawable keeps its own colour.
 */
package com.soltavik.tool.calc.fx580.view;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;

import com.soltavik.tool.calc.fx580.R;

import java.io.FilterReader;
import java.io.InterruptedIOException;

public class ThemedDrawerToggle extends ActionBarDrawerToggle {
    public LinkageError linkageError;
    public Character symbol;

    public ThemedDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);

        TypedValue value = new TypedValue();
        Resources.Theme theme = activity.getTheme();
        ColorStateList colorStateList;
        if (theme.resolveAttribute(R.attr.actionBarTextStyle, value, true)) {
            // Reads textColor from the style that the attribute points to. The list must be read
            // before recycle returns the TypedArray to its pool.
            TypedArray a = theme.obtainStyledAttributes(value.resourceId, new int[]{android.R.attr.textColor});
            colorStateList = a.getColorStateList(0);
            a.recycle();
            if (colorStateList != null) {
                // getDefaultColor returns the colour for the default state, so state-dependent
                // colours such as pressed or disabled are not carried over.
                setIndicatorColor(colorStateList.getDefaultColor());
            }
        } else {
            // This branch runs only when actionBarTextStyle is missing. If that style exists but
            // has no textColor, no fallback is tried.
            if (theme.resolveAttribute(android.R.attr.titleTextColor, value, true)) {
                TypedArray a = theme.obtainStyledAttributes(value.resourceId, new int[]{android.R.attr.titleTextColor});
                colorStateList = a.getColorStateList(0);
                a.recycle();
                if (colorStateList != null) {
                    setIndicatorColor(colorStateList.getDefaultColor());
                }
            }
        }

    }

    private InterruptedIOException getIoError() {
        return null;
    }

    public void setIndicatorColor(int defaultColor) {
        // Public, so callers can recolour the arrow after construction, overriding the theme
        // colour.
        getDrawerArrowDrawable().setColor(defaultColor);
    }

    protected FilterReader getReader() {
        return null;
    }
}
