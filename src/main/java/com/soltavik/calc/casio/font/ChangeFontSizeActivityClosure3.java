package com.soltavik.calc.casio.font;

import android.widget.CompoundButton;
import android.widget.SeekBar;

import core.ui.keyboard.FullKeyboardFragment;

/**
 * Toggle listener for automatic keyboard scaling. When checked, it disables the scale slider. When
 * unchecked, it enables the slider, resets the stored scale to 1.0 and applies that stored value
 * to the keyboard fragment.
 */
class ChangeFontSizeActivityClosure3 implements CompoundButton.OnCheckedChangeListener {
  final ChangeFontSizeActivity activity;

  final SeekBar bar;

  final FullKeyboardFragment fragment;

  ChangeFontSizeActivityClosure3(ChangeFontSizeActivity paramChangeFontSizeActivity, SeekBar paramSeekBar, FullKeyboardFragment paramFullKeyboardFragment) {
    this.activity = paramChangeFontSizeActivity;
    this.bar = paramSeekBar;
    this.fragment = paramFullKeyboardFragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    this.bar.setEnabled(!isChecked);
    if (!isChecked) {
      this.activity.fontSettings.setKeyboardScale(1.0F);
      this.fragment.setKeyboardScale(this.activity.fontSettings.getKeyboardScale());
    }
  }
}
