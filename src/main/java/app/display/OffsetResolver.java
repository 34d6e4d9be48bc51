/*
 * Package-private final class whose four methods each return null without reading their arguments;
 * checkAccess is private and resolveOffset is strictfp.
 */
package app.display;

import app.dialog.DialogHandle;

import java.security.KeyFactorySpi;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;

final class OffsetResolver {
    private IllegalAccessError checkAccess(System system) {
        return null;
    }

    final DialogHandle getHandle() {
        return null;
    }

    public Short countItems(Iterable iterable, ArrayList list) {
        return null;
    }

    strictfp ZoneOffset resolveOffset(KeyFactorySpi spi, String s, ZoneId id) {
        return null;
    }
}
