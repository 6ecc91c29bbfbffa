/*
 * A Runnable that hands a parsed recommendation list to the listener on the thread that
 * RequestBase.post chose; RequestBase.onSuccess creates it.
 */
package aero.panasonic.inflight.services.recommendation.v1;

import java.util.List;

final class ResponseCallback implements Runnable {
    private Recommendation.OnMediaRecommendationReceivedListener listener;
    private List recommendations;

    public ResponseCallback(Recommendation.OnMediaRecommendationReceivedListener listener, List recommendations) {
        this.listener = listener;
        this.recommendations = recommendations;
    }

    @Override
    public final void run() {
            listener.onMediaRecommendationReceived(recommendations);
    }
}
