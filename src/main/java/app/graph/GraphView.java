package app.graph;

import app.graph2.GraphItem;

public interface GraphView {

    void plot(GraphItem item);

    void removeFunction(String funcName);

    void setOnGraphLoadedListener(OnGraphLoadedListener onGraphLoadedListener);

    void setIndependentZoom(boolean isIndependentZoom);

    void destroy();

    void resetZoom();

    void evaluate(String text);

    void fitToView();

    void clearGraphs();

    void addFunction(String name, String expression, Integer color);

    void showTangent(String name);

    void showIntegral(String name);

    void showDerivative(String name);

    void hideTangent(String name);

    void hideIntegral(String name);

    void hideDerivative(String name);

    void clearOverlays();
}
