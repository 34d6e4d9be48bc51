/*
 * Subclasses SolvePresenter and hands the screen, listener and display callback unchanged to its
 * constructor. The writer, items, builder and scale fields are declared, but nothing in this class
 * assigns or reads them.
 */
package app.graph.util;

import app.calc.presenter.CalculatorContract.CalculatorDisplay;
import solve.SolveContract.BaseListener;
import solve.SolvePresenter;

import com.soltavik.tool.calc.fx580.main.MainScreen;

import java.io.FilterWriter;

public class GraphView extends SolvePresenter {

    private FilterWriter writer;

    protected Iterable items;

    private StringBuilder builder;

    protected Double scale;

    public GraphView(MainScreen activity, BaseListener mode, CalculatorDisplay callback) {
        super(activity, mode, callback);
    }
}
