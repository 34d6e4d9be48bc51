/*
 * Central list of the string keys under which remote and default config values are stored and
 * read; DefaultConfig seeds most of them, and RemoteConfigAdapter and DebugConfig look them up.
 */
package app.remote.config;

import java.io.CharArrayReader;

/**
 * Remote config keys
 */

public class ConfigKeys {
    /**
     * Read as a flag by RemoteConfigAdapter.isAppSuspended; when it reads true,
     * RemoteConfigManager may offer to send the user to the package named by KEY_NEW_PACKAGE.
     */
    public static final String KEY_IS_APP_SUSPENDED = "casio_is_app_suspended"; //false

    /**
     * Package name for the update dialog; an empty value, which is the default, means no dialog is
     * offered.
     */
    public static final String KEY_NEW_PACKAGE = "casio_new_package";

    public static final String KEY_SHOW_ADS_ON_EXIT = "casio_show_ads_on_exit"; //true

    public static final String KEY_SHOW_ADS_ON_START = "casio_show_ads_on_start"; //false

    public static final String KEY_IS_SHOW_BANNER = "casio_is_show_banner"; //true

    /**
     * Network name string; DefaultConfig seeds "adx" while DebugConfig returns "admob".
     */
    public static final String KEY_ADS_NETWORK = "casio_ads_network";

    public static final String KEY_SHOW_BANNER_TOP_DISPLAY = "casio_show_banner_top_display";

    public static final String KEY_ADMOB_UNIT_ID_BANNER = "casio_admob_unit_id_banner";

    public static final String KEY_ADMOB_UNIT_ID_BIG_BANNER = "casio_admob_unit_id_big_banner";

    /**
     * The native and reward unit ids, here and for the FB keys below, get no entry in
     * DefaultConfig, so the fallback store returns null for them.
     */
    public static final String KEY_ADMOB_UNIT_ID_NATIVE = "casio_admob_unit_id_native";

    public static final String KEY_ADMOB_UNIT_ID_FULLSCREEN = "casio_admob_unit_id_fullscreen";

    public static final String KEY_ADMOB_UNIT_ID_REWARD = "casio_admob_unit_id_reward";

    public static final String KEY_FB_UNIT_ID_BANNER = "casio_fb_unit_id_banner";

    public static final String KEY_FB_UNIT_ID_BIG_BANNER = "casio_fb_unit_id_big_banner";

    public static final String KEY_FB_UNIT_ID_NATIVE = "casio_fb_unit_id_native";

    public static final String KEY_FB_UNIT_ID_FULL_SCREEN = "casio_fb_unit_id_full_screen";

    public static final String KEY_FB_UNIT_ID_REWARD = "casio_fb_unit_id_reward";

    /**
     * Also has no default entry, so DefaultConfig.getBoolean reports false for it.
     */
    public static final String KEY_SALE_OFF = "casio_sale_off";

    public static final String KEY_ENABLE_GRAPH = "casio_enable_graph";

    /**
     * UNUSED_KEY_T and UNUSED_KEY_U are seeded with false and an empty string in DefaultConfig;
     * UNUSED_KEY_V is not seeded.
     */
    public static final String UNUSED_KEY_T = "zzzaabbaawwsawssadsab";

    public static final String UNUSED_KEY_U = "zzzaabbaawwsawssadsa";

    public static final String UNUSED_KEY_V = "zzzaabbaawwsawssadsas";

    protected ClassLoader classLoader;
    private IllegalAccessError error;

    private CharArrayReader createReader() {
        return null;
    }
}
