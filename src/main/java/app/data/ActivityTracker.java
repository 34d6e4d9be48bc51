/*
 * Tracks whether a screen is started or destroyed, and runs a resume callback when resume is
 * called. The callback is skipped if no callback was given or if destroy has already run.
 */
package app.data;

import android.app.Activity;

/**
 * Follows the lifecycle of a screen: started, resumed, stopped, destroyed.
 */
public class ActivityTracker {
    private final Activity activity;
    private final Runnable onResume;
    private boolean started;
    private boolean destroyed;

    public ActivityTracker(Activity activity, Runnable onResume) {
        this.activity = activity;
        this.onResume = onResume;
    }

    public void start() {
        started = true;
    }

    public void resume() {
        // After destroy, every later resume does nothing, because the destroyed flag is never
        // cleared.
        if (onResume != null && !destroyed) {
            onResume.run();
        }
    }

    public void stop() {
        started = false;
    }

    public void destroy() {
        destroyed = true;
    }
}
