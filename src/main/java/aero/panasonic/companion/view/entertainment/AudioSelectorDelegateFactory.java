/*
 * Holds one PairingManager and passes it to each AudioSelectorDelegate it creates, so callers only
 * supply the Activity.
 */
package aero.panasonic.companion.view.entertainment;

import aero.panasonic.companion.connectivity.PairingManager;

import android.app.Activity;

public class AudioSelectorDelegateFactory {
    private final PairingManager pairingManager;

    public AudioSelectorDelegateFactory(PairingManager pairingManager) {
        this.pairingManager = pairingManager;
    }

    public AudioSelectorDelegate create(Activity activity){
        return new AudioSelectorDelegate(activity, pairingManager);
    }
}
