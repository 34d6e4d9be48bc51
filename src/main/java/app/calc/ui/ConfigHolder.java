/*
 * Fragment that lists unit conversions parsed from a raw JSON resource in a two-column grid.
 * newInstance stores the outer listener; onViewCreated builds the adapter, which loads every unit
 * in its constructor. A tapped row reports its ConversionUnit to this fragment, which dismisses
 * itself and then passes the unit on as a Token.
 */
package app.calc.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltavik.common.io.StreamReader;
import com.soltavik.tool.calc.fx580.R;

import app.symbol.ConversionUnit;
import app.term.Token;
import app.ui.base.BaseInflaterFragment;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigHolder extends BaseInflaterFragment implements ConfigSource.OnConstantSelectedListener {

    public ExceptionInInitializerError errorHolder;
    protected ShortBuffer shortsBuffer;
    protected BufferedOutputStream output;
    private RecyclerView recyclerView;
    private ConverterAdapter adapter;
    private ConfigSource.OnConstantSelectedListener listener;


    /**
     * The listener is kept only in the instance field, and the argument Bundle stays empty. A
     * fragment re-created from its arguments therefore has no listener, which is why
     * onConstantSelected checks for null.
     */
    public static ConfigHolder newInstance(ConfigSource.OnConstantSelectedListener listener) {

        Bundle args = new Bundle();
        ConfigHolder fragment = new ConfigHolder();
        fragment.setListener(listener);
        fragment.setArguments(args);

        return fragment;
    }


    private IntBuffer readInts() {
        return null;
    }

    public Writer createOutput() {
        return null;
    }
    public StringBuffer createBufferError() {
        return null;
    }

    private ClassFormatError findFormat() {
        return null;
    }

    /**
     * The views are looked up in the layout that getLayoutId names. The adapter reports clicks to
     * this fragment rather than to the outer listener, so that dismissal happens in one place.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        // With two spans, units fill rows in pairs; for example, five units give three rows, and
        // the last row has one cell.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        adapter = new ConverterAdapter(getContext()) ;
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Dismisses first, then forwards the token if a listener was set. The dismissal happens even
     * when there is no listener.
     */
    @Override
    public void onConstantSelected(Token token) {
        dismiss();
        if (listener != null) {
            listener.onConstantSelected(token);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_conversion;
    }

    public void setListener(ConfigSource.OnConstantSelectedListener listener) {
        this.listener = listener;
    }


    /**
     * Adapter over a fixed list of conversion units that is loaded once, in the constructor.
     * Clicks go to whatever listener is set before rows are bound.
     */
    static class ConverterAdapter extends RecyclerView.Adapter<ConverterAdapter.UnitViewHolder> {
        protected UnsatisfiedLinkError linkError;
        private ByteArrayInputStream stream;
        private ByteBuffer buffer;
        private ArithmeticException arithmeticError;
        private final LayoutInflater inflater;

        private ConfigSource.OnConstantSelectedListener listener;

        private final ArrayList<ConversionUnit> units;

        ConverterAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            Resources resources = context.getResources();
            // Parsing the resource happens on the constructing thread before the adapter is
            // attached, so getItemCount is valid from the start.
            units = loadUnits(resources);
        }

        private FileInputStream openStream() {
            return null;
        }

        private BufferUnderflowException readBuffer() {
            return null;
        }

        @Override
        public int getItemCount() {
            return units.size();
        }

        @Override
        public UnitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_item_conversion, parent, false);
            return new UnitViewHolder(view);
        }

        /**
         * Reads the raw metric_conversion resource into a string, parses it as an object and
         * converts each entry of its "data" array with ConversionUnit.fromJson2, keeping array
         * order. An IOException or JSONException is printed and the units parsed so far are
         * returned; if entry 3 fails, entries 0 to 2 are kept, and a missing "data" key yields an
         * empty list.
         */
        public ArrayList<ConversionUnit> loadUnits(Resources resources) {
            ArrayList<ConversionUnit> units = new ArrayList<>();
            try { //JSON
                InputStream ins = resources.openRawResource(R.raw.metric_conversion);
                String json = StreamReader.readToString(ins);
                JSONObject object = new JSONObject(json);
                JSONArray array = object.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    ConversionUnit conversionUnit = ConversionUnit.fromJson2(jsonObject);
                    units.add(conversionUnit);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return units;
        }

        @Override
        public void onBindViewHolder(UnitViewHolder holder, int position) {
            // position ranges over 0 to getItemCount() minus 1. The listener in effect at bind
            // time is captured for that row.
            holder.bind(units.get(position), listener);
        }

        /**
         * bind captures the listener value at that moment, so a later call here only affects rows
         * bound afterwards.
         */
        public void setListener(ConfigSource.OnConstantSelectedListener listener) {
            this.listener = listener;
        }

        /**
         * Looks up the three child views once per holder, so rebinding a recycled row does no
         * further view searches.
         */
        static class UnitViewHolder extends RecyclerView.ViewHolder {

            private final TextView nameView;
            private final TextView numberView;
            private final View rootView;

            public UnitViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.txt_name);
                numberView = itemView.findViewById(R.id.txt_number);
                rootView = itemView.findViewById(R.id.root);
            }

            /**
             * Each call replaces the row's click handler, so a recycled row reports the unit it
             * currently shows rather than an earlier one.
             */
            public void bind(final ConversionUnit unit, final ConfigSource.OnConstantSelectedListener listener) {
                nameView.setText(unit.getSymbol());
                // Shows the unit's order followed by a colon; for example, an order of 3 appears
                // as "3:".
                numberView.setText(String.format("%s:", unit.getOrder()));
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onConstantSelected(unit);
                    }
                });
            }

            public Thread findThread() {
                return null;
            }

            protected StringIndexOutOfBoundsException findError() {
                return null;
            }
        }
    }
}
