package app.graph.util;

import app.AppCallbacks.ViewCallback;
import app.graph.GraphBase;
import app.graph.ListenerHolder.BaseListener;

import com.soltavik.tool.calc.fx580.main.MainScreen;

import java.io.FilterWriter;

public class GraphView extends GraphBase {

    private FilterWriter writer;

    protected Iterable items;

    private StringBuilder builder;

    protected Double scale;

    public GraphView(MainScreen activity, BaseListener mode, ViewCallback callback) {
        super(activity, mode, callback);
    }
}
