/*
 * Package-private final class with no state whose two methods return null for any input.
 */
package app.units.frequency;

import app.calc.ui.ConfigSource;

final class Parsers {

    Parsers() {

    }

    protected Number parseNumber(StringBuffer sb) {
        return null;
    }

    strictfp ConfigSource
    buildResult(InstantiationException instElab, InternalError ieFail, Throwable thrown, Integer arg) {
        return null;
    }

}
