/*
 * Holds one player's fixed identity, its reference id and client type, together with the two
 * values that change after registration: its callback and its state. Since refId and clientType
 * are final, registering the same id again can only swap the callback.
 */
package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.ifeservice.aidl.IMediaPlayerCallback;

/**
 * One media player registered with IfeService (used by MediaPlayerHandler): reference id,
 * client (player) type, callback, and state (1 = active, 0 = inactive).
 */
class MediaPlayerClient {
    private final int refId;
    private final int clientType;
    private IMediaPlayerCallback callback;
    /**
     * Starts at 0, the inactive state, until setPlayerState records an activation.
     */
    private int playerState;

    MediaPlayerClient(int refId, int clientType, IMediaPlayerCallback callback) {
        this.refId = refId;
        this.clientType = clientType;
        this.callback = callback;
    }

    public int getRefId() {
        return refId;
    }

    public int getClientType() {
        return clientType;
    }

    public IMediaPlayerCallback getCallback() {
        return callback;
    }

    public void setCallback(IMediaPlayerCallback callback) {
        this.callback = callback;
    }

    public int getPlayerState() {
        return playerState;
    }

    public void setPlayerState(int playerState) {
        this.playerState = playerState;
    }
}
