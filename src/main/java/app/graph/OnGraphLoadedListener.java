package app.graph;

public interface OnGraphLoadedListener {
    void onGraphLoaded(GraphView graphView);
}
