/*
 * Abstract package-private type whose only member is a private field.
 */
package app.matrix;

abstract class MarkerHolder {
    private NullPointerException marker;
}
