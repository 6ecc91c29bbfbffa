/*
 * Relays connectivity events to subscribed remote callbacks. The event name is translated through
 * EX_CONNECT_EVENTS into an ExConnectEvent, whose ordinal is sent together with the event's data
 * string to each listed callback that is also mapped to a reference id.
 */
package aero.panasonic.inflight.services.data.callbackmanager;

import aero.panasonic.inflight.services.data.fs.event.Event;
import aero.panasonic.inflight.services.ifeservice.aidl.IExConnectEventCallback;
import aero.panasonic.inflight.services.ifeservice.internal.ExConnectEvent;
import aero.panasonic.inflight.services.utils.Log;

import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

public class ExConnectCallbackManager extends CallbackManager<IExConnectEventCallback> {

  /**
   * Translates three event names into ExConnectEvent values. Receivers get the ordinal, so
   * reordering the enum changes the numbers callbacks see.
   */
  public static Map<String, ExConnectEvent> EX_CONNECT_EVENTS = new HashMap<>();

  static {
    EX_CONNECT_EVENTS.put("core.exconnect.global_conn_enabled_change",
        ExConnectEvent.GLOBAL_CONNECTIVITY_STATUS);
    EX_CONNECT_EVENTS.put("core.exconnect.total_coverage_remaining_change",
        ExConnectEvent.TOTAL_COVERAGE_REMAINING);
    EX_CONNECT_EVENTS.put("core.exconnect.time_until_coverage_change_change",
        ExConnectEvent.TIME_UNTIL_COVERAGE_CHANGE);
  }

  @Override
  public void triggerEvent(Event event) {
    try {
      int numCallbacks = mCallbacks.beginBroadcast();
      for (int i = 0; i < numCallbacks; i++) {
        final IExConnectEventCallback callback = mCallbacks.getBroadcastItem(i);
        if (mReferenceCallbackMap.containsValue(callback)) {
          // An unmapped event name yields null here. The ordinal call then throws
          // NullPointerException, which the outer catch logs.
          try {
            //trigger the event
            callback.onExConnectEventUpdate(EX_CONNECT_EVENTS.get(event.getEventName()).ordinal(),
                event.getData());
          } catch (RemoteException e) {
            // A RemoteException drops only that callback from the list; the others in the snapshot
            // are still called.
            mCallbacks.unregister(callback);
            e.printStackTrace();
          }
        }
      }
      mCallbacks.finishBroadcast();
    }catch (IllegalStateException | NullPointerException illegalStateException) {
      Log.exception(illegalStateException);
    }
  }
}
