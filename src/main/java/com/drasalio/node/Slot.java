/*
 * Mutable int holder; SlotList stores code points in it and treats -1 as an unset value.
 */
package com.drasalio.node;

/**
 * Parameter slot.
 */
public class Slot {
    private  int value;
    public Slot(int value){
        this.value=value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
