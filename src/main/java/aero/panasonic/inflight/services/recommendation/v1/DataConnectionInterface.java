package aero.panasonic.inflight.services.recommendation.v1;

/**
 * The connection the recommendation controller sends its requests through.
 */
interface DataConnectionInterface {

    void sendRecommendationRequest(RequestBase request);

    boolean isConnected();

    void cleanup();

    void cancel();

    void cancelRequest(RequestBase request);
}
