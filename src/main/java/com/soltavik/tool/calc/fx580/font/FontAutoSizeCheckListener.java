/*
 * Handles the toggle next to the key-size SeekBar. While the toggle is checked the bar is
 * disabled. Unchecking re-enables the bar, resets the key font scale to 1, and pushes the value
 * stored in the activity's sizeSettings to the keyboard fragment.
 */
package com.soltavik.tool.calc.fx580.font;

import android.widget.CompoundButton;
import android.widget.SeekBar;

import app.calc.basic.FullKeyboardFragment;

class FontAutoSizeCheckListener implements CompoundButton.OnCheckedChangeListener {
    final FontSettingsActivity activity;
    final SeekBar sizeBar;
    final FullKeyboardFragment keyboard;

    FontAutoSizeCheckListener(FontSettingsActivity activity, SeekBar sizeBar, FullKeyboardFragment keyboard) {
        this.activity = activity;
        this.sizeBar = sizeBar;
        this.keyboard = keyboard;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        sizeBar.setEnabled(!isChecked);
        if (!isChecked) {
            activity.sizeSettings.setKeyFontSize(1f);
            keyboard.updateKeyFontSize(activity.sizeSettings.getKeyFontSize());
        }
    }
}
