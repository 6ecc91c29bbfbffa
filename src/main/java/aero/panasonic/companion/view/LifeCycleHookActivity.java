/*
 * Base activity that makes each standard lifecycle callback final and forwards it to an
 * overridable hook only if the typeface loader reported loaded during onCreate. When the fonts are
 * not loaded, none of the hooks ever run for that instance. The activity also recreates itself
 * when a fingerprint of the parental-control state changes. In ground-mode or module
 * configurations the fingerprint also includes the Wi-Fi SSID. The fingerprint is checked on
 * resume and, in those same configurations, on NetworkDao ping results.
 */
package aero.panasonic.companion.view;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.di.ContainerManager;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.view.typeface.TypefaceLoader;

import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import javax.inject.Inject;

public abstract class LifeCycleHookActivity extends CustomLayoutInflatorActivity {

    @Inject
    public AppConfiguration appConfiguration;
    @Inject
    public Handler handler;
    @Inject
    public NetworkDao networkDao;
    @Inject
    public ParentalControlsManager parentalControlsManager;
    @Inject
    public TypefaceLoader typefaceLoader;

    /**
     * Decided once in onCreate and never reset, so it governs every later callback of this
     * instance.
     */
    private boolean shouldContinueLifecycle = false;
    /**
     * Fingerprint baseline: null until the first checkHash, then kept unchanged for the rest of
     * this instance's life.
     */
    private String hash;
    private NetworkDao.PingListener pingListener;

    @CallSuper
    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come first, because the lines below read typefaceLoader and appConfiguration, which
        // are set by this injection.
        ContainerManager.getInstance().getComponent().inject(this);

        shouldContinueLifecycle = typefaceLoader.isLoaded();
        if (shouldContinueLifecycle) {
            onCreateInternal(savedInstanceState);
        } else if (!appConfiguration.isConfiguredAsModules()) {
            SplashActivity.reset(this);
        }

        // Registered whether or not the lifecycle continues; the stored reference is what
        // onDestroy uses to unregister it.
        if (appConfiguration.supportsGroundMode() || appConfiguration.isConfiguredAsModules()) {
            pingListener = result -> {
                // In module configurations only a successful ping (result true) triggers a check;
                // otherwise every ping result does.
                if (!appConfiguration.isConfiguredAsModules() || result) {
                    checkHash();
                }
            };
            networkDao.registerListener(pingListener);
        }
    }

    public void onCreateInternal(@Nullable final Bundle savedInstanceState) {}

    @CallSuper
    @Override
    public final void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (shouldContinueLifecycle) {
            onPostCreateInternal(savedInstanceState);
        }
    }

    public void onPostCreateInternal(@Nullable Bundle savedInstanceState) {}

    @CallSuper
    @Override
    public final void onStart() {
        super.onStart();
        if (shouldContinueLifecycle) {
            onStartInternal();
        }
    }

    public void onStartInternal() {}

    @CallSuper
    @Override
    public final void onResume() {
        super.onResume();
        if (shouldContinueLifecycle) {
            onResumeInternal();
            // Runs after the hook, so the first resume records the baseline and later resumes
            // catch changes made while the activity was in the background.
            checkHash();
        }
    }

    public void onResumeInternal() {}

    @CallSuper
    @Override
    public final void onPause() {
        super.onPause();
        if (shouldContinueLifecycle) {
            onPauseInternal();
        }
    }

    public void onPauseInternal() {}

    @CallSuper
    @Override
    public final void onStop() {
        super.onStop();
        if (shouldContinueLifecycle) {
            onStopInternal();
        }
    }

    public void onStopInternal() {
    }

    @CallSuper
    @Override
    public final void onRestart() {
        super.onRestart();
        if (shouldContinueLifecycle) {
            onRestartInternal();
        }
    }

    public void onRestartInternal() {}

    @CallSuper
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (pingListener != null) {
            networkDao.unregisterListener(pingListener);
        }
        if (shouldContinueLifecycle) {
            onDestroyInternal();
        }
    }

    public void onDestroyInternal() {}

    // Recreates the activity once the parental control state or the Wi-Fi network has changed.
    private void checkHash() {
        final String newHash = createHash();
        // createHash always starts with "true" or "false" and so is never empty, which means this
        // branch is taken only on the first call.
        if (TextUtils.isEmpty(hash)) {
            hash = createHash();
        } else if (!TextUtils.equals(hash, newHash)) {
            // Posting defers recreate() to the handler's queue instead of running it inside the
            // current callback; hash is left as is, and the recreated instance builds its own
            // baseline.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        recreate();
                    }
                }
            });
        }
    }

    private String createHash() {
        final String ssid;
        if (appConfiguration.supportsGroundMode() || appConfiguration.isConfiguredAsModules()) {
            final WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
            // Without a WifiManager the SSID part is empty, so only the parental state is
            // compared.
            ssid = wifi != null ? wifi.getConnectionInfo().getSSID() : "";
        } else {
            ssid = "";
        }

        // For example, isEnabled false, getCode 1234 and SSID S give "false1234S"; toggling the
        // flag, changing the code or joining another network changes the string.
        return String.valueOf(parentalControlsManager.isEnabled()) + parentalControlsManager.getCode() + ssid;
    }

}
