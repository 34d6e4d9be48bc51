/*
 * Abstract base for a camera preview target. It stores the display size and a width, height and
 * depth triple set within the package, and leaves the view, surface, readiness, orientation and
 * scale to subclasses. Subclasses signal readiness through dispatchCallback, which forwards to the
 * Callback registered with setCallback.
 */
package app.camera;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

public abstract class CameraPreview {

    interface Callback {
        void onReady();
    }

    private Callback callback;

    private int displayWidth;
    private int displayHeight;
    protected int width;
    protected int height;
    protected int depth;

    public void setDisplaySize(int width, int height) {
        this.displayWidth = width;
        this.displayHeight = height;
    }

    void setDimensions(int width, int height, int depth) {
        this.width = width;
        this.height = height;
        this.depth = depth;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public abstract View getView();

    public abstract Surface getSurface();

    public abstract boolean isReady();

    protected void dispatchCallback() {
        // There is no null check, so setCallback must be called first or this throws
        // NullPointerException.
        callback.onReady();
    }

    public abstract void setDisplayOrientation(int displayOrientation);

    /**
     * Returns null by default; subclasses in this package can override it to expose a holder or a
     * texture.
     */
    SurfaceHolder getSurfaceHolder() {
        return null;
    }

    SurfaceTexture getSurfaceTexture() {
        return null;
    }

    public int getDisplayWidth() {
        return displayWidth;
    }

    public int getDisplayHeight() {
        return displayHeight;
    }

    public abstract float getScaleX();

    public abstract float getScaleY();

    protected ClassNotFoundException createNotFoundError() {
        return null;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getDepth() {
        return depth;
    }
}
