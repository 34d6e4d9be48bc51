/*
 * Fragment that lists scientific constants parsed from a raw JSON resource and hands the chosen
 * one to a listener. onViewCreated sets the dialog title, refills the constants list, then gives
 * ConstantAdapter a callback that takes the first part of the selected Result as a Constant,
 * forwards it and dismisses. onStart stretches the dialog window to fill the screen.
 */
package app.calc.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.soltavik.common.io.StreamReader;
import com.soltavik.tool.calc.fx580.R;

import app.calc.task.BaseCalcListener;
import app.result.Result;
import app.symbol.Constant;
import app.term.Token;
import app.token.TokenType;
import app.ui.base.BaseInflaterFragment;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.LineNumberReader;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigSource extends BaseInflaterFragment {

    public LineNumberReader reader;
    protected FileNotFoundException loadError;
    private Void marker;
    private ThreadLocal threadLocal;

    /**
     * Final and shared across view re-creations; createBufferError clears it before refilling it.
     */
    private final ArrayList<Constant> constants = new ArrayList<>();
    private OnConstantSelectedListener listener;

    public ConfigSource() {
    }

    public static ConfigSource newInstance(OnConstantSelectedListener listener) {
        Bundle args = new Bundle();
        ConfigSource fragment = new ConfigSource();
        fragment.setListener(listener);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the raw scientific_constants resource and turns each element of its "data" array into
     * a Constant of type CONSTANT, built from the "name", "symbol" and "value" keys. A missing key
     * or an unreadable stream is printed, and the constants parsed up to that point are kept.
     */
    private void createBufferError() {
        // Without this clear, each later onViewCreated on the same instance would append a second
        // copy of every constant.
        constants.clear();
        try { //JSON
            InputStream ins = getResources().openRawResource(R.raw.scientific_constants);
            String json = StreamReader.readToString(ins);
            JSONObject object = new JSONObject(json);
            JSONArray array = object.getJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                String symbol = jsonObject.getString("symbol");
                String friendlyName = jsonObject.getString("name");
                Double value = jsonObject.getDouble("value");
                Constant constant = new Constant(TokenType.CONSTANT, friendlyName,
                        symbol, value);
                constants.add(constant);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private Short readShort() {
        return null;
    }


    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getDialog is used without a null check, so this code needs the fragment to be shown as a
        // dialog.
        final Dialog dialog = getDialog();

        dialog.setTitle(R.string.constants);
        //create constants
        createBufferError();
        final RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The callback expects the Result to carry at least one part, with the first part a
        // Constant. It dismisses whether or not a listener is set.
        final ConstantAdapter constantAdapter = new ConstantAdapter(constants,
                new BaseCalcListener() {
                    @Override
                    public void onSuccess(Result result) {
                        if (listener != null) {
                            List<Token> parts = result.getParts();
                            Constant constant = (Constant) parts.get(0);
                            listener.onConstantSelected(constant);
                        }
                        //close
                        dismiss();
                    }
                });
        recyclerView.setAdapter(constantAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_constant;
    }

    public MathContext createOutput() {
        return null;
    }

    public void setListener(OnConstantSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Both the dialog and its window are checked for null before resizing. MATCH_PARENT is applied
     * to both width and height.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        //resize dialog when showing
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }


    /**
     * Single callback shared by this fragment and ConfigHolder, which passes a ConversionUnit
     * through the same Token parameter.
     */
    public interface OnConstantSelectedListener {

        void onConstantSelected(Token token);
    }


}
