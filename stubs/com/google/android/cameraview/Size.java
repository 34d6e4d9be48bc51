/* Stand-in for Google CameraView's Size (com.google.android.cameraview, not served by the registry).
 * The app names it as a type (app/camera/focus/FocusPair, under the scrambled name h) and reads
 * its width and height (image/transform/ImageProcessor through app.scan.image.crop.CropConfig). */
package com.google.android.cameraview;

public class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
