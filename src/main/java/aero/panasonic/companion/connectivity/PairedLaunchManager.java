package aero.panasonic.companion.connectivity;

/**
 * Remembers the media last sent to the paired seat to be played, until the seat reports it.
 */
public class PairedLaunchManager {

    private String launchingUri;

    public PairedLaunchManager() {
    }

    public synchronized void setLaunchingUri(String launchingUri) {
        this.launchingUri = launchingUri;
    }
}
