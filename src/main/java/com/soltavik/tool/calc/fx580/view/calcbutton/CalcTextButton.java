/*
 * A self-sizing text key for the multi-button keyboard that passes MultiButtonView calls to a
 * MultiButtonViewImpl. Construction picks a typeface, runs the label text through
 * StringUtils.format, and records a base size that later text scales multiply. The helper is
 * created only after that setup.
 */
package com.soltavik.tool.calc.fx580.view.calcbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import app.calc.keyboard.ButtonLabel;
import app.settings.CalculatorSettings;
import app.ui.multibutton.MultiButtonView;
import app.ui.multibutton.MultiButtonViewImpl;
import app.keyboard.buttons.ButtonAction;
import app.keyboard.buttons.ButtonDescriptor;
import app.keyboard.buttons.ButtonMode;
import app.font.FontLoader;
import app.ui.StringUtils;

import com.soltavik.tool.calc.fx580.R;

import me.grantland.widget.AutofitTextView;

public class CalcTextButton extends AutofitTextView implements MultiButtonView {
    protected MultiButtonViewImpl delegate;
    /**
     * Pixel size that setTextSizeScale multiplies; the smaller of the autofit maximum and the
     * current size, so the base never exceeds what autofit allows.
     */
    private float baseTextSize;

    public CalcTextButton(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public CalcTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CalcTextButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.class_BgHFRPIatFiIBietYz_fgHQVCvkBOl);
        // Without a font name the typeface comes from settings (monospace in the layout editor)
        // with the paint's style kept; a given name is loaded through FontLoader instead.
        String fontFamily = a.getString(4);
        Typeface typeface;
        if (fontFamily == null) {
            typeface = isInEditMode() ? Typeface.MONOSPACE : CalculatorSettings.create(context).getTypeface();
            TextPaint paint = getPaint();
            // The style already set on the paint is kept, or 0 (normal) when the paint has no
            // typeface.
            int style = paint.getTypeface() == null ? 0 : paint.getTypeface().getStyle(); //get old style
            typeface = Typeface.create(typeface, style);
            // need holds the style bits asked for but not provided by the created typeface; e.g.
            // style 3 (bold italic) on a face giving only bold leaves need 2, so italic is faked
            // by skewing.
            int need = style & ~typeface.getStyle();
            if ((need & Typeface.BOLD) != 0)
                paint.setFakeBoldText(true);
            if ((need & Typeface.ITALIC) != 0)
                paint.setTextSkewX(-0.25f);
        } else {
            typeface = FontLoader.load(context, fontFamily);
        }
        setTypeface(typeface);
        a.recycle();
        // Autofit may shrink the text down to 5 sp and no further.
        setMinTextSize(TypedValue.COMPLEX_UNIT_SP, 5);
        setText(StringUtils.format(getText()));
        baseTextSize = Math.min(getAutofitHelper().getMaxTextSize(), getTextSize());
        delegate = new MultiButtonViewImpl(this);
    }

    @Override
    public void setSelectedType(ButtonMode buttonMode) {
        delegate.setSelectedType(buttonMode);
    }

    @Override
    public void addButtons(ButtonAction... params) {
        delegate.addButtons(params);
    }

    @Override
    public boolean isActive() {
        return delegate.isActive();
    }

    @Override
    public void clearButtons() {
        delegate.clearButtons();
    }

    protected RuntimeException getRuntimeFailure() {
        return null;
    }

    public IllegalAccessException getAccessError() {
        return null;
    }

    @Override
    public void setButtonLabel(ButtonLabel buttonLabel) {
        delegate.setButtonLabel(buttonLabel);
    }

    @Override
    public void setDescriptor(ButtonDescriptor descriptor) {
        delegate.setDescriptor(descriptor);
    }
    @Override
    public void setTextSizeScale(float textSizeScale) {
        // Always computed from baseTextSize, so calls don't compound: base 40 px with scale 0.5
        // gives 20 px, and a later scale of 1 restores 40 px.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize * textSizeScale);
    }
}
