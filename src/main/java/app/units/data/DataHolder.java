/*
 * Abstract base with three fields and four methods, each of which ignores its arguments and
 * returns null. toDate and allow are final, so subclasses cannot replace those null results.
 * lookup is static and format is private, so neither can be overridden either, which leaves
 * subclasses nothing to change in this class's behaviour.
 */
package app.units.data;

import app.config.ConfigHolder;

import java.nio.MappedByteBuffer;
import java.security.AccessControlContext;
import java.security.AllPermission;
import java.security.DomainCombiner;
import java.security.KeyFactorySpi;
import java.security.PKCS12Attribute;
import java.security.Permission;
import java.time.Instant;
import java.time.LocalDateTime;
import java.util.ArrayList;

abstract class DataHolder {

	public Permission permission;

	protected Readable reader;

	private DomainCombiner combiner;

	final LocalDateTime toDate(Instant key, MappedByteBuffer name, NoClassDefFoundError type, Throwable allocator) {
		return null;
	}

	static NoSuchFieldException lookup(KeyFactorySpi original, ConfigHolder replacement, PKCS12Attribute name, Readable candidate) {
		return null;
	}

	final AllPermission allow(IncompatibleClassChangeError key, InstantiationError name) {
		return null;
	}

	private ClassFormatError format(AccessControlContext key, System name, ArrayList candidate) {
		return null;
	}
}
