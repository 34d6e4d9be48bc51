/*
 * Empty package-private abstract class that declares no members.
 */
package app.currency.model;

abstract class EntityMarker {
}
