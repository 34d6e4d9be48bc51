/*
 * Data for one feature row: a title, an optional summary and an optional Intent, plus a public
 * viewType the adapter reads to pick the row layout.
 */
package com.soltavik.calc.casio.premium.model;

import android.content.Intent;

public class SimpleItem {
    /**
     * These are the only view types the adapter accepts; it throws on any other value.
     */
    public final static int TYPE_SIMPLE = 1;
    public final static int TYPE_CALCULATE = 2;
    public final String title;
    public final Intent intent;
    private String summary;
    public int viewType;

    public SimpleItem(String title, Intent intent) {
        this.title = title;
        this.viewType = TYPE_SIMPLE;
        this.intent = intent;
    }

    public SimpleItem(String title, String summary, Intent intent) {
        this.title = title;
        this.viewType = TYPE_SIMPLE;
        this.intent = intent;
        this.summary = summary;
    }

    /**
     * Leaves both summary and intent null, so the row shows only its title.
     */
    public SimpleItem(String title) {
        this.title = title;
        this.viewType = TYPE_SIMPLE;
        this.intent = null;
    }

    public String getSummary() {
        return summary;
    }

    public Intent getIntent() {
        return intent;
    }
}
