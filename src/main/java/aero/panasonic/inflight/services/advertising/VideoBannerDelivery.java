package aero.panasonic.inflight.services.advertising;

/**
 * Delivers a VideoBanner object to a registered listener through
 * {@link AdvertisingV1.OnVideoBannerReceiveListener#onVideoBannerReceived(VideoBanner)}.
 */
final class VideoBannerDelivery implements Runnable {

    private AdvertisingV1.OnVideoBannerReceiveListener listener;
    private VideoBanner videoBanner;

    /**
     * Constructor
     *
     * @param listener The delegate object which will receive a VideoBanner object
     * @param videoBanner The VideoBanner object
     */
    public VideoBannerDelivery(AdvertisingV1.OnVideoBannerReceiveListener listener, VideoBanner videoBanner) {
        // Both fields are set once here and read only by run.
        this.listener = listener;
        this.videoBanner = videoBanner;
    }

    /**
     * Calls the listener without a null check. VideoBannerRequest builds this delivery only after
     * confirming its listener is non-null.
     */
    @Override
    public final void run() {
        listener.onVideoBannerReceived(videoBanner);
    }
}
