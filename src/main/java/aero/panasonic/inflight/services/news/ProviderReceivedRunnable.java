package aero.panasonic.inflight.services.news;

import java.util.List;

/**
 * Runnable to be called to send a providers response to the listener.
 */
final class ProviderReceivedRunnable implements Runnable {

    private NewsV1.ProviderRequestListener listener;
    private List providers;

    /**
     * Instantiates a new Provider received runnable.
     *
     * @param listener  the listener
     * @param providers the providers
     */
    public ProviderReceivedRunnable(NewsV1.ProviderRequestListener listener, List providers) {

        // Keeps the listener captured when the response was handled, so delivery does not depend
        // on the request's current listener.
        this.listener = listener;
        this.providers = providers;

    }

    @Override
    public final void run() {

        // The listener was checked non-null before this runnable was built.
        listener.onProviderReceived(providers);

    }

}
