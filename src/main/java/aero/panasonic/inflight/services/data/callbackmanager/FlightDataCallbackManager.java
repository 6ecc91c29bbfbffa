/*
 * Routes flight data updates to remote callbacks according to which FlightDataV2Info items each
 * one asked for. subscribe registers a callback in the RemoteCallbackList and the reference-id
 * map, and adds it to one set per requested item. A broadcast then calls only list members found
 * in the set for the updated item. Updates arrive through the FlightDataEventListener, either
 * already typed or as a named Event mapped through FLIGHT_DATA_EVENTS_MAP.
 */
package aero.panasonic.inflight.services.data.callbackmanager;

import aero.panasonic.inflight.services.data.fs.event.Event;
import aero.panasonic.inflight.services.data.listener.FlightDataEventListener;
import aero.panasonic.inflight.services.flightdata.v2.FlightDataV2Info;
import aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback;
import aero.panasonic.inflight.services.utils.Log;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FlightDataCallbackManager {

  private static final String TAG = FlightDataCallbackManager.class.getSimpleName();

  /**
   * Only core.flightdata.flight_id is mapped. Other names resolve to null and are dropped by
   * triggerFlightDataInfoUpdate.
   */
  public static Map<String, FlightDataV2Info> FLIGHT_DATA_EVENTS_MAP = new HashMap<>();

  private Map<Integer, IFlightDataEventCallback> mReferenceCallbackMap;

  public RemoteCallbackList<IFlightDataEventCallback> mCallbacks;

  /**
   * Holds one set per enum value, filled in the constructor so get never returns null for a
   * non-null key.
   */
  private Map<FlightDataV2Info, Set<IFlightDataEventCallback>> callbacksByInfo;

  private final FlightDataEventListener flightDataEventListener;

  /**
   * This method returns the DataSourceListener on which other dataSources can set when informing
   * the dataSourceManager about flightData updates
   *
   * @return flightDataEventListener
   */
  public FlightDataEventListener getFlightDataEventListener() {
    return flightDataEventListener;
  }

  static {
    FLIGHT_DATA_EVENTS_MAP.put("core.flightdata.flight_id", FlightDataV2Info.FLIGHT_ID);
  }

  public FlightDataCallbackManager() {
    flightDataEventListener =  new FlightDataEventListener() {

      @Override
      public void onFlightDataInfoUpdate(FlightDataV2Info info, String data) {
        Log.d(TAG, "onFlightDataInfoUpdate() " + info.name());
        triggerFlightDataInfoUpdate(info, data);
      }

      @Override
      public void onEventUpdate(Event event) {
        triggerFlightDataEvent(event);
      }

      // Errors from the data source are ignored.
      @Override
      public void onError(String data) {

      }
    };

    mReferenceCallbackMap = new HashMap<>();
    callbacksByInfo = new HashMap<>();
    // Pre-creating every set lets subscribe and the partial unsubscribe use get without a null
    // check.
    for (FlightDataV2Info dataV2Info : FlightDataV2Info.values()) {
      callbacksByInfo.put(dataV2Info, new HashSet<>());
    }
    mCallbacks = new RemoteCallbackList<>();
  }

  public void subscribe(List<Integer> infoV2RequestMasks, int referenceId,
      IFlightDataEventCallback listener) {
    mCallbacks.register(listener);
    mReferenceCallbackMap.put(referenceId, listener);
    // Each integer is used as an ordinal into FlightDataV2Info.values(), so 0 selects the first
    // constant. A value outside the enum range throws ArrayIndexOutOfBoundsException after the
    // callback is already registered.
    for (int infoToRegister : infoV2RequestMasks) {
      int infoToRegisterOrdinal = infoToRegister;
      callbacksByInfo.get(FlightDataV2Info.values()[infoToRegisterOrdinal])
          .add(listener);
    }
  }

  /**
   * Drops the callback from the list and the map but leaves it in the per-item sets. Broadcasts
   * only iterate list members, so it receives nothing more.
   */
  public void unsubscribe(int referenceId) {
    if (mReferenceCallbackMap.containsKey(referenceId)) {
      mCallbacks.unregister(mReferenceCallbackMap.remove(referenceId));
    }
  }

  /**
   * Removes the callback from the given items' sets only. It stays registered and mapped, so the
   * other items it requested keep arriving.
   */
  public void unsubscribe(List<Integer> infoV2RequestMasks, int referenceId) {
    if (mReferenceCallbackMap.containsKey(referenceId)) {
      IFlightDataEventCallback callback = mReferenceCallbackMap.get(referenceId);
      for (int infoToRegister : infoV2RequestMasks) {
        int infoToRegisterOrdinal = infoToRegister;
        callbacksByInfo.get(FlightDataV2Info.values()[infoToRegisterOrdinal]).remove(callback);
      }
    }
  }

  /**
   * Trigger a callback on flight data event
   * @param event event data
   */
  public void triggerFlightDataEvent(Event event) {
    // An unknown event name gives a null info. callbacksByInfo.get(null) then returns null, so the
    // update is discarded without notifying anyone.
    triggerFlightDataInfoUpdate(FLIGHT_DATA_EVENTS_MAP.get(event.getEventName()), event.getData());
  }

  /**
   * Notify the callbacks subscribed to the given flight data info
   * @param infoV2 flight data info
   * @param data data
   */
  public void triggerFlightDataInfoUpdate(FlightDataV2Info infoV2, String data) {
    Log.d(TAG, "triggerFlightDataInfoUpdate");
    try {
      Set<IFlightDataEventCallback> callbacks = callbacksByInfo.get(infoV2);
      if (callbacks == null) {
        return;
      }
      int cbCount = mCallbacks.beginBroadcast();
      for (int i = 0; i < cbCount; i++) {
        IFlightDataEventCallback callback = mCallbacks.getBroadcastItem(i);
        // Membership in the item's set filters the snapshot, so a callback subscribed only to
        // other items is skipped.
        if (callbacks.contains(callback)) {
          try {
            FlightDataV2Info rid = infoV2;
            // The receiver identifies the item by its enum ordinal, not by its name.
            int ri = rid.ordinal();
            callback.onFlightDataEventUpdate(ri, data);
          } catch (RemoteException e) {
            // Unregistered from the list only. It stays in the map and the sets, but broadcasts
            // only reach list members.
            mCallbacks.unregister(callback);
            Log.exception(e);
            Log.e(TAG, "flight data callback error " + callback.toString());
          }
        }
      }
      mCallbacks.finishBroadcast();
    }catch (IllegalStateException | NullPointerException illegalStateException) {
      Log.exception(illegalStateException);
    }
  }
}
