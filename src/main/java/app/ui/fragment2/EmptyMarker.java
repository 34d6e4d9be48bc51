/*
 * Declares an empty final class with no members.
 */
package app.ui.fragment2;

final class EmptyMarker {}
