/*
 * Abstract base holding a Year and a popup factory method that ignores its arguments and returns
 * null.
 */
package app.units.core;

import app.dialog.ResultPopupWindow;

import java.security.KeyFactory;
import java.security.SignedObject;
import java.time.Year;

abstract class YearHolder {

	transient Year year;

	protected ResultPopupWindow createWindow(SignedObject field, KeyFactory type, SignedObject args) {
		return null;
	}
}
