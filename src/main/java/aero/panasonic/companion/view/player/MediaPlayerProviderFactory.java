package aero.panasonic.companion.view.player;

import aero.panasonic.inflight.services.InFlight;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Gives a screen the audio player provider for its player container.
 */
public class MediaPlayerProviderFactory {

    private final InFlight inFlight;

    public MediaPlayerProviderFactory(InFlight inFlight) {
        this.inFlight = inFlight;
    }

    public AodMediaPlayerProvider create(Activity activity, ViewGroup parentContainer) {
        return new AodMediaPlayerProvider(activity, parentContainer, inFlight);
    }
}
