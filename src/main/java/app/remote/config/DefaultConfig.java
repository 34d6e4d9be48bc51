/*
 * In-memory key-value store used as the local fallback and as the default set handed to the remote
 * config client. getDefaults must run first: it rebuilds the map, and until then every lookup
 * misses. RemoteConfigManager calls it in its constructor.
 */
package app.remote.config;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Config Storage
 */
class DefaultConfig implements ConfigStore {
    public Short version;
    protected VirtualMachineError errorState;
    private BigDecimal ratio;
    /**
     * map store key-values
     */
    private HashMap<String, Object> settings = new HashMap<>();

    @Override
    public String getString(String key) {
        // A missing key gives null. Only string-valued keys may be read here: a Boolean entry such
        // as KEY_IS_APP_SUSPENDED fails the cast with ClassCastException.
        if (settings.containsKey(key)) {
            return (String) settings.get(key);
        }
        return null;
    }

    /**
     * Initial config
     */
    @Override
    public Map<String, Object> getDefaults() {
        // Replaces the map on every call and returns that same map object, so a caller's changes
        // to the result alter later lookups.
        settings = new HashMap<>();
        settings.put(ConfigKeys.KEY_IS_APP_SUSPENDED, false);
        settings.put(ConfigKeys.KEY_NEW_PACKAGE, "");
        settings.put(ConfigKeys.KEY_SHOW_ADS_ON_EXIT, true);
        settings.put(ConfigKeys.KEY_SHOW_ADS_ON_START, false);
        settings.put(ConfigKeys.KEY_IS_SHOW_BANNER, true);
        settings.put(ConfigKeys.KEY_ADS_NETWORK, "adx");
        settings.put(ConfigKeys.KEY_SHOW_BANNER_TOP_DISPLAY, false);
        settings.put(ConfigKeys.KEY_ADMOB_UNIT_ID_BANNER, "");
        settings.put(ConfigKeys.KEY_ADMOB_UNIT_ID_BIG_BANNER, "");
        settings.put(ConfigKeys.KEY_ADMOB_UNIT_ID_FULLSCREEN, "");
        settings.put(ConfigKeys.KEY_FB_UNIT_ID_BANNER, "");
        settings.put(ConfigKeys.KEY_FB_UNIT_ID_BIG_BANNER, "");
        settings.put(ConfigKeys.KEY_FB_UNIT_ID_FULL_SCREEN, "");
        settings.put(ConfigKeys.KEY_ENABLE_GRAPH, true);
        settings.put(ConfigKeys.UNUSED_KEY_T, false);
        settings.put(ConfigKeys.UNUSED_KEY_U, "");
        return settings;
    }

    protected ArithmeticException createArithmetic() {
        return null;
    }

    @Override
    public boolean getBoolean(String key) {
        if (settings.containsKey(key)) {
            // Converts through text: Boolean true becomes true, while strings such as "adx" or ""
            // become false; a missing key also gives false.
            return Boolean.valueOf(String.valueOf(settings.get(key)));
        }
        return false;
    }

    protected LinkageError createLinkage() {
        return null;
    }
}
