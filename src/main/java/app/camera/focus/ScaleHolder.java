/*
 * Package-private final holder of a transient scale and a private bounds error.
 */
package app.camera.focus;

final class ScaleHolder {

    private ArrayIndexOutOfBoundsException boundsError;
    transient Float scale;

}
