/*
 * Runnable that reads the integer under "KEY_ERROR_CODE" from a response bundle, maps it to a
 * WeatherV1.Error with RequestBase.toWeatherError and reports it through the request's listener;
 * the bundle is only read when a listener is set.
 */
package aero.panasonic.inflight.services.weather;

import android.os.Bundle;

final class BundleErrorRunnable implements Runnable {

    private RequestBase request;
    private Bundle bundle;

    public BundleErrorRunnable(RequestBase request,
                               Bundle bundle) {
        super();
        this.request = request;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        @SuppressWarnings("unchecked")
        WeatherV1.Listener listener = request.listener;
        if (listener != null) {
            int dataServiceErrorId = bundle.getInt("KEY_ERROR_CODE");
            WeatherV1.Error error = RequestBase.toWeatherError(dataServiceErrorId);
            listener.onWeatherError(error);
        }
    }
}
