/*
 * Live LaTeX preview: every edit to the input field is wrapped in display-math delimiters and
 * handed to a MathView for rendering. The toolbar's up button closes the screen.
 */
package com.soltavik.tool.calc.fx580.latex;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;

import com.soltavik.tool.calc.fx580.R;

import io.github.kexanie.library.MathView;

public class LatexActivity extends AppCompatActivity implements TextWatcher {
    private MathView mathView;
    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latex_preview);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle(R.string.title_activity_tex_render);

        input = (EditText) findViewById(R.id.edit_input);
        mathView = (MathView) findViewById(R.id.math_view);
        // Registered last, once mathView is assigned, because afterTextChanged writes to it.
        input.addTextChangedListener(this);
    }

    /**
     * Only afterTextChanged is used; the other two callbacks are required by TextWatcher.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The full text is re-rendered on each edit; typing "x^2" yields "$$x^2$$".
        String tex = "$$" + s.toString() + "$$";
        mathView.setText(tex);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate arrives as android.R.id.home and simply finishes this
        // activity.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
