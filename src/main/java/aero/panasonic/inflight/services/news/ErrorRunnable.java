package aero.panasonic.inflight.services.news;

/**
 * Runnable to be called to send an error to the listener.
 */
final class ErrorRunnable implements Runnable {

    private RequestBase request;
    private NewsV1.Error error;

    /**
     * Instantiates a new Error runnable.
     *
     * @param request the request
     * @param error   the error
     */
    public ErrorRunnable(RequestBase request, NewsV1.Error error) {

        this.request = request;
        this.error = error;

    }

    @Override
    public final void run() {

        // The listener is read when the runnable runs, not when it is built. If request.listener
        // is cleared before then, the error is not delivered.
        NewsV1.Listener listener = request.listener;

        if (listener != null) {
            listener.onLiveTextNewsError(error);
        }

    }

}
