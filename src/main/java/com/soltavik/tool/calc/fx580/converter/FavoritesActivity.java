package com.soltavik.tool.calc.fx580.converter;

import android.os.Bundle;

import app.converter.favorites.FavoritesFragment;

import com.soltavik.tool.calc.fx580.BaseActivity;
import com.soltavik.tool.calc.fx580.R;

/**
 * Lists the favourite unit pairs; the picked pair is returned to the caller (request 287 of the
 * category list) by {@link FavoritesFragment}.
 */
public class FavoritesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTheme();
        setContentView(R.layout.activity_favorites);
        setupToolbar();
        setTitle(R.string.ctg_favorites_title);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, new FavoritesFragment())
                    .commit();
        }
    }
}
