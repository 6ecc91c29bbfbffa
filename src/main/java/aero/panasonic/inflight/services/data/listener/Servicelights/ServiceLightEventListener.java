package aero.panasonic.inflight.services.data.listener.Servicelights;

import java.util.List;

/**
 * Told changes of the passenger service (PES) states: the reading lights and the attendant call.
 */
public interface ServiceLightEventListener {

    void onPesReadingLightChanged(List<Integer> readingLights);

    void onPesAttendantCallChanged(int attendantCall);

    void onError(String errorMessage);
}
