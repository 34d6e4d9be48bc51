/*
 * Converts org.json values into plain Java collections and turns formula strings into styled
 * Android text. toStringList and toStringMap flatten a JSON array or object into strings.
 * toScriptText scans a formula one character at a time. It appends plain characters directly and
 * wraps each subscript or superscript character in its own spans before appending it.
 */
package app.search;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;

import java.io.PrintWriter;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TextFormatUtils {
    protected RoundingMode mode;

    public PrintWriter newInstance() {
        return null;
    }

    /**
     * Accepts a JSONArray, turning each element into its toString text, or a single String, which
     * becomes a one-item list; anything else, null included, throws JSONException.
     */
    public static ArrayList<String> toStringList(Object json) throws JSONException {
        ArrayList<String> result = new ArrayList<>();
        if (json instanceof JSONArray) {
            JSONArray jsonArray = (JSONArray) json;
            for (int i = 0; i < jsonArray.length(); i++) {
                result.add(jsonArray.get(i).toString());
            }
        } else if (json instanceof String) {
            result.add(json.toString());
        } else {
            throw new JSONException("Not an array");
        }
        return result;
    }

    public static HashMap<String, String> toStringMap(Object json) throws JSONException {
        HashMap<String, String> result = new HashMap<>();
        // Unlike toStringList, input that is not a JSONObject, null included, gives an empty map
        // instead of throwing.
        if (json instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) json;

            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                result.put(key, jsonObject.getString(key));
            }
        }
        return result;
    }

    /**
     * format scientific formula
     * for example:
     * a1 -> a with subscript 1
     * '-' and a doubled or trailing '+' -> superscript
     * '=' -> arrow
     *
     * @param expression string to format
     * @return formatted expression
     */
    public static SpannableStringBuilder toScriptText(String expression) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        char[] charArray = expression.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            char c = charArray[i];
            // Only the output character becomes an arrow; the subscript test reads charArray,
            // which still holds '=', so a digit right after '=' stays plain.
            if (c == '=') {
                c = '→';
            }
            SpannableString spannable;
            // Only a digit directly after a letter, ')' or ']' is lowered: in "H2SO4" the 2 and
            // the 4 become subscripts, while in "C12" only the 1 does, because the 2 follows a
            // digit.
            if (i > 0 && (Character.isLetter(charArray[i - 1]) || charArray[i - 1] == ')' || charArray[i - 1] == ']') && Character.isDigit(c)) {//subscript
                spannable = new SpannableString(String.valueOf(c));
                // Each script character gets two spans over its one character, a baseline shift
                // and a 0.75 size ratio; SPAN_EXCLUSIVE_EXCLUSIVE keeps them from spreading onto
                // text appended after it.
                spannable.setSpan(new SubscriptSpan(), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new RelativeSizeSpan(0.75f), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (c == '-') {
                spannable = new SpannableString(String.valueOf(c));
                spannable.setSpan(new SuperscriptSpan(), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new RelativeSizeSpan(0.75f), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (c == '+') {
                // A '+' is raised when the next character is also '+' or when it is the last
                // character: in "Fe3+" it is raised, in "a+b" it stays plain, and in "Ca++x" only
                // the first one is raised.
                if (i < charArray.length - 1 && charArray[i + 1] == '+'
                        || i == charArray.length - 1) {
                    spannable = new SpannableString(String.valueOf(c));
                    spannable.setSpan(new SuperscriptSpan(), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new RelativeSizeSpan(0.75f), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    builder.append(c);
                    continue;
                }
            } else {
                builder.append(c);
                continue;
            }
            // Reached only from the script branches, each of which assigns spannable; plain
            // characters have already continued past this point.
            builder.append(spannable);
        }
        return builder;
    }

    protected ClassLoader getLoader() {
        return null;
    }

    public Runnable getTask() {
        return null;
    }
}
