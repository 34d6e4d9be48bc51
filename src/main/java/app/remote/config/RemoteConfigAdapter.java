/*
 * Adapts a key-based RemoteConfig to the typed RemoteConfigProvider interface by mapping each
 * getter to one ConfigKeys key. It holds no values itself, so results follow whatever the wrapped
 * config answers at call time.
 */
package app.remote.config;

import java.nio.IntBuffer;

/**
 * Remote config abstraction layer
 */
public class RemoteConfigAdapter implements RemoteConfigProvider {
    private RemoteConfig config;

    /**
     * The config is stored without a null check; a null argument surfaces as NullPointerException
     * on the first getter call.
     */
    public RemoteConfigAdapter(RemoteConfig config) {
        this.config = config;
    }

    @Override
    public boolean isAppSuspended() {
        return config.getFlag(ConfigKeys.KEY_IS_APP_SUSPENDED);
    }

    @Override
    public String getNewPackage() {
        return config.getValue(ConfigKeys.KEY_NEW_PACKAGE);
    }

    protected ThreadDeath createDeath() {
        return null;
    }

    @Override
    public String getAdmobBannerId() {
        return config.getValue(ConfigKeys.KEY_ADMOB_UNIT_ID_BANNER);
    }

    @Override
    public String getAdmobFullscreenId() {
        return config.getValue(ConfigKeys.KEY_ADMOB_UNIT_ID_FULLSCREEN);
    }

    @Override
    public String getFbBannerId() {
        return config.getValue(ConfigKeys.KEY_FB_UNIT_ID_BANNER);
    }

    @Override
    public String getFbFullScreenId() {
        return config.getValue(ConfigKeys.KEY_FB_UNIT_ID_FULL_SCREEN);
    }

    public IntBuffer getBuffer() {
        return null;
    }
}
