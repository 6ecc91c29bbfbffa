package aero.panasonic.inflight.services.advertising;

/**
 * Delivers a Banner object to a registered listener through
 * {@link AdvertisingV1.OnBannerReceiveListener#onBannerReceived(Banner)}.
 */
final class BannerDelivery implements Runnable {

    private AdvertisingV1.OnBannerReceiveListener listener;
    private Banner banner;

    /**
     * Constructor
     *
     * @param listener The delegate object which will receive a banner object
     * @param banner The Banner object
     */
    public BannerDelivery(AdvertisingV1.OnBannerReceiveListener listener, Banner banner) {
        this.listener = listener;
        this.banner = banner;
    }

    /**
     * Calls the listener without a null check. BannerRequest builds this delivery only after
     * checking its listener is non-null.
     */
    @Override
    public final void run() {
        listener.onBannerReceived(banner);
    }
}
