package app.remote.config;

import java.util.Map;

/**
 * Abstraction store key value pair
 */

public interface ConfigStore {

    String getString(String key);

    Map<String, Object> getDefaults();

    boolean getBoolean(String key);
}
