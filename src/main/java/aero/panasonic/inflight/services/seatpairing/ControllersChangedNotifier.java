/*
 * Runnable posted to the handler's thread that reads the current media-controller listener and the
 * live controller list from a SeatRemoteEventHandler when it runs, and delivers the list only when
 * both are non-null.
 */
package aero.panasonic.inflight.services.seatpairing;

import java.util.ArrayList;

final class ControllersChangedNotifier implements Runnable{

    private SeatRemoteEventHandler handler;

    public ControllersChangedNotifier(SeatRemoteEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {

        SeatRemoteControlV1.SeatMediaRemoteControllerChangedListener listener =
                handler.getMediaControllerListener();

        ArrayList controllers = handler.getControllers();

        if( listener != null && controllers != null){
            listener.onSeatMediaRemoteControllerChanged(controllers);
        }
    }


}
