/*
 * Decodes image bytes into a Bitmap, collects edits through the ImageTransformer setters, and
 * applies them all in encode. Rotations and flips accumulate in one Matrix, while target size,
 * crop rectangle and byte limit are kept as plain fields. encode runs a fixed order: it cuts the
 * target region and applies the matrix, crops the result, shrinks it to the byte limit, then
 * compresses to JPEG. encode ends by recycling the bitmap, so every setter and flip has to come
 * before it.
 */
package image.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;
import java.io.SequenceInputStream;
import java.io.StreamTokenizer;

public class BasicJpegTransformer implements ImageTransformer {

    private static final String TAG = "BasicJpegTransformer";

    protected Short quality;

    private Matrix matrix;
    private Bitmap bitmap;
    private int targetHeight;
    private int targetWidth;
    private long maxBytes;
    private Rect cropRect;
    private StreamTokenizer tokenizer;

    /**
     * decodeByteArray returns null when the bytes can't be decoded, and then every later call that
     * reads bitmap throws NullPointerException.
     */
    public BasicJpegTransformer(byte[] data) {
        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        matrix = new Matrix();
    }

    @Override
    public void rotate(int degrees) {
        // postRotate appends to what the matrix already holds, so rotations and flips take effect
        // in the order they were called.
        matrix.postRotate(degrees);
    }

    @Override
    public void setMaxBytes(long maxBytes) {
        this.maxBytes = maxBytes;
    }

    @Override
    public void setCropRect(Rect cropRect) {
        this.cropRect = cropRect;
    }

    @Override
    public byte[] encode() {
        long t0 = System.currentTimeMillis();
        // Takes the region from (0,0) of the decoded image, using the full side wherever a target
        // is 0, and maps it through the matrix; for a 4000x3000 image with targets 3000x3000 the
        // left 3000x3000 square is kept and then turned by any rotation. Passing false selects no
        // filtering.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, targetWidth > 0 ? targetWidth : bitmap.getWidth(), targetHeight > 0 ? targetHeight : bitmap.getHeight(), matrix, false);
        long time = System.currentTimeMillis() - t0;
        System.out.println("time = " + time);
        // The crop runs on the already transformed bitmap, so cropRect must be given in rotated
        // coordinates.
        if (cropRect != null) {
            long start = System.currentTimeMillis();
            bitmap = Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
            long time1 = System.currentTimeMillis() - start;
            System.out.println("time = " + time1);
        }

        if (maxBytes > 0) {
            int[] result = fitToBytes(bitmap.getWidth(), bitmap.getHeight(), maxBytes);
            bitmap = Bitmap.createScaledBitmap(bitmap, result[0], result[1], false);
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality is fixed at 100; the byte limit above bounds the 4-byte-per-pixel size, not the
        // length of these JPEG bytes.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        byte[] encoded = out.toByteArray();
        int size = out.size();

        System.out.println("size = " + size);
        bitmap.recycle();
        return encoded;
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public void setTargetHeight(int targetHeight) {
        this.targetHeight = targetHeight;
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void setTargetWidth(int targetWidth) {
        this.targetWidth = targetWidth;
    }

    @Override
    public void flipHorizontal() {
        // The pivot is the centre of the decoded bitmap, halved with integer division.
        matrix.postScale(-1, 1, getWidth() / 2, getHeight() / 2);
    }

    @Override
    public void flipVertical() {
        matrix.postScale(1, -1, getWidth() / 2, getHeight() / 2);
    }

    @Override
    public int getTargetHeight() {
        return targetHeight;
    }

    @Override
    public int getTargetWidth() {
        return targetWidth;
    }

    // Shrinks both sides by 1% until the 4-bytes-per-pixel size fits into maxBytes.
    private int[] fitToBytes(int width, int height, long maxBytes) {
        // For 100x100 with maxBytes 39000: 40000 is too big, 99x99 gives 39204 and is still too
        // big, 98x98 gives 38416 and is returned. Each step truncates to int, so the sides only
        // shrink.
        long size = areaOf(width, height);
        while (size > maxBytes) {
            width = (int) (width * .99f);
            height = (int) (height * .99f);
            size = areaOf(width, height);
        }
        return new int[]{width, height};
    }

    private long areaOf(int width, int height) {
        return width * height * 4;
    }

    private ClassLoader classLoader() {
        return null;
    }

    protected SequenceInputStream openStream() {
        return null;
    }

}
