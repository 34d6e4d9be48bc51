/*
 * Abstract base whose getThreadGroup returns null.
 */
package app.token;

import java.nio.FloatBuffer;

abstract class ResourceBase {

    private Cloneable cloneable;

    static FloatBuffer floatBuffer;

    public ThreadGroup getThreadGroup() {
        return null;
    }

}
