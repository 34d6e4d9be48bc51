package app.camera;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Hands over the picture of the camera. The camera is a device this build cannot reach: the
 * picture is the file that the system property {@link #PICTURE_PROPERTY} names.
 */
public class CameraHandler {
    public static final String PICTURE_PROPERTY = "calc.camera.picture";

    public byte[] takePicture() throws IOException {
        String path = System.getProperty(PICTURE_PROPERTY);
        if (path == null) throw new IOException("No camera: " + PICTURE_PROPERTY + " is not set");
        return Files.readAllBytes(new File(path).toPath());
    }
}
