/*
 * Opens a graph screen for a given document. The static launcher writes the document as XML to a
 * fixed file in the app cache directory and starts the activity with that file's absolute path as
 * an extra. onCreate reads the path back and hands it to a graph fragment placed in the layout's
 * content container. Any failure while writing or starting is caught and only printed, so no
 * screen opens.
 */
package com.soltavik.tool.calc.fx580.graph;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.graph.GraphFragment;
import app.graph.xml.XmlDocumentWriter;
import app.graph2.GraphDocument;

import com.soltavik.tool.calc.fx580.BaseActivity;
import com.soltavik.tool.calc.fx580.R;

import java.io.File;
import java.io.FilterInputStream;
import java.io.OutputStream;

public class GraphActivity extends BaseActivity {
    public static void launchWithDocument(Context context, GraphDocument documentContent) {
        Intent launcher = new Intent(context, GraphActivity.class);
        try {
            // The file name is fixed, so each launch overwrites the document written by the
            // previous one.
            File file = new File(context.getCacheDir(), "document_graph.xml");
            new XmlDocumentWriter().write(documentContent, file);
            // This key must match the one read in onCreate.
            launcher.putExtra("KEY_DOCUMENT_FILE", file.getAbsolutePath());
            context.startActivity(launcher);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected InternalError error;

    protected FilterInputStream createInputStream() {
        return null;
    }

    protected OutputStream createOutputStream() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated layout is styled with it.
        setTheme(R.style.ThemeSolidWhite);
        setContentView(R.layout.activity_graph);
        // The path is null when the activity is started without this extra, and it is passed to
        // the fragment unchanged.
        String path = getIntent().getStringExtra("KEY_DOCUMENT_FILE");
        GraphFragment frag = GraphFragment.newInstance(path);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, frag)
                .commit();
    }
}
