package aero.panasonic.inflight.services.data.listener;

/**
 * Told changes of the aircraft system states: PA (public address) state and decompression.
 */
public interface SystemEventListener {

    void onPaStatusChanged(int paStatus);

    void onDecompressionStatusChanged(boolean isDecompressed);

    void onError(String errorMessage);
}
