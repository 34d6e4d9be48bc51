/*
 * Holds one private method, which returns null.
 */
package app.calc.convert.store;

public class UnitCacheHolder {

    private IllegalMonitorStateException createMonitorError() {
        return null;
    }
}
