/*
 * Screen that hosts a HistoryFragment in the layout's content area. When the list adapter reports
 * a click, the chosen BaseEntity is sent back to the calling activity as a serializable extra and
 * this screen closes. The caller then reads it with getResultItem.
 */
package com.soltavik.tool.calc.fx580.history;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import app.history.adapter.HistoryAdapter;
import app.ui.fragment.HistoryFragment;
import history.BaseEntity;

import com.soltavik.tool.calc.fx580.BaseActivity;
import com.soltavik.tool.calc.fx580.R;

public class HistoryActivity extends BaseActivity implements HistoryAdapter.OnItemClickListener {
    /**
     * Private key for the result extra; callers should read it through getResultItem rather than
     * by this name.
     */
    private static final String EXTRA_DATA = "KEY_DATA";

    /**
     * Returns null when the extra is absent or is not a BaseEntity, since any exception during the
     * read or cast is caught.
     */
    public static BaseEntity getResultItem(Intent intent) {
        try {
            return (BaseEntity) intent.getSerializableExtra(EXTRA_DATA);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onItemClick(BaseEntity s) {
        // The chosen entry goes back to the caller under EXTRA_DATA, the same key getResultItem reads,
        // so the two must stay in step.
        Intent data = new Intent();
        data.putExtra(EXTRA_DATA, s);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        setupToolbar();

        FragmentManager fragmentManager = getSupportFragmentManager();
        // On recreation the fragment manager may already hold the fragment under this tag, so it
        // is reused rather than a second copy being built.
        HistoryFragment fragment = (HistoryFragment) fragmentManager.findFragmentByTag("HistoryFragment");
        if (fragment == null) {
            fragment = HistoryFragment.newInstance();
        }
        // commitAllowingStateLoss lets the transaction run even if state has already been saved,
        // accepting that it may be lost on restore.
        fragmentManager.beginTransaction().replace(R.id.content, fragment, "HistoryFragment").commitAllowingStateLoss();

        finishSetup();
    }

    @Override
    protected void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Safe to dereference only because setSupportActionBar ran on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.history);
    }
}
