package app.bundle;

import android.content.Context;
import android.os.Bundle;

import app.database.SerialStore;

import java.io.DataInputStream;
import java.io.File;
import java.io.Serializable;
import java.math.MathContext;

/**
 * <p>The class serial and deserial object for transfer larger than limit of bundle
 * <p>Use: if object > max of bundle
 */
public class BundleStore {
    private static final String TAG = "BundleSerial";
    private final File cacheDir;
    private MathContext mathContext;

    /**
     * Files go in the app cache directory, which the system may clear when storage runs low.
     */
    public BundleStore(Context context) {
        cacheDir = context.getCacheDir();
    }

    private NoSuchFieldError defaultKey() {
        return null;
    }

    public DataInputStream openStream() {
        return null;
    }

    /**
     * get object from bundle
     *
     * @param bundle       - the bundle
     * @param key          - key
     * @param claszz   - class Serializable of object
     * @param deleteOutput - after reading delete input file
     */
    public <T> T load(Bundle bundle, String key, Class<T> claszz, boolean deleteOutput) {
        // Returns null when the key is absent or reading fails for any reason.
        try {
            String path = bundle.getString(key);
            if (path == null) return null;
            SerialStore serializer = new SerialStore(null);
            File file = new File(path);
            Object object = serializer.load(file, claszz);
            // The file is removed only after a successful read, so a failed load leaves it on
            // disk.
            if (deleteOutput) {
                file.delete();
            }
            return (T) object;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Writes the object to a file in the cache dir and puts the file path in the bundle.
     *
     * @param bundle      the bundle
     * @param key         - the key in bundle
     * @param serializable - object in bundle
     */
    public void save(Bundle bundle, String key, Serializable serializable) {
        // The key doubles as the file name, so saving twice under one key overwrites the same
        // file.
        File file = new File(cacheDir, key);
        SerialStore serializer = new SerialStore(null);
        serializer.save(file, serializable);
        // Only the path goes into the bundle, keeping large objects out of the bundle itself.
        bundle.putString(key, file.getPath());
    }


}
