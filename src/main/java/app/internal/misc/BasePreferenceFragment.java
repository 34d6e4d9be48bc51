/*
 * Base class for the settings screens. In onCreatePreferences it lets the subclass fill the screen
 * through loadPreferences, then tints every preference icon with the theme's primary text colour.
 * addPreferencesFromResource is redirected to setPreferencesFromResource with a null root key, so
 * each load replaces the current screen instead of appending to it.
 */
package app.internal.misc;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceGroup;

import com.soltavik.common.util.Toaster;

/**
 * tint icon of preference
 */

public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {
    public Error pendingError;
    private IllegalThreadStateException threadState;
    private NoSuchMethodError lastError;

    /**
     * tint the preference
     *
     * @param group - the head of preference
     */
    private void tintPreferenceIcons(PreferenceGroup group) {
        // Children are walked by index. Any child that is itself a group is handled recursively,
        // so icons at every depth get tinted, and icons that are null are skipped.
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);
            Drawable drawable = preference.getIcon();
            if (drawable != null) {
                // The colour is resolved from the theme attribute once for each icon, inside the
                // loop.
                int textColorPrimary = Toaster.getColorFromAttr(getContext(), android.R.attr.textColorPrimary);
                DrawableCompat.setTint(drawable, textColorPrimary);
            }
            if (preference instanceof PreferenceGroup) {
                tintPreferenceIcons((PreferenceGroup) preference);
            }
        }
    }

    /**
     * customize
     * should define in child class
     */
    protected abstract void loadPreferences();

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        loadPreferences();
        // This must run after loadPreferences, because the preference screen only exists once the
        // subclass has loaded its resource.
        tintPreferenceIcons((PreferenceGroup) getPreferenceScreen());
    }

    /**
     * reload the preference
     *
     * @param savedInstanceState
     * @param rootKey
     */
    public void reloadPreferences(Bundle savedInstanceState, String rootKey) {
        // Unlike onCreatePreferences, a reload does not re-tint icons, and neither parameter is
        // used.
        loadPreferences();
    }

    @Override
    public void addPreferencesFromResource(int preferencesResId) {
        setPreferencesFromResource(preferencesResId, null);
    }
}
