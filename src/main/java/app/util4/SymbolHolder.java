/*
 * Package-private final holder with a shared static Runtime and a public Character field.
 */
package app.util4;

final class SymbolHolder {

    private IllegalAccessException failure;

    static Runtime runtime;

    public Character symbol;

}
