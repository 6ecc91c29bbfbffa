package aero.panasonic.inflight.services.data.iicore.cp;

import android.net.Uri;

/**
 * Told by {@link IICoreObserver} when an observed IICore value changed; the uri names the value.
 */
public interface IICoreListener {

    void onChange(Uri uri);
}
