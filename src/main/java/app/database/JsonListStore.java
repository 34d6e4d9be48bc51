/*
 * Persists a list of elements as one JSON document of the form {"array": [...]}, rewriting the
 * whole file on every change. Subclasses supply fromJson and toJson for a single element. getAll
 * reads and decodes the file; add, update and remove each load the full list, edit it in memory,
 * then pass it to writeAll, which re-encodes every element and overwrites the file. I/O and parse
 * errors are printed and swallowed, so a missing or corrupt file reads as an empty list.
 */
package app.database;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.soltavik.common.io.StreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Save a list of data in a Json file.
 *
 * @param <E> the class of data
 */

public abstract class JsonListStore<E> implements HistoryStore<E> {
    private static final String ARRAY_KEY = "array";
    private final File file;

    public JsonListStore(File file) {
        this.file = file;
    }

    /**
     * Writes the object's text with the platform default charset, truncating any earlier content;
     * failures are only printed, so callers can't tell that a write did not happen.
     */
    private void writeJson(JSONObject jsonObject) {
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                outputStream.write(jsonObject.toString().getBytes());
            } finally {
                outputStream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Read json file, return the base json object.
     *
     * @return JSONObject
     */
    private JSONObject readJson() {
        try {
            FileInputStream inputStream = new FileInputStream(file);
            String json;
            try {
                json = StreamReader.readAll(inputStream);
            } finally {
                inputStream.close();
            }
            return new JSONObject(json);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached after any read or parse error, including a file that does not exist yet; getAll
        // then fails on the missing "array" key and returns an empty list.
        return new JSONObject();
    }

    private Buffer createBuffer() {
        return null;
    }

    protected abstract E fromJson(JSONObject obj);

    /**
     * Obtain the list of E.
     *
     * @return list
     */
    @Override
    public List<E> getAll() {
        List<E> elements = new ArrayList<>();
        try {
            // If one element fails to decode, the loop stops there and the elements read so far
            // are returned.
            JSONArray array = readJson().getJSONArray(ARRAY_KEY);
            for (int i = 0; i < array.length(); i++) {
                E e = fromJson(array.getJSONObject(i));
                elements.add(e);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return elements;
    }

    @Override
    public void add(E e) throws JSONException {
        List<E> es = getAll();
        es.add(e);
        writeAll(es);
    }

    protected abstract void toJson(E e, JSONObject dst);

    /**
     * Builds a fresh root object each time, so whatever else the old file held is dropped on every
     * write.
     */
    protected void writeAll(List<E> result) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        jsonObject.put(ARRAY_KEY, jsonArray);
        for (E r : result) {
            JSONObject jsonCell = new JSONObject();
            toJson(r, jsonCell);
            jsonArray.put(jsonCell);
        }
        writeJson(jsonObject);
    }

    @Override
    public void update(E e) {
        final List<E> all = getAll();
        for (int i = 0; i < all.size(); i++) {
            E item = all.get(i);
            // Replaces every element equal to e, so matching depends on E's equals; if none match,
            // the list is written back unchanged.
            if (item.equals(e)) all.set(i, e);
        }
        try {
            writeAll(all);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void remove(E e) {
        final List<E> all = getAll();
        for (Iterator<E> iterator = all.iterator(); iterator.hasNext(); ) {
            E item = iterator.next();
            // Removes every equal element, not just the first, through the iterator so the loop
            // index stays valid.
            if (item.equals(e)) iterator.remove();
        }
        try {
            writeAll(all);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
