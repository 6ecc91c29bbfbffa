/*
 * Static entry points that return the in-flight and ground TrustManagerFactory instances held by
 * the TrustStoreHolder singleton.
 */
package aero.panasonic.inflight.services.security;

import javax.net.ssl.TrustManagerFactory;

public class CertificateKeyManager {

    public static TrustManagerFactory getTrustManagerFactory() {
        return TrustStoreHolder.getInstance().getTrustManagerFactory();
    }

    public static TrustManagerFactory getGroundTrustManagerFactory() {
        return TrustStoreHolder.getInstance().getGroundTrustManagerFactory();
    }
}
