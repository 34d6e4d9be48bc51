/*
 * Final package-private class whose one method returns null, ignoring its arguments.
 */
package app.render.geometry;

import java.security.PolicySpi;

final class ResourceOpener {

    strictfp AutoCloseable openResource(PolicySpi configProvider, RuntimeException monitor) {
        return null;
    }
}
