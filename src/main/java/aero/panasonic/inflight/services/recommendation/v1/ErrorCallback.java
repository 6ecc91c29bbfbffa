/*
 * Runs on the request's client thread and hands the stored Recommendation.Error to the request's
 * listener, or does nothing if the request has no listener.
 */
package aero.panasonic.inflight.services.recommendation.v1;

final class ErrorCallback implements Runnable {
    private RequestBase request;
    private Recommendation.Error error;

    public ErrorCallback(RequestBase request, Recommendation.Error error) {
        this.request = request;
        this.error = error;
    }

    @Override
    public final void run() {
        if (RequestBase.getListener(request) != null) {
            RequestBase.getListener(request).onError(error);
        }
    }
}
