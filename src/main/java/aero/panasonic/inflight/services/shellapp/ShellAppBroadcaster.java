/*
 * Sends shell app events as local broadcasts, with the event name and its Bundle data placed under
 * the shared InFlight extra keys.
 */
package aero.panasonic.inflight.services.shellapp;

import aero.panasonic.inflight.services.InFlightIntentActions;
import aero.panasonic.inflight.services.InFlightIntentExtras;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

class ShellAppBroadcaster {
    private static final String TAG = "getCapabilities";

    public ShellAppBroadcaster() {
    }

    /**
     * The intent is always built, but a null context skips both the log entry and the send.
     * LocalBroadcastManager delivers it only to receivers registered inside this app's process.
     */
    public static void sendEvent(String eventName, Bundle eventData, Context context) {
        Intent i = new Intent();
        i.setAction(InFlightIntentActions.ACTION_SHELLAPP_EVENT.getIntentAction());
        i.putExtra(InFlightIntentExtras.EVENT_NAME.getKeyName(), eventName);
        i.putExtra(InFlightIntentExtras.EVENT_DATA.getKeyName(), eventData);
        if (context != null) {
            Log.i(TAG, "Broadcast " + i.getStringExtra("eventName"));
            LocalBroadcastManager.getInstance(context).sendBroadcast(i);
        }
    }
}
