package aero.panasonic.companion.connectivity;

import aero.panasonic.companion.configuration.AppConfiguration;

/**
 * Tells who starts the seat pairing: the device (local) or the seat (remote), as configured.
 */
public class PairingModeManager {

    private final AppConfiguration appConfiguration;

    public PairingModeManager(AppConfiguration appConfiguration) {
        this.appConfiguration = appConfiguration;
    }

    public AppConfiguration.PairingMode getPairingMode() {
        return appConfiguration.getPairingMode();
    }
}
