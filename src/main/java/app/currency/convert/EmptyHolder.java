/*
 * Declares an empty package-private final class with no fields or methods.
 */
package app.currency.convert;

final class EmptyHolder {
}
