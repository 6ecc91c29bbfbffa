package aero.panasonic.inflight.services.mediaplayer;

import android.os.Bundle;

/**
 * Told each media player event to hand to the SDK client (MediaPlayerV1Events name and its data).
 */
interface IMediaPlayerSDKListener {
    void onMediaPlayerEventUpdate(String eventName, Bundle eventParams);
}
