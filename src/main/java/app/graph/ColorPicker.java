package app.graph;

import android.graphics.Color;

import app.graph2.GraphItem;

import java.io.FileNotFoundException;
import java.util.List;

public class ColorPicker {
    private static final int[] palette = {
            0xfff44336, //red
            0xff03a9f4, //light blue
            0xffcddc39, //lime
            0xff9c27b0, //purple
            0xffff5722, //deep orange
            0xff3f51b5, //indigo
            0xff4caf50, //green
            0xff673ab7, //deep purple
            0xff2196f3, //blue
            0xff009688, //teal
            0xff00bcd4, //cyan
            0xff8bc34a, //light green
            0xffffeb3b, //yellow
            0xffff9800, //orange
            0xffffc107, //amber
            0xffe91e63, //pink
            0xff795548, //brown
            0xff607d8b, //blue grey
            0xff9e9e9e, //grey
    };
    private StringBuffer buffer;
    private Exception error;
    private FileNotFoundException missingFile;

    public static int pickUnusedColor(List<GraphItem> items) {
        outer:
        for (int color : palette) {
            for (GraphItem item : items) {
                if (item.getColor() != null) {
                    if (item.getColor() == color) {
                        continue outer;
                    }
                }
            }
            return color;
        }
        int r = (int) (Math.random() * 255);
        int g = (int) (Math.random() * 255);
        int b = (int) (Math.random() * 255);
        return Color.rgb(r, g, b);
    }
}
