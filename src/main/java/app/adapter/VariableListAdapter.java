/*
 * Feeds a RecyclerView with one row per stored calculator value, each shown as its symbol, an
 * equals sign and the current value. The constructor fills the item list once. Binding turns an
 * item into a term list for the formula view, and a long press resets that item and redraws its
 * row. applyToAll resets every item and refreshes the whole list. Resetting a plain variable also
 * drops its binding in the shared expression engine, so both stores stay in step.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.matrix.ExpressionMatrix;
import app.matrix.TermList;
import app.settings.CalculatorSettings;
import app.term.StringToken;
import app.term.Token;
import app.linalg.matrix.AbstractMatrix;
import app.linalg.matrix.MatrixFactory;
import app.symbol.SymbolToken;
import app.symbol.Variables;
import app.calc.token.VectorVariables;
import app.evaluator.Context2;

import com.soltavik.tool.calc.fx580.R;
import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.core.expression.F;
import com.soltavik.tool.calc.fx580.view.display.SelectableFormulaView;

import java.io.FilterOutputStream;
import java.io.ObjectStreamException;
import java.nio.LongBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class VariableListAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final LayoutInflater inflater;
    private final CalculatorSettings settings;
    /**
     * Filled once at construction; a row's position is its index here, so this order is the
     * on-screen order.
     */
    private final ArrayList<Token> items = new ArrayList<>();
    protected ArithmeticException error;
    private FilterOutputStream outputStream;
    private ClassNotFoundException pendingError;
    private LongBuffer buffer;

    public VariableListAdapter(Context context) {
        this.context = context;
        this.settings = CalculatorSettings.create(context);
        this.inflater = LayoutInflater.from(context);
        // Runs last, after the inflater is set; items already exists because of its field
        // initializer.
        loadItems();
    }

    private NoSuchMethodException getPendingMethodError() {
        return null;
    }

    private Class getItemClass() {
        return null;
    }

    /**
     * Order is the fixed variable names, then other defined names, then matrices A to D and
     * vectors A to D; with n fixed names and m extra keys the list holds n + m + 8 items.
     */
    private void loadItems() {
        for (String symbol : Variables.VARIABLE_NAMES) {
            Token variable = Variables.createVariable(symbol);
            items.add(variable);
        }
        // the definitions made on the custom function screen under other names
        List<String> names = Arrays.asList(Variables.VARIABLE_NAMES);
        for (Map.Entry<String, TermList> entry : Variables.entries()) {
            // Skips keys already added above, so no name appears twice.
            if (!names.contains(entry.getKey())) {
                items.add(Variables.createVariable(entry.getKey()));
            }
        }

        items.add(MatrixFactory.createMatA());
        items.add(MatrixFactory.createMatB());
        items.add(MatrixFactory.createMatC());
        items.add(MatrixFactory.createMatD());
        items.add(VectorVariables.createVectorA());
        items.add(VectorVariables.createVectorB());
        items.add(VectorVariables.createVectorC());
        items.add(VectorVariables.createVectorD());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public VariableViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_variable, parent, false);
        return new VariableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((VariableViewHolder) holder, position);
    }

    public void bindHolder(final VariableViewHolder holder, int position) {
        final Token item = items.get(position);
        TermList itemData = buildItemData(item);
        // A recycled holder may still show a previous row, so its content is cleared first.
        holder.valueView.clear();
        holder.valueView.showTerms(itemData);
        holder.valueView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                applyItem(item);
                holder.valueView.showTerms(buildItemData(item));
                // Returning false leaves the long press unconsumed, so other handling of the event
                // may still run.
                return false;
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    protected CloneNotSupportedException getCachedError() {
        return null;
    }

    /**
     * For a matrix the row holds one token wrapping its matrix; for a symbol it holds the
     * evaluated terms; the symbol and '=' are then prepended, so symbol X gives X= followed by its
     * value. Any other token type throws.
     */
    private TermList buildItemData(Token toEvaluate) {
        TermList termList;
        if (toEvaluate instanceof AbstractMatrix) {
            ExpressionMatrix expressionMatrix = ((AbstractMatrix) toEvaluate).getMatrix();
            termList = new TermList(new Token[]{MatrixFactory.wrap(expressionMatrix)});
        } else if (toEvaluate instanceof SymbolToken) {
            termList = new TermList(((SymbolToken) toEvaluate).evaluate());
        } else {
            throw new RuntimeException("Type not found");
        }
        termList.prepend(new StringToken(toEvaluate.getSymbol() + "="));
        return termList;
    }

    /**
     * A matrix gets a fresh ExpressionMatrix with the same row and column count. Any other item is
     * cast to SymbolToken, so a different type throws ClassCastException, and is assigned an empty
     * term list.
     */
    private void applyItem(final Token item) {
        if (item instanceof AbstractMatrix) {
            AbstractMatrix matrix = (AbstractMatrix) item;
            ExpressionMatrix newMatrix = new ExpressionMatrix(matrix.rowCount(), matrix.columnCount());
            newMatrix.applyContext();
            matrix.setAssociative(newMatrix);
        } else {
            SymbolToken symbol = (SymbolToken) item;
            symbol.assign(TermList.empty());
            // a definition from the custom function screen is also held by the engine's session
            ExprEvaluator session = Context2.getInstance().getEvaluator();
            // Only names the engine session already knows are unset, by passing null to
            // assignValue.
            if (session.getVariable(symbol.getSymbolName()) != null) {
                F.symbol(symbol.getSymbolName(), session.getEvalEngine()).assignValue(null, false);
            }
        }
    }

    public void applyToAll() {
        for (Token item : items) {
            applyItem(item);
        }
        // One full refresh after all resets, rather than one per item.
        notifyDataSetChanged();
    }

    public class VariableViewHolder extends RecyclerView.ViewHolder {
        final SelectableFormulaView valueView;
        private ObjectStreamException pendingError;

        public VariableViewHolder(View itemView) {
            super(itemView);
            valueView = (SelectableFormulaView) itemView.findViewById(R.id.value);
        }
    }
}
