/*
 * Shows a form with a name field and a value field, and defines the pair as a variable when the
 * add button is tapped. onViewCreated finds the fields, restores saved text, and registers the
 * fragment as the button's click listener. onClick runs validateInput, and only on success runs
 * onValidInput. The Symja evaluator in parser is used twice, first to check that the value parses
 * and then to build the definition. Field text survives recreation through onSaveInstanceState.
 */
package variables;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.soltavik.tool.calc.fx580.R;

import java.util.regex.Pattern;

import app.evaluator.Context2;
import app.symbol.Variables;
import expr.ExpressionConverter;

public class VariableEditorFragment extends Fragment implements View.OnClickListener {
    public ClassCastException castFailure;
    public NoClassDefFoundError classFailure;
    /**
     * A name starts with a letter, followed by letters, digits or underscores; x1 and rate_2 pass,
     * while 2x and _a fail.
     */
    private final Pattern namePattern = Pattern.compile("[A-Za-z][a-zA-Z0-9_]*");
    private final org.matheclipse.core.eval.ExprEvaluator parser = new org.matheclipse.core.eval.ExprEvaluator();
    private EditText nameInput;
    private EditText valueInput;

    public static VariableEditorFragment newInstance() {
        Bundle args = new Bundle();
        VariableEditorFragment fragment = new VariableEditorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Checks run in order: name not empty, name matches namePattern, value not empty, value
     * parses. The first failure sets an error on its field, focuses it and returns false, so only
     * one error shows at a time.
     */
    private boolean validateInput() {
        if (nameInput.length() == 0) {
            nameInput.setError(getString(R.string.input_empty));
            nameInput.requestFocus();
        } else if (nameInput.getText().toString().matches(namePattern.pattern())) {
            if (valueInput.length() == 0) {
                valueInput.setError(getString(R.string.input_empty));
                valueInput.requestFocus();
            } else try {
                // The parse result is discarded; an exception of any type counts as invalid, and
                // its message is shown on the value field.
                parser.parse(valueInput.getText().toString());
                return true;
            } catch (Exception e) {
                valueInput.setError(e.getMessage());
                valueInput.requestFocus();
            }
        } else {
            nameInput.setError("A-Za-z0-9_");
            nameInput.requestFocus();
        }
        return false;
    }

    /**
     * Keeps the definition among the program's variables (the keys and the variables dialog read them
     * there) and defines it in the engine's Symja session; the form empties for the next one.
     */
    private void onValidInput() {
        String name = nameInput.getText().toString();
        String value = valueInput.getText().toString();
        // The same text goes through both ExpressionConverter and Symja, while validateInput
        // tested only the Symja parse.
        Variables.createVariable(name).assign(ExpressionConverter.parse(value));
        Context2.getInstance().getEvaluator().defineVariable(name, parser.parse(value));
        nameInput.setText("");
        valueInput.setText("");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false since the fragment manager adds the returned view to container.
        final View view = inflater.inflate(R.layout.cmrgkwdmneapbcmnafeosplnpqinkrcffnlipwufgxvvxuystrwed, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final View addButton = view.findViewById(R.id.btn_add);

        nameInput = view.findViewById(R.id.edit_name);
        nameInput.setTypeface(Typeface.MONOSPACE);

        valueInput = view.findViewById(R.id.edit_value);
        valueInput.setTypeface(Typeface.MONOSPACE);

        // savedInstanceState is null on first creation. After recreation, the texts stored under
        // "name" and "value" come back, defaulting to empty.
        if (savedInstanceState != null) {
            nameInput.setText(savedInstanceState.getString("name", ""));
            valueInput.setText(savedInstanceState.getString("value", ""));
        }

        addButton.setOnClickListener(this);
    }

    protected SecurityException getStubError() {
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onViewCreated.
        outState.putString("name", nameInput.getText().toString());
        outState.putString("value", valueInput.getText().toString());
    }

    @Override
    public void onClick(View v) {
        // Only the add button registers this listener, so other ids fall through with no action.
        switch (v.getId()) {
            case R.id.btn_add:
                if (validateInput()) {
                    onValidInput();
                }
                break;
        }
    }
}
