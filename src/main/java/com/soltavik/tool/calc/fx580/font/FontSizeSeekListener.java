/*
 * Maps key-size SeekBar progress to a font scale of (progress + 3) * 0.1, so progress 0 gives 0.3
 * and progress 7 gives about 1.0. The scale is stored in the activity's sizeSettings, and the
 * value read back from the settings is pushed to the keyboard fragment.
 */
package com.soltavik.tool.calc.fx580.font;

import android.widget.SeekBar;

import app.calc.basic.FullKeyboardFragment;

class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final FontSettingsActivity activity;
    final FullKeyboardFragment keyboard;

    FontSizeSeekListener(FontSettingsActivity activity, FullKeyboardFragment keyboard) {
        this.activity = activity;
        this.keyboard = keyboard;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.sizeSettings.setKeyFontSize((progress + 3) * 0.1f);
        keyboard.updateKeyFontSize(activity.sizeSettings.getKeyFontSize());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
