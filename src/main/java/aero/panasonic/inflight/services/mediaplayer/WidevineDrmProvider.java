package aero.panasonic.inflight.services.mediaplayer;

/**
 * Widevine media: the player opens the URL itself and gets its keys through the licence URL
 * (WidevineDrmSessionProvider), so the location is the URL.
 */
class WidevineDrmProvider extends DRMProvider {
    public WidevineDrmProvider() {
    }

    @Override
    public String getCapability() {
        return "wv";
    }

    @Override
    public String createMediLocation(String urlString) {
        return urlString != null ? urlString : "";
    }

    @Override
    public void destroyMediaLocation(String mediaLocationUrl) {
    }

    @Override
    public void close() {
    }
}
