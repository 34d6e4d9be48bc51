/*
 * Saves and restores the calculator's values with Java object serialization, one file per value in
 * a vars folder under the app's private files directory. saveAll and loadAll walk the same four
 * groups in the same order: named variables, matrices A to D and Ans, vectors A to D and Ans, and
 * two statistics slots. Each value moves between its file and an object returned by a static
 * factory call such as MatrixFactory.createMatA(). Failures are absorbed file by file: an
 * unreadable file yields null or an empty term list, and the remaining files still load.
 */
package app.database;

import android.content.Context;

import app.linalg.matrix.MatrixFactory;
import app.stat.StatFactory;
import app.symbol.Variables;
import app.calc.token.VectorVariables;
import app.matrix.ExpressionMatrix;
import app.matrix.TermList;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * Save and load matrices / vectors / variables / etc
 */

public class SerialStore {
    private static final String TAG = "JavaSerialDatabase";

    private static final String MATRIX_A_FILE = "mat_a.ncalc";
    private static final String MATRIX_B_FILE = "mat_b.ncalc";
    private static final String MATRIX_C_FILE = "mat_c.ncalc";
    private static final String MATRIX_D_FILE = "mat_d.ncalc";
    private static final String MATRIX_ANS_FILE = "mat_ans.ncalc";


    private static final String VECTOR_A_FILE = "vec_a.ncalc";
    private static final String VECTOR_B_FILE = "vec_b.ncalc";
    private static final String VECTOR_C_FILE = "vec_c.ncalc";
    /**
     * Uses .class where the other vector files use .ncalc; renaming it would leave data already
     * saved under this name unread.
     */
    private static final String VECTOR_D_FILE = "vec_d.class";
    private static final String VECTOR_ANS_FILE = "vec_ans.ncalc";
    private static final String STAT_1_FILE = "stat_1.class";
    private static final String STAT_2_FILE = "stat_2.class";
    private static final String CLASS_EXT = ".class";
    private static final String VAR_PREFIX = "var_";
    /**
     * Relative folder that fileFor joins onto getFilesDir(); every read and write goes through it
     * except the overloads of load and save that take a File.
     */
    private static final String VARS_DIR = "vars" + File.separator;
    private final Context context;

    public SerialStore(Context context) {
        this.context = context;
    }

