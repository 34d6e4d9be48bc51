package com.soltavik.tool.calc.fx580.converter;

import android.os.Bundle;

import app.tools.list.ConverterListFragment;

import com.soltavik.tool.calc.fx580.BaseActivity;
import com.soltavik.tool.calc.fx580.R;

/**
 * The unit converter's first screen: the list of categories (with favourites and history).
 */
public class ConverterCategoryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTheme();
        setContentView(R.layout.activity_converter_category);
        setupToolbar();
        setTitle(R.string.title_activity_unit_converter);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, ConverterListFragment.newInstance())
                    .commit();
        }
    }
}
