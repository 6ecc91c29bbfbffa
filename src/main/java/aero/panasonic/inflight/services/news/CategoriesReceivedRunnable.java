package aero.panasonic.inflight.services.news;

import java.util.List;

/**
 * Runnable to be called to send a categories response to the listener.
 */
final class CategoriesReceivedRunnable implements Runnable {

    /**
     * Holds the listener captured in handleResponse rather than rereading it from the request.
     * Clearing the request's listener after posting does not stop delivery.
     */
    private NewsV1.CategoriesRequestListener listener;
    private List categories;

    /**
     * Instantiates a new Categories received runnable.
     *
     * @param listener   the listener
     * @param categories the categories
     */
    public CategoriesReceivedRunnable(NewsV1.CategoriesRequestListener listener, List categories) {

        this.listener = listener;
        this.categories = categories;

    }

    @Override
    public final void run() {

        // No null check here: handleResponse builds this runnable only after checking that the
        // listener is non-null.
        listener.onCategoriesReceived(categories);

    }

}
