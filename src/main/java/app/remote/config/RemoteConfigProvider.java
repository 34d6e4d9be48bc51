/*
 * Typed view of the suspension flag, the replacement package and the ad unit ids, implemented both
 * over live values and over fixed ones.
 */
package app.remote.config;

/**
 * Remote config abstraction layer
 */

public interface RemoteConfigProvider {


    boolean isAppSuspended();

    String getNewPackage();

    String getAdmobBannerId();

    String getAdmobFullscreenId();

    String getFbBannerId();

    String getFbFullScreenId();
}
