package app.scan.image.crop;

import com.google.android.cameraview.Size;

/**
 * The crop window: the frame drawn over the preview, and the preview it is drawn on.
 */
public class CropConfig {
    private final Size previewSize;
    private final Size frameSize;

    public CropConfig(Size previewSize, Size frameSize) {
        this.previewSize = previewSize;
        this.frameSize = frameSize;
    }

    public Size getPreviewSize() {
        return previewSize;
    }

    public Size getFrameSize() {
        return frameSize;
    }
}
