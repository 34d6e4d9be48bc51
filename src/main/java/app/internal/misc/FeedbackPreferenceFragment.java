/*
 * Feedback settings. loadPreferences binds summaries for vibration strength, language and sound,
 * and disables the sound choice for non-premium users. It also attaches listeners that preview a
 * new choice as it is made, either as a vibration of the chosen length or as playback of the
 * chosen sound asset. The reset entry opens a confirmation dialog that resets calculator settings
 * and finishes the hosting SettingsActivity with result code 31201, so the caller can react.
 */
package app.internal.misc;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.Preference;

import com.soltavik.common.util.ConnectivityChecker;
import com.soltavik.common.preference.PreferenceUtil;
import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.settings.SettingsActivity;

import app.settings.CalculatorSettings;

/**
 * change feedback of user
 * such as vibrate, sound
 */

public class FeedbackPreferenceFragment extends BasePreferenceFragment {

    /**
     * The value is a duration in milliseconds for Vibrator.vibrate. Nothing happens when the
     * vibrator service is unavailable.
     */
    private void vibrate(Integer o) {
        Vibrator v = (Vibrator) getContext()
                .getSystemService(Context.VIBRATOR_SERVICE);
        if (v != null) {
            v.vibrate(o);
        }
    }

    /**
     * @return news instance of fragment
     */
    public static FeedbackPreferenceFragment newInstance() {
        Bundle args = new Bundle();
        FeedbackPreferenceFragment fragment = new FeedbackPreferenceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showResetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.desc_pref_reset)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // The dialog is dismissed before the reset, and the activity is finished
                        // right after.
                        CalculatorSettings.resetDefaults(getContext(), true);
                        // The cast requires the host to be SettingsActivity; any other host throws
                        // ClassCastException here.
                        SettingsActivity activity = (SettingsActivity) getActivity();
                        // The same code is both set as the activity result and stored as an extra
                        // on the activity's own intent.
                        activity.setResult(31201);
                        activity.getIntent().putExtra(Intent.EXTRA_RETURN_RESULT, 31201);
                        activity.finish();
                    }
                })
                .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .create()
                .show();
    }

    private void playSound(String path) {

        // Both start as null so that the catch and finally blocks can tell which object was
        // created before a failure.
        MediaPlayer mediaPlayer = null;
        AssetFileDescriptor afd = null;
        try {
            mediaPlayer = new MediaPlayer();
            // openFd only works on assets stored uncompressed. A compressed asset or a missing
            // path throws here and ends in the catch block.
            afd = getContext().getAssets().openFd(path);
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                    afd.getLength());
            mediaPlayer.setVolume(1, 1);
            // prepare runs synchronously, so start below is only reached once the player is ready.
            mediaPlayer.prepare();
            // On success, the player is released only by this listener when playback ends. On
            // failure, the catch block releases it.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        } finally {
            // The asset descriptor is closed in both the success and failure paths. Closing it
            // after setDataSource is allowed, because the player keeps its own reference.
            if (afd != null) {
                try {
                    afd.close();
                } catch (Exception ignored) {
                }
            }
        }

    }

    @Override
    protected void loadPreferences() {
        addPreferencesFromResource(R.xml.preferences_feedback);
        PreferenceUtil.bindSummary(findPreference(getString(R.string.key_vibrate_strength)));
        PreferenceUtil.bindSummary(findPreference(getString(R.string.key_pref_language)));
        PreferenceUtil.bindSummary(findPreference(getString(R.string.key_sound_path)));

        // For non-premium users the sound entry stays visible but cannot be changed.
        if (!ConnectivityChecker.isPremium(getActivity())) {
            findPreference(getString(R.string.key_sound_path)).setEnabled(false);
        }
        findPreference(getString(R.string.key_vibrate_strength)).setOnPreferenceChangeListener(
                new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference preference, Object o) {
                        try {
                            // The new value arrives as an Object and is parsed through its string
                            // form. A non-numeric value skips the vibration, but the summary still
                            // updates and returning true still saves the change.
                            Integer integer = Integer.valueOf(String.valueOf(o));
                            vibrate(integer);
                        } catch (Exception e) {
                        }
                        PreferenceUtil.updateSummary(preference, o);
                        return true;
                    }
                });
        findPreference(getString(R.string.key_sound_path)).setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object o) {
                // A null value skips playback, but the summary is still updated and the change
                // accepted.
                if (o != null) {
                    String path = o.toString();
                    playSound(path);
                }
                PreferenceUtil.updateSummary(preference, o);
                return true;
            }
        });

        findPreference(getString(R.string.key_pref_reset)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                showResetDialog();
                // Returning false reports the click as not consumed, so default handling still
                // runs after the dialog is shown.
                return false;
            }
        });
    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        super.onDisplayPreferenceDialog(preference);
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }
}
