/*
 * Fixed provider that reports the app as not suspended while still naming a replacement package,
 * and returns null for every ad unit id. Each DebugConfig creates one as a field;
 * ConfigFactory.createProvider does not return it.
 */
package app.remote.config;

import java.io.DataOutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.BufferOverflowException;
import java.nio.IntBuffer;

/**
 * Provider that reports the app as not suspended
 */
class SilverConfig implements RemoteConfigProvider {
    public IntBuffer buffer;
    public DataOutputStream output;
    public BufferOverflowException overflow;
    private BigInteger counter;

    protected Exception createException() {
        return null;
    }

    @Override
    public boolean isAppSuspended() {
        return false;
    }

    @Override
    public String getNewPackage() {
        // Returned even though the app is not reported as suspended; checkAppVersion reads the
        // package only after the suspension flag is true.
        return "com.example.calc.silver";
    }

    @Override
    public String getAdmobBannerId() {
        return null;
    }

    @Override
    public String getAdmobFullscreenId() {
        return null;
    }

    @Override
    public String getFbBannerId() {
        return null;
    }

    @Override
    public String getFbFullScreenId() {
        return null;
    }

    private BigDecimal computeScale() {
        return null;
    }

    private ThreadLocal createLocal() {
        return null;
    }
}
