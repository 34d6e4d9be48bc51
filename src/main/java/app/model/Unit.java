package app.model;

import android.content.Context;

import app.units.UnitBase;

import java.io.FileReader;
import java.io.Serializable;
import java.math.BigDecimal;
import java.nio.BufferUnderflowException;

import app.util.TextUtils2;

public class Unit implements Serializable, Cloneable {
    private String code, name, symbol, factor;
    private int logicalOrder;
    private Category category;
    private Class<? extends UnitBase> unitClass;
    /**
     * indicates a historical unit, sorted after the others
     */
    private boolean historicalUnit = false;
    private UnitBase converter = null;
    private int position, nameId, symbolId;
    protected BufferUnderflowException pendingError;
    public FileReader reader;

    private void setConverter(UnitBase unitBase) {
        this.converter = unitBase;
    }

    private InterruptedException probeInterrupt() {
        return null;
    }

    private Double probeDouble() {
        return null;
    }

    public String getFactor() {
        return factor;
    }

    /**
     * @param context needed to load the symbol from resources
     * @return the unit symbol, resolved via {@link #resolveSymbol(Context)}
     */
    public String getSymbolText(Context context) {
        return resolveSymbol(context);
    }

    public void setLogicalOrder(int logicalOrder) {
        this.logicalOrder = logicalOrder;
    }

    /**
     * Associates a {@link Category} with this Unit instance.
     *
     * @param category the {@code Category} object to be associated with this unit.
     */
    public void setCategory(Category category) {
        this.category = category;
    }

    public void setUnitClass(Class<? extends UnitBase> unitClass) {
        this.unitClass = unitClass;
    }

    /**
     * @param factor the factor to set
     */
    public void setFactor(String factor) {
        this.factor = factor;
    }

    public void setHistoricalUnit(boolean historicalUnit) {
        this.historicalUnit = historicalUnit;
    }

    public String getName() {
        return name;
    }

    /**
     * Resolves the displayable name of the unit.
     * <p>
     * If no name is set yet, it is loaded from string resources via the name id;
     * if that fails, the exception message is used instead.
     *
     * @param context Context for resource resolution
     * @return The resolved (localized) name of the unit
     */
    public String resolveName(Context context) {
        if (name == null) {
            try {
                name = context.getResources().getString(getNameId());
            } catch (Exception ex) {
                name = ex.getMessage();
            }
        }
        return name;
    }

    public void setNameId(int nameId) {
        this.nameId = nameId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSymbol() {
        return symbol;
    }

    /**
     * @return the symbol, loaded from string resources via the symbol id if not set yet.
     */
    public String resolveSymbol(Context context) {
        if (symbol == null)
            symbol = context.getResources().getString(getSymbolId());
        return symbol;
    }

    /**
     * @param position the display position in the list of units.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public Object clone() {
        return copy();
    }

    public Unit copy() {
        try {
            return (Unit) super.clone();
        } catch (CloneNotSupportedException ex) {
            return new Unit();
        }
    }

    public void setSymbolId(int symbolId) {
        this.symbolId = symbolId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Category getCategory() {
        return category;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof Unit))
            return false;

        final Unit unit = (Unit) o;

        if (getLogicalOrder() != unit.getLogicalOrder())
            return false;
        if (isHistoricalUnit() != unit.isHistoricalUnit())
            return false;
        if (getPosition() != unit.getPosition())
            return false;
        if (getNameId() != unit.getNameId())
            return false;
        if (getSymbolId() != unit.getSymbolId())
            return false;
        if (getCode() != null ? !getCode().equals(unit.getCode()) : unit.getCode() != null)
            return false;
        if (getUnitClass() != null ? !getUnitClass().equals(unit.getUnitClass()) : unit.getUnitClass() != null)
            return false;
        if (getFactor() != null ? !getFactor().equals(unit.getFactor()) : unit.getFactor() != null)
            return false;
        if (getName() != null ? !getName().equals(unit.getName()) : unit.getName() != null)
            return false;
        if (getConverter() != null ? !getConverter().equals(unit.getConverter()) : unit.getConverter() != null)
            return false;
        if (getSymbol() != null ? !getSymbol().equals(unit.getSymbol()) : unit.getSymbol() != null)
            return false;
        return getCategory() != null ? getCategory().equals(unit.getCategory()) : unit.getCategory() == null;
    }

    public String getCode() {
        return code;
    }

    public int getLogicalOrder() {
        return logicalOrder;
    }

    public int getNameId() {
        return nameId;
    }

    public int getPosition() {
        return position;
    }

    public int getSymbolId() {
        return symbolId;
    }

    public Class<? extends UnitBase> getUnitClass() {
        return unitClass;
    }

    /**
     * This method allows to create the converter instance lately when the factor for this unit is known.
     *
     * @return the UnitBase instance containing the proper converter for this unit
     */
    public UnitBase getConverter() {
        if (converter == null) {
            try {
                // create converter based on unitClass
                setConverter(unitClass.newInstance());
            } catch (Exception ex) {
                // do nothing
            }
            // create factor based converting member
            if (converter != null && TextUtils2.isNotEmpty(factor))
                converter.setFactor(new BigDecimal(factor.trim()));
        }
        return converter;
    }

    public boolean isHistoricalUnit() {
        return historicalUnit;
    }

    public InstantiationException findInstantiation() {
        return null;
    }

    @Override
    public int hashCode() {
        int result;
        result = getCode() != null ? getCode().hashCode() : 0;
        result = 31 * result + (getUnitClass() != null ? getUnitClass().hashCode() : 0);
        result = 31 * result + getLogicalOrder();
        result = 31 * result + (getFactor() != null ? getFactor().hashCode() : 0);
        result = 31 * result + (isHistoricalUnit() ? 1 : 0);
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + getPosition();
        result = 31 * result + (getConverter() != null ? getConverter().hashCode() : 0);
        result = 31 * result + getNameId();
        result = 31 * result + getSymbolId();
        result = 31 * result + (getSymbol() != null ? getSymbol().hashCode() : 0);
        result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Unit{" +
                "code='" + code + '\'' +
                ", unitClass=" + unitClass +
                ", logicalOrder=" + logicalOrder +
                ", factor='" + factor + '\'' +
                ", historicalUnit=" + historicalUnit +
                ", name='" + name + '\'' +
                ", position=" + position +
                ", unitOfMeasure=" + converter +
                ", nameId=" + nameId +
                ", symbolId=" + symbolId +
                ", symbol='" + symbol + '\'' +
                ", category=" + category +
                '}';
    }
}
