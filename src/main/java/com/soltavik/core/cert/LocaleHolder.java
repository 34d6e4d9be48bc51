/*
 * Keeps one shared static Locale, which stays null until some code assigns it.
 */
package com.soltavik.core.cert;

import java.util.Locale;

final class LocaleHolder {

    static Locale defaultLocale;
}
