/*
 * Produces the final JPEG for a captured image by feeding a BasicJpegTransformer a chain of steps
 * over the same bytes: EXIF orientation first, then an optional aspect-ratio fit, an optional
 * centred crop and an optional byte limit, then encode. Each step only sets state on the
 * transformer, which applies everything at encode. Between steps the width and height are swapped
 * when the orientation turns the image by 90 or 270 degrees, because the target size works on the
 * unrotated source while the crop works on the rotated result. Setters must be called before
 * process.
 */
package image.transform;

import android.graphics.Rect;
import android.support.media.ExifInterface;

import app.scan.image.crop.CropConfig;

import com.google.android.cameraview.AspectRatio;

import java.io.ByteArrayInputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.BufferUnderflowException;
import java.nio.ReadOnlyBufferException;

public class ImageProcessor {

    private CropConfig cropConfig;
    private AspectRatio aspectRatio;
    private long maxBytes;

    /**
     * The same bytes are decoded by the transformer and parsed a second time for EXIF in process.
     */
    private byte[] data;
    public ImageProcessor(byte[] data) {
        this.data = data;
    }

    protected Short getQuality() {
        return null;
    }

    private SecurityException lastError() {
        return null;
    }

    private static class ExifOrientation {
        /**
         * 0 equals ExifInterface.ORIENTATION_UNDEFINED, so when reading fails apply changes
         * nothing and needsSwap returns false.
         */
        private int orientation = 0;

        protected FilterInputStream stream;
        private FileInputStream file;

        public StringBuffer buffer;

        public BufferUnderflowException error;

