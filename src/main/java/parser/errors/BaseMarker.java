/*
 * Declares an empty package-private abstract class with no fields or methods.
 */
package parser.errors;

abstract class BaseMarker {
}
