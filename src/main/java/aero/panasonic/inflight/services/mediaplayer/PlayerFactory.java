/*
 * Picks the media player: AndroidMediaPlayer when ServiceUtil reports seatback hardware,
 * ExoWrapper otherwise; the capability argument is only logged.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.Context;

class PlayerFactory {

    private static final String TAG = "supportsMixedMimeTypeAdaptation";
    private static Context context;

    public PlayerFactory() {

    }

    public static synchronized MediaPlayerBase BasePlayer(Context context, String capability) {
        // The context goes into a static field shared by all calls; because the method is
        // synchronized, each call's write and read of it stay together.
        PlayerFactory.context = context;
        Log.v(TAG, "createPlayer():" + capability);

        if (ServiceUtil.isOnSeatback()) {
            Log.v(TAG, "running on seatback");
            return new AndroidMediaPlayer(PlayerFactory.context);
        } else {
            Log.v(TAG, "not running on seatback. Capability? " + capability);
            return new ExoWrapper(context);
        }
    }
}
