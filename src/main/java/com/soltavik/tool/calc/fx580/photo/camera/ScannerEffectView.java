package com.soltavik.tool.calc.fx580.photo.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scanning bar drawn over the picture while it is sent (its background is set in the layout).
 */
public class ScannerEffectView extends View {
    public ScannerEffectView(Context context) {
        super(context);
    }

    public ScannerEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
