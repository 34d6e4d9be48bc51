/*
 * Value object naming one favorite conversion by three string codes: category, source unit and
 * target unit. equals and hashCode both compare all three codes and treat null as its own value.
 * This lets lists of items be searched by value, which FavoritesStore relies on when it calls
 * contains and remove with a freshly built item.
 */
package app.converter.favorites;

import java.io.Serializable;
import java.io.StringWriter;

public class FavoriteItem implements Serializable, Cloneable {

    /**
     * Code of category.
     */
    private String categoryCode;

    /**
     * Code of source unit.
     */
    private String sourceUnitCode;

    /**
     * Code of target unit.
     */
    private String targetUnitCode;

    public String getCategoryCode() {
        return this.categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getSourceUnitCode() {
        return this.sourceUnitCode;
    }

    public void setSourceUnitCode(String sourceUnitCode) {
        this.sourceUnitCode = sourceUnitCode;
    }

    public String getTargetUnitCode() {
        return this.targetUnitCode;
    }

    public void setTargetUnitCode(String targetUnitCode) {
        this.targetUnitCode = targetUnitCode;
    }


    /**
     * Two items are equal only when each code pair is equal by String.equals or both codes are
     * null. A null on one side and a value on the other makes them unequal, and subclass instances
     * also pass the instanceof check.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FavoriteItem)) {
            return false;
        }

        FavoriteItem casted = (FavoriteItem) o;
        if (getCategoryCode() != null) {
            if (!getCategoryCode().equals(casted.getCategoryCode())) {
                return false;
            }
        } else if (casted.getCategoryCode() != null) {
            return false;
        }

        if (getSourceUnitCode() != null) {
            if (!getSourceUnitCode().equals(casted.getSourceUnitCode())) {
                return false;
            }
        } else if (casted.getSourceUnitCode() != null) {
            return false;
        }

        if (getTargetUnitCode() != null) {
            if (!getTargetUnitCode().equals(casted.getTargetUnitCode())) {
                return false;
            }
        } else if (casted.getTargetUnitCode() != null) {
            return false;
        }
        return true;
    }


    /**
     * Combines the code hashes as 31*(31*c + s) + t, using 0 for a null code. For example, hashes
     * 1, 2 and 3 give 31*33 + 3 = 1026. Equal items always hash equally because equals compares
     * the same three fields.
     */
    @Override
    public int hashCode() {
        int hashCode = getCategoryCode() != null ? getCategoryCode().hashCode() : 0;
        hashCode = 31 * hashCode;
        hashCode += getSourceUnitCode() != null ? getSourceUnitCode().hashCode() : 0;
        hashCode = 31 * hashCode;
        hashCode += getTargetUnitCode() != null ? getTargetUnitCode().hashCode() : 0;
        return hashCode;
    }

    protected StringWriter placeholderWriter() {
        return null;
    }
}
