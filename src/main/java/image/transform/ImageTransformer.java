/*
 * Declares the operations a processing step may call on an image: orientation changes, target
 * size, crop rectangle and byte limit, with encode returning the finished bytes.
 */
package image.transform;

import android.graphics.Rect;

public interface ImageTransformer {

    void rotate(int degrees);
    void setMaxBytes(long maxBytes);
    byte[] encode();

    int getWidth();
    void setTargetHeight(int targetHeight);
    int getHeight();
    void setTargetWidth(int targetWidth);
    void flipHorizontal();
    void flipVertical();

    int getTargetHeight();
    int getTargetWidth();

    void setCropRect(Rect cropRect);
}
