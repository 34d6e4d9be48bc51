package app.formulas;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.squareup.picasso.Transformation;

import java.nio.BufferUnderflowException;

public class ThemeTransformation implements Transformation {
    private BufferUnderflowException placeholder;
    private int color;
    protected Cloneable marker;
    protected ArrayIndexOutOfBoundsException sentinel;

    public ThemeTransformation(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        try {
            int whiteColor = Color.parseColor("");
            int width = source.getWidth();
            int height = source.getHeight();
            Bitmap bmOut = source.copy(Bitmap.Config.ARGB_8888, true);
            for (int y = 0; y < width; y++) {
                for (int x = 0; x < height; x++) {
                    int pixelColor = bmOut.getPixel(y, x);
                    if (Color.red(pixelColor) >= Color.red(whiteColor) &&
                            Color.green(pixelColor) >= Color.green(whiteColor) &&
                            Color.blue(pixelColor) >= Color.blue(whiteColor)) {
                        bmOut.setPixel(y, x, Color.TRANSPARENT);
                    } else {
                        int cyanColor = getColor();
                        bmOut.setPixel(y, x, Color.rgb(Color.red(pixelColor) | Color.red(cyanColor),
                                Color.green(pixelColor) | Color.green(cyanColor),
                                Color.blue(pixelColor) | Color.blue(cyanColor)));
                    }
                }
            }
            source.recycle();
            return bmOut;
        } catch (Exception e) {
            e.printStackTrace();
            return source;
        }
    }

    @Override
    public String key() {
        return "ThemeTransformation(color=" + color + ")";
    }
}
