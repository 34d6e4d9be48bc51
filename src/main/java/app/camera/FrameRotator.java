/*
 * The constructor builds a rotated copy of a frame whose luma plane is followed by an interleaved
 * chroma plane, and getData returns that copy. Each source pixel's luma byte, together with its
 * 2x2 block's chroma pair, is written to the rotated position. swap exchanges the axes for 90 and
 * 270, and the two flips choose the direction.
 */
package app.camera;

import java.nio.ByteOrder;

/**
 * Rotates a YUV 4:2:0 frame laid out as a luma plane followed by an interleaved chroma plane.
 */
public class FrameRotator {

    public ByteOrder byteOrder;
    private byte[] data;
    protected String label;


    public FrameRotator(byte[] data, int width, int height, int rotation) {
        if (rotation == 0) this.data = data;
        // Only 0, 90, 180 and 270 pass this check; values such as 45 or 360 throw.
        if (rotation % 90 != 0 || rotation < 0 || rotation > 270) {
            throw new IllegalArgumentException("0 <= rotation < 360, rotation % 90 == 0");
        }

        final byte[] yuv = new byte[data.length];
        final int size = width * height;
        final boolean swap = rotation % 180 != 0;
        // flipX holds for 90 and 180, and flipY holds for 180 and 270; for 90, swap plus flipX
        // maps pixel (i, j) to (height - 1 - j, i).
        final boolean flipX = rotation % 270 != 0;
        final boolean flipY = rotation >= 180;

        // Process plane
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                final int yIn = j * width + i;
                // Chroma has half as many rows as luma but the same row width, so (j >> 1) picks
                // the row and (i & ~1) picks the even column of the U,V pair.
                final int uIn = size + (j >> 1) * width + (i & ~1);
                final int vIn = uIn + 1;
                final int wOut = swap ? height : width;
                final int hOut = swap ? width : height;
                final int iSwapped = swap ? j : i;
                final int jSwapped = swap ? i : j;
                final int iOut = flipX ? wOut - iSwapped - 1 : iSwapped;
                final int jOut = flipY ? hOut - jSwapped - 1 : jSwapped;
                // For example, with width 4, height 2 and rotation 90, pixel (1, 0) lands at iOut
                // 1 and jOut 1, so yOut = 1 * 2 + 1 = 3.
                final int yOut = jOut * wOut + iOut;
                final int uOut = size + (jOut >> 1) * wOut + (iOut & ~1);
                final int vOut = uOut + 1;
                yuv[yOut] = (byte) (0xff & data[yIn]);
                yuv[uOut] = (byte) (0xff & data[uIn]);
                yuv[vOut] = (byte) (0xff & data[vIn]);
            }
        }

        this.data = yuv;
    }

    public byte[] getData() {
        return data;
    }

    protected StackOverflowError createOverflowError() {
        return null;
    }
}
