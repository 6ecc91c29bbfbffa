/*
 * Receives the data service's binder callbacks for one controller: a response string is handed to
 * a new parse thread that fills the controller, while an error report reaches the controller's
 * listeners through its handler.
 */
package aero.panasonic.inflight.services.flightdata;

import aero.panasonic.inflight.services.ifedataservice.aidl.IFlightDataCallback;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * AIDL service callback stub
 * 
 * <p>Callbacks are invoked by client proxy
 */
class FlightDataCallbackStub extends IFlightDataCallback.Stub {
    public final FlightDataController controller;

    public FlightDataCallbackStub(FlightDataController controller) {
        this.controller = controller;
    }
    @Override
    public void onFlightDataSuccess(Bundle bundle) throws RemoteException {
        final String dataResponse = bundle.getString("data_response");
        Log.v(FlightDataController.getTag(), "onFlightDataSuccess(): " + dataResponse);
        // A null or empty response is dropped without any ready, error or change callback.
        if (dataResponse == null || dataResponse.equals("")) {
            return;
        }

        // run a new thread to parse returned data
        new FlightDataParseThread(this, dataResponse).start();
    }

    @Override
    public void onFlightDataError(int errorId, String errorMessage) throws RemoteException {
        Log.e(FlightDataController.getTag(), "FlightDataConnection.onFlightDataError(), errorId=" + errorId + ", errorMessage=" + errorMessage);
        // The ready listener's error callback is posted only when one is set; the FLIGHTDATA_ERROR
        // change notification below has its own checks.
        if (FlightDataController.readyListenerOf(controller) != null) {
            FlightDataController.handlerOf(controller).post(new FlightDataController.FlightDataErrorRunnable(this));
        }
        FlightDataController.notifyChange(controller, FlightDataV1Info.FLIGHTDATA_ERROR);
    }
}
