/*
 * Enumerates the two shape kinds, matrix and vector.
 */
package app.parse;

public enum ShapeType {
    MATRIX,VECTOR
}
