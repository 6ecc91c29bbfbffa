/*
 * Base for catalog requests: it holds the request type, filter, listener and controller.
 * executeAsync binds a Handler to the calling thread's looper, or to the main looper, and then
 * hands the request to controller.sendRequest. Subclasses parse the reply in onResponse and
 * deliver results and errors through post, so listener callbacks run on the handler's thread. post
 * needs the handler, so executeAsync or executeAsyc must be called before any response or error is
 * delivered. toParcelable packages the request type with the filter's parcelable for sending.
 */
package aero.panasonic.inflight.services.catalog;

import aero.panasonic.inflight.services.ifedataservice.aidl.CatalogRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

abstract class RequestBase<FilterType extends FilterBase, ListenerType extends CatalogDataV1.Listener>
{
    /**
     * Bundle key under which subclasses read the raw JSON response string.
     */
    public static final String BUNDLE_DATA_RESPONSE = "data_response";

    /**
     * Keys looked up inside the parsed JSON reply: the rows array, the total count, the error
     * object, and the code and text within that error object.
     */
    public static final String BUNDLE_DATA = "data";
    public static final String BUNDLE_TOTAL = "total";
    public static final String BUNDLE_ERROR = "error";
    public static final String ERROR_CODE = "code";
    public static final String ERROR_TEXT = "text";

    /**
     * Kind of operation; getRequestType combines it with a CatalogType to choose the concrete
     * RequestType.
     */
    public enum CatalogRequestType
    {
        REQUEST_CATALOGS,
        REQUEST_CATALOG_CATEGORIES,
        REQUEST_CATEGORY_ITEMS,
        REQUEST_CATEGORY_IMAGE,
        REQUEST_CATALOG_SEARCH
    }
    private static final String TAG = RequestBase.class.getSimpleName();

    private RequestType requestType;
    private FilterType filter;
    private ListenerType listener;

    /**
     * Starts empty; only setRequestId changes it.
     */
    private String requestId = "";

    /**
     * Created on the first executeAsync or executeAsyc call and reused after that.
     */
    private Handler handler;

    private CatalogDataController controller;

    public RequestBase(RequestType requestType, CatalogDataController controller, FilterType filter, ListenerType listener)
    {
        this.requestType = requestType;
        this.controller = controller;
        this.filter = filter;
        this.listener = listener;
    }

    /**
     * Maps a catalog type and an operation to a RequestType. For example, HOSPITALITY with
     * REQUEST_CATEGORY_ITEMS gives REQUEST_HOSPITALITY_CATEGORY_ITEMS. A type with no case here
     * leaves the result null.
     */
    public static RequestType getRequestType(final CatalogDataV1.CatalogType type, final CatalogRequestType catalogRequestType) {

        RequestType requestType = null;

        switch(type){
            case SHOPPING:
                switch(catalogRequestType){
                    case REQUEST_CATALOGS:                  requestType = RequestType.REQUEST_SHOPPING_CATALOGS;                break;
                    case REQUEST_CATALOG_CATEGORIES:        requestType = RequestType.REQUEST_SHOPPING_CATALOG_CATEGORIES;      break;
                    case REQUEST_CATEGORY_IMAGE:            requestType = RequestType.REQUEST_SHOPPING_CATEGORY_IMAGE;          break;
                    case REQUEST_CATEGORY_ITEMS:            requestType = RequestType.REQUEST_SHOPPING_CATEGORY_ITEMS;          break;
                    case REQUEST_CATALOG_SEARCH:            requestType = RequestType.REQUEST_SHOPPING_CATALOG_SEARCH;          break;
                }
                break;

            case HOSPITALITY:
                switch(catalogRequestType){
                    case REQUEST_CATALOGS:                  requestType = RequestType.REQUEST_HOSPITALITY_CATALOGS;             break;
                    case REQUEST_CATALOG_CATEGORIES:        requestType = RequestType.REQUEST_HOSPITALITY_CATALOG_CATEGORIES;   break;
                    case REQUEST_CATEGORY_IMAGE:            requestType = RequestType.REQUEST_HOSPITALITY_CATEGORY_IMAGE;       break;
                    case REQUEST_CATEGORY_ITEMS:            requestType = RequestType.REQUEST_HOSPITALITY_CATEGORY_ITEMS;       break;
                    case REQUEST_CATALOG_SEARCH:            requestType = RequestType.REQUEST_HOSPITALITY_CATALOG_SEARCH;       break;
                }
                break;
        }

        return requestType;
    }

    public String getRequestId()
    {
        return requestId;
    }

    public void setRequestId(String requestId)
    {
        this.requestId = requestId;
    }

    /**
     * Delegates cancellation to the controller; the request itself keeps no cancelled flag.
     */
    public void cancel()
    {
        Log.v(TAG, "cancel()");
        controller.cancelRequest(this);
    }

    public RequestType getRequestType()
    {
        return requestType;
    }

    public FilterType getFilter() {
        return filter;
    }

    public ListenerType getListener() {
        return listener;
    }

    /**
     * Each subclass shown passes a newly created filter to the constructor, so filter is set when
     * this runs.
     */
    public CatalogRequestParcelable toParcelable()
    {
        return new CatalogRequestParcelable(requestType, filter.toParcelable());
    }

    /**
     * Same steps as executeAsync; the subclasses mark this spelling deprecated.
     */
    public void executeAsyc()
    {
        Log.v(TAG, "executeAsyc()");
        // A thread without a looper falls back to the main looper, so callbacks then arrive on the
        // main thread.
        if (handler == null)
        {
            Looper looper = Looper.myLooper();
            if (looper == null)
                looper = Looper.getMainLooper();

            handler = new Handler(looper);
        }

        // With a null controller nothing is sent, but the handler is still created.
        if (controller != null)
        {
            controller.sendRequest(RequestBase.this);
        }
    }

    public void executeAsync()
    {
        Log.v(TAG, "executeAsync()");
        if (handler == null)
        {
            Looper looper = Looper.myLooper();
            if (looper == null)
                looper = Looper.getMainLooper();

            handler = new Handler(looper);
        }

        if (controller != null)
        {
            controller.sendRequest(RequestBase.this);
        }
    }

    /**
     * Only codes 400 and 500 reach the listener; any other code, such as 404, produces no
     * callback, and errorStr is not used.
     */
    public void handleError(final int error, final String errorStr)
    {
        switch (error)
        {
            case 400:
                onError(CatalogDataV1.Error.ERROR_BAD_REQUEST);
                break;

            case 500:
                onError(CatalogDataV1.Error.ERROR_INTERNAL_ERROR);
                break;
        }

    }

    public abstract void onResponse(Bundle response);

    /**
     * The listener null check happens when the runnable runs on the handler thread, not when
     * onError is called.
     */
    public void onError(final CatalogDataV1.Error errorId)
    {
        post(new Runnable()
        {
            @Override
            public void run()
            {
                if (listener != null)
                    listener.onError(errorId);
            }
        });
    }

    /**
     * Bundle.getInt returns 0 for a missing key, and handleError maps 0 to no callback.
     */
    public void onError(Bundle data)
    {
        handleError(data.getInt("KEY_ERROR_CODE"), "");
    }

    /**
     * Throws NullPointerException if called before executeAsync or executeAsyc has created the
     * handler.
     */
    public void post(Runnable runnable)
    {
        handler.post(runnable);
    }
}
