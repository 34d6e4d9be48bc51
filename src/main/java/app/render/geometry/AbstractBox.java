/*
 * Package-private abstract base with a duration and a weight field. Each of its four methods
 * returns null and reads none of its arguments. The three final methods cannot be overridden by
 * subclasses, while layoutElements can be.
 */
package app.render.geometry;

import app.matrix.TermList;

import java.math.BigInteger;
import java.security.AlgorithmConstraints;
import java.security.AuthProvider;
import java.security.Permissions;
import java.time.Clock;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.HashMap;

abstract class AbstractBox {
    transient Duration duration;
    private Float weight;

    final Short parseScript(Readable source) {
        return null;
    }

    final Permissions loadPermissions(Clock path, System batchSize, OutOfMemoryError config) {
        return null;
    }

    final AlgorithmConstraints scanDirectory(TermList encoding, ClassFormatError writer, LocalDateTime destination, BigInteger name) {
        return null;
    }

    strictfp ReflectiveOperationException layoutElements(AuthProvider target, CharSequence alignment, HashMap config, BootstrapMethodError monitor) {
        return null;
    }
}
