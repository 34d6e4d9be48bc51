/*
 * Declares an empty camera state class with no fields or methods.
 */
package app.ui.camera;

public class CameraState {
}
