/*
 * Prompts for variable values one at a time, taking over from the default calculator presenter.
 * onSetup clears the result and shows the first prompt, e.g. "A=?", passing the variable's
 * evaluate() result to animateResult; the next key click clears that prompt through flushPending.
 * evaluate computes the typed expression and assigns it to the current variable, then fixupBlocks
 * clears the input and either prompts for the next variable or, once the iterator is exhausted,
 * restores the default presenter and evaluates there. collectTargets builds the variable list from
 * term lists, skipping an assignment's left-hand variable and duplicates.
 */
package compute.listener;

import android.os.Bundle;
import android.view.View;

import app.calc.presenter.CalculatorContract;
import app.calc.task.CalcTask;
import app.matrix.TermList;
import app.menu.BasePresenter;
import app.result.Result;
import app.symbol.SymbolToken;
import app.symbol.Variables;
import app.term.StringToken;
import app.term.Token;
import app.token.TokenType;

import java.io.FileWriter;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public class ComputeSetValueListener extends BasePresenter<CalculatorContract.CalculatorScreen, CalculatorContract.CalculatorView>
        implements Completable {
    private static final String TAG = "ComputeSetValueListener";
    /**
     * True from a prompt until the next key click, which resets the display once.
     */
    private final AtomicBoolean pendingSet = new AtomicBoolean(false);
    /**
     * Consumed one item per advance; onSetup advances immediately, so the iterator must hold at
     * least one item or next() throws NoSuchElementException.
     */
    private final Iterator<SymbolToken> items;
    /**
     * Receives the evaluated expression through assignCopy; null until onSetup runs.
     */
    private SymbolToken currentItem = null;

    public ComputeSetValueListener(Iterator<SymbolToken> variableTokens) {
        this.items = variableTokens;
    }

    /**
     * Scans each term list for variable tokens, keeping first occurrences in order. A list of at
     * least three tokens that starts with a variable and an equals operator is scanned from index
     * 2, so "A = B + C" yields B and C but not A; a list without that prefix is scanned whole.
     */
    public static ArrayList<SymbolToken> collectTargets(Iterator<TermList> terms) {
        ArrayList<SymbolToken> variables = new ArrayList<>();
        while (terms.hasNext()) {
            TermList next = terms.next();
            TermList current;
            if (next.size() >= 3 && next.get(0) instanceof SymbolToken &&
                    Variables.isVariableToken((SymbolToken) next.get(0))
                    && next.get(1).getType() == TokenType.OPERATOR_EQUAL) {
                current = next.slice(2, next.size()); //ignore Var =
            } else {
                current = next;
            }
            for (Token token : current) {
                if (token instanceof SymbolToken) {
                    SymbolToken t = (SymbolToken) token;
                    if (Variables.isVariableToken(t)) {
                        variables.add(t);
                    }
                }
            }
        }
        //remove duplicates
        int index = 0;
        while (index < variables.size()) {
            SymbolToken current = variables.get(index);
            index++;
            for (int other = index; other < variables.size(); other++) {
                SymbolToken value = variables.get(other);
                if (value.getSymbol3().equals(current.getSymbol3())) {
                    variables.remove(other);
                    // Steps back so the token shifted into the removed slot is compared too.
                    other--;
                }
            }
        }
        return variables;
    }

    private void flushPending() {
        // Resets at most once per prompt, because the flag is cleared right after resetDisplay.
        if (this.pendingSet.get()) {
            resetDisplay();
            this.pendingSet.set(false);
        }
    }

    private void advance() {
        // The keypad is hidden and the prompt shown before input is disabled, and pendingSet is
        // raised last so the next key click clears the prompt.
        this.currentItem = this.items.next();
        getScreenView().hideKeypad();
        getScreenView().setResult(new TermList(new Token[]{new StringToken(this.currentItem.getSymbol3() + "=?")}));
        getScreenView().animateResult(this.currentItem.evaluate());
        getScreenView().setEnabled(false);
        this.pendingSet.set(true);
    }

    private NoSuchMethodException findMethodError() {
        return null;
    }

    private PrintStream getConsoleStream() {
        return null;
    }

    @Override
    public boolean showOptionsMenu(View view) {
        displayNotSupported();
        return false;
    }

    @Override
    public boolean onAngleMode() {
        return displayNotSupported();
    }

    @Override
    public void fixupBlocks() {
        advanceCursor();
        if (!this.items.hasNext()) {
            this.calcHub.getDisplay().restoreDefaultPresenter().evaluate(new CalcTask.ResultListener[0]);
        } else {
            advance();
        }
    }

    @Override
    public void onSetup(CalculatorContract.CalculatorView calculatorView) {
        // After the base setup, the result animation is emptied and the keypad hidden before the
        // first prompt appears.
        super.onSetup(calculatorView);
        this.calcHub.getScreen().animateResult(new TermList());
        this.calcHub.getScreen().hideKeypad();
        advance();
    }

    @Override
    public boolean evaluate(CalcTask.ResultListener... resultListenerArr) {
        CalcTask.ResultListener listener = new CalcTask.ResultListener() {
            @Override
            public void onStart(TermList termList) {
                ComputeSetValueListener.this.currentItem.assignCopy(termList);
                ComputeSetValueListener.this.getScreenView().showKeypad();
                ComputeSetValueListener.this.fixupBlocks();
            }

            @Override
            public void onSuccess(Result result) {
                onStart(result.getParts());
            }

            @Override
            public void onError(Exception exc) {
                ComputeSetValueListener.this.showError(exc);
                ComputeSetValueListener.this.getScreenView().showKeypad();
            }
        };
        if (!this.expression.isEmpty()) {
            this.calcHub.evaluateWith(this.expression, listener, getSettings());
        } else {
            fixupBlocks();
        }
        return true;
    }

    @Override
    public boolean onRcl() {
        displayNotSupported();
        return false;
    }

    @Override
    public boolean onSToD() {
        displayNotSupported();
        return false;
    }

    @Override
    public boolean clearEverything() {
        this.calcHub.getDisplay().restoreDefaultPresenter().onClear();
        return true;
    }

    @Override
    public void evaluateNext() {
        this.calcHub.getDisplay().restoreDefaultPresenter();
    }

    @Override
    public boolean onStore() {
        return displayNotSupported();
    }

    @Override
    public boolean toggleFractionDecimal() {
        displayNotSupported();
        return false;
    }

    @Override
    public boolean onSevenShift() {
        return displayNotSupported();
    }

    /**
     * Empties the typed expression; fixupBlocks calls this before moving on.
     */
    public void advanceCursor() {
        this.expression.clear();
    }

    protected FileWriter openLogWriter() {
        return null;
    }

    @Override
    public void saveState(Bundle outState) {
    }

    @Override
    public boolean onKeyClick(View view) {
        flushPending();
        return super.onKeyClick(view);
    }

    @Override
    protected void resetDisplay() {
        this.display.setResult(new TermList());
        this.display.animateResult(new TermList());
        this.display.hideKeypad();
        this.display.setEnabled(true);
    }

    @Override
    public boolean onEng() {
        displayNotSupported();
        return false;
    }

    @Override
    public boolean moveLeft() {
        this.display.moveCursorLeft();
        return false;
    }

    @Override
    public boolean moveRight() {
        this.display.moveCursorRight();
        return false;
    }

    @Override
    public boolean moveUp() {
        this.display.moveCursorUp();
        return false;
    }

    @Override
    public boolean moveDown() {
        this.display.moveCursorDown();
        return false;
    }
}
