/*
 * Resolves the ad unit id for each network and placement from remote config, falling back to a
 * built-in constant. Each getter reads one key through ConfigFactory.getInstance() and returns
 * that value when config exists and the value is non-empty. A missing config, a null value and an
 * empty string all fall through to the fallback. The three network name constants are the values
 * AdsManagerFactory matches against the casio_ads_network key.
 */
package app.ads;

import app.remote.config.ConfigFactory;
import app.remote.config.RemoteConfig;

import java.io.Writer;

/**
 * All ad networks and their placement ids
 */
public class AdUnitIds {
    public static final String ADMOB = "admob";
    public static final String FBADS = "fbads";
    public static final String ADX = "adx";

 public static final String[] TEST_DEVICE_IDS = {
         "264BF369EDA6E285D44F753047848C13",
         "7EB6303393F46DBD09DEB5F901E4E38F",
         "A66EECCC21EA0331EDCD852C6CC2756A"
 };

    public Writer writer;
    public IllegalStateException stateException;

    /**
     * Uses the casio_admob_unit_id_banner value when it is present. If config holds an empty
     * string for that key, the built-in fallback is returned instead.
     */
    public static String getBannerUnitId() {
     RemoteConfig config = ConfigFactory.getInstance();
     String result = null;
     if (config != null) {
         result = config.getValue("casio_admob_unit_id_banner");
         if (result != null && !result.isEmpty()) {
             return result;
         }
     }
     return "ca-app-pub-0000000000000000/1000000000";
    }

    /**
     * AdMobManager uses this id for both the large banner and the medium rectangle.
     */
    public static String getBigBannerUnitId() {
        RemoteConfig config = ConfigFactory.getInstance();
        String result = null;
        if (config != null) {
            result = config.getValue("casio_admob_unit_id_big_banner");
            if (result != null && !result.isEmpty()) {
                return result;
            }
        }
        return "ca-app-pub-0000000000000000/1000000000";
    }

    /**
     * Native id: the config value first. The fallback literal goes through the same null and empty
     * test before the big-banner id is considered.
     */
    public static String getNativeUnitId() {
        RemoteConfig config = ConfigFactory.getInstance();
        String result = null;
        if (config != null) {
            result = config.getValue("casio_admob_unit_id_native");
            if (result != null && !result.isEmpty()) {
                return result;
            }
        }
        if ("ca-app-pub-0000000000000000/1000000000" != null && !"ca-app-pub-0000000000000000/1000000000".isEmpty()) {
            return "ca-app-pub-0000000000000000/1000000000";
        } else {
            return getBigBannerUnitId();
        }
    }

 /**
  * AdMobManager.initialize uses this id for the interstitial; its fallback differs from the banner
  * fallback.
  */
 public static String getFullscreenUnitId() {
     RemoteConfig config = ConfigFactory.getInstance();
     String result = null;
     if (config != null) {
         result = config.getValue("casio_admob_unit_id_fullscreen");
         if (result != null && !result.isEmpty()) {
             return result;
         }
     }
     return "ca-app-pub-0000000000000000/2000000000";
    }

 /**
  * AdMobManager.loadAd uses this rewarded id. With no usable config value it returns the
  * four-character text "null", not a null reference, so a null check cannot detect the missing
  * case.
  */
 public static String getRewardUnitId() {
     RemoteConfig config = ConfigFactory.getInstance();
     String result = null;
     if (config != null) {
         result = config.getValue("casio_admob_unit_id_reward");
         if (result != null && !result.isEmpty()) {
             return result;
         }
     }
     return "null";
    }

    /**
     * The Facebook getters follow the same pattern with casio_fb_ keys and the same "null" text
     * fallback.
     */
    public static String getFbFullscreenUnitId() {
        RemoteConfig config = ConfigFactory.getInstance();
        String result = null;
        if (config != null) {
            result = config.getValue("casio_fb_unit_id_full_screen");
            if (result != null && !result.isEmpty()) {
                return result;
            }
        }
        return "null";
    }

 public static String getFbBannerUnitId() {
     RemoteConfig config = ConfigFactory.getInstance();
     String result = null;
     if (config != null) {
         result = config.getValue("casio_fb_unit_id_banner");
         if (result != null && !result.isEmpty()) {
             return result;
         }
     }
     return "null";
    }

    public static String getFbBigBannerUnitId() {
        RemoteConfig config = ConfigFactory.getInstance();
        String result = null;
        if (config != null) {
            result = config.getValue("casio_fb_unit_id_big_banner");
            if (result != null && !result.isEmpty()) {
                return result;
            }
        }
        return "null";
    }

    /**
     * The default Facebook banner is the big-banner id, including its fallback.
     */
    public static String getFbDefaultBannerUnitId() {
        return getFbBigBannerUnitId();
    }

 public static String getFbRewardUnitId() {
     RemoteConfig config = ConfigFactory.getInstance();
     String result = null;
     if (config != null) {
         result = config.getValue("casio_fb_unit_id_reward");
         if (result != null && !result.isEmpty()) {
             return result;
         }
     }
     return "null";
    }
}
