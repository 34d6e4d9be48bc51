package app.model;

import app.converter.ui.BaseConverterFragment;

import java.io.FilterOutputStream;
import java.io.FilterWriter;
import java.io.Serializable;
import java.io.StringReader;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.util.ArrayList;
import java.util.List;

public class Category implements Serializable, Cloneable {
    private String code, label, symbol, description, icon;
    private ArrayList<Unit> units = new ArrayList<>();
    private int limit = 100, sortOrder, logicalOrder, level, index, count;
    private boolean enabled = false;
    protected FilterWriter codeWriter;
    protected StringReader reader;
    private Class<? extends BaseConverterFragment> unitClass;
    private String title;
    protected Buffer buffer;

    private NoSuchFieldException findNoSuchField() {
        return null;
    }

    private FilterOutputStream findFilterStream() {
        return null;
    }

    private IllegalAccessError findIllegalAccess() {
        return null;
    }

    /**
     * Performs a shallow copy of this Category using Java's Cloneable interface.
     *
     * @return A new copy of this category, or a default empty category if cloning fails.
     */
    public Category copy() {
        try {
            return (Category) super.clone();
        } catch (CloneNotSupportedException e) {
            // This should not happen since Category implements Cloneable.
            return new Category();
        }
    }

    /**
     * Sets the enabled flag for this category.
     *
     * @param enabled the new enabled state
     * @return this category instance (for chaining)
     */
    public Category setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public void setLogicalOrder(int logicalOrder) {
        this.logicalOrder = logicalOrder;
    }

    /**
     * @param unit to add
     */
    public void addUnit(Unit unit) {
        units.add(unit);
    }

    public void setUnitClass(Class<? extends BaseConverterFragment> unitClass) {
        this.unitClass = unitClass;
    }

    /**
     * @param code for this category
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * @param units the units to set
     */
    public void setUnits(ArrayList<Unit> units) {
        this.units = units;
    }

    /**
     * @return the code
     */
    public String getCode() {
        return code;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * @param title set the category title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return the logicalOrder
     */
    public int getLogicalOrder() {
        return logicalOrder;
    }

    /**
     * @param index the index of this category
     */
    public void setPosition(int index) {
        this.index = index;
    }

    /**
     * @param icon name of the icon for this category
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Convenience method. Standard clone implementation.
     *
     * @return A copy of this object.
     */
    @Override
    public Object clone() {
        return copy();
    }

    /**
     * @return the category title
     */
    public String getTitle() {
        return title;
    }

    public void setLimit(int logicalOrder) {
        this.limit = logicalOrder;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * @return the icon name
     */
    public String getIcon() {
        return icon;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return the unitClass
     */
    public Class<? extends BaseConverterFragment> getUnitClass() {
        return unitClass;
    }

    public void setCount(int catCount) {
        count = catCount;
    }

    /**
     * Sets the display symbol for this category, also used for alphabetic sorting.
     *
     * @param symbol new display for category symbol,
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * Searches this category for a unit with the given code.
     *
     * @param code the unit code to search for
     * @return the matching unit or null if not found
     */
    public Unit findUnit(String code) {
        if (units != null) for (Unit unit : units)
            if (unit.getCode().equals(code))
                return unit;
        return null;
    }

    public String getLabel() {
        return label;
    }

    public int getLevel() {
        return level;
    }

    public String getDescription() {
        return description;
    }

    /**
     * @return the index
     */
    public int getIndex() {
        return index;
    }

    /**
     * Returns the opening parenthesis used for formatting the category code.
     *
     * @return opening parenthesis "("
     */
    public String getCode2() {
        return "(";
    }

    /**
     * @return the limit (100 unless set otherwise)
     */
    public int getLimit() {
        return limit;
    }

    /**
     * @return the sort order
     */
    public int getSortOrder() {
        return sortOrder;
    }

    /**
     * @return the count
     */
    public int getCount() {
        return count;
    }

    /**
     * Returns the closing parenthesis used for formatting the category code.
     *
     * @return closing parenthesis ")"
     */
    public String getSuffix() {
        return ")";
    }

    /**
     * @return the symbol
     */
    public String getSymbol() {
        return symbol;
    }

    /**
     * @return the units
     */
    public List<Unit> getUnits() {
        return units;
    }

    public boolean hasUnits() {
        return ((units != null) && (!units.isEmpty()));
    }

    /**
     * @return the enabled flag of this category
     */
    public boolean isEnabled() {
        return enabled;
    }

    public BufferOverflowException findOverflow() {
        return null;
    }

    @Override
    public String toString() {
        return "Category{" +
                "code='" + code + '\'' +
                '}';
    }
}
