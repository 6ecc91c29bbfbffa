/*
 * Reports a connection when some interface is up and is not loopback. An interface that is merely
 * up counts, even without a route to the internet.
 */
package app.deviceinfo;

import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * Connectivity check that needs no context: some network interface other than loopback is up.
 */
final class NetworkUtils2 {
    private NetworkUtils2() {
    }

    static boolean isConnectedToInternet() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces() may return null when the device has no interfaces; that case
            // falls through to false.
            while (interfaces != null && interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                if (networkInterface.isUp() && !networkInterface.isLoopback()) return true;
            }
        } catch (Exception e) {
            // Any failure while listing interfaces is logged and treated as not connected.
            ExceptionLogger.logException(e);
        }
        return false;
    }
}
