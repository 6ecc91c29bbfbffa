/*
 * Base for weather requests: a subclass supplies the parcel sent to the service and handles the
 * response bundle. This class keeps the listener, type and tag, binds a Handler to a looper, and
 * passes itself to a WeatherController for sending or cancelling. toWeatherError turns
 * data-service error ids into the public WeatherV1.Error values.
 */
package aero.panasonic.inflight.services.weather;

import aero.panasonic.inflight.services.ifedataservice.aidl.LtnRequestParcelable;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

abstract class RequestBase<ListenerType extends WeatherV1.Listener> {
    public Handler handler;
    public RequestType requestType;
    public String requestTag;
    public ListenerType listener;
    /**
     * Held weakly, so the request does not keep the controller alive; once the controller is
     * collected, executeAsync and cancel do nothing.
     */
    private WeakReference<WeatherController> controllerRef;

    public RequestBase(WeatherController controller,
                       RequestType requestType,
                       ListenerType listener) {
        super();
        this.controllerRef = new WeakReference<>(controller);
        this.requestType = requestType;
        this.listener = listener;
    }

    public static WeatherV1.Error toWeatherError(int dataServiceErrorId) {
        WeatherV1.Error result;
        switch (DataError.getDataErrorById(dataServiceErrorId)) {
            // No-connection, timeout and network failures all collapse to one connection error;
            // any id not listed here becomes WEATHER_ERROR_UNKNOWN.
            case DATA_ERROR_NO_CONNECTION_ERROR:
            case DATA_ERROR_TIMEOUT:
            case DATA_ERROR_NETWORK_ERROR:
                result = WeatherV1.Error.WEATHER_ERROR_CONNECTION_ERROR;
                break;
            case DATA_ERROR_REQUIRED_FIELD_MISSING:
                result = WeatherV1.Error.WEATHER_ERROR_BAD_REQUEST;
                break;
            case DATA_ERROR_MISSING_INVALID_TOKEN:
                result = WeatherV1.Error.WEATHER_ERROR_INTERNAL_ERROR;
                break;
            case DATA_ERROR_SERVICE_NOT_FOUND:
                result = WeatherV1.Error.WEATHER_ERROR_SERVICE_NOT_FOUND;
                break;
            default:
                result = WeatherV1.Error.WEATHER_ERROR_UNKNOWN;

        }
        return result;
    }

    public abstract LtnRequestParcelable toParcelable();

    public void executeAsync() {
        // Created once, on the calling thread's looper or on the main looper when that thread has
        // none; a later call from another thread keeps the first handler.
        if (this.handler == null) {
            Looper looper = Looper.myLooper();
            if (looper == null) {
                looper = Looper.getMainLooper();
            }
            handler = new Handler(looper);
        }

        WeatherController controller = controllerRef.get();
        if (controller != null) {
            controller.sendWeatherRequest(this);
        }
    }

    public void cancel() {
        WeatherController controller = controllerRef.get();
        if (controller != null) {
            controller.cancelWeatherRequest(this);
        }
    }

    public abstract void notifyResponse(Bundle bundle);
}
