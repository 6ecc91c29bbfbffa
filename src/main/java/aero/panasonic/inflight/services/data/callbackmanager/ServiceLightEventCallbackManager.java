package aero.panasonic.inflight.services.data.callbackmanager;

import aero.panasonic.inflight.services.data.listener.Servicelights.ServiceLightEventListener;
import aero.panasonic.inflight.services.ifeservice.aidl.IPesEventCallback;
import aero.panasonic.inflight.services.utils.Log;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Extends RemoteCallbackList and registers each callback with its refId as cookie, so
 * onCallbackDied can find and drop the matching map entry. Notifications iterate callbacksByRefId
 * directly instead of using beginBroadcast.
 */
public class ServiceLightEventCallbackManager extends RemoteCallbackList<IPesEventCallback> {

  private static final String TAG = ServiceLightEventCallbackManager.class.getSimpleName();

  private final ServiceLightEventListener serviceLightEventListener;
  private Map<Integer, IPesEventCallback> callbacksByRefId;

  public ServiceLightEventCallbackManager() {
    serviceLightEventListener = new ServiceLightEventListener() {

      @Override
      public void onPesReadingLightChanged(List<Integer> data) {
        notifyReadingLightChanged(data);
      }

      @Override
      public void onPesAttendantCallChanged(int data) {
        notifyAttendantCallChanged(data);
      }

      @Override
      public void onError(String data) {

      }
    };

    callbacksByRefId = new HashMap<>();
  }

  /**
   * Subscribe at PES callback
   * @param refId Reference id
   * @param callback Callback which will be notify
   */
  public void subscribe(int refId, IPesEventCallback callback) {
    Log.v(TAG, "subscribe() refId = " + refId);
    callbacksByRefId.put(refId, callback);
    // The refId cookie is what onCallbackDied casts back to Integer.
    register(callback, refId);
  }

  /**
   * Unsubscribe at PES callback
   * @param refId Reference id
   */
  public void unsubscribe(int refId) {
    Log.v(TAG, "unsubscribe() refId = " + refId);
    IPesEventCallback callback = callbacksByRefId.remove(refId);
    if (callback != null) {
      unregister(callback);
    }
  }

  public ServiceLightEventListener getServiceLightEventListener() {
    return this.serviceLightEventListener;
  }

  private void notifyAttendantCallChanged(int data) {
    Log.v(TAG, "triggerAttendantCallChangedEvents() : " + callbacksByRefId.size());
    // Iterate over a copy, failed callbacks are removed from the map inside the loop
    Set<Integer> refIds = new HashSet<>(callbacksByRefId.keySet());
    for (int refId : refIds) {
      IPesEventCallback callback = callbacksByRefId.get(refId);
      try {
        callback.onPesAttendantCallChanged(data);
      } catch (RemoteException e) {
        e.printStackTrace();
        removeCallback(refId);
      }
    }
  }

  private void notifyReadingLightChanged(List<Integer> data) {
    Log.v(TAG, "triggerReadingLightsChangedEvents(): " + callbacksByRefId.size());
    // Iterate over a copy, failed callbacks are removed from the map inside the loop
    Set<Integer> callbacksKeys = new HashSet<>(callbacksByRefId.keySet());
    for (int key : callbacksKeys) {
      IPesEventCallback callback = callbacksByRefId.get(key);
      // data must hold at least one entry. An empty list throws IndexOutOfBoundsException, which
      // is not caught here.
      try {
        //We only send back single value related to the seat side not the all array.
        callback.onPesReadingLightChanged(data.get(0));
      } catch (RemoteException e) {
        e.printStackTrace();
        removeCallback(key);
      }
    }
  }

  /**
   * Remove callback
   * @param callbackRefId Reference id
   */
  private void removeCallback(int callbackRefId) {
    Log.i(TAG, "clear() " + callbackRefId);
    unregister(callbacksByRefId.remove(callbackRefId));
  }

  @Override
  public void onCallbackDied(IPesEventCallback callback, Object cookie) {
    super.onCallbackDied(callback, cookie);
    // cookie is the refId passed to register in subscribe.
    removeCallback((Integer)cookie);
  }

  @Override
  public void kill() {
    super.kill();
    // super.kill unregisters every callback, and clearing the map keeps it in step with the list.
    callbacksByRefId.clear();
  }
}
