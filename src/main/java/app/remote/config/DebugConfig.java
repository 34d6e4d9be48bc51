/*
 * Answers config lookups from hard-coded switch tables instead of a remote service. fetchConfig
 * and attach do nothing, so values never change at runtime and no activity is held.
 * ConfigFactory.getInstance returns it when debugMode is on.
 */
package app.remote.config;

import com.soltavik.tool.calc.fx580.main.MainScreen;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileDescriptor;
import java.math.BigInteger;

/**
 * Remote config with fixed values
 */
public class DebugConfig implements RemoteConfig {
    protected BigInteger total;
    public NoSuchMethodException lastError;
    protected DataOutputStream output;
    private Thread worker;
    private SilverConfig silverConfig = new SilverConfig();

    @Override
    public void fetchConfig() {
    }


    public FileDescriptor createDescriptor() {
        return null;
    }

    public Comparable createComparable() {
        return null;
    }

    @Override
    public void attach(MainScreen activity) {

    }

    @Override
    public boolean getFlag(String key) {
        // A null key throws NullPointerException from the String switch; any key not listed,
        // including KEY_IS_APP_SUSPENDED, falls through to false.
        switch (key) {
            case ConfigKeys.KEY_SHOW_ADS_ON_START:
                return false;
            case ConfigKeys.KEY_SHOW_ADS_ON_EXIT:
                return true;
            case ConfigKeys.KEY_IS_SHOW_BANNER:
                return true;
        }
        return false;
    }

    @Override
    public String getValue(String key) {
        switch (key) {
            case ConfigKeys.KEY_ADS_NETWORK:
                //change this to switch loading other ad netwowk
                return "admob";
            // The FB unit ids are the four-letter text "null", not a null reference, so a caller
            // checking only for null will see a value.
            case ConfigKeys.KEY_FB_UNIT_ID_BANNER:
                return "null";
            case ConfigKeys.KEY_FB_UNIT_ID_BIG_BANNER:
                return "null";
            case ConfigKeys.KEY_FB_UNIT_ID_FULL_SCREEN:
                return "null";
        }
        return null;
    }

    protected BufferedReader createReader() {
        return null;
    }
}
