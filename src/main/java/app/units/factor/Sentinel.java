/*
 * Empty final class: it has no members, cannot be subclassed, and has only the implicit
 * constructor.
 */
package app.units.factor;

final class Sentinel {}
