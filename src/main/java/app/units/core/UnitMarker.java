/*
 * Declares an empty package-private class with no fields or methods.
 */
package app.units.core;

final class UnitMarker {}
