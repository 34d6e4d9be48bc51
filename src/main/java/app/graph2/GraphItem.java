package app.graph2;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Data item to be displayed in a graph.
 */
@SuppressWarnings("unused")
public interface GraphItem {

    /**
     * Set item color to display.
     *
     * @param color the color to use displaying the value
     */
    void setColor(Integer color);

    /**
     * Write Xml representation of item.
     *
     * @param parentElement where to add the node.
     */
    void writeXml(Document xmlDoc, Element parentElement);

    /**
     * Read Xml representation of item.
     *
     * @param itemRoot Node containing the Xml of the item
     */
    void readXml(Element itemRoot);

    /**
     * Get unique id
     *
     * @return Id
     */
    String getId();

    String getName();

    /**
     * Get the item color
     *
     * @return the color
     */
    Integer getColor();
}
