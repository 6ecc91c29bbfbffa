/*
 * Delivers one parsed reply. It holds the CurrentFlight and flight list captured when it was
 * posted, and when run it fetches the request's listener at that moment and passes both to it.
 */
package aero.panasonic.inflight.services.connectinggate;

import java.util.List;

final class InfoAvailableRunnable implements Runnable{
    private ConnectingGateInfoRequest request;
    private CurrentFlight currentFlight;
    private List connectingFlights;


    public InfoAvailableRunnable(ConnectingGateInfoRequest request, CurrentFlight currentFlight, List connectingFlights) {
        this.request = request;
        this.currentFlight = currentFlight;
        this.connectingFlights = connectingFlights;
    }

    @Override public final void run () {
        ConnectingGateInfoRequest.getListener (this.request).onConnectingGateInfoAvailable (currentFlight, connectingFlights);
    }
}
