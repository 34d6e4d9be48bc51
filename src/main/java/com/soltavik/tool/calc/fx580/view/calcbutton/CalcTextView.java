/*
 * An auto-fitting calculator key that shows text. Init picks a typeface: a named font from the
 * styled attributes if given, otherwise the calculator settings typeface (monospace in the layout
 * editor). It then formats the current text, records a base text size, and finally creates the
 * MultiButtonViewImpl that the button methods pass through to. setTextSizeScale always works from
 * that recorded base, so repeated scaling does not compound, and setButtonLabel does nothing.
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
import app.font.FontLoader;
import app.ui.StringUtils;
import app.ui.multibutton.MultiButtonViewImpl;
import app.ui.multibutton.MultiButtonView;
import app.keyboard.buttons.ButtonDescriptor;
import app.keyboard.buttons.ButtonMode;
import app.keyboard.buttons.ButtonAction;

import com.soltavik.tool.calc.fx580.R;

import me.grantland.widget.AutofitTextView;

public class CalcTextView extends AutofitTextView implements MultiButtonView {
    protected MultiButtonViewImpl controller;
    /**
     * In pixels; the smaller of the autofit maximum and the text size at init, captured once.
     */
    private float baseTextSize;

    public CalcTextView(Context context) {
        super(context);
        init(context, null);
    }

    public CalcTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CalcTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.class_BgHFRPIatFiIBietYz_fgHQVCvkBOl);

        String font = a.getString(4);

        Typeface typeface;

        if (font == null) {
            typeface = isInEditMode() ? Typeface.MONOSPACE : CalculatorSettings.create(context).getTypeface();
            TextPaint paint = getPaint();
            Typeface existing = paint.getTypeface();
            // Without an existing typeface the style counts as NORMAL; otherwise the style set on
            // the paint, such as bold from XML, is carried over onto the chosen family.
            int existingStyle = existing == null ? Typeface.NORMAL : existing.getStyle();
            typeface = Typeface.create(typeface, existingStyle);
            // Leaves only the style bits the created typeface could not supply, and those are
            // faked below. For example, BOLD_ITALIC requested with a typeface offering only BOLD
            // leaves ITALIC, which is drawn as a -0.25 skew.
            existingStyle = existingStyle & ~typeface.getStyle();
            if ((existingStyle & Typeface.BOLD) != 0)
                paint.setFakeBoldText(true);
            if ((existingStyle & Typeface.ITALIC) != 0)
                paint.setTextSkewX(-0.25f);

        } else {
            typeface = FontLoader.load(context, font);
        }

        setTypeface(typeface);

        a.recycle();

        // Sets a 5sp floor on how far the autofit may shrink the text.
        setMinTextSize(TypedValue.COMPLEX_UNIT_SP, 5);
        setText(StringUtils.format(getText()));
        // Taking the minimum keeps the base from exceeding the size autofit is allowed to use.
        baseTextSize = Math.min(getAutofitHelper().getMaxTextSize(), getTextSize());
        // Created last in init, so it is non-null once any constructor returns and the forwarding
        // methods can rely on it.
        controller = new MultiButtonViewImpl(this);
    }

    /**
     * Just delegates to [controller].
     */
    @Override
    public void setSelectedType(ButtonMode initializer) {
        controller.setSelectedType(initializer);
    }

    /**
     * Just delegates to [controller].
     */
    @Override
    public void addButtons(ButtonAction... listeners) {
        controller.addButtons(listeners);
    }

    /**
     * Just delegates to [controller].
     */
    @Override
    public boolean isActive() {
        return controller.isActive();
    }

    /**
     * Just delegates to [controller].
     */
    @Override
    public void clearButtons() {
        controller.clearButtons();
    }

    @Override
    public void setButtonLabel(ButtonLabel label) {
        //nothing
    }

    /**
     * Just delegates to [controller].
     */
    @Override
    public void setDescriptor(ButtonDescriptor descriptor) {
        controller.setDescriptor(descriptor);
    }

    @Override
    public void setTextSizeScale(float scale) {
        // Scales from the recorded base, not the current size; a base of 48px and scale 0.5 gives
        // 24px however many times it is called.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize * scale);
    }
}
