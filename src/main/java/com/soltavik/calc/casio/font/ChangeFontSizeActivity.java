/*
 * Preview screen for the display font size. A sample number is shown in a display view, and a seek
 * bar maps each position to a text size in sp. Each change is written to the shared settings and
 * read back onto the preview. A keyboard fragment is attached below the preview, and its size
 * controls are hidden.
 */
package com.soltavik.calc.casio.font;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.soltavik.calc.casio.BaseActivity;
import com.soltavik.calc.casio.R;
import com.soltavik.calc.casio.view.display.DisplayView;
import com.soltavik.common.utils.DimensionUtils;

import core.expression.ExpressionParser;
import core.settings.CalculatorSettings;
import core.ui.keyboard.FullKeyboardFragment;

public class ChangeFontSizeActivity extends BaseActivity {
    /**
     * Package-visible so listener classes in this package can read and write the same settings
     * object.
     */
    CalculatorSettings fontSettings;

    private void setupKeyboard(Bundle savedInstanceState) {
        FullKeyboardFragment fragment = null;
        // After a restore, the fragment manager may already hold the keyboard under this tag;
        // reusing it avoids creating a second instance.
        if (savedInstanceState != null) {
            fragment = (FullKeyboardFragment)
                    getSupportFragmentManager().findFragmentByTag("FullKeyboardFragment");
        }
        if (fragment == null) {
            fragment =
                    FullKeyboardFragment.newInstance(false);
        }
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_keyboard, fragment, "FullKeyboardFragment")
                .commit();
        // The keyboard size controls are hidden here, so this screen offers only the text size
        // slider.
        findViewById(R.id.container_keyboard_size).setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_font_size);
        // Settings must be loaded before the slider setup, because that setup reads the stored
        // display size.
        this.fontSettings = CalculatorSettings.getInstance(this);
        setupFontSizeSlider();
        setupKeyboard(savedInstanceState);
    }

    public void setupFontSizeSlider() {
        final DisplayView display = (DisplayView) findViewById(R.id.display_input);
        display.setExpression(ExpressionParser.parse("0.123456789"));
        display.setTextSize(fontSettings.getDisplayTextSize());

        final SeekBar bar = (SeekBar) findViewById(R.id.display_size);
        // The bar spans 0 to 85 and every use adds 15, so sizes range from 15 to 100 sp; a stored
        // 30 sp starts the bar at 15.
        bar.setMax(85);
        bar.setProgress((int) (DimensionUtils.pxToSp(this, fontSettings.getDisplayTextSize()) - 15));
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float textSize = DimensionUtils.spToPx(ChangeFontSizeActivity.this, progress + 15);
                // Stored as whole pixels, then read back, so the preview shows exactly the value
                // that was saved.
                fontSettings.setDisplayTextSize((int) textSize);
                display.setTextSize(fontSettings.getDisplayTextSize());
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
