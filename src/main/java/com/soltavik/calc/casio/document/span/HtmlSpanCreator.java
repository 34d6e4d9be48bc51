/*
 * Turns simple inline markup in an editable text into Android spans. Each marker pair is stripped
 * and the text between the markers gets superscript, subscript, three-quarter size or underline
 * styling, applied in that order, with each pass working on the text left by the one before.
 */
package com.soltavik.calc.casio.document.span;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;

import core.common.Transform;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlSpanCreator {
    /**
     * Replaces every match with its inner text (dropping {@code start} leading and
     * {@code end} trailing characters) and applies a span created by the factory.
     */
    private void applySpan(Pattern pattern, int start, int end, SpannableStringBuilder builder, Transform<Object, Object> factory) {
        // After every replacement the text length changes and match offsets shift, so a fresh
        // matcher is built from the start of the text each time; the loop ends when a full scan
        // finds no match.
        Matcher matcher = pattern.matcher(builder);
        while (matcher != null) {
            if (matcher.find()) {
                int matchStart = matcher.start();
                int matchEnd = matcher.end();
                // Drops the opening and closing markers: for "x<sup>2</sup>" the match runs from 1
                // to 13, and subSequence(6, 7) keeps only "2".
                SpannableString span = new SpannableString(builder.subSequence(matchStart + start, matchEnd - end));
                // The factory is called once per match with a null argument, so every match gets
                // its own span object instead of sharing one.
                span.setSpan(factory.apply(null), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.replace(matchStart, matchEnd, span);
                matcher = pattern.matcher(builder);
            } else {
                matcher = null;
            }
        }
    }

    public void applyHtmlSpans(SpannableStringBuilder builder) {
        Transform superscriptFactory = new Transform<Object, Object>() {
            @Override
            public Object apply(Object o) {
                return new SuperscriptSpan();
            }
        };
        Transform subscriptFactory = new Transform<Object, Object>() {
            @Override
            public Object apply(Object o) {
                return new SubscriptSpan();
            }
        };
        Transform smallFactory = new Transform<Object, Object>() {
            @Override
            public Object apply(Object o) {
                return new RelativeSizeSpan(0.75f);
            }
        };
        Transform underLineFactory = new Transform<Object, Object>() {
            @Override
            public Object apply(Object o) {
                return new UnderlineSpan();
            }
        };

        // The skip counts equal the marker lengths ("<sup>" is 5 characters, "</sup>" is 6, "__"
        // is 2). Without DOTALL, a marker pair split across a line break is not matched.
        applySpan(Pattern.compile("<sup>(.*?)</sup>"), 5, 6, builder, superscriptFactory);
        applySpan(Pattern.compile("<sub>(.*?)</sub>"), 5, 6, builder, subscriptFactory);
        applySpan(Pattern.compile("<small>(.*?)</small>"), 7, 8, builder, smallFactory);
        applySpan(Pattern.compile("__(.*?)__"), 2, 2, builder, underLineFactory);
    }
}
