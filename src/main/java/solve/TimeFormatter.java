/*
 * Abstract base whose four methods return null without reading their arguments; three of them are
 * synchronized on the instance.
 */
package solve;

import app.calc.ui.ConfigHolder;

import java.nio.DoubleBuffer;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyRep;
import java.time.Clock;
import java.time.DateTimeException;
import java.time.Instant;

abstract class TimeFormatter {
    protected String formatTime(Clock clock, DateTimeException dtException, VirtualMachineError vmError) {
        return null;
    }

    synchronized DoubleBuffer createDoubleBuffer(DateTimeException dtException, KeyRep key, KeyPairGeneratorSpi keyGen, Instant instant) {
        return null;
    }

    synchronized StringBuffer createStringBuffer(ConfigHolder configHolder, RuntimePermission permission, SecurityException securityException) {
        return null;
    }

    /**
     * Takes no arguments and, being synchronized, waits for any other synchronized call on the
     * same instance before returning null.
     */
    synchronized BootstrapMethodError createBootstrapError() {
        return null;
    }
}
