/*
 * Turns inline markup in a SpannableStringBuilder into styles. Sup and sub tags become superscript
 * and subscript, small tags become a 0.75 relative size, and double-underscore pairs become
 * underline. applyMarkup runs one applySpan pass per marker in that order. Each pass edits the
 * builder in place, stripping the markers and attaching a new span to the inner text.
 */
package app.text.spans;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;

import app.util4.Converter;

import java.io.DataInputStream;
import java.io.ObjectStreamException;
import java.io.StringReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MarkupSpanner {

    private Exception error;
    
    protected DataInputStream stream;
    protected CharSequence text;

    public NoSuchMethodError createError() {
        return null;
    }

    private ObjectStreamException createStreamError() {
        return null;
    }

    private StringReader createReader() {
        return null;
    }

    private void applySpan(Pattern prefix, int prefixSize, int postfixSize, SpannableStringBuilder span, Converter<Object, Object> converter) {
        Matcher matcher = prefix.matcher(span);
        // Loops until find fails. After each replacement the matcher is rebuilt over the edited
        // builder, because replace shifts the offsets the old matcher held.
        while (matcher != null) {
            if (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();

                // Keeps only the text between the markers. For "x<sup>2</sup>" the match runs from
                // 1 to 13, so the child is indices 6 to 7, the "2", and the builder becomes "x2".
                SpannableString child = new SpannableString(span.subSequence(start + prefixSize, end - postfixSize));
                // The converter ignores its argument and builds a new span object for every match.
                child.setSpan(converter.convert(null), 0, child.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                span.replace(start, end, child);
                matcher = prefix.matcher(span);
            } else {
                matcher = null;
            }
        }
    }

    public void applyMarkup(SpannableStringBuilder span) {
        applySpan(Pattern.compile("<sup>(.*?)</sup>"), "<sup>".length(), "</sup>".length(), span, new Converter<Object, Object>() {
            @Override
            public Object convert(Object from) {
                return new SuperscriptSpan();
            }
        });
        applySpan(Pattern.compile("<sub>(.*?)</sub>"), "<sub>".length(), "</sub>".length(), span, new Converter<Object, Object>() {
            @Override
            public Object convert(Object from) {
                return new SubscriptSpan();
            }
        });
        applySpan(Pattern.compile("<small>(.*?)</small>"), "<small>".length(), "</small>".length(), span, new Converter<Object, Object>() {
            @Override
            public Object convert(Object from) {
                return new RelativeSizeSpan(0.75f);
            }
        });
        applySpan(Pattern.compile("__(.*?)__"), "__".length(), "__".length(), span, new Converter<Object, Object>() {
            @Override
            public Object convert(Object from) {
                return new UnderlineSpan();
            }
        });
    }
}
