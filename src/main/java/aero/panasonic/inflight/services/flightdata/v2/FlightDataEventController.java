/*
 * Keeps one set of flight data event subscriptions with the IFE service and passes the service's
 * callbacks on to a listener. The constructor starts binding, and when the connection arrives the
 * callback stub is registered and any ordinals recorded earlier are subscribed. subscribe replaces
 * the whole recorded set and unsubscribe removes entries from it, and each tells the service only
 * while it is connected. callback.hashCode() is the id in every register, subscribe, unsubscribe
 * and unregister call, so all of them refer to the same stub. release ends the binding and drops
 * all state, so no method that uses that state can follow it.
 */
package aero.panasonic.inflight.services.flightdata.v2;

import aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Controller for Flight Data Events.
 *
 * Binds to IfeService directly and subscribes to flight data events there.
 */
class FlightDataEventController {
  private static final String TAG = "FlightDataEventController";

  public interface FlightDataEventListener {
    /**
     * Callback for notifying the data value.
     *
     * @param dataId  Flight data event ID. See also: {@link FlightDataV2Info}.
     * @param value   Flight data value.
     */
    void onFlightDataEventUpdate(int dataId, String value);
    /**
     * Called when IfeService reports that the connection was reset.
     */
    void onConnectionReset();
  }

  private IfeServiceConnection serviceConnection;
  private Context context;
  private FlightDataEventListener listener;
  /**
   * Ordinals of the FlightDataV2Info values currently wanted; they are kept while disconnected so
   * onServiceConnected can send them once the binding is up.
   */
  private List<Integer> subscribedEvents;

  public FlightDataEventController(Context context, FlightDataEventListener listener) {
    this.context = context;
    this.listener = listener;
    this.serviceConnection = new IfeServiceConnection();
    this.subscribedEvents = new ArrayList<>();
    // Binding comes last so the connection object and the list exist before any connection
    // callback can use them.
    new ServiceUtil(context).bindToIfeService(this.serviceConnection, 73);
  }

  /**
   * Binder stub the service calls back on; it forwards to whatever listener is set at the time of
   * the call, so updates arriving after release are only logged.
   */
  private final IFlightDataEventCallback.Stub callback = new IFlightDataEventCallback.Stub() {
    @Override
    public void onFlightDataEventUpdate(int dataId, String value) throws RemoteException {
      Log.i(TAG, "V2 onFlightDataEventUpdate(" + dataId + ", " + value + ')');
      if (listener != null) {
        listener.onFlightDataEventUpdate(dataId, value);
      } else {
        Log.w(TAG, "mFlightDataEventListener is null");
      }
    }

    @Override
    public void onUnsuscribeDone() throws RemoteException {
      Log.v(TAG, "IFlightDataEventCallback.onUnsuscribeDone()");
    }

    @Override
    public void onConnectionReset() throws RemoteException {
      // Reading the field once means a release on another thread between the null check and the
      // call cannot turn it into a null dereference.
      FlightDataEventListener currentListener = listener;
      if (currentListener != null) {
        currentListener.onConnectionReset();
      } else {
        Log.w(TAG, "mFlightDataEventListener is null");
      }
    }
  };

  /**
   * Returns the live list, not a copy, so a caller's changes alter what onServiceConnected will
   * resubscribe.
   */
  public final List<Integer> getSubscribedEvents() {
    return subscribedEvents;
  }

  /**
   * Replaces the whole recorded set rather than adding to it; see onFlightDataChanged.
   */
  public final void subscribe(List<FlightDataV2Info> flightDatas) {
    Log.v(TAG, "subscribe for Flightdata " + flightDatas.size() + " events");
    serviceConnection.onFlightDataChanged(flightDatas);
  }

  public final void unsubscribe(List<FlightDataV2Info> flightDatas) {
    Log.v(TAG, "unsubscribe for Flightdata " + flightDatas.size() + " events");
    serviceConnection.onFlightDataReady(flightDatas);
  }

  /**
   * Unregisters while the service is still bound, then unbinds; on a second call the null checks
   * skip these steps.
   */
  public final void release() {
    if (serviceConnection != null) {
      serviceConnection.unbind();
      context.unbindService(serviceConnection);
      serviceConnection = null;
    }
    context = null;
    listener = null;
    if (subscribedEvents != null) {
      subscribedEvents.clear();
      subscribedEvents = null;
    }
  }

