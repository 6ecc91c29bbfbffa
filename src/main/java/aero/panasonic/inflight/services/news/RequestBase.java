package aero.panasonic.inflight.services.news;

import aero.panasonic.inflight.services.ifedataservice.aidl.LtnRequestParcelable;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * Base class for live text news requests.
 *
 * @param <ListenerType> the listener type
 */
abstract class RequestBase<ListenerType extends NewsV1.Listener> {

    public RequestType requestType;
    public String tag;
    public ListenerType listener;

    /**
     * Held weakly so a pending request does not keep the controller alive. Once the controller is
     * collected, executeAsync and cancel do nothing.
     */
    private WeakReference<NewsController> controllerRef;
    public Handler handler;

    /**
     * Instantiates a new Request base.
     *
     * @param controller  the news controller
     * @param requestType the request type
     * @param listener    the listener
     */
    public RequestBase(NewsController controller, RequestType requestType, ListenerType listener) {

        this.controllerRef = new WeakReference<NewsController>(controller);
        this.requestType = requestType;
        this.listener = listener;

    }

    /**
     * Executes the request through the controller. Results are posted on the calling thread's looper,
     * or on the main looper if the calling thread has none.
     */
    public void executeAsync() {

        // The handler is created only once, on the first execute, so results go to the looper of
        // the thread that first executed this request. A handler set beforehand is kept.
        if (handler == null) {
            Looper looper = Looper.myLooper();
            if (looper == null) {
                looper = Looper.getMainLooper();
            }
            handler = new Handler(looper);
        }

        // If the controller is gone, the request is dropped and the listener is never called.
        NewsController controller = controllerRef.get();

        if (controller != null) {
            controller.sendRequest(this);
        }

    }

    /**
     * Cancels the request.
     */
    public void cancel() {

        NewsController controller = controllerRef.get();

        if (controller != null) {
            controller.cancelRequest(this);
        }

    }

    /**
     * Handles a response bundle from the service.
     *
     * @param response the response bundle
     */
    public abstract void handleResponse(Bundle response);

    /**
     * Convert to parcelable live text news request.
     *
     * @return the live text news request parcelable
     */
    public abstract LtnRequestParcelable toParcelable();

    /**
     * Translates a data error response from the service to a news error.
     *
     * @param dataError the data error response
     *
     * @return response the news error
     */
    public static NewsV1.Error toNewsError(int dataError) {

        NewsV1.Error newsError;

        // Several codes map to one news error: no connection, timeout and network error all become
        // CONNECTION_ERROR. Any code not listed becomes UNKNOWN.
        switch (DataError.getDataErrorById(dataError)) {

            case DATA_ERROR_SERVICE_NOT_FOUND:
                newsError = NewsV1.Error.LIVE_TEXT_NEWS_ERROR_SERVICE_NOT_FOUND;
                break;
            case DATA_ERROR_NO_CONNECTION_ERROR:
            case DATA_ERROR_TIMEOUT:
            case DATA_ERROR_NETWORK_ERROR:
                newsError = NewsV1.Error.LIVE_TEXT_NEWS_ERROR_CONNECTION_ERROR;
                break;
            case DATA_ERROR_REQUIRED_FIELD_MISSING:
                newsError = NewsV1.Error.LIVE_TEXT_NEWS_ERROR_BAD_REQUEST;
                break;
            // A token problem reaches the listener as an internal error, not as a bad request.
            case DATA_ERROR_MISSING_INVALID_TOKEN:
                newsError = NewsV1.Error.LIVE_TEXT_NEWS_ERROR_INTERNAL_ERROR;
                break;
            default:
                newsError = NewsV1.Error.LIVE_TEXT_NEWS_ERROR_UNKNOWN;
                break;

        }

        return newsError;

    }

}
