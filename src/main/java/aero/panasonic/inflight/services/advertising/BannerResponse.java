package aero.panasonic.inflight.services.advertising;

/**
 * A response class describing banner data(ad id, destination type, etc.)
 */
public class BannerResponse {
    /**
     * Ad id.
     */
    private String adId;
    /**
     * Destination type, see {@link DestinationType}.
     */
    private int destType;
    /**
     * Destination. Url or text.
     */
    private String destination;
    /**
     * Content type(Url, text, etc.)
     */
    private String contentType;
    /**
     * Content url.
     */
    private String contentUrl;
    /**
     * Target.
     */
    private String target;

    /**
     * Leaves every field at its default: strings null and destType 0, which
     * DestinationType.getById reads as None.
     */
    public BannerResponse() {

    }

    /**
     * Values are stored as given; no field is checked.
     */
    public BannerResponse(String adId, int destType, String destination,
                          String contentType, String contentUrl, String target) {
        this.adId = adId;
        this.destType = destType;
        this.destination = destination;
        this.contentType = contentType;
        this.contentUrl = contentUrl;
        this.target = target;
    }

    /**
     * Gets ad id.
     *
     * @return Ad id
     */
    public String getAdId() {
        // AdvertisingV1.requestBannerByPath never sets this, so responses built there return null.
        return adId;
    }

    /**
     * Sets ad id.
     *
     * @param adId Ad id
     */
    public void setAdId(String adId) {
        this.adId = adId;
    }

    /**
     * Gets destination type.
     *
     * @return Destination type.
     * @see DestinationType
     */
    public int getDestType() {
        // destType is the DestinationType ordinal, e.g. 1 for Url and 2 for Media_url.
        // DestinationType.getById converts it back and returns None for anything out of range.
        return destType;
    }

    /**
     * Sets destination type.
     *
     * @param destType Destination type
     */
    public void setDestType(int destType) {
        this.destType = destType;
    }

    /**
     * Gets destination. Url or text.
     *
     * @return destination info
     */
    public String getDestination() {
        return destination;
    }

    /**
     * Sets destination field.
     *
     * @param destination Destination field
     */
    public void setDestination(String destination) {
        this.destination = destination;
    }

    /**
     * Gets Content type(Url, text, etc.)
     *
     * @return Content type.
     */
    public String getContentType() {
        return contentType;
    }

    /**
     * Sets content type.
     *
     * @param contentType Content type.
     */
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Gets  content url info.
     *
     * @return Content url.
     */
    public String getContentUrl() {
        return contentUrl;
    }

    /**
     * Sets url for content.
     *
     * @param contentUrl Content url.
     */
    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    /**
     * Gets Target.
     *
     * @return Target.
     */
    public String getTarget() {
        // When built by requestBannerByPath, this holds a lower-case name with a leading
        // underscore, e.g. "_parent" for Target.Parent.
        return target;
    }

    /**
     * Set target value.
     *
     * @param target Target.
     */
    public void setTarget(String target) {
        this.target = target;
    }
}
