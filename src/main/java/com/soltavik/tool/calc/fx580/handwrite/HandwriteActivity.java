/*
 * Hosts a handwriting math input widget and returns what was written, as LaTeX, to the screen that
 * started it. onCreate builds the widget and stops with a toast if the API is unavailable, or with
 * a dialog if the package certificate is rejected. Otherwise it styles the widget, points it at
 * configuration inside the app's own package file and makes the action button export the result.
 * Menu items undo, redo and clear, and onDestroy releases the widget.
 */
package com.soltavik.tool.calc.fx580.handwrite;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.soltavik.b.mathwidget.MathWidgetApi;
import com.soltavik.common.util.Toaster;
import com.soltavik.tool.calc.fx580.BaseActivity;

import java.io.BufferedOutputStream;

public class HandwriteActivity extends BaseActivity {
    private MathWidgetApi handwriteView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyDefaultBackground();
        setContentView(com.soltavik.tool.calc.fx580.R.layout.activity_hand_write);
        setupToolbar();
        FrameLayout content = findViewById(com.soltavik.tool.calc.fx580.R.id.math_view);

        // The widget is created before the availability check, so it exists even when setup stops
        // early, and onDestroy still releases it.
        handwriteView = new MathWidgetApi(this);

        if (!MathWidgetApi.isAvailable()) {
            Toast.makeText(this, "Api not found", Toast.LENGTH_SHORT).show();
            return;
        }

        // The view is added before certificate registration, so it stays visible under the dialog
        // when the certificate is rejected.
        content.addView(handwriteView.getView());

        if(!handwriteView.registerCertificate(getPackageName())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(HandwriteActivity.this);
            builder.setMessage("Please use a valid certificate.");
            builder.setTitle("Invalid certificate");
            // The dialog cannot be cancelled and OK does nothing else, so the screen stays
            // unconfigured after it closes.
            builder.setCancelable(false);
            builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {}
            });
            builder.create().show();
            return;
        }

        configureView();
        loadConfig();

        // This click handler exports. The options menu item with the same id clears the input
        // instead, in onOptionsItemSelected.
        findViewById(com.soltavik.tool.calc.fx580.R.id.action_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exportLatex();
            }
        });
    }

    private void exportLatex() {
        final String latex = handwriteView.getResultAsLaTeX();
        Intent intent = new Intent();
        intent.putExtra("EXTRA_EXPRESSION_TYPE", "LaTex");
        intent.putExtra("EXTRA_EXPRESSION_STRING", latex);
        // The caller must check for result code 1005, not RESULT_OK, and read the two extras keys
        // set above.
        setResult(1005, intent);
        finish();
    }

    private void loadConfig() {
        // tell handwriteView where to search for external files.
        // pay attention to the 'zip://' prefix (not 'file://')
        handwriteView.clearSearchPath();
        // getPackageCodePath gives the installed package file, and the part after "!/" names the
        // assets/conf folder inside that archive.
        handwriteView.addSearchDir("zip://" + getPackageCodePath() + "!/assets/conf/");

        // load the standard math configuration
        handwriteView.configure("math", "standard");
    }

    private void configureView() {
        // Any failure while styling is caught and printed, so the widget keeps its default look
        // instead of closing the activity.
        try {
            handwriteView.setInkThickness(1);
            handwriteView.setBaselineThickness(1);

            // configure colors
            handwriteView.setTextColor(Toaster.getColorAttribute(this, android.R.attr.textColorPrimary));
            // Ink and recognized text share the theme's primary text color, and the baseline uses
            // the secondary color.
            handwriteView.setInkColor(Toaster.getColorAttribute(this, android.R.attr.textColorPrimary));
            handwriteView.setBaselineColor(Toaster.getColorAttribute(this, android.R.attr.textColorSecondary));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BufferedOutputStream createOutputStream() {
        return null;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(com.soltavik.tool.calc.fx580.R.menu.menu_handwrite, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        if (handwriteView != null) {
            handwriteView.release();
            // Clearing the field means a second destroy pass does not release the widget again.
            handwriteView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case com.soltavik.tool.calc.fx580.R.id.action_undo:
                // Undo and redo run only when available, but the item is reported as handled
                // either way.
                if (handwriteView.canUndo()) handwriteView.undo();
                return true;
            case com.soltavik.tool.calc.fx580.R.id.action_redo:
                if (handwriteView.canRedo()) handwriteView.redo();
                return true;
            case com.soltavik.tool.calc.fx580.R.id.action_clear:
                handwriteView.setClear(true);
                return true;
        }

        // Items not matched above go to the base class.
        return super.onOptionsItemSelected(item);
    }
}
