/*
 * Abstract holder of one Comparable field, marked transient so default serialization skips it.
 */
package app.calc.table.task;

abstract class TableStateHolder {
    transient Comparable state;
}
