package aero.panasonic.inflight.services.news;

import android.os.Bundle;

/**
 * Runnable to send an error contained in a bundle to the listener.
 */
final class BundleErrorRunnable implements Runnable {

    private RequestBase request;
    private Bundle bundle;

    /**
     * Instantiates a new Bundle error runnable.
     *
     * @param request the request
     * @param bundle  the bundle
     */
    public BundleErrorRunnable(RequestBase request, Bundle bundle) {

        this.request = request;
        this.bundle = bundle;

    }

    @Override
    public final void run() {

        // The listener is read at run time, so a listener cleared after posting receives nothing.
        NewsV1.Listener listener = request.listener;

        if (listener != null) {
            // Bundle.getInt returns 0 when KEY_ERROR_CODE is absent, so a missing code is
            // translated as id 0.
            listener.onLiveTextNewsError(RequestBase.toNewsError(bundle.getInt("KEY_ERROR_CODE")));
        }

    }

}
