/*
 * Lets the user pick the protractor's line colour, line thickness and the radian flag, and keeps
 * these in the SETTINGS_INFO shared preferences. loadSettings reads the stored values into the
 * widgets, and writes defaults for any missing ones. The two listener classes copy widget changes
 * into the colorValue and thickness fields. saveSettings writes those fields back on pause and
 * resume reloads them, so the preferences and the screen stay in step across visits.
 */
package com.soltavik.tool.calc.fx580.tools.protractor;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.BaseActivity;

import java.io.BufferedReader;
import java.io.ObjectStreamException;
import java.io.PrintWriter;
import java.nio.BufferOverflowException;
import java.nio.IntBuffer;
import java.util.Locale;

public class ProtractorSettingsActivity extends BaseActivity {

    /**
     * Spinner positions: these must match both the switch in loadSettings and the one in
     * onItemSelected, where position 5 is cyan.
     */
    private static final int YELLOW_INDEX = 0;
    private static final int BLACK_INDEX = 1;
    private static final int RED_INDEX = 2;
    private static final int GREEN_INDEX = 3;
    private static final int BLUE_INDEX = 4;
    private static final int DEFAULT_THICKNESS = 5;
    public static final String ANGLE_DEGREE_KEY = "ANGLE_DEGREE";
    public static final String COLOR_DATA_KEY = "COLOR_DATA";
    public static final String THICKNESS_DATA_KEY = "THICKNESS_DATA";
    public static final String SETTINGS_INFO_KEY = "SETTINGS_INFO";

    private Spinner colorSpinner;
    private RadioButton radianButton;
    private RadioButton degreeButton;
    private SeekBar thicknessBar;
    private TextView thicknessText;
    /**
     * Zero means no colour has been loaded yet; loadSettings turns it into yellow.
     */
    private int colorValue = 0;
    private int thickness = 0;
    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protractor_settings);
        bindViews();
        // The bar's range is 0 to 20, so a saved thickness above 20 will not be shown as it is.
        thicknessBar.setMax(20);
        // The listeners are registered before loadSettings so that setting the bar's progress
        // there also updates the thickness text.
        thicknessBar.setOnSeekBarChangeListener(
                new ThicknessChangeListener()
        );
        colorSpinner.setOnItemSelectedListener(new ColorSelectedListener());
        loadSettings();
    }

    private void bindViews() {
        colorSpinner = findViewById(R.id.color_img);
        radianButton = findViewById(R.id.rad_radian);
        thicknessBar = findViewById(R.id.thickness_bar);
        thicknessText = findViewById(R.id.thickness_text);
    }

    private BufferedReader getReader() {
        return null;
    }

    protected ArrayIndexOutOfBoundsException getIndexError() {
        return null;
    }

    protected RuntimeException getRuntimeError() {
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        saveSettings();

        // The result is set after the settings are saved, so the caller always gets RESULT_OK with
        // the new values already applied.
        setResult(RESULT_OK);
    }

    class ThicknessChangeListener implements SeekBar.OnSeekBarChangeListener {
        protected PrintWriter writer;
        public System system;

        public IntBuffer getBuffer() {
            return null;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Fires for user drags and for setProgress in loadSettings; keeping the field current
            // here is what saveSettings relies on.
            thickness = progress;
            thicknessText.setText(String.format(Locale.US, "%d", thickness));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            thickness = seekBar.getProgress();
            thicknessText.setText(String.format(Locale.US, "%d", thickness));
        }
    }

    private void loadSettings() {
        preferences = getSharedPreferences(SETTINGS_INFO_KEY, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The flag holds what saveSettings wrote: whether radian is checked (ProtractorActivity
        // reads it the same way). A missing key reads as false, so radian starts unchecked.
        radianButton.setChecked(preferences.getBoolean(ANGLE_DEGREE_KEY, false));

        // -1 marks a missing key, since any stored thickness is zero or more. For example, on a
        // first run this yields 5, which is also written back.
        thickness = preferences.getInt(THICKNESS_DATA_KEY, -1);
        if (thickness < 0) {
            thickness = DEFAULT_THICKNESS;
            editor.putInt(THICKNESS_DATA_KEY, thickness);
        }
        thicknessBar.setProgress(thickness);

        colorValue = preferences.getInt(COLOR_DATA_KEY, 0);
        // default yellow
        if (colorValue == 0) {
            colorValue = Color.YELLOW;
            editor.putInt(COLOR_DATA_KEY, colorValue);
        }

        // Writes only the defaults filled in above; when both keys already exist, the editor has
        // no changes.
        editor.apply();
        // Maps the stored colour to its spinner position. A colour that is not listed here leaves
        // the spinner's current selection unchanged.
        switch (colorValue) {
            case Color.BLACK:
                colorSpinner.setSelection(1);
                break;
            case Color.BLUE:
                colorSpinner.setSelection(4);
                break;
            case Color.CYAN:
                colorSpinner.setSelection(5);
                break;
            case Color.YELLOW:
                colorSpinner.setSelection(0);
                break;
            case Color.GREEN:
                colorSpinner.setSelection(3);
                break;
            case Color.RED:
                colorSpinner.setSelection(2);
                break;
        }
    }

    void saveSettings() {
        // preferences is set only by loadSettings. The check skips saving if no load has happened.
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(ANGLE_DEGREE_KEY, radianButton.isChecked());
            editor.putInt(THICKNESS_DATA_KEY, thickness);
            editor.putInt(COLOR_DATA_KEY, colorValue);
            editor.apply();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs just after onCreate's own call, so on first start the settings are loaded
        // twice. The second load finds the defaults already written.
        loadSettings();
    }

    class ColorSelectedListener implements AdapterView.OnItemSelectedListener {
        protected CharSequence label;
        private IllegalAccessException accessError;

        protected BufferOverflowException getOverflowError() {
            return null;
        }

        public String getDescription() {
            return null;
        }

        protected ObjectStreamException getStreamError() {
            return null;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Positions without a case leave colorValue as it was. Selecting in loadSettings ends
            // here with the same colour, so no value changes.
            switch (position) {
                case BLACK_INDEX:
                    colorValue = Color.BLACK;
                    break;
                case RED_INDEX:
                    colorValue = Color.RED;
                    break;
                case GREEN_INDEX:
                    colorValue = Color.GREEN;
                    break;
                case BLUE_INDEX:
                    colorValue = Color.BLUE;
                    break;
                case YELLOW_INDEX:
                    colorValue = Color.YELLOW;
                    break;
                case 5:
                    colorValue = Color.CYAN;
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
}
