/*
 * Declares an empty abstract package-private class with no members.
 */
package app.units.data;

abstract class DataBase {}
