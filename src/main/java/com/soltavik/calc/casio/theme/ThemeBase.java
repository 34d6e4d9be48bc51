/*
 * Declares an empty package-private abstract class with no members.
 */
package com.soltavik.calc.casio.theme;

abstract class ThemeBase {


}
