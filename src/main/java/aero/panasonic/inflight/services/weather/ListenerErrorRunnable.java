/*
 * Runnable that hands an already mapped WeatherV1.Error to the request's listener, reading the
 * listener only when run and doing nothing if it is null.
 */
package aero.panasonic.inflight.services.weather;

final class ListenerErrorRunnable implements Runnable {

    private RequestBase request;
    private WeatherV1.Error error;

    public ListenerErrorRunnable(RequestBase request,
                                 WeatherV1.Error error) {
        super();
        this.request = request;
        this.error = error;
    }

    @Override
    public final void run() {
        WeatherV1.Listener listener = request.listener;
        if (listener != null) {
            listener.onWeatherError(error);
        }
    }
}
