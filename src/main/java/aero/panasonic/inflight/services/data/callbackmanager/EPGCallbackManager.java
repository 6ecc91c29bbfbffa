/*
 * Relays events named in EPG_EVENT to subscribed remote callbacks as an EPGEvent ordinal plus the
 * event's data string.
 */
package aero.panasonic.inflight.services.data.callbackmanager;

import aero.panasonic.inflight.services.data.fs.event.Event;
import aero.panasonic.inflight.services.ifeservice.aidl.IEPGEventCallback;
import aero.panasonic.inflight.services.ifeservice.internal.EPGEvent;
import aero.panasonic.inflight.services.utils.Log;

import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

public class EPGCallbackManager extends CallbackManager<IEPGEventCallback> {

  /**
   * Maps an incoming event name to the EPGEvent whose ordinal is sent; only one name is mapped.
   */
  public static Map<String, EPGEvent> EPG_EVENT = new HashMap<>();

  static {
    EPG_EVENT.put("core.extv.data_change", EPGEvent.EX_TV_DATA_CHANGE);
  }

  @Override
  public void triggerEvent(Event event) {
    try {
      int numCallbacks = mCallbacks.beginBroadcast();
      for (int i = 0; i < numCallbacks; i++) {
        final IEPGEventCallback callback = mCallbacks.getBroadcastItem(i);
        if (mReferenceCallbackMap.containsValue(callback)) {
          // An event name missing from EPG_EVENT makes get return null. The ordinal call then
          // throws NullPointerException, which the outer catch logs.
          try {
            //trigger the event
            callback.onEPGEventUpdate(EPG_EVENT.get(event.getEventName()).ordinal(), event.getData());
          } catch (RemoteException e) {
            // Only the callback whose call failed is dropped from the list; the rest of the
            // snapshot is still called.
            mCallbacks.unregister(callback);
            Log.exception(e);
          }
        }
      }
      mCallbacks.finishBroadcast();
    }catch (IllegalStateException | NullPointerException illegalStateException) {
      Log.exception(illegalStateException);
    }
  }
}
