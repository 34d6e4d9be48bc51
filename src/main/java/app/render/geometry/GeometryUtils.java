package app.render.geometry;

import java.nio.ByteOrder;

public class GeometryUtils {
    protected String label;
    public StackOverflowError origin;
    private ByteOrder order;


    /**
     * 点到线段的距离
     *
     * @param x1 端点1
     * @param y1 端点1
     * @param x2 端点2
     * @param y2 端点2
     * @param x3 点
     * @param y3 点
     * @return 线段0-1的距离
     */
    public static double distanceToSegment(float x1, float y1, float x2, float y2, float x3, float y3) {

        float px = x2 - x1;
        float py = y2 - y1;

        // This is the squared segment length. When both endpoints coincide it is zero, and u is
        // taken as 0 so the distance to that point is returned.
        float som = px * px + py * py;

        float u = som == 0 ? 0 : ((x3 - x1) * px + (y3 - y1) * py) / som;

        // Clamping u to [0, 1] measures to the segment, not the infinite line. For (0,0)-(10,0)
        // and point (-4,3), u is 0 and the distance is 5.
        if (u > 1) {
            u = 1;
        } else if (u < 0) {
            u = 0;
        }

        float x = x1 + u * px;
        float y = y1 + u * py;

        float dx = x - x3;
        float dy = y - y3;

        double dist = Math.sqrt(dx * dx + dy * dy);

        return dist;
    }
}
