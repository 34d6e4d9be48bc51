/*
 * Holds one transient IntBuffer field; the constructor leaves it null.
 */
package app.calc.stat.model;

import java.nio.IntBuffer;

public class StatBuffer {
    public StatBuffer() {
    }

    transient IntBuffer buffer;
}
