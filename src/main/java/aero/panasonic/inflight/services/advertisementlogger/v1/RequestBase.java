package aero.panasonic.inflight.services.advertisementlogger.v1;

import aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.AdLoggerRequestParcelable;

import android.os.Bundle;

import java.lang.ref.WeakReference;

abstract class RequestBase<ListenerType extends AdvertisementLogger.Listener> {

    private String contentType;

    private WeakReference<AdLoggerController> controllerRef;

    public RequestBase(AdLoggerController controller) {
        this.controllerRef = new WeakReference<>(controller);
    }

    /**
     * Specify a content type
     *
     * @param contentType Content type
     */
    public void setContentType(String contentType) { this.contentType = contentType; }

    /**
     * Returns the content type
     *
     * @return String Content type
     */
    public String getContentType() { return this.contentType; }

    /**
     * Submit the request asynchronously
     */
    public void executeAsync() {
        AdLoggerController controller = controllerRef.get();
        if(controller != null) {
            controller.submitRequest(this);
        }
    }

    /**
     * Handle parsing the response for this request
     *
     * @param bundle Response bundle
     */
    public abstract void handleResponse(Bundle bundle);

    /**
     * Parcelable object describing the request
     *
     * @return RequestParcelable Parcelable object
     */
    public abstract AdLoggerRequestParcelable toParcelable();

}
