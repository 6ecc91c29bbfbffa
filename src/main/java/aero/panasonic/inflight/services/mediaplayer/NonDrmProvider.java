package aero.panasonic.inflight.services.mediaplayer;

/**
 * Clear media: the media URL is opened as it is.
 */
class NonDrmProvider extends DRMProvider {
    public NonDrmProvider() {
    }

    @Override
    public String getCapability() {
        return "none";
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
