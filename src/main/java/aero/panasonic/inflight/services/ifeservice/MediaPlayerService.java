package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.ifeservice.aidl.IMediaPlayerCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The media-player bookkeeping of IfeService (used by MediaPlayerHandler and IfeService
 * through MediaPlayerThread): the registered players ({@link #playerManager}) and the player types asked for by
 * getPlayerTypes ({@link #stopSubscriber}).
 */
class MediaPlayerService {

    public final PlayerManager playerManager = new PlayerManager();
    public final StopSubscriber stopSubscriber = new StopSubscriber();

    /** The registered media players, in registration order. */
    final class PlayerManager {
        private final ArrayList<MediaPlayerClient> players = new ArrayList<MediaPlayerClient>();

        public synchronized void registerPlayer(int refId, int clientType, IMediaPlayerCallback callback) {
            for (MediaPlayerClient p : players) {
                if (p.getRefId() == refId) {
                    p.setCallback(callback);
                    return;
                }
            }
            players.add(new MediaPlayerClient(refId, clientType, callback));
        }

        public synchronized void unregisterPlayer(int refId) {
            Iterator<MediaPlayerClient> it = players.iterator();
            while (it.hasNext()) {
                if (it.next().getRefId() == refId) {
                    it.remove();
                }
            }
        }

        public synchronized void setPlayerState(int refId, int state) {
            for (MediaPlayerClient p : players) {
                if (p.getRefId() == refId) {
                    p.setPlayerState(state);
                }
            }
        }

        /**
         * The live list: MediaPlayerHandler drops a player whose callback died through the list's iterator. All
         * changes happen on the media-player thread (the handler), so no copy is needed.
         */
        public ArrayList<MediaPlayerClient> getPlayers() {
            return players;
        }

        /** Records an activation (1) or deactivation (0) sent to a player; the handler calls its callback itself. */
        public synchronized void sendPlayerEvent(int refId, int event) {
            setPlayerState(refId, event);
        }
    }

    /** Answers getPlayerTypes: the client types of the registered players. */
    final class StopSubscriber {
        private int lastStoppedType = -1;

        public List<Integer> getPlayerTypes(int currentPlayerType, boolean isStop) {
            List<Integer> types = new ArrayList<Integer>();
            for (MediaPlayerClient p : new ArrayList<MediaPlayerClient>(playerManager.getPlayers())) {
                if (!types.contains(p.getClientType())) {
                    types.add(p.getClientType());
                }
            }
            if (isStop) {
                lastStoppedType = currentPlayerType;
            }
            return types;
        }

        public int getLastStoppedType() {
            return lastStoppedType;
        }
    }
}
