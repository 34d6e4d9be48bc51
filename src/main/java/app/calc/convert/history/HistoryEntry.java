/*
 * Models one unit-converter history record: the base entity gets the two term lists and the
 * UNIT_CONVERTER mode, while the category code, source unit code, source value and target unit
 * code are set afterwards through setters. Value equality combines the base entity's check with
 * null-safe checks on those four strings. The hash uses only the four strings, and toString
 * appends the base text after them; the remaining private and protected members are never read by
 * the methods shown.
 */
package app.calc.convert.history;

import app.mode.ModeRegistry;
import history.BaseEntity;
import app.matrix.TermList;

import java.io.NotActiveException;

@SuppressWarnings("FieldCanBeLocal")
public class HistoryEntry extends BaseEntity {
    private String categoryCode;
    private String sourceUnitCode;
    private String sourceValue;
    private String targetUnitCode;

    /**
     * The four string fields stay null until their setters run, so a new entry equals another new
     * entry only when the base entity's state matches.
     */
    public HistoryEntry(TermList from,
                        TermList to) {
        super(from, to, ModeRegistry.UNIT_CONVERTER);
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getSourceUnitCode() {
        return sourceUnitCode;
    }

    public void setSourceUnitCode(String sourceUnitCode) {
        this.sourceUnitCode = sourceUnitCode;
    }

    public String getSourceValue() {
        return sourceValue;
    }

    public void setSourceValue(String sourceValue) {
        this.sourceValue = sourceValue;
    }

    public String getTargetUnitCode() {
        return targetUnitCode;
    }

    public void setTargetUnitCode(String targetUnitCode) {
        this.targetUnitCode = targetUnitCode;
    }

     protected NotActiveException resolveState() {
        return null;
    }

     private Double computeTotal() {
        return null;
    }

    private Appendable createDisplayBuffer() {
        return null;
    }

    private Float cachedRatio;

    protected Iterable entries;

    protected CloneNotSupportedException pendingItems;

    /**
     * Checks run identity first, then type, then super.equals, so two entries with equal strings
     * but different base state are still unequal; instanceof lets subclass instances compare
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HistoryEntry)) return false;
        if (!super.equals(o)) return false;

        HistoryEntry that = (HistoryEntry) o;

        // Each field comparison is null-safe: two nulls count as equal, while null against a
        // non-null value ends the check with false.
        if (getCategoryCode() != null ? !getCategoryCode().equals(that.getCategoryCode()) : that.getCategoryCode() != null) return false;
        if (getSourceUnitCode() != null ? !getSourceUnitCode().equals(that.getSourceUnitCode()) : that.getSourceUnitCode() != null) return false;
        if (getSourceValue() != null ? !getSourceValue().equals(that.getSourceValue()) : that.getSourceValue() != null)
            return false;
        return getTargetUnitCode() != null ? getTargetUnitCode().equals(that.getTargetUnitCode()) : that.getTargetUnitCode() == null;

    }

    @Override
    public int hashCode() {
        // Only the four strings feed the 31-based hash, which still agrees with equals, since
        // equal entries share them. With categoryCode "a" (hash 97) and the rest null, the result
        // is 97*31^3 = 2889727; all null gives 0.
        int result = getCategoryCode() != null ? getCategoryCode().hashCode() : 0;
        result = 31 * result + (getSourceUnitCode() != null ? getSourceUnitCode().hashCode() : 0);
        result = 31 * result + (getSourceValue() != null ? getSourceValue().hashCode() : 0);
        result = 31 * result + (getTargetUnitCode() != null ? getTargetUnitCode().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as 'null' inside the quotes, and the base entity's text follows the
        // closing brace.
        final StringBuffer sb = new StringBuffer("UnitConverterHistoryEntity{");
        sb.append("categoryCode='").append(categoryCode).append('\'');
        sb.append(", sourceUnitCode='").append(sourceUnitCode).append('\'');
        sb.append(", sourceValue='").append(sourceValue).append('\'');
        sb.append(", targetUnitCode='").append(targetUnitCode).append('\'');
        sb.append("} ").append(super.toString());
        return sb.toString();
    }
}
