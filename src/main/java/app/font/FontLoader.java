package app.font;

import android.content.Context;
import android.graphics.Typeface;

import java.io.IOException;
import java.util.Arrays;

/**
 * Loads the fonts of the display and the keys: a font file from the assets' fonts or fonts_premium
 * folder by its file name, else a system family by its name ("monospace").
 */
public class FontLoader {
    private static final String FONTS = "fonts";
    private static final String PREMIUM_FONTS = "fonts_premium";

    public static Typeface load(Context context, String path) {
        if (path == null || path.isEmpty()) {
            return Typeface.MONOSPACE;
        }
        String folder = null;
        if (inFolder(context, FONTS, path)) {
            folder = FONTS;
        } else if (inFolder(context, PREMIUM_FONTS, path)) {
            folder = PREMIUM_FONTS;
        }
        if (folder == null) {
            return Typeface.create(path, Typeface.NORMAL);
        }
        try {
            return Typeface.createFromAsset(context.getAssets(), folder + "/" + path);
        } catch (RuntimeException e) {
            return Typeface.MONOSPACE;
        }
    }

    /** Whether the font is one of the premium fonts (assets/fonts_premium) */
    public static boolean hasFont(Context context, String path) {
        return inFolder(context, PREMIUM_FONTS, path);
    }

    private static boolean inFolder(Context context, String folder, String name) {
        try {
            String[] names = context.getAssets().list(folder);
            return names != null && Arrays.asList(names).contains(name);
        } catch (IOException e) {
            return false;
        }
    }
}
