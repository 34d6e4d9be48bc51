/*
 * Final holder wrapping a single private Number and declaring no methods.
 */
package app.graph.util;

final class ValueHolder {
    private Number value;
}
