/*
 * Public class with an empty body: no fields, constants or methods.
 */
package app.units.area;

public class AreaConstants {}
