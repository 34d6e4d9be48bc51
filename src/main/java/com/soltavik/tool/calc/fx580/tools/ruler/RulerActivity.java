package com.soltavik.tool.calc.fx580.tools.ruler;

import android.os.Bundle;

import com.soltavik.tool.calc.fx580.BaseActivity;

/**
 * The ruler, started by {@link RulerCalibrationActivity} once "dpmm" is stored and by the ruler
 * settings: a {@link RulerView} drawn at the calibrated scale in the units the settings choose.
 */
public class RulerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new RulerView(this));
    }
}
