/*
 * Package-private abstract class with three reference fields and no methods.
 */
package variables;

import java.util.Collections;

abstract class PlaceholderBase {
    private Class typeRef;
    private System systemRef;
    protected Collections collectionsHelper;
}
