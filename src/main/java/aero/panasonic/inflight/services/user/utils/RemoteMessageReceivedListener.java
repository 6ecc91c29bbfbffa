package aero.panasonic.inflight.services.user.utils;

import android.os.Bundle;

/**
 * Told when a remote-sync message (e.g. a changed favorites list from the seat) arrives.
 */
public interface RemoteMessageReceivedListener {
    void onRemoteMessageReceived(Bundle data);
}
