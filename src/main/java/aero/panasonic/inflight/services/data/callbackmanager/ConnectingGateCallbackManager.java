/*
 * Relays connecting-gate data events to each callback that is both in the RemoteCallbackList and
 * mapped to a reference id, passing the event's data string unchanged.
 */
package aero.panasonic.inflight.services.data.callbackmanager;

import aero.panasonic.inflight.services.data.fs.event.Event;
import aero.panasonic.inflight.services.ifeservice.aidl.IConnectingGateInfoChangedCallback;
import aero.panasonic.inflight.services.utils.Log;

import android.os.RemoteException;

import java.util.HashSet;
import java.util.Set;

public class ConnectingGateCallbackManager extends CallbackManager<IConnectingGateInfoChangedCallback> {

  /**
   * triggerEvent does not consult this set; any event it receives is forwarded.
   */
  public static Set<String> CONNECTING_GATE_EVENTS = new HashSet<>();

  static {
    CONNECTING_GATE_EVENTS.add("core.connecting_gate.data_update");
    CONNECTING_GATE_EVENTS.add("core.connecting_gate.data_clear");
  }

  @Override
  public void triggerEvent(Event event) {
    try {
      int numCallbacks = mCallbacks.beginBroadcast();
      for (int i = 0; i < numCallbacks; i++) {
        final IConnectingGateInfoChangedCallback callback = mCallbacks.getBroadcastItem(i);
        // A callback that is in the list but absent from the reference map is skipped.
        if (mReferenceCallbackMap.containsValue(callback)) {
          try {
            callback.onConnectingGateInfoChangedEvent(event.getData());
          } catch (RemoteException e) {
            // A failed binder call drops that callback from the list, but it stays in the
            // reference map until unsubscribe.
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
