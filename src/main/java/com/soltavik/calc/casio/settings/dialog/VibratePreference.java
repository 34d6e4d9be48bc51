/*
 * A dialog preference whose layout holds a seek bar, and each change in the bar's progress
 * triggers a vibration. Both constructors call setup, which creates the CalculatorSettings,
 * fetches the vibrator service, and sets the dialog layout and OK/Cancel buttons. onBindViewHolder
 * finds the seek bar in the bound view and attaches the listener. setValue keeps a string value in
 * a field and passes it to persistString.
 */
package com.soltavik.calc.casio.settings.dialog;

import android.content.Context;
import android.os.Vibrator;
import android.support.v7.preference.DialogPreference;
import android.support.v7.preference.PreferenceViewHolder;
import android.util.AttributeSet;
import android.widget.SeekBar;

import core.settings.CalculatorSettings;

import com.soltavik.calc.casio.R;

/**
 * A dialog preference with a seek bar that vibrates while it is moved.
 */
public class VibratePreference extends DialogPreference {


    private Vibrator vibrator;
    private SeekBar seekBar;
    public VibratePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public VibratePreference(Context context, AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    private CalculatorSettings vibrationSettings;

    /**
     * Runs from both constructors so every instance gets its settings, vibrator and dialog
     * buttons.
     */
    private void setup(Context context) {
        vibrationSettings = new CalculatorSettings(getContext());

        vibrator = (Vibrator) getContext()
                .getSystemService(Context.VIBRATOR_SERVICE);
        setDialogLayoutResource(R.layout.dialog_vibrate);
        setPositiveButtonText(android.R.string.ok);
        setNegativeButtonText(android.R.string.cancel);
    }

    /**
     * Keeps the value in memory and also passes it on through persistString.
     */
    public void setValue(String value) {
        this.value = value;
        persistString(this.value);
    }

    private String value;

    public String getValue() {
        return this.value;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder view) {
        super.onBindViewHolder(view);
        seekBar = (SeekBar) view.findViewById(R.id.seek_bar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The duration comes from the stored setting, not from the progress value i, and
                // is read again on every change.
                int time = vibrationSettings.getVibrationDuration();
                // Skipped when the system returned no vibrator service.
                if (vibrator != null) {
                    // Any exception thrown by vibrate is caught and dropped, so the listener never
                    // fails during a drag.
                    try {
                        vibrator.vibrate(time);
                    } catch (Exception ex) {
                    }
                }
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