        public ExifOrientation(byte[] data) {
            try {
                orientation = readOrientation(new ByteArrayInputStream(data));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        private static int readOrientation(InputStream in) throws IOException {
            // A missing orientation tag yields ORIENTATION_NORMAL.
            return new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        }

        public void apply(ImageTransformer imageTransformer) {
            switch (orientation) {
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    imageTransformer.flipVertical();
                    break;
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    imageTransformer.flipHorizontal();
                    break;
                case ExifInterface.ORIENTATION_NORMAL:
                    // Do nothing. The original image is fine.
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    imageTransformer.rotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    imageTransformer.rotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    imageTransformer.rotate(270);
                    break;
                // The flip lands after the rotation because flipHorizontal appends to the matrix
                // the rotation already set.
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    imageTransformer.rotate(90);
                    imageTransformer.flipHorizontal();
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    imageTransformer.rotate(270);
                    imageTransformer.flipHorizontal();
                    break;
            }

        }

        /**
         * True exactly for the orientations that include a 90 or 270 degree turn, since those
         * trade the image's width and height; every other value, unknown ones included, gives
         * false.
         */
        public boolean needsSwap() {
            switch (orientation) {
                case ExifInterface.ORIENTATION_NORMAL:
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                case ExifInterface.ORIENTATION_ROTATE_180:
                case ExifInterface.ORIENTATION_UNDEFINED:
                    return false;
                case ExifInterface.ORIENTATION_ROTATE_90:
                case ExifInterface.ORIENTATION_ROTATE_270:
                case ExifInterface.ORIENTATION_TRANSPOSE:
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    return true;
                default:
                    return false;
            }
        }

        protected Exception lastError() {
            return null;
        }
    }

    private static class AspectFitStep {

        private int height;
        private boolean landscape;
        private int width;
        private AspectRatio aspectRatio;

        public FileDescriptor descriptor;
        private Thread worker;

        AspectFitStep(int width, int height, AspectRatio aspectRatio, boolean landscape) {
            this.width = width;
            this.height = height;
            this.aspectRatio = aspectRatio;
            this.landscape = landscape;
        }

        /**
         * Fits the largest rect of aspectRatio inside width x height, anchored at the origin, with
         * toFloat read as width over height. For 4000x3000 and 1:1 the image is wider, so the
         * result is 3000x3000; for 3000x4000 and 4:3 it is not, so the height becomes 3000 x 0.75
         * = 2250.
         */
        private Rect computeFitRect() {
            AspectRatio bitmapRatio = AspectRatio.of(width, height);
            boolean wider = bitmapRatio.toFloat() > aspectRatio.toFloat();
            if (wider) {
                int targetWidth = (int) (height * aspectRatio.toFloat());
                return new Rect(0, 0, targetWidth, height);
            } else {
                int targetHeight = (int) (width * aspectRatio.inverse().toFloat());
                return new Rect(0, 0, width, targetHeight);
            }
        }

        public void apply(ImageTransformer imageTransformer) {
            Rect r = computeFitRect();
            // landscape carries needsSwap; the fit was computed on swapped upright sizes, so it is
            // swapped back here, because the transformer cuts the target region before it rotates.
            if (landscape) {
                imageTransformer.setTargetWidth(r.height());
                imageTransformer.setTargetHeight(r.width());
            } else {
                imageTransformer.setTargetWidth(r.width());
                imageTransformer.setTargetHeight(r.height());
            }
        }
    }

    private static class CropStep {
        private ReadOnlyBufferException lastError;
        private CropConfig cropConfig;
        private int width;
        private int height;

        public CropStep(int width, int height, CropConfig cropConfig) {
            this.width = width;
            this.height = height;
            this.cropConfig = cropConfig;
        }

        public NoSuchMethodException failure() {
            return null;
        }

        // Centers the scaled frame inside the target size.
        public void apply(ImageTransformer imageTransformer) {
            // Factor from preview pixels to image pixels; it scales both frame sides, so the
            // window keeps the frame's own proportions.
            float cropWidth = (float) width / cropConfig.getPreviewSize().getWidth();
            int windowWidth = (int) (cropConfig.getFrameSize().getWidth() * cropWidth);
            int xOffset = (width - windowWidth) / 2;
            int windowHeight = (int) (cropConfig.getFrameSize().getHeight() * cropWidth);
            int yOffest = (height - windowHeight) / 2;
            // For a 3000x3000 image, preview width 1000 and frame 600x400: the factor is 3, the
            // window 1800x1200, the offsets 600 and 900, giving Rect(600, 900, 2400, 2100).
            Rect cropRect = new Rect(xOffset, yOffest, width - xOffset, height - yOffest);
            imageTransformer.setCropRect(cropRect);
        }
    }

    public void setMaxBytes(long maxBytes) {
        this.maxBytes = maxBytes;
    }

    /**
     * 设置裁切参数
     */
    public void setCropConfig(CropConfig cropConfig) {
        this.cropConfig = cropConfig;
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public byte[] process() {
        // A fresh transformer is built on each call, so the decode and every step run again each
        // time process is called.
        ImageTransformer imageTransformer = new BasicJpegTransformer(data);
        int width = imageTransformer.getWidth();
        int height = imageTransformer.getHeight();

        ExifOrientation exifOrientation = new ExifOrientation(data);
        exifOrientation.apply(imageTransformer);
        boolean swapDimensions = exifOrientation.needsSwap();
        // width and height start as the decoded, unrotated sizes; swapping them gives the upright
        // sizes the ratio is fitted against.
        if (aspectRatio != null) {
            if (swapDimensions) {
                int tmp = width;
                width = height;
                height = tmp;
            }
            new AspectFitStep(width, height, aspectRatio, exifOrientation.needsSwap()).apply(imageTransformer);
        }

        if (cropConfig != null) {
            // With a fit, the crop works inside the fitted region, whose target sizes are in
            // source orientation; the swap below turns either set of sizes upright, matching the
            // crop that encode applies after rotating.
            if (aspectRatio != null) {
                width = imageTransformer.getTargetWidth();
                height = imageTransformer.getTargetHeight();
            }
            if (swapDimensions) {
                int tmp = width;
                width = height;
                height = tmp;
            }
            new CropStep(width, height, cropConfig).apply(imageTransformer);
        }

        // Zero or negative leaves the transformer's limit at its default 0, so no downscaling
        // happens.
        if (maxBytes > 0) {
            imageTransformer.setMaxBytes(maxBytes);
        }

        return imageTransformer.encode();
    }

}
