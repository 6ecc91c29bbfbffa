package aero.panasonic.inflight.services.ifeservice;

import android.os.Handler;

/**
 * The handler IfeService creates in its constructor (on the main thread) and hands to the media-player and map-image
 * threads (MultiMapListManagerThread.initInstance(Handler)) as their link back to the service thread. It handles
 * nothing itself.
 */
class ServiceLooper extends Handler {
    ServiceLooper() {
        super();
    }
}
