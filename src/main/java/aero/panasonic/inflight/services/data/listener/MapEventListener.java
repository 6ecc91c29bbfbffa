package aero.panasonic.inflight.services.data.listener;

/**
 * Told the broadcast map events: a new map image (its file path), the activation of a map
 * channel, or an error.
 */
public interface MapEventListener {

    void onImageReceived(String mapImagePath);

    void onActivateMapDone(int channel);

    void onError(String errorMessage);
}
