package aero.panasonic.inflight.services.data.listener;

import aero.panasonic.inflight.services.data.fs.event.Event;

/**
 * Told each event an event source delivers, or an error of the source.
 */
public interface EventListener {

    void onEventUpdate(Event event);

    void onError(String errorMessage);
}
