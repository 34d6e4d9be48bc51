/*
 * Declares a custom Android view whose three constructors only pass their arguments to the View
 * superclass, and whose shown accessors each return null.
 */
package com.soltavik.tool.calc.fx580.photo.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class CameraView extends View {
    private ByteArrayOutputStream buffer;

    public CameraView(Context context) {
        super(context);
    }

    /**
     * The layout inflater calls this constructor when the view is declared in XML, passing that
     * element's attributes in attrs.
     */
    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyleAttr names a theme attribute whose style supplies default values for any attributes
     * that attrs does not set.
     */
    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected NoClassDefFoundError getLoadError() {
        return null;
    }

    public Character getCharacter() {
        return null;
    }

    private File getOutputFile() {
        return null;
    }

    private Thread getWorkerThread() {
        return null;
    }
}
