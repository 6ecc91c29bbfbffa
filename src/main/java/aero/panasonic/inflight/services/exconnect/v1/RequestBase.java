package aero.panasonic.inflight.services.exconnect.v1;

import aero.panasonic.inflight.services.ifedataservice.aidl.ExConnectRequestParcelable;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Base of the ExConnect requests sent through {@link ExConnectController}. The answer (or error)
 * arrives on the controller's request thread and is handed to the listener on the looper of the
 * thread that executed the request.
 */
abstract class RequestBase {

    private final ExConnectController controller;
    private final RequestType requestType;
    private final ExConnect.Listener listener;
    private Handler handler;

    RequestBase(ExConnectController controller, RequestType requestType, ExConnect.Listener listener) {
        this.controller = controller;
        this.requestType = requestType;
        this.listener = listener;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public ExConnectRequestParcelable toParcelable() {
        return new ExConnectRequestParcelable(requestType);
    }

    public void executeAsync() {
        if (handler == null) {
            Looper looper = Looper.myLooper();
            handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        }
        controller.sendRequest(this);
    }

    protected void post(Runnable runnable) {
        if (handler != null) {
            handler.post(runnable);
        }
    }

    /**
     * Called with the service's answer bundle.
     */
    public abstract void notifyResponse(Bundle response);

    /**
     * Called with the service's error bundle ("error" holds the data service's error id).
     */
    public void notifyError(Bundle error) {
        onError(toExConnectError(error.getInt("error")));
    }

    protected void onError(final ExConnect.Error error) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onExConnectError(error);
                }
            }
        });
    }

    /**
     * Maps a data service error to an ExConnect error.
     */
    static ExConnect.Error toExConnectError(int dataErrorId) {
        switch (DataError.getDataErrorById(dataErrorId)) {
            case DATA_ERROR_NO_CONNECTION_ERROR:
            case DATA_ERROR_TIMEOUT:
            case DATA_ERROR_NETWORK_ERROR:
                return ExConnect.Error.EXCONNECT_ERROR_CONNECTION_ERROR;
            case DATA_ERROR_REQUIRED_FIELD_MISSING:
                return ExConnect.Error.EXCONNECT_ERROR_BAD_REQUEST;
            case DATA_ERROR_SERVICE_NOT_FOUND:
                return ExConnect.Error.EXCONNECT_ERROR_SERVICE_NOT_FOUND;
            case DATA_ERROR_SERVER_ERROR:
            case DATA_ERROR_MISSING_INVALID_TOKEN:
                return ExConnect.Error.EXCONNECT_ERROR_INTERNAL_ERROR;
            default:
                return ExConnect.Error.EXCONNECT_ERROR_UNKNOWN;
        }
    }
}
