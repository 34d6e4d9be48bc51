/*
 * Tracks display rotation and coarse device orientation from a sensor listener, and reports both
 * through the subclass's onRotationChanged. start binds a Display, enables the listener and
 * reports the current rotation at once. stop disables the listener and clears the display, after
 * which sensor events are ignored. The listener reports only when the display rotation or the
 * bucketed device orientation differs from the last value seen, converting rotation constants to
 * degrees through ROTATIONS.
 */
package app.camera;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;

import java.io.DataOutputStream;

public abstract class OrientationHelper {

    static final SparseIntArray ROTATIONS = new SparseIntArray();

    static {
        ROTATIONS.put(Surface.ROTATION_0, 0);
        ROTATIONS.put(Surface.ROTATION_90, 90);
        ROTATIONS.put(Surface.ROTATION_180, 180);
        ROTATIONS.put(Surface.ROTATION_270, 270);
    }

    private Display display;
    private int displayRotation = 0;
    private int deviceOrientation = 0;

    private final OrientationEventListener listener;
    protected NoSuchFieldError error;

    public abstract void onRotationChanged(int displayRotation, int deviceOrientation);

    public OrientationHelper(Context context) {
        listener = new OrientationEventListener(context) {
            // Starts at -1, which matches no rotation constant, so the first accepted event always
            // counts as a change.
            private int lastRotation = -1;

            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) return;
                if (display == null) return;

                // We keep track of the display rotation
                int rotationChanged = 0;
                int rotation = display.getRotation();
                if (lastRotation != rotation) {
                    lastRotation = rotation;
                    rotationChanged = 1;
                }

                // We keep track of the device orientation
                int deviceOrientation = 0;
                // Values on a boundary go to the first branch that matches: 140 gives 270 and 220
                // gives 180, while 30 or 350 fall through to 0.
                if (degrees >= 60 && degrees <= 140) deviceOrientation = 270;
                else if (degrees >= 140 && degrees <= 220) deviceOrientation = 180;
                else if (degrees >= 220 && degrees <= 300) deviceOrientation = 90;
                if (OrientationHelper.this.deviceOrientation != deviceOrientation) {
                    OrientationHelper.this.deviceOrientation = deviceOrientation;
                    rotationChanged = 1;
                }

                // We notify listener if display rotation or device orientation has changed
                if (rotationChanged != 0) updateRotation(ROTATIONS.get(rotation));
            }
        };
    }

    public void start(Display display) {
        this.display = display;
        listener.enable();
        // Reports right away so the subclass has a value before any sensor event arrives; display
        // must be non-null here.
        updateRotation(ROTATIONS.get(display.getRotation()));
    }

    public void stop() {
        listener.disable();
        display = null;
    }

    void updateRotation(int rotation) {
        displayRotation = rotation;
        // When the sensor cannot detect orientation, the display rotation is passed as both
        // arguments; for example, 90 is reported as (90, 90).
        if (listener.canDetectOrientation()) {
            onRotationChanged(rotation, deviceOrientation);
        } else {
            onRotationChanged(rotation, rotation);
        }
    }

    public int getRotation() {
        return displayRotation;
    }

    private CloneNotSupportedException buildCloneError() {
        return null;
    }

    protected CloneNotSupportedException makeCloneError() {
        return null;
    }

    private DataOutputStream buildStream() {
        return null;
    }

    public StringIndexOutOfBoundsException createIndexError() {
        return null;
    }
}
