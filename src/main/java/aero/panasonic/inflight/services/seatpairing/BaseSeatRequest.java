package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;
import android.os.Handler;

/**
 * A seat request whose subclasses handle the service reply in onSeatDataResponse and
 * onSeatDataError and post their listener calls with postToClient.
 */
abstract class BaseSeatRequest<ListenerType> extends SeatRequest<ListenerType> {
    public SeatController mSeatController;
    public RequestType mRequestType;
    public ListenerType mListener;
    /** The handler of the calling thread, set once the request was executed. */
    public Handler mClientHandler;

    public BaseSeatRequest(SeatController seatController, RequestType requestType, ListenerType listener) {
        super(seatController, requestType, listener);
        this.mSeatController = seatController;
        this.mRequestType = requestType;
        this.mListener = listener;
    }

    /** Runs the task on the thread that executed this request (the main thread if none). */
    public final void postToClient(Runnable task) {
        mClientHandler = handler;
        postResponse(task);
    }

    @Override
    public final void onResponse(Bundle bundle) {
        onSeatDataResponse(bundle);
    }

    @Override
    public final void onError(DataError dataError) {
        onSeatDataError(dataError);
    }

    public void onSeatDataResponse(Bundle bundle) {
    }

    public void onSeatDataError(DataError dataError) {
    }
}
