/*
 * Forwards SeatRequest's response and error callbacks to onSeatDataSuccess and onSeatDataError.
 * Both hooks do nothing by default, so a subclass overrides only the outcomes it cares about.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

/**
 * A seat request whose subclasses handle the service reply in onSeatDataSuccess and
 * onSeatDataError.
 */
abstract class SeatDataRequest<ListenerType> extends SeatRequest<ListenerType> {

    public SeatDataRequest(SeatController seatController, RequestType requestType, ListenerType listener) {
        super(seatController, requestType, listener);
    }

    /**
     * Final, so a subclass cannot override onResponse directly and skip the forwarding.
     */
    @Override
    public final void onResponse(Bundle bundle) {
        onSeatDataSuccess(bundle);
    }

    @Override
    public final void onError(DataError dataError) {
        onSeatDataError(dataError);
    }

    public void onSeatDataSuccess(Bundle bundle) {
    }

    public void onSeatDataError(DataError dataError) {
    }
}
