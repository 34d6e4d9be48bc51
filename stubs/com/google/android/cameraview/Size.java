/* Stand-in for Google CameraView's Size (com.google.android.cameraview, not served by the registry).
 * The app names it only as a type (app/camera/focus/FocusPair, under the scrambled name h). */
package com.google.android.cameraview;

public class Size {
}
