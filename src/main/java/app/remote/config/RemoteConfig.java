package app.remote.config;

import com.soltavik.tool.calc.fx580.main.MainScreen;

/**
 * Source of remote config values
 */

public interface RemoteConfig {


    /**
     * Fetch config
     */
    void fetchConfig();

    void attach(MainScreen activity);

    boolean getFlag(String key);

    String getValue(String key);

}
