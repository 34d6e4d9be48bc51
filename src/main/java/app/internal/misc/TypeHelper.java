package app.internal.misc;

import java.security.PrivilegedExceptionAction;
import java.security.SignedObject;
import java.util.AbstractList;
import java.util.Comparator;

/**
 * Declares two package-private strictfp factories, one for a signed object and one for a
 * comparator, each returning null whatever the arguments.
 */
public class TypeHelper {
	strictfp SignedObject createSignedObject(PrivilegedExceptionAction action, SecurityManager manager, AbstractList list, Cloneable cloneable) {
		return null;
	}

	strictfp Comparator createComparator(Double value) {
		return null;
	}
}
