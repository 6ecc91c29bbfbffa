/*
 * Holds the shared life cycle of a metadata request: the filter with its query settings, the
 * client listener, and a Handler bound to the thread that last started the request. executeAsync
 * hands the request to MetadataController.sendRequest. Results come back through onMetadataSuccess
 * or onMetadataError, which both clear the in-progress flag. Subclasses parse the Bundle and use
 * post to run the listener call on the caller's thread. toParcelable packs the request type and
 * filter into the form that is sent.
 */
package aero.panasonic.inflight.services.metadata.v2;

import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataRequestParcelable;
import aero.panasonic.inflight.services.metadata.FlightIdentifierAttrs;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

/**
 * Base class for all metadata requests.  Base class performs some common actions for executing a request.
 */
public abstract class Request<FilterType extends FilterBase, ListenerType extends Metadata.Listener> {

    public static final String CODE = "code";
    public static final String RESULT_INFO = "result_info";
    public static final String DATA = "data";
    private static final String TAG = Request.class.getSimpleName();

    public FilterType mFilter = null;
    /**
     * Handler of the thread that last called executeAsync or executeAsyncBadRequest; post relies
     * on one of them having set it first.
     */
    private Handler mClientHandler = null;
    private MetadataController mController;
    private String mRequestId;
    /**
     * Java thread ids are positive, so -1 matches no thread and the first execute always builds a
     * handler.
     */
    private long mCurrentThreadId = -1;
    private boolean mRequestInProgress = false;
    private boolean mCanceling = false;
    private RequestType mRequestType;
    private ListenerType listener = null;

    public Request(MetadataController controller, RequestType type, FilterType filter, ListenerType listener) {
        mController = controller;
        mRequestType = type;
        this.listener = listener;
        mFilter = filter;
    }

    /**
     * Execute request asynchronously.
     */
    public void executeAsync() {
        Log.v( TAG, "executeAsync()" );
        // Starting again while a send is outstanding cancels the earlier send through the
        // controller before the new one goes out.
        if( mRequestInProgress ) {
            cancel();
        }

        // Checks to see if the current thread is different
        // from the one last used.  If so create a new Handler
        if( Thread.currentThread().getId() != mCurrentThreadId ) {
            // A thread without a Looper, such as a plain worker thread, gets a handler on the main
            // looper, so its callbacks then arrive on the main thread.
            mClientHandler = new Handler (Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper() );
            mCurrentThreadId = Thread.currentThread().getId();
        }
        // Set before sendRequest so that a cancel made after the send is passed on to the
        // controller.
        mRequestInProgress = true;
        mController.sendRequest( this );
    }

    /**
     * Execute bad request asynchronously.
     */
    public void executeAsyncBadRequest() {
        Log.v( TAG, "executeAsyncBadRequest()" );
        // Only prepares the handler and sends nothing, so onMetadataError can still post to the
        // caller's thread for a request that never went out.
        if( Thread.currentThread().getId() != mCurrentThreadId ) {
            mClientHandler = new Handler (Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper() );
            mCurrentThreadId = Thread.currentThread().getId();
        }
    }

    /**
     * @return the type of request
     */
    public RequestType getRequestType() {
        return mRequestType;
    }

    /**
     * @return The uniqueId for which this request was identified
     */
    public String getRequestId() {
        return mRequestId;
    }

    public void setRequestId(String requestId)
    {
        this.mRequestId = requestId;
    }

    /**
     * cancel current request.
     */
    public void cancel() {
        Log.v( TAG, "cancel()");
        // Does nothing once a result or error has arrived, because both of those clear the flag.
        if( mRequestInProgress )
        {
            Log.v( "RequestBase", "Canceling request: " + mRequestId );
            mController.cancelRequest(this);
            mRequestInProgress = false;
        }
    }

    /**
     * Callback from feed Bundle
     * @param feed Bundle
     */
    public void onMetadataSuccess(Bundle feed) {
        Log.v( TAG, "onMetadataSuccess()");
        // Subclasses call this first to clear the flag, then parse the response themselves.
        mRequestInProgress = false;
    }

    /**
     * Callback from feed Bundle
     * @param err Error code
     */
    public void onMetadataError( final Metadata.Error err ) {
        Log.v( TAG, "onMetadataError()" );
        mRequestInProgress = false;
        Request<FilterType, ListenerType> request = this;
        // The listener runs on the handler's thread, not on the thread that reported the error;
        // with a null listener the error is dropped.
        post( new Runnable() {
            public void run() {
                if (request.listener != null) {
                    request.listener.onMetadataError( err );
                }
            }
        });
    }

    public MetadataRequestParcelable toParcelable() {
        Log.d( TAG, "MetadataFilterParcelable=" + mFilter.toParcelable().toString());
        return new MetadataRequestParcelable( mRequestType.getRequestTypeId(), mFilter.toParcelable() );
    }

    public void post( Runnable runnable ) {
        if( runnable != null ) {
            mClientHandler.post(runnable);
        }
    }

    public String getResponseString(Bundle response) {
        // Subclasses read the JSON text of a reply from the data_response entry of the Bundle.
        return response.getString( "data_response" );
    }

    public FilterType getFilter() {
        return mFilter;
    }

    public ListenerType getClientListener() {
        return listener;
    }

    public void setRequestCanceling( boolean canceling ) {
        mCanceling = canceling;
    }

    public boolean isCanceling() {
        return mCanceling;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        listener = null;
    }

    public void setFlightIdentifierAttris(FlightIdentifierAttrs flightIdentifierAttrs)
    {
        mFilter.setFlightIdentifierAttris(flightIdentifierAttrs);
    }

    public void setLanguage( String language ) {
        mFilter.setLanguage( language );
    }

    public void setSeatClass( String seatClass ) {
        mFilter.setSeatClass( seatClass );
    }

    public void setRequestedFields( Set<String> requestAttrs ) {
        mFilter.setRequestedFields( requestAttrs );
    }

    public void setFrequentFlierTier( String value )
    {
        mFilter.setFrequentFlierTier( value );
    }

    @Override
    public boolean equals( final Object obj )
    {
        // Identity equality: two requests with the same filter and listener still count as
        // different requests.
        return ( this == obj );
    }
}
