/*
 * Single-method contract that builds a View from a named file; loading can fail on I/O, on XML
 * parser setup or on XML parsing.
 */
package app.document;

import android.view.View;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public interface ViewLoader {
    View loadView(String fileName) throws IOException, ParserConfigurationException, SAXException;
}
