package com.soltavik.calc.casio.font;

import android.widget.SeekBar;

import core.ui.keyboard.FullKeyboardFragment;

/**
 * Keyboard scale slider listener: each progress step sets scale (progress + 3) * 0.1, so 0 gives
 * 0.3 and 7 gives 1.0. The value is saved in the activity settings and then read back from there
 * into the keyboard fragment.
 */
class ChangeFontSizeActivityClosure2 implements SeekBar.OnSeekBarChangeListener {
  final ChangeFontSizeActivity activity;

  final FullKeyboardFragment fragment;

  ChangeFontSizeActivityClosure2(ChangeFontSizeActivity paramChangeFontSizeActivity, FullKeyboardFragment paramFullKeyboardFragment) {
    this.activity = paramChangeFontSizeActivity;
    this.fragment = paramFullKeyboardFragment;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    this.activity.fontSettings.setKeyboardScale((progress + 3) * 0.1F);
    this.fragment.setKeyboardScale(this.activity.fontSettings.getKeyboardScale());
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {}

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {}
}
