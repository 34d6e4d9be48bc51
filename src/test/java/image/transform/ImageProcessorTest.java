/*
 * Checks that ImageProcessor turns a JPEG upright by its EXIF orientation before cutting out the
 * crop frame. The helper draws a 40x20 two-colour bitmap, writes it to a temporary JPEG, tags that
 * file as rotated 90° and returns the bytes. The test hands those bytes to a processor, sets the
 * preview ratio and crop config, decodes the output, and checks its size and where each colour
 * ends up. Native graphics mode makes compress and decode work on real pixels, so the colour
 * checks mean something.
 */
package image.transform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.media.ExifInterface;

import app.scan.image.crop.CropConfig;

import com.google.android.cameraview.AspectRatio;
import com.google.android.cameraview.Size;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageProcessorTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A 40x20 picture, left half red, right half blue, taken with the phone turned (EXIF 90°). */
    private byte[] turnedPicture() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 40; x++)
            for (int y = 0; y < 20; y++)
                bitmap.setPixel(x, y, x < 20 ? Color.RED : Color.BLUE);
        File file = tmp.newFile("picture.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 keeps the colours close to pure red and blue. JPEG is still lossy, so
            // the pixel checks below use thresholds rather than exact colours.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        // The tag is written into the already compressed file, so the stored pixels stay 40x20
        // landscape and only the tag says they must be turned.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        return Files.readAllBytes(file.toPath());
    }

    @Test
    public void rotatesByExifThenCropsToTheFrame() throws Exception {
        ImageProcessor processor = new ImageProcessor(turnedPicture());
        // preview 20x40 on screen, frame drawn over half of it each way
        processor.setAspectRatio(AspectRatio.of(20, 40));
        // Once turned the picture is 20x40, the same as the preview. A 10x20 frame on that preview
        // is half of each side, so the expected output is 10x20.
        processor.setCropConfig(new CropConfig(new Size(20, 40), new Size(10, 20)));
        byte[] out = processor.process();

        Bitmap result = BitmapFactory.decodeByteArray(out, 0, out.length);
        assertEquals(10, result.getWidth());
        assertEquals(20, result.getHeight());
        // turned upright, the red half is on top and the blue half below
        assertRed(result.getPixel(5, 3));
        assertBlue(result.getPixel(5, 16));
    }

    private static void assertRed(int c) {
        // The bounds 200 and 60 allow for JPEG drift. The pixel's hex value is the failure
        // message, so a failing run shows the colour that was actually found.
        assertTrue(Integer.toHexString(c), Color.red(c) > 200 && Color.blue(c) < 60);
    }

    private static void assertBlue(int c) {
        assertTrue(Integer.toHexString(c), Color.blue(c) > 200 && Color.red(c) < 60);
    }
}
