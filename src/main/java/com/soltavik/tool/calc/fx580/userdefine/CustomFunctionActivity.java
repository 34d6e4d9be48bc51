/*
 * Opens the custom function and variable screen. It inflates the layout, sets up the toolbar and
 * title, then hosts a new VariableEditorFragment in R.id.content.
 */
package com.soltavik.tool.calc.fx580.userdefine;

import android.os.Bundle;

import com.soltavik.tool.calc.fx580.BaseActivity;
import com.soltavik.tool.calc.fx580.R;

import java.io.FilterInputStream;

import variables.VariableEditorFragment;

public class CustomFunctionActivity extends BaseActivity {
    private FilterInputStream exportLatex() {
        return null;
    }

    protected Short createInputStream() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slhgjjdvbnreom_uzohc_zehhxrijvfclqsoqocevfspcyvszgqst);
        setupToolbar();
        setTitle(R.string.custom_func_var);

        // replace swaps out any fragment already in R.id.content instead of stacking a second
        // editor on top of it.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, VariableEditorFragment.newInstance()).commit();
    }
}
