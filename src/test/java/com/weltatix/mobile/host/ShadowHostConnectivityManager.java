/*
 * Registers network callbacks through Robolectric's own registry and then, when the device's
 * active network satisfies the request, queues the first notices onto the callback's handler. The
 * two-argument form routes into the three-argument one, so both paths share that delivery.
 */
package com.weltatix.mobile.host;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowConnectivityManager;

/**
 * The host's part: as Android does, a network callback the app registers is told at once of the network the device is
 * on when it matches the request (available, its capabilities, its link properties).
 */
@Implements(ConnectivityManager.class)
public class ShadowHostConnectivityManager extends ShadowConnectivityManager {

    @Override
    @Implementation
    protected void registerNetworkCallback(NetworkRequest request, ConnectivityManager.NetworkCallback callback) {
        // The main looper's handler gives two-argument registrations the same delivery, on the
        // main thread.
        registerNetworkCallback(request, callback, new Handler(Looper.getMainLooper()));
    }

    @Override
    @Implementation
    protected void registerNetworkCallback(NetworkRequest request, ConnectivityManager.NetworkCallback callback,
                                           Handler handler) {
        // Registering first puts the callback in getNetworkCallbacks, which the posted check below
        // relies on.
        super.registerNetworkCallback(request, callback, handler);
        Network network = getActiveNetwork();
        // With no active network or no capabilities for it, nothing is delivered.
        NetworkCapabilities capabilities = network == null ? null : getNetworkCapabilities(network);
        if (capabilities != null && request.canBeSatisfiedBy(capabilities)) {
            LinkProperties properties = getLinkProperties(network);
            // Posting rather than calling means the app gets the notices only after registration
            // returns and the handler's looper runs.
            handler.post(() -> {
                // A callback unregistered before the post runs gets nothing.
                if (getNetworkCallbacks().contains(callback)) {
                    callback.onAvailable(network);
                    callback.onCapabilitiesChanged(network, capabilities);
                    if (properties != null) {
                        callback.onLinkPropertiesChanged(network, properties);
                    }
                }
            });
        }
    }
}
