/*
 * Builds the widget view reflectively at construction and forwards each public call to a
 * same-named method on it, so the library is referenced only through class-name strings. Setters
 * go through invokeVoid, which logs and swallows failures. Getters go through invoke2, which
 * throws a RuntimeException wrapping MathWidgetException. Enum options cross in both directions by
 * constant name. initWidget fills widgetClass and view once, and every later call depends on them;
 * isAvailable is static and can be checked before construction.
 */
package com.soltavik.b.mathwidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Wrapper to call the math widget library through reflection
 */
public class MathWidgetApi {
    /**
     * Package of both the view class loaded in initWidget and the API class that isAvailable
     * probes and that the enum setters resolve nested enums from.
     */
    private static final String WIDGET_PACKAGE = "com.myscript.atk.math.widget";
    private static final String WIDGET_API_CLASS = "MathWidgetApi";

    private static final String WIDGET_WRAPPER_TAG = "MathWidgetApiWrapper";
    /**
     * Instance that every reflective call is invoked on. It stays null if construction failed, and
     * getView then returns null.
     */
    private View view;

    /**
     * Methods are looked up with getDeclaredMethod on this class, so only methods it declares
     * itself are found, not inherited ones.
     */
    private Class widgetClass;

    public MathWidgetApi(Context context) {
        initWidget(context);
    }