  /**
   * Because release checks for null, an earlier explicit release leaves nothing for this call to
   * undo.
   */
  @Override public void finalize() throws Throwable {
    Log.v(TAG, "finalize()");
    super.finalize();
    release();
  }

  public final class IfeServiceConnection implements ServiceConnection {
    private IIfeServiceApi service = null;

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
      Log.v(TAG, "FlightDataEventController.onServiceConnected(" + name + ")");
      // asInterface can yield null, in which case nothing is registered and service stays null.
      this.service = IIfeServiceApi.Stub.asInterface(service);
      if (this.service != null) {
        Log.v(TAG, "bind to IfeService succeed");
        try {
          this.service.registerFlightDataEventController(callback.hashCode(), callback);
        } catch (RemoteException e) {
          e.printStackTrace();
        }
        // Sends ordinals recorded by subscribe calls made before the first connection or before a
        // reconnect.
        if (subscribedEvents.size() > 0) {
          try {
            this.service.subscribeFlightDataEvent(
                subscribedEvents,
                callback.hashCode(),
                callback);
          } catch (RemoteException e) {
            e.printStackTrace();
          }
        }
      }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
      Log.v(TAG, "FlightDataEventController.onServiceDisconnected(" + name + ")");
      // Recorded ordinals are kept, so the next onServiceConnected subscribes them again.
      this.service = null;
    }

    /**
     * Example: with [3, 5] recorded and input [5, 7], the service gets an unsubscribe for [3, 5],
     * the list becomes [5, 7], then a subscribe for [5, 7]. While disconnected only the list is
     * rebuilt, and a failed unsubscribe does not stop the new list from being recorded and sent.
     * Duplicate inputs are kept.
     */
    public final void onFlightDataChanged(List<FlightDataV2Info> flightDatas) {
      try {
        if (this.service != null) {
          this.service.unsubscribeFlightDataEvent(
              subscribedEvents,
              callback.hashCode(),
              callback);
        }
      } catch (RemoteException e) {
        e.printStackTrace();
      }

      subscribedEvents.clear();
      for (FlightDataV2Info flightData : flightDatas) {
        subscribedEvents.add(flightData.ordinal());
      }

      if (this.service != null) {
        try {
          Log.i(TAG, "start subscribing: " + subscribedEvents.toString());
          this.service.subscribeFlightDataEvent(
              subscribedEvents,
              callback.hashCode(),
              callback);
        } catch (RemoteException e) {
          e.printStackTrace();
        }
      } else {
        Log.w(TAG, "mIfeServiceApi is null");
      }
    }

    /**
     * Only acts while connected, so an unsubscribe before the connection leaves recorded ordinals
     * to be subscribed on connect. Each input removes one matching occurrence, and the request
     * lists every input ordinal, subscribed or not: [2, 4, 4] recorded with input [4, 9] leaves
     * [2, 4] and unsubscribes [4, 9].
     */
    public final void onFlightDataReady(List<FlightDataV2Info> flightDatas) {
      if (this.service != null) {
        try {
          List<Integer> deleteList = new ArrayList<>();
          for (FlightDataV2Info flightData : flightDatas) {
            deleteList.add(flightData.ordinal());
            if (subscribedEvents.contains(flightData.ordinal())) {
              // Passing the ordinal itself would call remove(int) and drop the element at that
              // position; looking up its index first removes the matching value.
              subscribedEvents.remove(subscribedEvents.indexOf(flightData.ordinal()));
            }
          }
          Log.i(TAG, "start unsubscribing: " + deleteList.toString());
          this.service.unsubscribeFlightDataEvent(
              deleteList,
              callback.hashCode(),
              callback);
        } catch (RemoteException e) {
          e.printStackTrace();
        }
      } else {
        Log.w(TAG, "mIfeServiceApi is null");
      }
    }

    /**
     * Unregisters by the same id used at registration and forgets the service; release calls this
     * before unbindService.
     */
    public final void unbind() {
      if (service != null) {
        try {
          service.unregisterFlightDataEventController(callback.hashCode());
        } catch (RemoteException e) {
          e.printStackTrace();
          Log.e(TAG, "FlightDataServiceConnection.onServiceConnected() error!");
        }
        service = null;
      }
    }
  }
}
