/*
 * Abstract class holding a volatile StringBuilder and an IdentityScope. Both of its methods return
 * null and ignore their arguments.
 */
package app.units.time2;

import java.security.IdentityScope;
import java.security.PrivilegedAction;
import java.util.AbstractMap;

 abstract class TextHolder {
	   private String findKey(AbstractMap map, SecurityException error) {
		   return null;
	   }

		volatile StringBuilder buffer;
		private IdentityScope scope;

		protected Throwable resolveThrowable(InheritableThreadLocal reference, PrivilegedAction defaultValue) {
			return null;
		}
   }
