/*
 * Fixed provider that ConfigFactory.createProvider returns when releaseMode is on. It always
 * reports the app as suspended, names a replacement package and returns null for every ad unit id,
 * so RemoteConfigManager.checkAppVersion goes on to show the update dialog.
 */
package app.remote.config;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.RandomAccessFile;

/**
 * Provider that reports the app as suspended
 */
class ReleaseConfig implements RemoteConfigProvider {
    public Math math;
    private ProcessBuilder processBuilder;
    public RandomAccessFile file;

    @Override
    public boolean isAppSuspended() {
        return true;
    }

    @Override
    public String getNewPackage() {
        // Non-empty, so the empty check in checkAppVersion passes.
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

    private DataOutputStream createStream() {
        return null;
    }

    private Float createFloat() {
        return null;
    }

    public Class getType() {
        return null;
    }

    public BufferedReader createReader() {
        return null;
    }
}
