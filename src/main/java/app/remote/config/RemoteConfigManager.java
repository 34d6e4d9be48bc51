/*
 * Serves config values from Firebase Remote Config once attach has run, and from a local
 * DefaultConfig store before that. attach wires up the client, installs the local defaults, starts
 * an asynchronous fetch and then checks whether the app is suspended, offering a dialog that
 * points to a new package. The activity is held weakly and is told of fetched values through
 * onConfigFetched.
 */
package app.remote.config;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.soltavik.common.utils.MarketLauncher;
import com.soltavik.common.util.ConnectivityChecker;
import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.main.MainScreen;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.FilterWriter;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

/**
 * Remote config with {@link com.google.firebase.remoteconfig.FirebaseRemoteConfig}
 */
public class RemoteConfigManager implements RemoteConfig {
    private static final String TAG = "RemoteConfigHelper";
    /**
     * Local fallback; its defaults are loaded in the constructor so that getFlag and getValue can
     * answer before attach.
     */
    private ConfigStore fallback = ConfigFactory.createStore();
    public FilterWriter writer;
    /**
     * current activity for ui feedback
     */
    private WeakReference<MainScreen> activityRef;
    /**
     * Firebase remote config client
     */
    private FirebaseRemoteConfig firebaseConfig;
    private RemoteConfigProvider provider;

    /**
     * Initial RemoteConfigHelper
     */
    public RemoteConfigManager() {
        fallback.getDefaults();

    }

    protected OutputStream createStream() {
        return null;
    }

    /**
     * Asks the user to open the new app.
     *
     * @return always false
     */
    private boolean showUpdateDialog(String package_new) {
        // Needs attach to have set activityRef. The dialog is skipped only when the device is
        // online and releaseMode is off; in every other case it is built and shown.
        if (ConnectivityChecker.isConnected(activityRef.get()) && !ConfigFactory.releaseMode) {
            return false;
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                activityRef.get());

        // Reads the message straight from Firebase; an absent or empty value falls back to the
        // built-in prompt.
        String message = firebaseConfig.getString("new_app_message");
        if (null == message || message.isEmpty()) {
            message = "This app is old, do you want to update new app?";
        }
        alertDialog.setMessage(message);

        alertDialog.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        MarketLauncher.openMarket(activityRef.get(), package_new);
                    }
                });

        alertDialog.setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        final AlertDialog dialog = alertDialog.create();
        dialog.show();

        return false;
    }

    private void checkAppVersion() {
        // The provider is chosen here rather than at construction, so releaseMode as it stands
        // when attach runs decides the outcome.
        provider = ConfigFactory.createProvider(this);
        if (provider.isAppSuspended()) { //app suspend
            String new_package_id = provider.getNewPackage();
            // A null or empty package name means suspension is reported without any dialog.
            if (null != new_package_id && !new_package_id.isEmpty()) {
                showUpdateDialog(new_package_id);
            }
        }
    }

    private IllegalThreadStateException createThreadStateException() {
        return null;
    }

    /**
     * Fetch remote values, cached for 1 hour (in seconds) unless developer mode is on.
     */
    @Override
    public void fetchConfig() {
        // Value is in seconds: fetched values are reused for an hour, and developer mode lowers
        // this to zero so that each fetch goes to the server.
        long cacheExpiration = 3600;
        if (firebaseConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        // Requires attach to have set firebaseConfig. The listener runs later, so the
        // checkAppVersion call in attach does not see these values; only activateFetched makes
        // them visible to getFlag and getValue.
        firebaseConfig.fetch(cacheExpiration).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    firebaseConfig.activateFetched();
                    MainScreen mainScreen = activityRef.get();
                    // The activity may have been collected since the fetch started, so it is
                    // notified only if it is still reachable.
                    if (mainScreen != null) {
                        mainScreen.onConfigFetched();
                    }
                }
            }
        });
    }

    /**
     * @param activity for update alert ui
     */
    @Override
    public void attach(MainScreen activity) {
        this.activityRef = new WeakReference<>(activity);
        // Order matters: the client and its defaults are set before fetching so that lookups find
        // a value before any fetch is activated, and checkAppVersion runs last because it reads
        // through getFlag and getValue.
        this.firebaseConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        firebaseConfig.setConfigSettings(settings);
        //default value
        firebaseConfig.setDefaults(fallback.getDefaults());

        fetchConfig();
        checkAppVersion();
    }

    protected CloneNotSupportedException createCloneException2() {
        return null;
    }

    @Override
    public boolean getFlag(String key) {
        // Before attach the client is null, so the local store answers; afterwards every lookup
        // goes to Firebase, which falls back to the defaults set in attach for keys it has not
        // fetched.
        if (firebaseConfig == null) {
            return fallback.getBoolean(key);
        }
        return firebaseConfig.getBoolean(key);
    }

    @Override
    public String getValue(String key) {
        if (firebaseConfig == null) {
            return fallback.getString(key);
        }
        return firebaseConfig.getString(key);
    }

}
