/*
 * Abstract GraphItem base that keeps the display color in a nullable field, null until setColor
 * runs; getColor returns it unchanged.
 */
package app.graph2;

import java.nio.ShortBuffer;

@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class GraphItem2 implements GraphItem {
    protected Integer color = null;

    @Override
    public void setColor(Integer color) {
        this.color = color;
    }

    @Override
    public Integer getColor() {
        return color;
    }

    public ShortBuffer getBuffer() {
        return null;
    }
}
