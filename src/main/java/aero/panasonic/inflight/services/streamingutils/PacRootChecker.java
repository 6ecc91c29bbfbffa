package aero.panasonic.inflight.services.streamingutils;

import android.os.Build;

import java.io.File;

/**
 * Tells whether the device is rooted, for the media player's capability check (used by
 * CapabilityChecker). Ordinary heuristics: a test-keys build, an su binary or Superuser app in the usual places.
 */
public final class PacRootChecker {
    private static final String[] SU_PATHS = {
            "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su",
            "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"
    };

    private PacRootChecker() {
    }

    public static boolean isDeviceRooted() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
