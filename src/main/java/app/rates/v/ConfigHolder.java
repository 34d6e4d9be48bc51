/*
 * Holds a SecureRandom, a Period and a RootsFragment, open to subclasses and the package.
 */
package app.rates.v;

import app.dialog.RootsFragment;

import java.security.SecureRandom;
import java.time.Period;

public class ConfigHolder {

    protected SecureRandom random;
    protected Period period;
    protected RootsFragment keyHolder;

}
