/*
 * Declares an empty package-private abstract class with no fields or methods.
 */
package conv.stream;

abstract class ConverterBase {

}
