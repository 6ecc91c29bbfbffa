package aero.panasonic.inflight.services.mediaplayer;

import android.app.KeyguardManager;
import android.content.Context;

/**
 * Tells whether the screen is locked (the keyguard shows), so a pause then comes from the OS.
 */
final class ScreenLockMonitor {
    private static ScreenLockMonitor instance;
    private final KeyguardManager keyguardManager;

    private ScreenLockMonitor(Context context) {
        keyguardManager = (KeyguardManager) context.getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
    }

    public static synchronized ScreenLockMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenLockMonitor(context);
        }
        return instance;
    }

    public boolean isLocked() {
        return keyguardManager != null && keyguardManager.isKeyguardLocked();
    }
}
