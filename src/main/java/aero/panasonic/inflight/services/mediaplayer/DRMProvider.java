package aero.panasonic.inflight.services.mediaplayer;

/**
 * Makes the location the player opens for a media URL under one DRM scheme (CapabilityChecker
 * picks the provider): "none", "bt" (Marlin, WasabiDrmProvider) or "wv" (Widevine).
 */
abstract class DRMProvider {
    /** The capability this provider gives: "none", "bt" or "wv". */
    public abstract String getCapability();

    /** The location to open for the media URL; "" when none can be made. */
    public abstract String createMediLocation(String urlString);

    /** Frees what createMediLocation set up for the location. */
    public abstract void destroyMediaLocation(String mediaLocationUrl);

    /** Frees the provider. */
    public abstract void close();
}
