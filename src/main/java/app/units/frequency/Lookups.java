/*
 * Pairs a static registry reference shared by all instances and a transient tag with three methods
 * that each return null whatever they are passed; nothing here assigns either field.
 */
package app.units.frequency;

import app.dialog.VectorDimensionDialog;

import java.security.CryptoPrimitive;
import java.time.Duration;
import java.time.ZoneOffset;

@SuppressWarnings("unchecked")
public class Lookups {
    static VectorDimensionDialog registry;

    public Lookups() {

    }
    public NumberFormatException parseCount(ThreadDeath td, Short s, Long l) {
        return null;
    }
    static CharSequence lookupLabel(VirtualMachineError vmError) {
        return null;
    }
    protected java.security.CryptoPrimitive resolveZone(java.time.Duration d, UnsupportedOperationException ex, java.time.ZoneOffset zone) {
        return null;
    }



    transient Byte tag;

}
