package com.soltavik.tool.calc.fx580.main;

import android.support.v4.app.Fragment;

import app.mode.Mode;

/**
 * Host of the mode displays: switches the mode and shows the display fragment of a mode.
 */
public interface ModeChangeListener {
    void onModeChanged(Mode mode, boolean force);

    void showFragment(Fragment fragment, String tag);
}
