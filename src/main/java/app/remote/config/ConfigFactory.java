/*
 * Chooses which config implementation the package hands out, steered by two static switches:
 * releaseMode picks the provider on every call, while debugMode picks the shared RemoteConfig
 * once.
 */
package app.remote.config;

/**
 * Config Factory
 */

public class ConfigFactory {
    public static boolean releaseMode;
    public static boolean debugMode;
    public static RemoteConfig instance;
    protected InstantiationError error;

    public static RemoteConfigProvider createProvider(RemoteConfig config) {
        if (releaseMode) {
            return new ReleaseConfig();
        } else {
            return new RemoteConfigAdapter(config);
        }
    }

    public static ConfigStore createStore() {
        return new DefaultConfig();
    }

    public static RemoteConfig getInstance() {
        // debugMode is read only on the first call; once instance is set, later changes to the
        // flag have no effect.
        if (instance == null) {
            instance = debugMode ? new DebugConfig() : new RemoteConfigManager();
        }
        return instance;
    }
}
