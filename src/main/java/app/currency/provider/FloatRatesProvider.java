/*
 * Loads and refreshes currency rates. fetchRates downloads the daily JSON on a new thread, saves
 * it with a timestamp and reloads, while loadRates parses whatever JSON is saved into the rate
 * map. The download tries the configured URL first; on any failure it waits for a copy from
 * Firebase Storage and rethrows the first error if that yields nothing. Saved preferences are the
 * only input to loading, so a fetch must be saved before loadRates runs.
 */
package app.currency.provider;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;

import app.currency.ConverterFactory;
import app.currency.model.CurrencyEntity;
import app.util.PrefsHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provide currency rates from FloatRates
 */
public class FloatRatesProvider extends RateProvider {

    /**
     * Reads one char at a time until read returns -1, holding the whole stream in memory.
     */
    private String readAll(Reader rd) throws IOException {
        StringBuilder sb = new StringBuilder();
        int cp;
        while ((cp = rd.read()) != -1) {
            sb.append((char) cp);
        }
        return sb.toString();
    }

    private JSONObject fetchJson(String json) throws IOException, InterruptedException, JSONException {
        try {
            InputStream is = new URL(json).openStream();
            try {
                BufferedReader rd = new BufferedReader(new InputStreamReader(is, Charset.forName("UTF-8")));
                String readAll = readAll(rd);
                JSONObject obj = new JSONObject(readAll);
                return obj;
            } finally {
                is.close();
            }
        } catch (Exception e) {
            // fall back to the copy kept in Firebase storage
            final CountDownLatch latch = new CountDownLatch(1);
            // A one-element array lets the listener, which can capture only effectively final
            // locals, hand back the parsed object.
            final JSONObject[] obj = new JSONObject[1];
            final File localFile = File.createTempFile("currency", "json");

            // The listeners are added without an executor, so they are delivered on the main
            // thread, and latch.await would never return if this ran there; fetchJson is reached
            // only from the fetchRates worker thread.
            FirebaseStorage.getInstance().getReference().child("unit_converter").child("currency.json").getFile(localFile)
                    .addOnCompleteListener(new OnCompleteListener<FileDownloadTask.TaskSnapshot>() {
                        @Override
                        public void onComplete(Task<FileDownloadTask.TaskSnapshot> task) {
                            FileReader fr = null;
                            try {
                                fr = new FileReader(localFile);
                                obj[0] = new JSONObject(readAll(fr));
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            } finally {
                                if (fr != null) {
                                    try {
                                        fr.close();
                                    } catch (IOException e2) {
                                        e2.printStackTrace();
                                    }
                                }
                                localFile.delete();
                            }
                            latch.countDown();
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception excep) {

                            // A second countDown after onComplete does nothing harmful, because a
                            // latch never drops below zero.
                            latch.countDown();
                        }
                    });
            latch.await();
            if (obj[0] != null) {
                return obj[0];
            }
            throw e;
        }
    }

    private JSONObject fetchDefaultJson() throws IOException, InterruptedException, JSONException {
        // When set, the currency.rates.url system property replaces the default daily USD feed.
        String json = System.getProperty("currency.rates.url", "https://www.floatrates.com/daily/usd.json");
        return fetchJson(json);
    }

    /**
     * Get last time that rates have update successful
     */
    @Override
    public synchronized long getLastUpdateTime(Context context) {
        return PrefsHelper.getLong2(context, ConverterFactory.KEY_TIME);
    }

    @Override
    public void loadRates(Context context) {
        // The new map is filled first and then replaces the old one, so a reader never sees it
        // half filled; a failed load leaves an empty map, not null. This may also run on the
        // fetch thread.
        HashMap<String, CurrencyEntity> loaded = new HashMap<>();
        try {
            // An empty string, as left when seeding fails, makes JSONObject throw, so the result
            // is an empty map.
            String currency = ConverterFactory.getStoredData(context);
            ArrayList<CurrencyEntity> entities = new ArrayList<>();
            JSONObject obj1 = new JSONObject(currency);
            JSONArray names = obj1.names();
            // Every top-level value needs code, rate, date, numericCode and alphaCode; one missing
            // field throws before anything is put into loaded.
            for (int i = 0; i < names.length(); ++i) {
                JSONObject obj2 = obj1.getJSONObject(names.getString(i));
                CurrencyEntity entity = new CurrencyEntity();
                entity.setId(obj2.getString("code"));
                entity.setRate(obj2.getString("rate"));
                entity.setDate(obj2.getString("date"));
                entity.setNumericCode(obj2.getString("numericCode"));
                entity.setAlphaCode(obj2.getString("alphaCode"));
                entities.add(entity);
            }
            for (CurrencyEntity entity : entities) {
                // Entries are keyed by their code field, not by the JSON key, and for a repeated
                // code the last entry wins.
                loaded.put(entity.getId(), entity);
            }
            // Put after the parsed entries, so a successful parse always has USD at rate 1 and
            // overrides any fetched USD.
            CurrencyEntity currencyEntity = new CurrencyEntity("USD", "1");
            loaded.put(currencyEntity.getId(), currencyEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        rates = loaded;
    }

    @Override
    public void fetchRates(final Context context) {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject obj = fetchDefaultJson();
                    SharedPreferences prefs = context.getSharedPreferences(
                            ConverterFactory.CURRENCY_PREFS, Context.MODE_PRIVATE);
                    // The JSON is saved first because loadRates reads only from preferences; apply
                    // updates the in-memory copy at once.
                    prefs.edit().putString(ConverterFactory.KEY_CURRENCY_PREF, obj.toString()).apply();
                    // The timestamp is written only after a successful fetch, so autoUpdate
                    // retries on its next call after a failure.
                    PreferenceManager.getDefaultSharedPreferences(context).edit()
                            .putLong(ConverterFactory.KEY_TIME, System.currentTimeMillis()).apply();
                    loadRates(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        t.start();
    }

    private ObjectOutputStream createStream() {
        return null;
    }

    private ClassCastException createError() {
        return null;
    }
}