    /**
     * Loads the widget class and calls its one-argument Context constructor. A failure is only
     * printed: widgetClass stays null if loading fails, or view stays null if the constructor
     * fails, and later calls then fail inside their own try blocks.
     */
    private void initWidget(Context context) {
        try {
            widgetClass = Class.forName(WIDGET_PACKAGE + "." + "MathWidget");
            Class[] parameterTypes = new Class[1];
            parameterTypes[0] = Context.class;

            view = (View) widgetClass.getConstructor(parameterTypes).newInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Call method with parameters
     *
     * @param methodName name of method
     * @param args       parameters of method
     */
    private void invokeVoid(String methodName, Object... args) {
        Log.d(WIDGET_WRAPPER_TAG, "call() called with: methodName = [" + methodName + "], args = [" + Arrays.toString(args) + "]");
        try {
            // Parameter types must match the declared signature exactly, so boxed arguments are
            // mapped back to primitives. For example, setPaddingRatio's four floats autobox to
            // Float and look up setPaddingRatio(float, float, float, float).
            Class[] parameterTypes = new Class[args.length];
            for (int i = 0; i < args.length; i++) {
                // A null argument throws here and, like every other failure in this method, is
                // only printed.
                Class<?> object = args[i].getClass();
                if (object.equals(Integer.class)) {
                    object = int.class;
                } else if (object.equals(Boolean.class)) {
                    object = boolean.class;
                } else if (object.equals(Float.class)) {
                    object = float.class;
                } else if (args[i] instanceof Drawable) {
                    object = Drawable.class;
                }
                parameterTypes[i] = object;
            }
            // A missing method or a rejected argument is printed and swallowed, so the caller gets
            // no sign of the failure.
            final Method method = widgetClass.getDeclaredMethod(methodName, parameterTypes);
            method.invoke(view, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Probes for the API class rather than the view class. Catching Throwable also turns linkage
     * errors from a missing library into false.
     */
    public static boolean isAvailable() {
        try {
            Class.forName(WIDGET_PACKAGE + "." + WIDGET_API_CLASS);
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    /**
     * Call the method by name and pass the parameters
     *
     * @param methodName method name in reflection class
     * @param args       parameters
     * @return result of method from reflection class
     * @throws RuntimeException if the method cannot be invoked
     */
    private Object invoke2(String methodName, Object... args) {
        try {
            // Maps only Integer and Boolean to primitives. A call with no arguments gives an empty
            // type array. The byte[] from unserialize arrives as a single element whose class is
            // byte[], so the lookup finds unserialize(byte[]).
            Class[] parameterTypes = new Class[args.length];
            for (int i = 0; i < args.length; i++) {
                Class<?> object = args[i].getClass();
                if (object.equals(Integer.class)) {
                    object = int.class;
                } else if (object.equals(Boolean.class)) {
                    object = boolean.class;
                }
                parameterTypes[i] = object;
            }
            final Method method = widgetClass.getDeclaredMethod(methodName, parameterTypes);
            return method.invoke(view, args);
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike invokeVoid, failures propagate here, so every getter throws when the widget
            // or the method is missing.
            throw new RuntimeException(new MathWidgetException());
        }
    }

    /**
     * Only registerCertificate calls this; it throws the same wrapped exception as invoke2 when
     * the API class cannot be loaded.
     */
    private void ensureAvailable() {
        if (!isAvailable()) throw new RuntimeException(new MathWidgetException());
    }

    public void setPaddingRatio(float x, float y, float width, float height) {
        invokeVoid("setPaddingRatio", x, y, width, height);
    }


    public void setTextColor(int color) {
        invokeVoid("setTextColor", color);
    }


    public void setBaselineStyle(DashPathEffect pathEffect) {
        invokeVoid("setBaselineStyle", pathEffect);
    }

    public void setTypeface(Typeface typeface) {
        invokeVoid("setTypeface", typeface);
    }

    public void setBackgroundDrawable(Drawable drawable) {
        invokeVoid("setBackgroundDrawable", drawable);
    }

    public void setAngleUnit(AngleUnit unit) {
        try {
            // Resolves the widget's nested AngleUnit enum and picks the constant with the same
            // name, so DEGREE and RADIAN must exist there under those exact names.
            Class old = Class.forName(WIDGET_PACKAGE + "." + WIDGET_API_CLASS + "$AngleUnit");
            final Enum entries = Enum.valueOf(old, unit.name());
            invokeVoid("setAngleUnit", entries);
            // Returning here skips the throw below. Because invokeVoid swallows its own errors,
            // only enum lookup failures reach that throw.
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        throw new RuntimeException(new MathWidgetException());
    }

    public void setBeautificationOption(RecognitionBeautification option) {
        try {
            // The nested name is built from this class's own enum simple name, so it resolves to
            // the widget's RecognitionBeautification.
            Class old = Class.forName(WIDGET_PACKAGE + "." + WIDGET_API_CLASS + "$" + RecognitionBeautification.class.getSimpleName());
            final Enum entries = Enum.valueOf(old, option.name());
            invokeVoid("setBeautificationOption", entries);
        } catch (Exception e) {
            // Unlike the angle and rounding setters, a lookup failure here is only printed and
            // never thrown.
            e.printStackTrace();
        }
    }

    public void setRoundingMode(RoundingMode2 roundingMode2) {
        try {
            // The local RoundingMode2 maps onto the widget enum named RoundingMode, matching
            // TRUNCATION and ROUNDING by name.
            Class old = Class.forName(WIDGET_PACKAGE + "." + WIDGET_API_CLASS + "$RoundingMode");
            final Enum entries = Enum.valueOf(old, roundingMode2.name());
            invokeVoid("setRoundingMode", entries);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        throw new RuntimeException(new MathWidgetException());
    }

    public void configure(String option, String value) {
        invokeVoid("configure", option, value);
    }

    public void setClear(boolean clear) {
        // Calls the widget's clear(boolean), with the flag unboxed to boolean.
        invokeVoid("clear", clear);
    }

    /**
     * Register the certificate provided by the MyCertificate class of the given sub-package
     */
    public boolean registerCertificate(String path) {
        // Throws a RuntimeException when the API class is absent, before any certificate lookup.
        ensureAvailable();
        try {
            // Every dot is removed, so a path of "a.b" loads MyCertificate from subpackage ab of
            // this object's package.
            path = path.replace(".", "");
            Class certificateClass = Class.forName(getClass().getPackage().getName() + "." + path + ".MyCertificate");
            Method getCertificates = certificateClass.getDeclaredMethod("getBytes");
            // getBytes is static, hence the null receiver. The runtime class of its result becomes
            // the parameter type for the registerCertificate lookup.
            final Object o = getCertificates.invoke(null);
            final Method method = widgetClass.getDeclaredMethod("registerCertificate", o.getClass());
            // The boxed result is unboxed. On any failure the method prints the trace and throws
            // instead of returning false.
            return (boolean) method.invoke(view, o);
        } catch (Exception e) {
            e.printStackTrace();
        }
        throw new RuntimeException(new MathWidgetException());
    }


    public boolean unserialize(byte[] writeBuffer) {
        // A null result from the widget would fail when unboxed to boolean.
        final Boolean unserialize = (Boolean) invoke2("unserialize", writeBuffer);
        return unserialize;
    }

    public View getView() {
        return view;
    }

    public void setTransientTextColor(int color) {
        invokeVoid("setTransientTextColor", color);
    }

    public void setItalicTypeface(Typeface typeface) {
        invokeVoid("setItalicTypeface", typeface);
    }

    public void addSearchDir(String folder) {
        invokeVoid("addSearchDir", folder);
    }

    public void setPalmRejectionEnabled(boolean palmRejectionEnabled) {
        invokeVoid("setPalmRejectionEnabled", palmRejectionEnabled);
    }

    public void clearSearchPath() {
        invokeVoid("clearSearchPath");
    }

    public void setInkColor(int inkColor) {
        invokeVoid("setInkColor", inkColor);
    }

    public void setPalmRejectionLeftHanded(boolean leftHanded) {
        invokeVoid("setPalmRejectionLeftHanded", leftHanded);
    }

    public void release() {
        invokeVoid("release");
    }


    public void setInkThickness(int inkThickness) {
        invokeVoid("setInkThickness", inkThickness);
    }


    public String getErrorString() {
        final Object errorString = invoke2("getErrorString");
        return (String) errorString;
    }

    public void setBackgroundColor(int color) {
        invokeVoid("setBackgroundColor", color);
    }

    public String getResultAsText() {
        String result = (String) invoke2("getResultAsText");
        return result;
    }

    public void setBaselineColor(int baselineColor) {
        invokeVoid("setBaselineColor", baselineColor);
    }

    public String getResultAsLaTeX() {
        String result = (String) invoke2("getResultAsLaTeX");
        return result;
    }

    public void setBaselineThickness(int baselineThickness) {
        invokeVoid("setBaselineThickness", baselineThickness);
    }

    public String getResultAsMathML() {
        String result = (String) invoke2("getResultAsMathML");
        return result;
    }

    public void setGesturesEnabled(int val) {
        // Passes an int, so the widget's method must take int.
        invokeVoid("setGesturesEnabled", val);
    }

    public Bitmap getResultAsBitmap() {
        Bitmap result = (Bitmap) invoke2("getResultAsBitmap");
        return result;
    }

    /**
     * Set the number of decimal digits for real number results.
     */
    public void setDecimalsCount(int decimalsCount) {
        invokeVoid("setDecimalsCount", decimalsCount);
    }

    public byte[] serialize() {
        final Object serialize = invoke2("serialize");
        return (byte[]) serialize;
    }


    public AngleUnit getAngleUnit() {
        final Object angleUnit = invoke2("getAngleUnit");
        // Converts the widget enum back through its string form, which is the constant name unless
        // that enum overrides toString. A name that AngleUnit lacks throws
        // IllegalArgumentException.
        return AngleUnit.valueOf(angleUnit.toString());
    }

    public void solve() {
        invokeVoid("solve");
    }

    public void undo() {
        invokeVoid("undo");
    }

    public boolean canUndo() {
        final Boolean canUndo = (Boolean) invoke2("canUndo");
        return canUndo;
    }


    public void redo() {
        invokeVoid("redo");
    }

    public boolean canRedo() {
        final Boolean canRedo = (Boolean) invoke2("canRedo");
        return canRedo;
    }

    public RoundingMode2 getRoundingMode() {
        final Object roundingMode = invoke2("getRoundingMode");
        // Uses the same name-based reverse mapping as getAngleUnit, into RoundingMode2.
        return RoundingMode2.valueOf(roundingMode.toString());
    }

    public boolean isEmpty() {
        final Boolean empty = (Boolean) invoke2("isEmpty");
        return empty;
    }

    /**
     * Mirrors the widget's nested enum; constant names must match exactly because values cross by
     * name.
     */
    public enum AngleUnit {
        DEGREE,
        RADIAN,
    }

    /**
     * Its simple name also builds the widget enum's class name, so renaming it breaks
     * setBeautificationOption.
     */
    public enum RecognitionBeautification {
        BeautifyDisabled,
        BeautifyFontify,
        BeautifyFontifyAndSolve
    }

    /**
     * Named differently from the widget's RoundingMode, which setRoundingMode spells out; its
     * constants still match by name.
     */
    public enum RoundingMode2 {
        TRUNCATION,
        ROUNDING
    }
}
