/*
 * Contract every calculator mode meets: a lookup name, a category resource id, and a title and
 * description resolved through a Context; modes are Serializable.
 */
package app.mode;

import android.content.Context;

import java.io.Serializable;

/**
 * Interface mode calculated
 */
public interface Mode extends Serializable {

    String getName();

    CharSequence getDescription(Context context);

    CharSequence getTitle(Context context);

    int getCategory();
}
