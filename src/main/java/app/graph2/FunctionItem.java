/*
 * A graph item defined by a function expression, with a name, an id and the color from GraphItem2.
 * writeXml saves all four as attributes of a functiongraph element, and readXml reads them back,
 * so both must use the same attribute names. The value, label, reader and error getters return
 * null.
 */
package app.graph2;

import java.io.FilterReader;
import java.math.BigDecimal;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class FunctionItem extends GraphItem2 implements GraphItem {
    public static final String TAG_NAME = "functiongraph";
    private String name;
    private String function;
    private String id;

    public FunctionItem() {
    }

    public FunctionItem(String name, String function) {
        this.name = name;
        this.function = function;
        // The id is the current System.nanoTime reading as text; nothing checks it for uniqueness
        // against other items.
        id = String.valueOf(System.nanoTime());
    }

    public FunctionItem(String id, String name, String function) {
        this.name = name;
        this.function = function;
        this.id = id;
    }

    public String getFunction() {
        return function;
    }

    @Override
    public void writeXml(Document xmlDoc, Element groupElement) {
        Element graphNode = xmlDoc.createElement(TAG_NAME);
        graphNode.setAttribute("name", name);
        graphNode.setAttribute("function", function);
        // An unset color is written as the text "null", which readXml then cannot parse.
        graphNode.setAttribute("color", String.valueOf(getColor()));
        graphNode.setAttribute("id", id);
        groupElement.appendChild(graphNode);
    }

    @Override
    public void readXml(Element element) {
        this.name = element.getAttribute("name");
        this.function = element.getAttribute("function");
        // A missing or non-numeric color throws here and is swallowed, so the item keeps its
        // previous color, which is null for a new item.
        try {
            this.setColor(Integer.valueOf(Integer.parseInt(element.getAttribute("color"))));
        } catch (Exception e) {
        }
        this.id = element.getAttribute("id");
    }

    public String getName() {
        return name;
    }

    @Override
    public String getId() {
        return id;
    }

    public BigDecimal getValue() {
        return null;
    }

    protected CharSequence getLabel() {
        return null;
    }

    public FilterReader getReader() {
        return null;
    }

    public Throwable getError() {
        return null;
    }

    @Override
    public String toString() {
        return "FunctionGraph{" +
                "name='" + name + '\'' +
                ", function='" + function + '\'' +
                ", id='" + id + '\'' +
                "} " + super.toString();
    }
}
