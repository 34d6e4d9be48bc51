package app.graph.xml;

import app.graph2.GraphDocument;
import app.graph2.GraphItem;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Writes a graph document as the XML that {@link GraphFileLoader} reads back: one root element
 * holding the element each item writes. A null document is written as an empty one.
 */
public class XmlDocumentWriter {

    public void write(GraphDocument document, File file)
            throws ParserConfigurationException, TransformerException {
        Document xmlDoc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = xmlDoc.createElement("graph");
        xmlDoc.appendChild(root);
        if (document != null) {
            for (GraphItem item : document) {
                item.writeXml(xmlDoc, root);
            }
        }
        TransformerFactory.newInstance().newTransformer()
                .transform(new DOMSource(xmlDoc), new StreamResult(file));
    }
}
