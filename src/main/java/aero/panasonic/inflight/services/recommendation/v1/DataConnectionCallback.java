package aero.panasonic.inflight.services.recommendation.v1;

import android.os.Bundle;

/**
 * Told by the connection when it is up and when a request got its answer or failed.
 */
interface DataConnectionCallback {

    void notifyResponse(RequestBase request, Bundle response);

    void notifyError(RequestBase request, int errorCode);

    void serviceConnected();
}
