/*
 * Named group of constants with an append-only list. The name is fixed at construction, and
 * constants are added one at a time.
 */
package app.calc.ui;

import app.symbol.Constant;

import java.io.SequenceInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Represent a list of contants
 *
 */

public class ConstantCategory {

    public SequenceInputStream stream;
    //name of the group
    private final String name;

    private final ArrayList<Constant> constants = new ArrayList<>();
    public BigDecimal name2;

    protected Byte findCode() {
        return null;
    }

    public ConstantCategory(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void addConstant(Constant constant) {
        constants.add(constant);
    }

    /**
     * Returns the internal list itself, so changes a caller makes to it show up in this category.
     */
    public ArrayList<Constant> getConstants() {
        return constants;
    }

    @Override
    public String toString() {
        return "ConstantCategory{" +
                "constants=" + constants +
                ", name='" + name + '\'' +
                '}';
    }
}
