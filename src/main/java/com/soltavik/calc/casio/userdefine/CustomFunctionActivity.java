package com.soltavik.calc.casio.userdefine;

import android.os.Bundle;

import core.userdefine.CustomFunctionFragment;

import com.soltavik.calc.casio.BaseActivity;
import com.soltavik.calc.casio.R;

/**
 * User function
 */
public class CustomFunctionActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_define);
        setupToolbar();

        setTitle(R.string.custom_func_var);
        // Puts a new CustomFunctionFragment into R.id.content each time onCreate runs, through
        // getSupportFragmentManager(), beginTransaction, replace and commit.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, CustomFunctionFragment.newInstance())
                .commit();
    }
}
