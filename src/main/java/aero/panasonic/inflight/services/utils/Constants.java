package aero.panasonic.inflight.services.utils;

/**
 * Build-wide switches of the in-flight SDK.
 */
public final class Constants {

    /** Connections to the in-flight servers check the server certificate against the SDK's trust store. */
    public static final boolean USE_CERTIFICATE_PINNING = true;

    private Constants() {
    }
}
