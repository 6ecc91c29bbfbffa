/*
 * Base for managers that relay data-source events to remote callbacks. Subscriptions are held both
 * in a reference-id map and in a RemoteCallbackList. The shared EventListener hands each event to
 * the subclass's triggerEvent, which performs the broadcast.
 */
package aero.panasonic.inflight.services.data.callbackmanager;

import aero.panasonic.inflight.services.data.fs.event.Event;
import aero.panasonic.inflight.services.data.listener.EventListener;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import java.util.HashMap;
import java.util.Map;

public abstract class CallbackManager<RemoteCallback extends IInterface> {
  public Map<Integer, RemoteCallback> mReferenceCallbackMap = new HashMap<>();
  public RemoteCallbackList<RemoteCallback> mCallbacks = new RemoteCallbackList<>();

  /**
   * Register a new External Callback
   * @param refId ref id
   * @param callback Event callback
   */
  public void subscribe(int refId, RemoteCallback callback) {
    if (callback != null) {
      mReferenceCallbackMap.put(refId, callback);
      mCallbacks.register(callback);
    }
  }

  /**
   * Re-registers the callback already kept under refId; unknown ids are ignored.
   */
  public void subscribe(int refId) {
    if (mReferenceCallbackMap.containsKey(refId)) {
      subscribe(refId, mReferenceCallbackMap.get(refId));
    }
  }

  /**
   * Unregister callback
   * @param refId ref id
   */
  public void unsubscribe(int refId) {
    if (mReferenceCallbackMap.containsKey(refId)) {
      // Removing from the map and unregistering in one step keeps both collections in step.
      mCallbacks.unregister(mReferenceCallbackMap.remove(refId));
    }
  }

  /**
   * Get listener
   * @return event listener
   */
  public EventListener getListener() {
    return eventListener;
  }

  private EventListener eventListener = new EventListener() {
    @Override
    public void onEventUpdate(Event event) {
      triggerEvent(event);
    }

    // Errors reported by the data source are dropped here.
    @Override
    public void onError(String errorMessage) {
    }
  };

  public abstract void triggerEvent(Event event);
}