    /**
     * Closes the source even when deserialization throws; the cast to T is unchecked, so a file
     * holding another type fails where the caller receives the value, not here.
     */
    private <T> T readObject(InputStream source, Class<T> clazz) throws IOException, ClassNotFoundException {
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(source);
            Object obj = objectInputStream.readObject();
            objectInputStream.close();
            return (T) obj;
        } finally {
            source.close();
        }
    }

    private void writeObject(OutputStream outputStream, Object obj) throws IOException {
        try {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(outputStream);
            objectOutputStream.writeObject(obj);
            objectOutputStream.flush();
            objectOutputStream.close();
        } finally {
            outputStream.close();
        }
    }

    /**
     * Creates the vars folder on each call when it is missing, so a first save does not fail on an
     * absent directory; the result of mkdirs is not checked.
     */
    private File fileFor(String fileName) {
        final File filesdir = this.context.getFilesDir();
        final File varsDir = new File(filesdir, VARS_DIR);
        varsDir.mkdirs();
        return new File(varsDir, fileName);
    }

    private void saveStats() {
        this.save(STAT_1_FILE, StatFactory.createSingleVar().getValue());
        this.save(STAT_2_FILE, StatFactory.createPairedVar().getValue());
    }

    private void saveVars() {
        for (Map.Entry entry : Variables.entries()) {
            // Example: a variable keyed "x" is saved to vars/var_x.class.
            String fileName = VAR_PREFIX + (String) entry.getKey() + CLASS_EXT;
            save(fileName, entry.getValue());
        }
    }

    private void loadStats() {
        // loadSettings returns null on any error, so a missing stats file sets the slot to null.
        StatFactory.createSingleVar().setValue(loadSettings(STAT_1_FILE));
        StatFactory.createPairedVar().setValue(loadSettings(STAT_2_FILE));
    }

    private void loadVars() {
        for (String name : Variables.VARIABLE_NAMES) {
            // Iterates the fixed VARIABLE_NAMES rather than saved files, so a name with no file is
            // assigned TermList.empty() by load(String).
            Variables.createVariable(name).assign(load(VAR_PREFIX + name + CLASS_EXT));
        }
    }

    /**
     * Open and deserialize into a {@link TermList} object.
     *
     * @param file - a java file to be deserialized into a {@link TermList}
     * @return the {@link TermList} object if successful or null
     */
    public TermList load(File file) {
        // Returns null on any failure, unlike load(String), which falls back to an empty list.
        try {
            return readObject(new FileInputStream(file), TermList.class);
        } catch (Exception e) {
            return null;
        }
    }

    public TermList load(String fileName) {
        try {
            // The cast to TermList is checked here, inside the try, so a file of another type also
            // yields the empty list.
            return load(fileName, TermList.class);
        } catch (Exception e) {
            return TermList.empty();
        }
    }

    public <T> T load(File fileName, Class<T> clazz) throws IOException, ClassNotFoundException {
        return readObject(new FileInputStream(fileName), clazz);
    }

    /**
     * Same steps as readObject, but on fileFor(fileName); exceptions propagate so each caller
     * chooses its own fallback.
     */
    public <T> T load(String fileName, Class<T> clazz) throws IOException, ClassNotFoundException {
        FileInputStream fileInputStream = new FileInputStream(fileFor(fileName));
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream);
            Object obj = objectInputStream.readObject();
            objectInputStream.close();
            return (T) obj;
        } finally {
            fileInputStream.close();
        }
    }

    /**
     * Synchronized with loadAll on this instance, so one store never saves and loads at once; the
     * group methods take no lock when called directly.
     */
    public synchronized void saveAll() {
        saveVars();
        saveMatrices();
        saveVectors();
        saveStats();
    }

    public void save(File fileName, Object obj) {
        try {
            writeObject(new FileOutputStream(fileName), obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Errors are dropped without logging; the file is truncated as soon as the stream opens,
     * before the object is written.
     */
    public void save(String fileName, Object obj) {
        try {
            writeObject(new FileOutputStream(fileFor(fileName)), obj);
        } catch (Exception ignored) {
        }
    }

    /**
     * Reads an ExpressionMatrix from the vars folder and returns null on any error; matrices,
     * vectors and stats all load through it.
     */
    public ExpressionMatrix loadSettings(String file) {
        try {
            return load(file, ExpressionMatrix.class);
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized void loadAll() {
        loadVars();
        loadMatrices();
        loadVectors();
        loadStats();
    }

    public void saveMatrices() {
        // Writes through a new store on the same Context; fileFor depends only on the Context, so
        // the target files match those of this instance.
        final SerialStore database = new SerialStore(this.context);
        database.save(MATRIX_A_FILE, MatrixFactory.createMatA().getValue());
        database.save(MATRIX_B_FILE, MatrixFactory.createMatB().getValue());
        database.save(MATRIX_C_FILE, MatrixFactory.createMatC().getValue());
        database.save(MATRIX_D_FILE, MatrixFactory.createMatD().getValue());
        database.save(MATRIX_ANS_FILE, MatrixFactory.createMatAns().getValue());
    }

    public void saveVectors() {
        final SerialStore database = new SerialStore(context);
        database.save(VECTOR_A_FILE, VectorVariables.createVectorA().getValue());
        database.save(VECTOR_B_FILE, VectorVariables.createVectorB().getValue());
        database.save(VECTOR_C_FILE, VectorVariables.createVectorC().getValue());
        database.save(VECTOR_D_FILE, VectorVariables.createVectorD().getValue());
        database.save(VECTOR_ANS_FILE, VectorVariables.createVectorAns().getValue());
    }

    public void loadMatrices() {
        MatrixFactory.createMatA().setValue(loadSettings(MATRIX_A_FILE));
        MatrixFactory.createMatB().setValue(loadSettings(MATRIX_B_FILE));
        MatrixFactory.createMatC().setValue(loadSettings(MATRIX_C_FILE));
        MatrixFactory.createMatD().setValue(loadSettings(MATRIX_D_FILE));
        MatrixFactory.createMatAns().setValue(loadSettings(MATRIX_ANS_FILE));
    }

    public void loadVectors() {
        VectorVariables.createVectorA().setValue(loadSettings(VECTOR_A_FILE));
        VectorVariables.createVectorB().setValue(loadSettings(VECTOR_B_FILE));
        VectorVariables.createVectorC().setValue(loadSettings(VECTOR_C_FILE));
        VectorVariables.createVectorD().setValue(loadSettings(VECTOR_D_FILE));
        VectorVariables.createVectorAns().setValue(loadSettings(VECTOR_ANS_FILE));
    }
}
