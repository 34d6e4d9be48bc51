/*
 * Abstract holder of three fields only: a Short, a Month and an exception.
 */
package com.soltavik.b.a.p.month;

import java.time.Month;

abstract class MonthHolder {

    transient Short shortValue;

    volatile Month month;

    volatile NegativeArraySizeException size;
}
