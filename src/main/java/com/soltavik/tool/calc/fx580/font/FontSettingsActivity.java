/*
 * Lets the user set the display font size on a live preview. A TouchFormulaView shows a fixed
 * sample number, a SeekBar writes the chosen size to CalculatorSettings, and a
 * FullKeyboardFragment is hosted below the preview. onCreate must create sizeSettings before
 * createInputStream reads it. The keyboard is attached last, and its size controls container is
 * hidden. sizeSettings is package-visible so the key-size listener classes can read and write it.
 */
package com.soltavik.tool.calc.fx580.font;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import app.calc.basic.FullKeyboardFragment;
import expr.ExpressionConverter;
import app.settings.CalculatorSettings;

import com.soltavik.common.util.Toaster;
import com.soltavik.tool.calc.fx580.BaseActivity;
import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.view.display.TouchFormulaView;

import java.io.File;
import java.io.FileReader;

public class FontSettingsActivity extends BaseActivity {

    /**
     * Set in onCreate. FontAutoSizeCheckListener and FontSizeSeekListener read and write the key
     * font size through this field.
     */
    CalculatorSettings sizeSettings;

    public UnsupportedOperationException fallbackError;

    private File getCacheFile() {
        return null;
    }

    /**
     * After recreation, the fragment restored under the tag is reused so a second keyboard is not
     * created. replace() then puts whichever instance is held into container_keyboard under the
     * same tag, so the next lookup finds it.
     */
    private void setupKeyboard(Bundle savedInstanceState) {
        FullKeyboardFragment keyboard = null;
        if (savedInstanceState != null) {
            keyboard = (FullKeyboardFragment) getSupportFragmentManager().findFragmentByTag(
                    "FullKeyboardFragment");
        }
        if (keyboard == null) {
            keyboard = FullKeyboardFragment.newInstance(false);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container_keyboard, keyboard,
                "FullKeyboardFragment").commit();
        // Hides the keyboard-size controls, so only the display size can be changed on this
        // screen.
        findViewById(R.id.container_keyboard_size).setVisibility(View.GONE);
    }

    protected ClassCircularityError getPlaceholderError() {
        return null;
    }

    protected ArrayIndexOutOfBoundsException exportLatex() {
        return null;
    }

    protected FileReader loadConfig() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ufzqhlrkvvmcaohevnmcannx_wbgrdaunukzkdnitjvtvemhj_ooe);
        sizeSettings = CalculatorSettings.create(this);
        createInputStream();
        setupKeyboard(savedInstanceState);
    }

    public void createInputStream() {
        final TouchFormulaView display = (TouchFormulaView) findViewById(R.id.display_input);
        display.setExpression(ExpressionConverter.parse("0.123456789"));
        // The view is sized from getClampedFontSize, not from the raw stored value, so it shows
        // the size the settings actually allow.
        display.setTextSize(sizeSettings.getClampedFontSize());
        SeekBar sizeBar = (SeekBar) findViewById(R.id.display_size);
        // progress 0..85 maps to sizes 15..100
        sizeBar.setMax(85);
        // Reverses the mapping: the stored pixel size goes through Toaster.fromPixels and then has
        // 15 subtracted. For example, a converted value of 40 gives progress 25. SeekBar clamps
        // anything outside 0..85.
        sizeBar.setProgress((int) (Toaster.fromPixels(this, sizeSettings.getClampedFontSize()) - 15));
        sizeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 25 becomes 25 + 15 = 40, which Toaster.toPixels converts back. The
                // (int) cast drops any fractional pixel. The preview then reads the clamped value
                // back, so it matches what was stored.
                float size = Toaster.toPixels(FontSettingsActivity.this, progress + 15);
                sizeSettings.setDisplayFontSize((int) size);
                display.setTextSize(sizeSettings.getClampedFontSize());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }
}
