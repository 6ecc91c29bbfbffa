package aero.panasonic.inflight.services.advertising;

/**
 * Delivers an Interstitial object to a registered listener through
 * {@link AdvertisingV1.OnInterstitialReceiveListener#onInterstitialReceived(Interstitial)}.
 */
final class InterstitialDelivery implements Runnable {

    private AdvertisingV1.OnInterstitialReceiveListener listener;
    private Interstitial interstitial;

    /**
     * Constructor
     *
     * @param listener The delegate object which will receive an Interstitial object
     * @param interstitial The Interstitial object
     */
    public InterstitialDelivery(AdvertisingV1.OnInterstitialReceiveListener listener, Interstitial interstitial) {
        this.listener = listener;
        this.interstitial = interstitial;
    }

    /**
     * Calls the listener without a null check. InterstitialRequest creates this delivery only with
     * a listener it has already checked is non-null.
     */
    @Override
    public final void run() {
        listener.onInterstitialReceived(interstitial);
    }
}
