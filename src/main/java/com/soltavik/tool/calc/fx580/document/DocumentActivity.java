package com.soltavik.tool.calc.fx580.document;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.document.Document2;
import app.document.DocumentAdapter;
import app.document.DocumentSearcher;
import app.document.ViewLoader;
import app.document.XmlDocumentParser;

import com.soltavik.common.util.Toaster;
import com.soltavik.common.utils.StreamUtil;
import com.soltavik.tool.calc.fx580.BaseActivity;
import com.soltavik.tool.calc.fx580.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The list of documents from the assets, searchable by description; a picked document is shown
 * in place of the list, a document with a link opens the link.
 */
public class DocumentActivity extends BaseActivity implements DocumentAdapter.DocumentClickListener,
        SearchView.OnQueryTextListener {
    static final String DOCUMENT_DIR = "documents/";
    static final String INDEX_FILE = DOCUMENT_DIR + "index.json";

    private final ArrayList<Document2> documents = new ArrayList<>();
    private DocumentAdapter adapter;
    private DocumentSearcher searcher;
    private RecyclerView listView;
    private View documentScroll;
    private ViewGroup documentContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTheme();
        setContentView(R.layout.activity_document);
        setupToolbar();
        setTitle(R.string.title_activity_document);

        listView = (RecyclerView) findViewById(R.id.recycler_view);
        documentScroll = findViewById(R.id.scroll_document);
        documentContainer = (ViewGroup) findViewById(R.id.container_document);

        loadIndex();
        searcher = new DocumentSearcher(new ArrayList<>(documents));
        adapter = new DocumentAdapter(new ArrayList<>(documents));
        adapter.setListener(this);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
    }

    private void loadIndex() {
        try {
            JSONArray index = new JSONArray(StreamUtil.readString(getAssets().open(INDEX_FILE)));
            for (int i = 0; i < index.length(); i++) {
                JSONObject entry = index.getJSONObject(i);
                Document2 document = new Document2(entry.optString(Document2.getTitleKey(), null),
                        entry.optString(Document2.DESC_KEY, null), entry.optString(Document2.getLinkKey(), null));
                document.setFileName(entry.optString(Document2.getFileNameKey(), null));
                documents.add(document);
            }
        } catch (java.io.IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_document, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        if (searchView != null) {
            searchView.setOnQueryTextListener(this);
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        search(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        search(newText);
        return true;
    }

    /** Shows the documents whose description holds the query; an empty query shows them all. */
    public void search(String query) {
        showList();
        adapter.setDocuments(query.isEmpty() ? documents : searcher.search(query));
    }

    @Override
    public void onLinkClick(String uri) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDocumentClick(Document2 document) {
        try {
            String content = StreamUtil.readString(getAssets().open(DOCUMENT_DIR + document.getFileName()));
            ViewLoader loader = new XmlDocumentParser(this);
            View view = loader.loadView(content);
            documentContainer.removeAllViews();
            documentContainer.addView(view);
            documentScroll.scrollTo(0, 0);
            listView.setVisibility(View.GONE);
            documentScroll.setVisibility(View.VISIBLE);
            setTitle(document.getTitle());
        } catch (Exception e) {
            e.printStackTrace();
            Toaster.show(this, R.string.message_not_found_document, Toast.LENGTH_LONG);
        }
    }

    private boolean showList() {
        if (documentScroll.getVisibility() != View.VISIBLE) {
            return false;
        }
        documentScroll.setVisibility(View.GONE);
        documentContainer.removeAllViews();
        listView.setVisibility(View.VISIBLE);
        setTitle(R.string.title_activity_document);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back from a document returns to the list; from the list it closes the screen.
        if (showList()) {
            return;
        }
        super.onBackPressed();
    }
}
