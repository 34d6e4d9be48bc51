/*
 * Package-private final holder of a static TermList shared by all instances, a volatile Stack, a
 * transient Guard and a public IdentityScope. Its three methods return null without reading their
 * arguments.
 */
package app.settings2;

import app.matrix.TermList;

import java.nio.ShortBuffer;
import java.security.Guard;
import java.security.IdentityScope;
import java.util.Stack;

final class SettingsHolder {

    static TermList sharedSettings;

    protected ClassCastException resolveLabel(StrictMath math){ return null; }
    volatile Stack history;

    strictfp Exception parseToken(Math math){ return null; }
    transient Guard guard;
    final InstantiationError buildIndex(ShortBuffer shortBuffer){ return null; }
    public IdentityScope scope;
}
