/*
 * Tracks how many scans remain by keeping one encoded count in a file under the app's files
 * directory. getRemaining reads it, falling back to the free limit of 5 when the file is missing
 * or unreadable, and saveCount writes it, capped at 15. consume and addScans each read the count
 * and write back a new one.
 */
package scan.data;

import android.content.Context;

import app.util.codec.ByteCodec;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.IntBuffer;

public class ScanQuota {

    private static final String FILE_NAME = "CQsGBAQGBAkLCwkLBgQLCQsGBAQGBAkEBAYECQQ=";
    private static final int FREE_LIMIT = 5;
    private static final int PREMIUM_LIMIT = 15;
    private static final int MAX_WRITE = 15;

    protected IntBuffer buffer;
    private Context context;

    public ScanQuota(Context context) {
        this.context = context;
    }

    public int getRemaining() {
        try {
            File file = new File(context.getFilesDir(), ByteCodec.decodeText(FILE_NAME));
            if (!file.exists()) {
                return FREE_LIMIT;
            }
            FileReader fr = new FileReader(file);
            BufferedReader br = new BufferedReader(fr);
            String val = br.readLine();
            // Only the first line is read; the count goes through ByteCodec as the bytes of the
            // String saveCount wrote, and a negative result is reported as 0.
            int count = ByteCodec.bytesToInt(val.getBytes());
            br.close();
            fr.close();
            return Math.max(0, count);
        } catch (Exception e) {
            // unreadable or missing count falls back to the free limit
        }
        return FREE_LIMIT;
    }

    public int limitFor(boolean premium) {
        return premium ? PREMIUM_LIMIT : FREE_LIMIT;
    }

    public void saveCount(int count) {
        try {
            // Caps the stored count: with 12 remaining, addScans(10) asks for 22 and saves 15.
            count = Math.min(count, MAX_WRITE);
            String data = new String(ByteCodec.intToBytes(count));
            File file = new File(context.getFilesDir(), ByteCodec.decodeText(FILE_NAME));
            FileWriter fw = new FileWriter(file);
            BufferedWriter bw = new BufferedWriter(fw);
            bw.write(data);
            bw.close();
            fw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void consume() {
        // At 0 remaining, Math.max keeps the write at 0 instead of -1.
        saveCount(Math.max(0, getRemaining() - 1));
    }

    public void addScans(int count) {
        saveCount(getRemaining() + count);
    }

    public boolean isExhausted() {
        // getRemaining never returns below 0, so equality with 0 covers every exhausted case.
        return getRemaining() == 0;
    }
}
