/*
 * Saves favorite formulas as their resolved texts, joined by a separator, in one file under the
 * app files directory, and mirrors them in an in-memory flag map. getFavorites reads the names and
 * walks the formula tree to flag matches, so isFavorite reports saved favorites only after
 * getFavorites or addFavorite has run on this instance. Each add or remove rewrites the whole file
 * from a fresh read.
 */
package app.formula.catalog;

import android.content.Context;
import android.text.TextUtils;

import app.formula.model.Formula;
import com.soltavik.common.utils.StreamUtils;

import java.io.CharConversionException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class FormulaFavorites {
    private static final String FILE_NAME = "favorite_formulas.txt";
    private static final String SEPARATOR = "❤";
    private HashMap<Formula, Boolean> favorites = new HashMap<>();
    private Context context;

    public FormulaFavorites(Context context) {
        this.context = context;
    }


    protected CharSequence getSubtitle() {
        return null;
    }


    protected NotSerializableException lastError;

    public CharConversionException getSummary() {
        return null;
    }

    /**
     * Overwrites the file with the string's bytes in the platform default charset; the stream
     * closes even when the write throws, and the exception still reaches the caller.
     */
    private void saveToFile(String str) throws IOException {
        File fileFavorite = new File(context.getFilesDir(), FILE_NAME);
        FileOutputStream fileOutputStream = new FileOutputStream(fileFavorite);
        try {
            fileOutputStream.write(str.getBytes());
        } finally {
            fileOutputStream.close();
        }
    }

    /**
     * Depth-first: adds and flags every formula at any depth whose resolved text equals name, and
     * searches children even under a match. An exception skips only the remaining siblings at that
     * level, because the caller's loop goes on.
     */
    private void collectByName(List<Formula> list, String name, List<Formula> out) {
        try {
            for (Formula formulaCard : list) {
                if (formulaCard.resolveText(context).equals(name)) {
                    out.add(formulaCard);
                    favorites.put(formulaCard, true);
                }
                collectByName(formulaCard.getChildren(), name, out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing file gives an empty array, and other errors become RuntimeException. Example:
     * "a❤b" splits into a and b, while an empty file yields one empty name.
     */
    private String[] loadNames() {
        try {
            File fileFavorite = new File(context.getFilesDir(), FILE_NAME);
            String string = StreamUtils.readString(new FileInputStream(fileFavorite));
            return string.split(SEPARATOR);
        } catch (FileNotFoundException e) {
            return new String[0];
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Results follow the saved order, and a name saved twice adds its formulas twice. A read
     * failure leaves the list empty.
     */
    public ArrayList<Formula> getFavorites(List<Formula> allFormulas) {
        ArrayList<Formula> formulaCards = new ArrayList<>();
        try {
            String[] names = loadNames();
            for (String name : names) {
                collectByName(allFormulas, name, formulaCards);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formulaCards;
    }

    public void clearAll() {
        try {
            // The file is emptied first, so if that write throws, the map keeps its flags.
            saveToFile("");
            favorites.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addFavorite(Formula card) {
        try {
            // Appends without checking for duplicates, so adding the same formula twice stores its
            // text twice.
            String[] favorites = loadNames();
            String[] newFavorites = new String[favorites.length + 1];
            System.arraycopy(favorites, 0, newFavorites, 0, favorites.length);
            newFavorites[newFavorites.length - 1] = card.resolveText(context);
            String serialized = TextUtils.join(SEPARATOR, newFavorites);
            saveToFile(serialized);
            this.favorites.put(card, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeFavorite(Formula card) {
        try {
            String[] favorites = loadNames();
            List<String> list = new ArrayList<>(Arrays.asList(favorites));
            // List.remove drops only the first matching name.
            list.remove(card.resolveText(context));
            String serialized = TextUtils.join(SEPARATOR, list);
            saveToFile(serialized);
            this.favorites.remove(card);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isFavorite(Formula card) {
        return favorites.get(card) != null && favorites.get(card);
    }
}
