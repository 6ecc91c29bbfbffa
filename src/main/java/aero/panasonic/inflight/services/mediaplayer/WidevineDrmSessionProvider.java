/*
 * Builds a Widevine DRM session manager that fetches licenses over HTTP from the given URL and
 * uses the platform MediaDrm. It registers itself as the manager's event listener and passes each
 * DRM event on to the player-state listener given at construction. Callers read the result through
 * getDrmSessionManager, which stays null when the URL is empty or the device rejects the Widevine
 * scheme.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.exoplayer2.drm.DefaultDrmSessionEventListener;
import aero.panasonic.inflight.services.exoplayer2.drm.DefaultDrmSessionManager;
import aero.panasonic.inflight.services.exoplayer2.drm.DrmSessionManager;
import aero.panasonic.inflight.services.exoplayer2.drm.FrameworkMediaCrypto;
import aero.panasonic.inflight.services.exoplayer2.drm.FrameworkMediaDrm;
import aero.panasonic.inflight.services.exoplayer2.drm.HttpMediaDrmCallback;
import aero.panasonic.inflight.services.exoplayer2.drm.UnsupportedDrmException;
import aero.panasonic.inflight.services.exoplayer2.upstream.HttpDataSource;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.os.Handler;

import java.util.UUID;

/**
 * <p>This class provides the Drm session manager for widevine.</p>
 */

class WidevineDrmSessionProvider implements DefaultDrmSessionEventListener {
    /**
     * Instance of context.
     */
    private Context context;
    /**
     * Instance of FrameworkMediaDrm.
     */
    private FrameworkMediaDrm mediaDrm;
    /**
     * Instance of Handler.
     */
    private Handler handler;
    /**
     * Instance of ExoPlayerInternalStateChangedListener
     */
    private ExoPlayerInternalStateChangedListener listener;
    /**
     * Instance of drmSessionManager.
     */
    private DrmSessionManager<FrameworkMediaCrypto> drmSessionManager = null;
    /**
     * Instance of TAG.
     */
    private static final String TAG = "getBufferedPercentage";

    /**
     * Builds the Widevine session manager for the given license URL; nothing is built for an empty URL.
     */
    public WidevineDrmSessionProvider(final Context context, final Handler handler, final String drmSchemeURI, final ExoPlayerInternalStateChangedListener listener) {

        UUID drmSchemeUuid = aero.panasonic.inflight.services.exoplayer2.C.WIDEVINE_UUID;
        this.context = context;
        this.handler = handler;
        this.listener = listener;

        // drmSchemeURI must be non-null, since isEmpty is called on it; an empty URL skips the
        // build and leaves the manager null.
        if (drmSchemeUuid != null && !drmSchemeURI.isEmpty()) {
            try {

                Log.v(TAG, "buildDrmSessionManagerV18: " + drmSchemeURI);
                DataSourceFactoryProvider dataSourceFactoryBuilder = new DataSourceFactoryProvider(this.context);
                BandwidthMeterProvider.getInstance(this.context);
                HttpDataSource.Factory factory = dataSourceFactoryBuilder.createHttpDataSourceFactory(BandwidthMeterProvider.getBandwidthMeter());
                // The true flag makes this callback use drmSchemeURI even when the content carries
                // its own license URL.
                HttpMediaDrmCallback drmCallback = new HttpMediaDrmCallback(drmSchemeURI, true, factory);

                if (mediaDrm != null) {
                    mediaDrm.release();
                    mediaDrm = null;
                }

                mediaDrm = FrameworkMediaDrm.newInstance(drmSchemeUuid);
                // A null parameter map adds no extra key-request parameters, and true lets the
                // manager hold several sessions at once.
                DefaultDrmSessionManager defaultDrmSessionManager = new DefaultDrmSessionManager<>(drmSchemeUuid, mediaDrm, drmCallback, null, true);
                // Events from the manager are posted on this handler's thread, so the forwarding
                // callbacks below run there.
                defaultDrmSessionManager.addListener(this.handler, this);
                drmSessionManager = defaultDrmSessionManager;

            } catch (UnsupportedDrmException e) {
                // When Widevine is unsupported the error is only logged and drmSessionManager
                // stays null.
                Log.exception(e);
            }
        }
    }

    /**
     * Returns null when construction built nothing, so callers must check before handing it to the
     * player.
     */
    public final DrmSessionManager<FrameworkMediaCrypto> getDrmSessionManager() {
        return this.drmSessionManager;
    }

    /**
     * Each callback does nothing if no player-state listener was given.
     */
    @Override
    public void onDrmKeysLoaded() {
        if (listener != null) {
            listener.onDrmKeysLoaded();
        }
    }

    @Override
    public void onDrmSessionManagerError(Exception e) {
        if (listener != null) {
            listener.onDrmSessionManagerError(e);
        }
    }

    @Override
    public void onDrmKeysRestored() {
        if (listener != null) {
            listener.onDrmKeysRestored();
        }
    }

    @Override
    public void onDrmKeysRemoved() {
        if (listener != null) {
            listener.onDrmKeysRemoved();
        }
    }
}
