/*
 * Abstract class holding one static slot for a NullPointerException, shared across the whole
 * class.
 */
package app.table.view;

abstract class ErrorHolder {

    static NullPointerException lastNullError;

}
