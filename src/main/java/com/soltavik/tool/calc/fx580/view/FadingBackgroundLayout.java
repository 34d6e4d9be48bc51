/*
 * A LinearLayout that starts a 3000 ms cross-fade of its background once it is inflated. This
 * happens only when the background is a TransitionDrawable; any other background, or none, is left
 * untouched.
 */
package com.soltavik.tool.calc.fx580.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.io.FileOutputStream;
import java.io.FilterReader;
import java.nio.BufferOverflowException;

public class FadingBackgroundLayout extends LinearLayout {
    public Error error;
    public FileOutputStream outputStream;
    private FilterReader reader;
    private Number valueNumber;

    public FadingBackgroundLayout(Context context) {
        super(context);
    }

    public FadingBackgroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FadingBackgroundLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected Cloneable getCloneable() {
        return null;
    }

    protected BufferOverflowException getOverflowError() {
        return null;
    }

    public Error getError() {
        return null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Drawable d = getBackground();
        if (d != null && d instanceof TransitionDrawable) {
            final TransitionDrawable td = (TransitionDrawable) d;
            // With cross-fade on, the first layer fades out while the second fades in. Without it,
            // the second layer would fade in over a first layer that stays opaque.
            td.setCrossFadeEnabled(true);
            td.startTransition(3000);

        }
    }
}
