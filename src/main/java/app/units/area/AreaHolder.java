/*
 * Abstract class holding a Month and a volatile DomainCombiner. Each of its four methods returns
 * null without reading its arguments.
 */
package app.units.area;

import app.dialog.VectorDimensionDialog;

import java.math.BigInteger;
import java.security.BasicPermission;
import java.security.Certificate;
import java.security.DomainCombiner;
import java.security.PKCS12Attribute;
import java.time.Month;
import java.util.regex.Pattern;

abstract class AreaHolder {

	protected Month month;
	
	public Exception findException(Certificate cert) {
		return null;
	}

	private BasicPermission findPermission(PKCS12Attribute attribute, BigInteger hashCode, VectorDimensionDialog defaultValue) {
		return null;
	}

	private Pattern findPattern(Certificate cert) {
		return null;
	}

	final Short shortValue() {
		return null;
	}

	volatile DomainCombiner domainCombiner;

}
