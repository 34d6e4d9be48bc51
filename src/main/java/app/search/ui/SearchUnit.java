package app.search.ui;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

/**
 * Holds the text fields of one unit. Every setter returns this so calls chain, e.g. new
 * SearchUnit().setName(n).setSymbol(s).
 */
public class SearchUnit {

    /**
     * Unit name.
     */
    private String name;

    /**
     * Unit category.
     */
    private String category;

    /**
     * Unit symbol.
     */
    private String symbol;

    /**
     * Unit description.
     */
    private String description;
    protected FileReader source;
    private IOException ioError;
    private FileNotFoundException fileError;
    private StackTraceElement traceElement;

    /**
     * Always returns null.
     */
    private FileNotFoundException defaultFileError() {
        return null;
    }

    /**
     * Always returns null.
     */
    private CharSequence defaultText() {
        return null;
    }

    /**
     * Set the name of the unit.
     *
     * @param name - name
     * @return this instance
     */
    public SearchUnit setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * @return the name of the unit.
     */
    public String getName() {
        return this.name;
    }

    /**
     * Set the unit category.
     *
     * @param category - category
     * @return this instance
     */
    public SearchUnit setCategory(String category) {
        this.category = category;
        return this;
    }

    /**
     * @return the unit category.
     */
    public String getCategory() {
        return this.category;
    }

    /**
     * Set the unit symbol.
     *
     * @param symbol - symbol
     * @return this instance
     */
    public SearchUnit setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    /**
     * @return the unit symbol.
     */
    public String getSymbol() {
        return this.symbol;
    }

    /**
     * Sets the unit description.
     *
     * @param description - description
     * @return this instance
     */
    public SearchUnit setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * @return the unit description.
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * Only name is filled in.
     *
     * @return only name is filled in
     */
    public boolean isNameOnly() {
        // Category is not checked, so a unit with only a name and a category still counts as
        // name-only.
        return this.name != null && this.description == null && this.symbol == null;
    }

    /**
     * Has a description but does not have a symbol.
     *
     * @return Has a description but does not have a symbol
     */
    public boolean hasDescriptionWithoutSymbol() {
        // Name is not checked, so a description with no name and no symbol also returns true.
        return this.description != null && this.symbol == null;
    }

    /**
     * @return Has a symbol
     */
    public boolean hasSymbol() {
        return this.symbol != null;
    }

    /**
     * Always returns null.
     */
    protected ThreadLocal createThreadLocal() {
        return null;
    }
}
