package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/*
* <p>
*  Represents a seat pairing request for the seat operations.
* </p>
*/
class SeatRequest<ListenerType>
{

    /* Connector instance responsible for this transaction */
    public SeatController controller;

    /* The type of request */
    public RequestType requestType;

    /* Listener object implementing onSuccess and onError methods */
    public ListenerType listener;

    /* Handler to perform delegation to the looper of the calling thread. */
    public Handler handler;

    /* Identifier of the last calling thread, used to decide when a new handler is needed */
    private long threadId = -1;


    /**
     * Parameters are stored as given without checks. A null controller fails only when execute
     * runs.
     */
    public SeatRequest(SeatController controller, RequestType requestType,
                       ListenerType listener)
    {
        this.controller = controller;
        this.requestType = requestType;
        this.listener = listener;
    }

    /**
     * Sends this request through the controller, remembering the calling thread's looper
     * so that responses can be posted back to it.
     */
    public final void execute()
    {
        Log.v("SeatParing", "executeAsync()");

        // threadId starts at -1, which no thread id matches, so the first execute always builds a
        // handler. Later calls from the same thread reuse it.
        if (Thread.currentThread().getId() != threadId)    // If we are in a different thread
        {
            // A thread without a prepared looper cannot run posted tasks, so responses go to the
            // main looper instead.
            handler = new Handler(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
            threadId = Thread.currentThread().getId();
        }

        // The handler is assigned before sending, so any postResponse after this point targets the
        // calling thread's looper.
        controller.enqueueRequest(this);
    }

    public final RequestType getRequestType()
    {
        return requestType;
    }

    /**
     * Called when the request completes successfully. Client code can
     * override this method and onError.
     *
     * @param bundle The Bundle object holding the data we receive from Seat Service.
     */
    public void onResponse(Bundle bundle)
    {
        Log.v("SeatParing", "onSeatPairingDataSuccess()");
    }

    /**
     * Called upon error when executing request.
     *
     * @param dataError - the {@link aero.panasonic.inflight.services.service.DataError} error code caught
     *                  during executing the request
     */
    public void onError(DataError dataError)
    {
        Log.e("SeatParing", "onSeatPairingDataError()");
    }

    public final void postResponse(Runnable response)
    {
        Log.v("SeatParing", "posting response to clients thread.");
        // handler is null only when execute has never run on this request. The response then goes
        // to the main thread.
        if (handler != null)
            handler.post(response);
        else
        {
            Log.v("SeatParing", "posting response to main looper");
            (new Handler(Looper.getMainLooper())).post(response);
        }
    }
}
