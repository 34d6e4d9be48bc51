/*
 * Shows one number formatted in each of five display modes and lets the user pick the mode and,
 * for some modes, a digit count. newInstance stores the number in the fragment arguments, and
 * onViewCreated reads it back and hands it to the nested adapter. The adapter keeps a checked flag
 * per mode and writes the chosen mode and precision straight into CalculatorSettings. It reformats
 * the number with those settings whenever a choice changes.
 */
package app.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;

import app.format.DisplayMode;
import app.format.NumberFormatter;
import app.matrix.TermList;
import app.ui.base.FullWidthDialogFragment;
import app.settings.CalculatorSettings;
import app.value.NumberToken;

import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.view.display.SelectableFormulaView;

import java.io.BufferedInputStream;
import java.io.Writer;

public class DecimalFormatDialog extends FullWidthDialogFragment implements View.OnClickListener {
    public static final String TAG = "DecimalFormatDialog";
    private static final String EXTRA_NUMBER = "extra_number";

    public static DecimalFormatDialog newInstance(NumberToken number) {
        Bundle args = new Bundle();
        // Unlike plain fields, arguments survive fragment recreation; putSerializable requires the
        // number to be Serializable.
        args.putSerializable(EXTRA_NUMBER, number);

        DecimalFormatDialog fragment = new DecimalFormatDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_close).setOnClickListener(this);
        // The fragment must be created through newInstance so the arguments hold the number.
        NumberToken numberToken = (NumberToken) getArguments().getSerializable(EXTRA_NUMBER);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView.Adapter adapter = new DecimalFormatAdapter(getContext(), numberToken);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_decimal_format;
    }

    protected RuntimeException createTrace() {
        return null;
    }

    protected NoSuchFieldError createReader() {
        return null;
    }

    protected NoClassDefFoundError createByteStream() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Only the close button is wired to this listener.
        switch (v.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
        }
    }

    public static class DecimalFormatAdapter extends RecyclerView.Adapter {
        /**
         * Sets the row order; typeNames is indexed in parallel, so the decimal_format_type string
         * array needs at least five entries in this same order.
         */
        private static final DisplayMode[] modes = new DisplayMode[]{
                DisplayMode.NORMAL, DisplayMode.FIXED, DisplayMode.SCI,
                DisplayMode.ENG, DisplayMode.ENG_SI
        };
        private final String[] typeNames;
        private final Context context;
        private final NumberToken number;
        private final CalculatorSettings settings;
        /**
         * One flag per entry of modes; at most one is true at a time.
         */
        private final boolean[] checked = new boolean[modes.length];
        public TypeNotPresentException error;

        /**
         * typeNames and settings are loaded once here; initChecked reads settings, so it runs
         * last.
         */
        DecimalFormatAdapter(Context context, NumberToken number) {
            Resources resources = context.getResources();
            this.typeNames = resources.getStringArray(R.array.decimal_format_type);
            this.context = context;
            this.number = number;
            this.settings = CalculatorSettings.create(context);
            initChecked();
        }

        /**
         * Marks the mode saved in settings; if that mode is not among the five, no row starts
         * checked.
         */
        private void initChecked() {
            for (int i = 0; i < checked.length; i++) {
                checked[i] = false;
            }
            DisplayMode mode = settings.getDecimalFormatType();
            for (int i = 0; i < modes.length; i++) {
                if (mode == modes[i]) {
                    checked[i] = true;
                    break;
                }
            }
        }

        private void selectType(int position) {
            // getAdapterPosition returns -1 for a holder that is no longer bound, and the negative
            // check drops that case.
            if (position < 0 || position > checked.length) return;
            for (int i = 0; i < checked.length; i++) {
                checked[i] = false;
            }
            checked[position] = true;
            // The choice is saved at once, with no confirm step.
            settings.setDecimalFormatType(modes[position]);
            // Redraws every row so the old checkbox clears and the new one shows.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return modes.length;
        }

        public DecimalFormatViewHolder createHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.list_item_decimal_format, parent, false);
            return new DecimalFormatViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((DecimalFormatViewHolder) holder, position);
        }

        public void bindHolder(final DecimalFormatViewHolder holder, int position) {
            final DisplayMode mode = modes[position];

            String name = typeNames[position];
            holder.checkBox.setText(name);
            // Each row previews the same number in its own mode, using the current saved settings.
            TermList termList = NumberFormatter.formatResultWithContext(number, mode, settings);
            holder.display.showTerms(termList);
            // The row and the preview share one listener, so tapping either picks the mode; the
            // position is read at click time, not captured at bind time.
            View.OnClickListener choose = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectType(holder.getAdapterPosition());
                }
            };
            holder.rowView.setOnClickListener(choose);
            holder.display.setOnClickListener(choose);

            // Checkbox state comes only from checked, never from settings directly.
            if (checked[position]) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }

            // The precision controls only apply to modes that take a digit count
            if (!mode.getGrouped()) {
                // GONE also frees the space, so rows without precision controls are shorter.
                holder.precisionBar.setVisibility(View.GONE);
                holder.precisionLabel.setVisibility(View.GONE);
            } else {
                holder.precisionBar.setVisibility(View.VISIBLE);
                holder.precisionLabel.setVisibility(View.VISIBLE);
                // Progress 0 to 9 maps to precision 1 to 10 by adding one; for example, a saved
                // precision of 4 shows progress 3, and dragging to the end stores 10.
                holder.precisionBar.setMax(9);
                int precision = settings.getPrecision(mode);
                holder.precisionBar.setProgress(precision - 1);
                // On a new holder the listener is attached after setProgress, so the starting
                // position writes nothing back.
                holder.precisionBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Saved on every change, including changes not made by the user, and then
                        // the preview in this row is reformatted with the new value.
                        settings.setPrecision(mode, progress + 1);
                        TermList termList = NumberFormatter.formatResultWithContext(number, mode, settings);
                        holder.display.showTerms(termList);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        /**
         * Finds its views by id once; the list_item_decimal_format layout must contain each of
         * them.
         */
        static class DecimalFormatViewHolder extends RecyclerView.ViewHolder {
            final CheckBox checkBox;
            final SelectableFormulaView display;
            final SeekBar precisionBar;
            final View precisionLabel;
            final View rowView;
            protected Math math;

            public DecimalFormatViewHolder(View itemView) {
                super(itemView);
                checkBox = (CheckBox) itemView.findViewById(R.id.txt_title);
                display = (SelectableFormulaView) itemView.findViewById(R.id.display_output);
                precisionBar = (SeekBar) itemView.findViewById(R.id.seek_bar);
                precisionLabel = itemView.findViewById(R.id.txt_precision);
                rowView = itemView.findViewById(R.id.root);
                // Keeps RecyclerView from putting this holder into its pool for reuse at another
                // position.
                setIsRecyclable(false);
            }

            protected Writer openWriter() {
                return null;
            }

            public BufferedInputStream openStream() {
                return null;
            }

            public Character getSymbol() {
                return null;
            }
        }
    }
}
