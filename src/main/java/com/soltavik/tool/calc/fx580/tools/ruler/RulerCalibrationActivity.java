/*
 * Lets the user enter a measured length and turns it into a scale value for the ruler. When the
 * confirm button is tapped, the typed text is parsed as a float. It is converted from inches to
 * millimetres when the inch radio button is checked, then clamped to 3–40. The result of 300
 * divided by it is stored under the preference key "dpmm" before RulerActivity is started. Empty
 * or non-numeric text shows the no-input toast and stores nothing.
 */
package com.soltavik.tool.calc.fx580.tools.ruler;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import com.soltavik.tool.calc.fx580.BaseActivity;
import com.soltavik.tool.calc.fx580.R;

import java.io.FileDescriptor;
import java.io.StringWriter;
import java.nio.BufferUnderflowException;

public class RulerCalibrationActivity extends BaseActivity {
    public NegativeArraySizeException negativeSizeError;
    public FileDescriptor descriptor;
    protected NoSuchMethodException missingMethodError;
    private BufferUnderflowException underflowError;

    private ArrayIndexOutOfBoundsException loadConfig() {
        return null;
    }

    public StringWriter createInputStream() {
        return null;
    }

    public StackTraceElement exportLatex() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxne_byywpegayqftjrpotzfwnywwdadkjprpvdabtowaqubncg_u);

        Button confirm = (Button) findViewById(R.id.confirmButton);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = getApplicationContext();
                String noInputString = getResources().getString(R.string.noInput);
                String calibrationDoneString = getResources().getString(R.string.calibrationDone);
                Toast noInputToast = Toast.makeText(context, noInputString, Toast.LENGTH_SHORT);
                Toast calibrationDoneToast = Toast.makeText(context, calibrationDoneString, Toast.LENGTH_SHORT);
                String input = ((EditText) findViewById(R.id.input)).getText().toString();
                // An empty field only shows the no-input toast, because all parsing and saving sit
                // in the else branch.
                if (input.isEmpty()) {
                    noInputToast.show();
                }
                else {
                    float val;
                    try {
                        val = Float.parseFloat(input);
                    } catch (NumberFormatException e) {
                        noInputToast.show();
                        return;
                    }
                    // These bounds are in millimetres, because they are applied after the inch
                    // conversion below.
                    float minVal = 3.0f, maxVal = 40.0f;
                    boolean isInchMode = ((RadioButton) findViewById(R.id.inchRadioButton)).isChecked();
                    // Example: 1.5 inches gives 38.1 mm, while 2 inches gives 50.8 mm, which the
                    // next line clamps to 40.
                    val = isInchMode ? (float) (val * 25.4) : val;
                    // Example: 2 becomes 3 and 50 becomes 40, so the division below never sees
                    // zero or a negative value, and the stored value stays between 7.5 and 100.
                    val = Math.min(maxVal, Math.max(minVal, val));
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                    SharedPreferences.Editor editor = preferences.edit();
                    // Example: 25 mm gives 300 / 25 = 12.0.
                    float calculate = 300.0f / val;
                    // commit() writes synchronously, so the value is on disk before RulerActivity
                    // is launched.
                    editor.putFloat("dpmm", calculate).commit();
                    calibrationDoneToast.show();
                    Intent intent = new Intent();
                    intent.setClass(getBaseContext(), RulerActivity.class);
                    startActivityForResult(intent, 0);
                }
            }
        });
    }
}
