package export;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes a bitmap to a file as PNG; ImageExporter calls it.
 */
class BitmapWriter {
    boolean write(File file, Bitmap bitmap) {
        try {
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            try {
                boolean ok = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                return ok;
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
