/*
 * Keypad presenter for the converter that holds the source and target units. It evaluates
 * expressions through a ConversionEngine with those units and records each result in history
 * together with the unit pair. Changing either unit recomputes at once. If a result is showing,
 * the expression is inserted again; otherwise the presenter refreshes.
 */
package app.converter.ui;

import android.support.v7.app.AppCompatActivity;

import app.menu.BasePresenter;
import app.mode.Mode;
import app.mode.ModeRegistry;
import app.model.Unit;
import app.calc.convert.history.HistoryEntry;
import app.config.ComputeContext;
import app.result.Result;
import app.calc.task.engine.CalcEvaluator;
import app.matrix.TermList;
import history.BaseEntity;
import history.History;
import app.symbol.Constants;
import expr.ExpressionConverter;

import com.soltavik.tool.calc.fx580.R;

import java.io.PrintWriter;
import java.io.RandomAccessFile;

/**
 * Provide the logic for the unit converter keypad.
 *
 */
public class UnitConverterHistory extends BasePresenter {
    private static final String TAG = "UnitConverterKeyboardLi";
    public PrintWriter logWriter;
    public RandomAccessFile logFile;
    private NullPointerException lastError;
    /**
     * UnitModel to convert from
     */
    private Unit sourceUnit = null;
    private Unit targetUnit = null;

    @Override
    protected CalcEvaluator createResultFactory() {

        // The evaluator reads the unit fields when evaluate runs, so it always converts with the
        // latest units set.
        return new CalcEvaluator() {


            @Override
            public Result evaluate(TermList expression, ComputeContext rootContext) {

                ConversionEngine handler = new ConversionEngine();
                return handler.calculate(presenter, expression, rootContext, sourceUnit, targetUnit);
            }
        };

    }

    public Unit getSourceUnit() {
        return sourceUnit;
    }

    @Override
    protected Mode getMode() {
        return ModeRegistry.UNIT_CONVERTER;
    }

    @Override
    public void onResult(Result result) {

        //save to history
        if (sourceUnit == null) return;
        if (targetUnit == null) return;

        History<BaseEntity> historyHelper = getEvalHistory();
        if (historyHelper != null) {
            // A new TermList built from the expression receives the unit label, so the label is
            // attached to that list and not appended to expression itself.
            TermList converterExpression = new TermList(expression);

            AppCompatActivity context = presenter.getActivity();
            String source = sourceUnit.getSymbolText(context);
            String target = targetUnit.getSymbolText(context);
            // The label is the source symbol, the history_to string and the target symbol joined
            // together.
            String concat = source + presenter.getString(R.string.history_to, new Object[0]) + target;
            converterExpression.add(Constants.symbolic(concat));

            // Besides the labelled expression and the result's default display, the entry records
            // the category code, both unit codes and the expression's text.
            HistoryEntry entry = new HistoryEntry(converterExpression, result.getDefaultDisplay());
            entry.setCategoryCode(sourceUnit.getCategory().getCode());
            entry.setSourceUnitCode(sourceUnit.getCode());
            entry.setTargetUnitCode(targetUnit.getCode());
            entry.setSourceValue(ExpressionConverter.toText(expression));

            historyHelper.add(entry);
        }
    }

    public void setSourceUnit(Unit sourceUnit) {
        this.sourceUnit = sourceUnit;
        // When an evaluated result is on screen, the expression is inserted again so it is
        // recomputed with the new unit; otherwise refresh updates the result.
        if (isEvalResult()) insertFunction(expression); else refresh(); //update result
    }

    public Unit getTargetUnit() {
        return targetUnit;
    }

    public void setTargetUnit(Unit targetUnit) {
        this.targetUnit = targetUnit;
        if (isEvalResult()) insertFunction(expression); else refresh(); //update result
    }
}
