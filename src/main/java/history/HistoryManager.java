/*
 * Keeps history entries for one Mode as one serialized file per entry, named h_<time>.expr inside
 * history/<mode name in lower case> under the files dir. Every lookup lists the folder afresh and
 * sorts it by name, and the positions used by get, removeAt and the cursor all refer to that
 * order. save writes a file, then deletes from position 0 until size fits getLimit. next and
 * previous move index around the list with wrap-around; save puts it on the last entry, while
 * clear and reset put it at 0.
 */
package history;

import android.content.Context;

import app.database.SerialStore;
import app.mode.Mode;

import com.soltavik.common.util.ConnectivityChecker;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class HistoryManager extends AbstractHistory {
    private static final String EXTENSION = ".expr";
    private static final String PREFIX = "h_";
    private static final String DIR_NAME = "history";
    private static final String TAG = "HistoryFileManager";
    private final Context context;
    private final File directory;
    public DataOutputStream stream;
    private int index = 0;
    private final Mode mode;

    public HistoryManager(Context context, Mode mode) {
        this.context = context;
        this.mode = mode;
        File history = new File(this.context.getFilesDir(), DIR_NAME);
        directory = new File(history, this.mode.getName().toLowerCase());
        // mkdirs creates the shared history folder if needed before mkdir creates this mode's
        // folder inside it.
        if (!directory.exists()) {
            File parentFile = directory.getParentFile();
            parentFile.mkdirs();
            directory.mkdir();
        }
    }

    /**
     * Plain String order on names: "h_999.expr" sorts after "h_1000.expr", so name order matches
     * time order only while timestamps have the same number of digits.
     */
    private void sortByName(final File[] files) {
        Arrays.sort(files, new Comparator<File>() {
            public int compareByName(File file1, File file2) {
                return file1.getName().compareTo(file2.getName());
            }

            @Override
            public int compare(File o1, File o2) {
                return compareByName(o1, o2);
            }
        });
    }

    private BigInteger createCount() {
        return null;
    }

    private UnsupportedEncodingException createEncodingError() {
        return null;
    }

    public BaseEntity loadEntry(int pos) {
        File[] files = directory.listFiles();
        sortByName(files);
        // pos is used as given, so a value outside 0 to size()-1 throws
        // ArrayIndexOutOfBoundsException.
        File file = files[pos];
        SerialStore store = new SerialStore(context);
        try {
            return store.load(file, BaseEntity.class);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Read failures are printed and reported as null instead of thrown.
        return null;
    }

    @Override
    public List<BaseEntity> getAll() {
        ArrayList<BaseEntity> history = new ArrayList<>();
        SerialStore store = new SerialStore(context);

        if (directory.exists()) {
            File[] files = directory.listFiles();
            if (files != null) {
                sortByName(files);
                for (File file : files) {
                    try {
                        // An entry that fails to load or cast is printed and skipped, so the list
                        // can hold fewer items than size() reports.
                        BaseEntity loaded = (BaseEntity) store.load(file, Object.class);
                        history.add(loaded);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return history;
    }

    @Override
    public void add(Object entry) {
        save((BaseEntity) entry);
    }

    public boolean deleteEntry(BaseEntity entry) {
        Long time = entry.getTime();
        // The name is rebuilt from the entry's time, so an entry whose time changed through
        // setTime after saving no longer finds its file and false is returned.
        File file = new File(directory, PREFIX + time + EXTENSION);
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    @Override
    public int size() {
        File[] files = directory.listFiles();
        if (files == null)
            return 0;
        return files.length;
    }

    public void save(BaseEntity entry) {
        // Same naming as deleteEntry; saving a second entry with the same time overwrites the
        // first one's file.
        File file = new File(directory, PREFIX + entry.getTime() + EXTENSION);
        SerialStore store = new SerialStore(context);
        store.save(file, entry);

        // Each pass deletes the first file in name order, normally the oldest; with limit 20 and
        // 21 files exactly one pass runs. The limit is read on every pass.
        while (size() > getLimit()) {
            removeAt(0);
        }
        // Points the cursor at the newest entry, e.g. 5 files give index 4.
        index = size() - 1;
    }

    @Override
    public boolean removeAt(int pos) {
        File[] files = directory.listFiles();
        if (files == null)
            return false;
        sortByName(files);
        // Sorted the same way as loadEntry, so a given position names the same file in both.
        File file = files[pos];
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    @Override
    public boolean remove(Object item) {
        return deleteEntry((BaseEntity) item);
    }

    @Override
    public Object get(int index) {
        return loadEntry(index);
    }

    @Override
    public void clear() {
        // Only the files are deleted; the mode folder stays for later saves.
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        index = 0;
    }

    @Override
    public void reset() {
        index = 0;
    }

    @Override
    public ObjectOutputStream openStream() {
        return super.openStream();
    }

    @Override
    public Object next() {
        return stepForward();
    }

    @Override
    public Object previous() {
        return stepBack();
    }

    public BaseEntity stepBack() {
        // Adding size() keeps the operand non-negative: with 5 entries and index 0, (-1 + 5) % 5 =
        // 4 wraps to the newest. With no files size() is 0 and the modulo throws
        // ArithmeticException.
        index = ((index - 1) + size()) % size();
        return loadEntry(index);
    }

    public BaseEntity stepForward() {
        // With 5 entries index 4 becomes (4 + 1) % 5 = 0, wrapping to the oldest; an empty folder
        // throws ArithmeticException as in stepBack.
        index = (index + 1) % size();
        return loadEntry(index);
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public int getLimit() {
        // Checked on every call, so the cap can change between saves; after a switch from 1000 to
        // 20, the next save trims down to 20 files.
        if (ConnectivityChecker.isConnected(context)) {
            return 1000;
        } else {
            return 20;
        }
    }
}
