/*
 * Empty public class that declares no fields, constructors or methods.
 */
package app.units.legacy;

public class LegacyMarker {}
