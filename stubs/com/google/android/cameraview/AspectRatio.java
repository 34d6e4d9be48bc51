/* Stand-in for Google CameraView's AspectRatio (com.google.android.cameraview, not served by the
 * registry): only the members this app calls. */
package com.google.android.cameraview;

public class AspectRatio {
    private final int x;
    private final int y;

    private AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static AspectRatio of(int x, int y) {
        int a = Math.abs(x), b = Math.abs(y);
        while (b != 0) {
            int t = a % b;
            a = b;
            b = t;
        }
        if (a == 0) a = 1;
        return new AspectRatio(x / a, y / a);
    }

    public float toFloat() {
        return (float) x / y;
    }

    public AspectRatio inverse() {
        return of(y, x);
    }
}
