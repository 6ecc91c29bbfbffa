/*
 * Turns broadcast intents into playback commands for a media controller. An intent must carry both
 * an event name and a service instance id; the id picks the controller held by the
 * IfeAodServiceConnection singleton, and the event name picks the command: play, pause, playlist
 * next or previous, seek, or stop. Intents missing either extra, ids with no controller, and
 * unmatched event names are ignored without any effect. Each command sits in its own try/catch, so
 * a failing controller call is logged instead of escaping onReceive.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.InFlightIntentExtras;
import aero.panasonic.inflight.services.utils.Log;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationReceiver extends BroadcastReceiver {
    private static final String TAG = NotificationReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "NotificationReceiver.onReceive() " + intent);
        // Both extras are required; if either is absent the broadcast is dropped after the first
        // log line.
        if (intent.hasExtra(InFlightIntentExtras.EVENT_NAME.getKeyName()) && intent
                .hasExtra(InFlightIntentExtras.SERVICE_INSTANCE_ID.getKeyName())) {
            String eventName = intent.getStringExtra(
                    InFlightIntentExtras.EVENT_NAME.getKeyName());
            String instanceId =
                    intent.getStringExtra(InFlightIntentExtras.SERVICE_INSTANCE_ID.getKeyName());

            Log.d(TAG, "NotificationReceiver.onReceive() " + eventName + " : " + instanceId);

            // The controller is looked up again for every call rather than kept in a local; a null
            // result here means no controller is registered for this id, so the event is dropped.
            if (IfeAodServiceConnection.getInstance().getMediaController(instanceId) != null) {
                // Event names are matched ignoring case against the constant names, so
                // "request_play" selects the REQUEST_PLAY branch.
                if (eventName.equalsIgnoreCase(BackgroundAodIntentExtras.REQUEST_PLAY.name())) {
                    try {
                        IfeAodServiceConnection.getInstance().getMediaController(instanceId)
                                .play();
                    } catch (Exception e) {
                        // Only the exception message is logged; nothing is rethrown, so the
                        // receiver returns normally.
                        Log.e(TAG, "Exception while play(): " + e.getMessage());
                    }
                } else if (eventName.equalsIgnoreCase(BackgroundAodIntentExtras.REQUEST_PAUSE
                        .name())) {
                    try {
                        IfeAodServiceConnection.getInstance().getMediaController(instanceId)
                                .pause();
                    } catch (Exception e) {
                        Log.e(TAG, "Exception while pause(): " + e.getMessage());
                    }
                } else if (eventName.equalsIgnoreCase(
                        BackgroundAodIntentExtras.REQUEST_PLAYLIST_PLAY_NEXT.name())) {
                    try {
                        // Advancing happens only when the playlist reports a following item, so at
                        // the last item a next request does nothing.
                        if (IfeAodServiceConnection.getInstance().getMediaController(instanceId)
                                .playlistHasNext()) {
                            IfeAodServiceConnection.getInstance().getMediaController(instanceId)
                                    .playlistPlayNext();
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception while playNext(): " + e.getMessage());
                    }
                } else if (eventName.equalsIgnoreCase(
                        BackgroundAodIntentExtras.REQUEST_PLAYLIST_PLAY_PREVIOUS.name())) {
                    try {
                        // Mirrors the next branch: at the first item a previous request does
                        // nothing.
                        if (IfeAodServiceConnection.getInstance().getMediaController(instanceId)
                                .playlistHasPrevious()) {
                            IfeAodServiceConnection.getInstance().getMediaController(instanceId)
                                    .playlistPlayPrevious();
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception while playPrevious(): " + e.getMessage());
                    }
                } else if (eventName.equalsIgnoreCase(
                        BackgroundAodIntentExtras.REQUEST_SEEK.name())) {
                    try {
                        // A seek event without SEEK_RANGE_INFO is ignored, so the default of 0 is
                        // never used; a value of 30000 is passed unchanged as seek(30000).
                        if (intent.hasExtra(
                                InFlightIntentExtras.SEEK_RANGE_INFO.getKeyName())) {
                            int seekToPosition = intent.getIntExtra(
                                    InFlightIntentExtras.SEEK_RANGE_INFO.getKeyName(),
                                    0);
                            IfeAodServiceConnection.getInstance().getMediaController(instanceId)
                                    .seek(seekToPosition);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception while seek(): " + e.getMessage());
                    }
                } else if (eventName.equalsIgnoreCase(BackgroundAodIntentExtras.REQUEST_STOP.name())) {
                    try {
                        IfeAodServiceConnection.getInstance().getMediaController(instanceId)
                                .stop();
                    } catch (Exception e) {
                        Log.e(TAG, "Exception while stop(): " + e.getMessage());
                    }
                }
            }
        }
    }
}
