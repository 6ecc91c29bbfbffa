/*
 * Handles messages by their what code and drives the service's playerManager to register,
 * unregister and switch media player clients. Each client has a ref id, passed in arg1, and a
 * state, where 1 marks an open player and 0 is set by message 4005. On message 4002 the handler
 * sends deactivate to every other open player, and it activates the requested player only when
 * none needed deactivating. activePlayerRefId is carried between messages so that a later 4004 can
 * activate that player. A client whose callback throws RemoteException is removed through the
 * iterator of the list returned by getPlayers.
 */
package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.ifeservice.aidl.IMediaPlayerCallback;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Iterator;

class MediaPlayerHandler extends Handler {

  private static final String TAG = MediaPlayerHandler.class.getName();
  /**
   * Reassigned from getPlayers at the start of each 4002 and 4004 message.
   */
  private ArrayList<MediaPlayerClient> playerList;
  /**
   * Starts at 0. Message 4002 sets it to arg1 whenever a listed player is not deactivated, and
   * message 4004 activates the player with this id.
   */
  private int activePlayerRefId = 0;
  private MediaPlayerService mediaPlayerService = null;

  public MediaPlayerHandler(MediaPlayerService service) {
    this.mediaPlayerService = service;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
    case 4001:
      Log.v(TAG, "Received MSG_REGISTER_MEDIAPLAYER_CLIENT");

      IMediaPlayerCallback mediaPlayerCb = (IMediaPlayerCallback) msg.obj;
      Log.v(TAG, "Callback received is: " + mediaPlayerCb);
      Log.v(TAG, "Registering Mediacontroller: " + msg.arg1);
      // The player is registered first, so the state set on the next line applies to the new
      // entry; arg2 is passed through unchanged.
      mediaPlayerService.playerManager.registerPlayer(msg.arg1, msg.arg2, mediaPlayerCb);
      mediaPlayerService.playerManager.setPlayerState(msg.arg1, 1);
      break;

    case 4002:
      Log.d(TAG, "Received MSG_DEACTIVATE_OTHER_MEDIAPLAYER_CLIENT");
      // Becomes true once any other open player is sent deactivate, which blocks activation later
      // in this same message. Example: with A open and B requested, A is deactivated, the flag
      // becomes true, and B is not activated here.
      boolean stillNewPlayerOpen = false;
      playerList = mediaPlayerService.playerManager.getPlayers();
      if (playerList != null) {
        Iterator<MediaPlayerClient> iter = playerList.iterator();
        while (iter.hasNext()) {
          MediaPlayerClient currentPlayer = iter.next();
          Log.v(TAG, "mediaplayer.getRefId(): " + currentPlayer.getRefId());
          Log.v(TAG, "msg.arg1: " + msg.arg1);
          Log.v(TAG, "mediaplayer.getPlayerState(): " + currentPlayer.getPlayerState());

          // Deactivate every other player that is still open.
          if (currentPlayer.getRefId() != msg.arg1
              && currentPlayer.getPlayerState() == 1) {
            Log.d(TAG, "Send deactivate player ");
            try {
              mediaPlayerService.playerManager.sendPlayerEvent(
                  currentPlayer.getRefId(), 0);
              Log.v(TAG, "VIEWPORT: Deactivate sent to: " + currentPlayer.getCallback());
              Log.d(TAG, "VIEWPORT: Deactivate sent to: " + currentPlayer.getRefId());
              Log.d(TAG, "VIEWPORT: Deactivate sent to: " + currentPlayer.getClientType());
              currentPlayer.getCallback().deactivatePlayer();
              stillNewPlayerOpen = true;
            } catch (RemoteException e) {
              Log.exception(e);
              Log.v(TAG, "Removing MediaPlayer " + currentPlayer.getRefId());

              // Removing through the iterator keeps the loop valid while it walks the list.
              iter.remove();
            }
          } else {
            // Runs for the requested player and for any player not in state 1, each time storing
            // arg1 rather than that player's own id.
            activePlayerRefId = msg.arg1;
          }
        }
      }

      // The requested player is activated only when no other open player was deactivated above;
      // otherwise message 4004 later activates activePlayerRefId.
      if (!stillNewPlayerOpen) {
        Iterator<MediaPlayerClient> itr = playerList.iterator();
        while (itr.hasNext()) {
          MediaPlayerClient currentPlayer = itr.next();

          Log.v(TAG, "mediaplayer.getRefId(): " + currentPlayer.getRefId());
          Log.v(TAG, "msg.arg1: " + msg.arg1);

          if (currentPlayer.getRefId() == msg.arg1) {
            Log.d(TAG, "Send activate player done");

            try {
              mediaPlayerService.playerManager.sendPlayerEvent(
                  currentPlayer.getRefId(), 1);
              Log.v(TAG, "VIEWPORT: activate sent to: " + currentPlayer.getCallback());
              Log.d(TAG, "VIEWPORT: activate sent to: " + currentPlayer.getRefId());
              Log.d(TAG, "VIEWPORT: activate sent to: " + currentPlayer.getClientType());
              currentPlayer.getCallback().activatePlayerDone();
            } catch (RemoteException e) {
              Log.v(TAG, "Removing MediaPlayer " + currentPlayer.getRefId());
              itr.remove();
              Log.exception(e);
            }
          }
        }
      }
      
      break;
    
    case 4003:
      Log.v(TAG, "Received MSG_UNREGISTER_MEDIAPLAYER_CLIENT: " + msg.arg1);
      mediaPlayerService.playerManager.unregisterPlayer(msg.arg1);
      break;

    case 4004:
      // Re-sends activation to the player recorded by the last 4002. If that id is still 0 and no
      // player has ref id 0, nothing is sent.
      Log.d(TAG, "Received MSG_ACTIVATE_CURRENT_MEDIAPLAYER_CLIENT");
      playerList = mediaPlayerService.playerManager.getPlayers();
 
      if (playerList != null) {
        Iterator<MediaPlayerClient> iter = playerList.iterator();

        while (iter.hasNext()) {
          MediaPlayerClient currentPlayer = iter.next();

          if (currentPlayer.getRefId() == activePlayerRefId) {
            Log.v(TAG, "Send activate player done");
            try {
              mediaPlayerService.playerManager.sendPlayerEvent(
                  currentPlayer.getRefId(), 1);
              Log.v(TAG, "VIEWPORT: activate done sent to: " + currentPlayer.getCallback());
              Log.d(TAG, "VIEWPORT: activate done sent to: " + currentPlayer.getRefId());
              Log.d(TAG, "VIEWPORT: activate done sent to: " + currentPlayer.getClientType());
              // The activate event has already been sent through playerManager, and this check
              // only guards the client callback.
              if (currentPlayer.getCallback() != null) {
                currentPlayer.getCallback().activatePlayerDone();
              }
            } catch (RemoteException e) {
              Log.exception(e);
              Log.v(TAG, "Removing MediaPlayer " + currentPlayer.getRefId());
              iter.remove();
            }
          }
        }
      }
      break;

    case 4005:
      Log.v(TAG, "Received MSG_UPDATE_MEDIAPLAYER_CLIENT_BW for: " + msg.arg1);
      // Setting state 0 means a later 4002 no longer sends deactivate to this player.
      mediaPlayerService.playerManager.setPlayerState(msg.arg1, 0);
      break;

    default:
      Log.d(TAG, "Received Unknown msg");
      break;
    }
  }
}
