/*
 * Declares an empty, package-private final class with no members.
 */
package app.conversion.fees;

final class EmptyMarker {}
