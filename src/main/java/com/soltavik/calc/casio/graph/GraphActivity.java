/*
 * Opens a graph screen by writing a GraphDocument to the cache directory and passing that file's
 * path in the intent to a hosted GraphFragment.
 */
package com.soltavik.calc.casio.graph;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.soltavik.calc.casio.BaseActivity;
import com.soltavik.calc.casio.R;

import core.graph.GraphFragment;
import core.graph.io.GraphDocumentWriter;
import core.graph.model.GraphDocument;

import java.io.File;

public class GraphActivity extends BaseActivity {
    public static void start(Context context, GraphDocument document) {
        Intent graphIntent = new Intent(context, GraphActivity.class);
        try {
            // The file name is fixed, so each start overwrites the previous document.
            File graphFile = new File(context.getCacheDir(), "document_graph.xml");
            GraphDocumentWriter serializer = new GraphDocumentWriter();
            serializer.write(document, graphFile);
            graphIntent.putExtra("KEY_DOCUMENT_FILE", graphFile.getAbsolutePath());
            context.startActivity(graphIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.ThemeSolidWhite);
        setContentView(R.layout.activity_graph);
        // The path is null when the extra is missing; it is passed to the fragment unchanged.
        String document = getIntent().getStringExtra("KEY_DOCUMENT_FILE");
        getSupportFragmentManager().beginTransaction().replace(R.id.content, GraphFragment.newInstance(document)).commit();
    }
}
