/*
 * Connects the app to the IFE service and relays its system events as local broadcasts. The
 * constructor starts binding; until onServiceConnected sets bound, subscribe only records event
 * ordinals in subscribedEventIds and sets pendingSubscribe, and the whole list is sent once
 * connected. The service calls back through the callback stub, which filters events against
 * subscribedEventIds and hands them to each entry of listeners. The constructor puts this
 * controller in that list, so onSystemEventUpdate turns each event into an Intent with a "state"
 * extra. PA and decompression status changes go to systemEventListener, if set, and are broadcast
 * too. unsubscribe() unbinds and drops the context, which stops all further broadcasts.
 */
package aero.panasonic.inflight.services.systemevents;

import aero.panasonic.inflight.services.ifeservice.FlightDataDecompressionEventDetail;
import aero.panasonic.inflight.services.ifeservice.FlightDataPAEventDetail;
import aero.panasonic.inflight.services.ifeservice.FlightDataWeightOnWheelsEventDetail;
import aero.panasonic.inflight.services.ifeservice.NetworkConnectivityEventDetail;
import aero.panasonic.inflight.services.ifeservice.aidl.EventDetail;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi;
import aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.RemoteException;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

class SystemEventsController implements ISystemEventListener {

  private static final String TAG = SystemEventsController.class.getSimpleName();

  private IIfeServiceApi ifeServiceApi = null;
  private Context context = null;
  /**
   * Sent with every subscribe and unsubscribe call so the service can tell this controller's
   * requests apart; set from hashCode() in the constructor.
   */
  private int controllerId = 0;
  private SystemEventListener systemEventListener;
  private ArrayList<ISystemEventListener> listeners = null;
  /**
   * Ordinals of SystemV1Events this controller wants; subscribe never adds an ordinal twice, and
   * incoming events are dropped unless their ordinal is here.
   */
  private ArrayList<Integer> subscribedEventIds = null;

  private boolean bound = false;
  /**
   * Checked by onServiceConnected to send the whole subscribedEventIds list once the service is
   * reachable.
   */
  private boolean pendingSubscribe = false;
  private String serviceInstanceId;

  /**
   * Set to null by unsubscribe(), after which fetchPaStatus and fetchDecompressionStatus
   * dereference null.
   */
  private IfeServiceConnection serviceConnection =
      new IfeServiceConnection();

  public SystemEventsController(Context mContext, String serviceInstanceId) {
    context = mContext;
    this.controllerId = hashCode();
    this.serviceInstanceId = serviceInstanceId;
    listeners = new ArrayList<ISystemEventListener>();
    subscribedEventIds = new ArrayList<Integer>();

    // Add this controller to the listeners.
    if (listeners != null && !listeners.contains(this)) {
      Log.v(TAG, "Adding a listener");
      listeners.add(this);
    }
    Log.v(TAG, "SystemEventsController calling bindService");
    ServiceUtil serviceUtil = new ServiceUtil(context);
    // ifeServiceApi stays null and bound stays false until onServiceConnected runs on this
    // connection.
    serviceUtil.bindToIfeService(serviceConnection, 73);

  }

  /**
   * Subscribe to System V1 events functionality.
   *
   * <pre>
   * SystemEventsController systemEvents = new SystemEventsController(context, serviceInstanceId);
   *
   * List<SystemV1Events> events = new ArrayList<SystemV1Events>();
   * events.add(SystemV1Events.PA);
   * events.add(SystemV1Events.DECOMPRESSION);
   *
   * systemEvents.subscribe(events);
   * </pre>
   *
   * @param listeners list of events to subscribe to
   * @see SystemV1Events
   */
  public final void subscribe(List<SystemV1Events> listeners) {
    // Events are keyed by enum ordinal; an event listed twice in the argument is still stored once
    // by the loop below.
    ArrayList<Integer> subs = new ArrayList<Integer>();
    for (int i = 0; i < listeners.size(); i++) {
      subs.add(listeners.get(i).ordinal());
    }

    ArrayList<Integer> added = new ArrayList<Integer>();
    for (Integer subscription : subs) {
      if (!subscribedEventIds.contains(subscription)) {
        subscribedEventIds.add(subscription);
        added.add(subscription);
      }
    }
    // The test is on the whole list, not on added: after subscribe([PA]) while bound, a second
    // subscribe([PA]) leaves added empty and still calls the service with an empty list.
    if (subscribedEventIds.size() > 0) {
      Log.v(TAG,
          "Subscribing to the server from SystemEventsController" + bound);

      try {
        // While unbound, the ids stay in subscribedEventIds and are sent from onServiceConnected.
        // Once bound, a call sends only the ids it added; the list keeps every subscribed id.
        if (ifeServiceApi == null || !bound) {
          pendingSubscribe = true;
        } else {
          Log.v(TAG, "Subscribing to the server from SystemEventsController");
          ifeServiceApi.subscribe(added, controllerId, callback);
        }

      } catch (RemoteException e) {
        Log.exception(e);
      }
    }
  }

  /**
   * Unsubscribes from the given System V1 events.
   */
  public final void unSubscribe(List<SystemV1Events> listeners) {

    // Every requested ordinal goes into subs, including ones that were never subscribed, and all
    // of them are sent to the service below.
    ArrayList<Integer> subs = new ArrayList<Integer>();
    for (int i = 0; i < listeners.size(); i++) {
      subs.add(listeners.get(i).ordinal());
    }

    for (Integer subscription : subs) {
      if (subscribedEventIds.contains(subscription)) {
        // subscription is an Integer, so remove(Object) drops that value rather than the element
        // at that index.
        subscribedEventIds.remove(subscription);
      }
    }

    try {
      // When not connected only the local list changes; nothing is deferred, unlike in subscribe.
      if (ifeServiceApi != null) {
        ifeServiceApi.unsubscribe(subs, controllerId, callback);
      }
    } catch (RemoteException e) {
      Log.exception(e);
    }
  }

  /**
   * Returns -1 while not connected or when the remote call throws.
   */
  public final int fetchPaStatus() {
    return serviceConnection.queryPaStatus();
  }

  /**
   * Returns false while not connected or when the remote call throws.
   */
  public final boolean fetchDecompressionStatus() {
    return serviceConnection.queryDecompressionStatus();
  }

  /**
   * Receives calls from the remote service; its methods read subscribedEventIds and forward to
   * this controller's notify methods.
   */
  private final ISystemEventCallback.Stub callback = new ISystemEventCallback.Stub() {
    @Override
    public void onSubscribeDone() throws RemoteException {
    }

    @Override
    public void onSystemEvent(List<EventDetail> eventList) throws RemoteException {

      if (listeners != null) {
        Log.v(TAG, "onSystemEvent: " + eventList.size());
        // Listeners are the outer loop, so each listener sees every event in the batch in order;
        // null entries and unsubscribed events are skipped for all of them.
        for (ISystemEventListener l : listeners) {
          for (EventDetail event : eventList) {
            if (event != null) {
              Log.v(TAG, "onSystemEvent: " + "event = " + SystemV1Events.getSystemV1EventName(
                  event.myEventId));
              String eventName =
                  SystemV1Events.getSystemV1EventName(event.myEventId);

              if (subscribedEventIds.contains(event.myEventId.ordinal())) {
                l.onSystemEventUpdate(eventName, event);
              }
            }
          }
        }
      }
    }

    @Override
    public void onPaStatusChanged(int status) throws RemoteException {

      // Forwards to cancelCurrentRequest, which notifies systemEventListener and broadcasts the PA
      // value.
      cancelCurrentRequest(status);
    }

    @Override
    public void onDecompressionStatusChanged(boolean status) throws RemoteException {

      notifyDecompressionStatusChanged(status);
    }

    @Override
    public void onUnsubscribeDone() throws RemoteException {
        Log.v(TAG, "unSubscribeDone: " +subscribedEventIds.size());
        // Once the last event has been unsubscribed the controller tears itself down; since only
        // the constructor binds, later subscribe calls can then only record ids.
        if (subscribedEventIds.size() == 0) {
            Log.v(TAG, "calling remove()");
            unsubscribe();
        }

    }
  };

  /**
   * Broadcasts a system event with the given state.
   */
  private void broadcastSystemEvent(SystemV1Events systemEvent, int status) {
    // Sends the same action and extras as onSystemEventUpdate, so receivers see service callbacks
    // and direct events alike; nothing is sent once unsubscribe() has cleared context.
    Log.v(TAG, "broadcastSystemEvent() event = " + systemEvent.toString()
        + ", value = " + status);
    Log.v(TAG, "broadcastSystemEvent() context = " + context);
    if (context != null) {
      Intent intent = new Intent();
      Bundle bundle = new Bundle();
      bundle.putInt("state", status);
      intent.setAction("aero.panasonic.inflight.services.systemV1.SYSTEM_EVENT");
      intent.putExtra("eventName", systemEvent.toString());
      intent.putExtra("data", bundle);
      intent.putExtra("serviceInstanceId", serviceInstanceId);
      LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
  }


  /**
   * Updates the value of PA that will be notified to the application.
   *
   * @param paStatus pa status that needs to be updated
   */
  public final void cancelCurrentRequest(int paStatus) {
    // Despite its name it only reports paStatus: to systemEventListener if set, then as a PA
    // broadcast, e.g. -1 when the status query failed.
    if (systemEventListener != null) {
      systemEventListener.onPaStatusChanged(paStatus);
    }
    broadcastSystemEvent(SystemV1Events.PA, paStatus);
  }

  /**
   * Updates the value of decompression system event that will be notified to the application.
   *
   * @param decompressionValue decompression status that needs to be updated
   */
  public final void notifyDecompressionStatusChanged(
      boolean decompressionValue) {

    if (systemEventListener != null) {
      systemEventListener.onDecompressionChanged(decompressionValue);
    }
    // The boolean is sent as an int state: true becomes 1, false becomes 0.
    broadcastSystemEvent(SystemV1Events.DECOMPRESSION, decompressionValue ? 1 : 0);
  }

  /**
   * cleans up and reset the resource . Must be called whenever the controller is no longer valid.
   */
  public final void unsubscribe() {
    // Safe to call twice: the second call finds context null and only clears systemEventListener.
    // bound is cleared before unbinding so onServiceDisconnected logic and later calls do not
    // unbind again.
    if (context != null) {
      if (serviceConnection != null) {
        Log.d(TAG, "SystemEventsController calling unbindService");
        if (bound) {
          bound = false;
          context.unbindService(serviceConnection);
        }
        serviceConnection = null;
        ifeServiceApi = null;
      }
      context = null;
    }
    systemEventListener = null;
  }

  /**
   * Owns the bind lifecycle and the synchronous status queries used by the fetch methods.
   */
  public final class IfeServiceConnection implements ServiceConnection {

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
      // bound is set before the subscription check below, which reads it.
      bound = true;
      Log.d(TAG, "Service connected");

      ifeServiceApi = IIfeServiceApi.Stub.asInterface(service);
      if (ifeServiceApi != null) {
        Log.v(TAG, "initialize IfeServiceApi succeed!");

        if (pendingSubscribe) {
          // Send the subscription requested before the service was bound
          Log.v(TAG,
              "Subscribing to the server after service is bound. " + pendingSubscribe);

          try {
            // Here ifeServiceApi is non-null and bound was just set, so the full
            // subscribedEventIds list is sent, covering every id recorded while unbound.
            if (ifeServiceApi == null || !bound) {
              pendingSubscribe = true;
            } else {
              ifeServiceApi.subscribe(subscribedEventIds, controllerId, callback);
            }

          } catch (RemoteException e) {
            Log.exception(e);
          }
        }

        // Pushes the current PA and decompression values on each connect so receivers start with a
        // known state.
        cancelCurrentRequest(queryPaStatus());
        notifyDecompressionStatusChanged(queryDecompressionStatus());

      } else {
        Log.e(TAG, "initialize IfeServiceApi error!");
      }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
      Log.i(TAG, "IFEService stopped unexpectedly");
      Log.v(TAG, "SystemEventsController calling unbindService");
      // Unbinds right away and clears bound, so a later unsubscribe() skips unbindService for this
      // connection.
      if (context != null && serviceConnection != null) {
        context.unbindService(serviceConnection);
      }
      ifeServiceApi = null;
      bound = false;

    }


    /**
     * -1 marks "unknown": no connection or a failed remote call.
     */
    public final int queryPaStatus() {
      int paStatus = -1;
      Log.v(TAG, "getPaStatus()");
      Log.v(TAG, "mService != null ? " + (ifeServiceApi != null));
      if (ifeServiceApi != null) {
        try {
          paStatus = ifeServiceApi.getPaStatus();
        } catch (RemoteException e) {
          e.printStackTrace();
          Log.e(TAG, "calling remote method getPaStatus() error: " + e.getLocalizedMessage());
        }
      }

      return paStatus;
    }


    public final boolean queryDecompressionStatus() {
      boolean decompressionStatus = false;
      if (ifeServiceApi != null) {
        try {
          decompressionStatus = ifeServiceApi.getDecompressionStatus();
        } catch (RemoteException e) {
          e.printStackTrace();
          Log.e(TAG,
              "calling remote method getDecompressionStatus() error: " + e.getLocalizedMessage());
        }
      }
      return decompressionStatus;
    }
  }

  /**
   * Matches key case-insensitively against SystemV1Events names and casts data to the detail class
   * of that event, so a key must arrive with its matching detail type or the cast throws.
   */
  @Override
  public void onSystemEventUpdate(final String key, final Parcelable data) {
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    Log.d(TAG, key);

    Log.d(TAG, "onSystemEventUpdate");
    if (key.equalsIgnoreCase(SystemV1Events.getSystemV1EventName(
        SystemV1Events.PA))) {
      FlightDataPAEventDetail paEventDetail = (FlightDataPAEventDetail) data;

      Log.d(TAG, data.toString());
      // PA states other than 0 or 1 leave the bundle without a "state" entry, though the broadcast
      // is still sent.
      if (paEventDetail.getState() == 1) {
        Log.d(TAG, "onSystemEventUpdate: " + "PA = 1");
        bundle.putInt("state", 1);
      } else if (paEventDetail.getState() == 0) {
        Log.d(TAG, "onSystemEventUpdate: " + "PA = 0");
        bundle.putInt("state", 0);
      }

    } else if (key.equalsIgnoreCase(
        SystemV1Events.getSystemV1EventName(
            SystemV1Events.ZONAL_PA))) {
      FlightDataPAEventDetail paEventDetail = (FlightDataPAEventDetail) data;
      // Zonal PA is the only case that stores "state" as a String rather than an int.
      bundle.putString("state", paEventDetail.getZonalPAState());
      Log.d(TAG, data.toString());
    } else if (key.equalsIgnoreCase(
        SystemV1Events.getSystemV1EventName(
            SystemV1Events.DECOMPRESSION))) {
      FlightDataDecompressionEventDetail decompressionEventDetail =
          (FlightDataDecompressionEventDetail) data;

      if (decompressionEventDetail.getState()) {
        bundle.putInt("state", 1);
      } else {
        bundle.putInt("state", 0);
      }
    } else if (key.equalsIgnoreCase(
        SystemV1Events.getSystemV1EventName(
            SystemV1Events.WEIGHT_ON_WHEELS))) {
      FlightDataWeightOnWheelsEventDetail weightOnWheelsEventDetail =
          (FlightDataWeightOnWheelsEventDetail) data;

      bundle.putInt("state", weightOnWheelsEventDetail.getState());

    }  else if (key.equalsIgnoreCase(
            SystemV1Events.getSystemV1EventName(
                    SystemV1Events.LOCAL_NETWORK_AVAILABILITY))) {
        NetworkConnectivityEventDetail networkConnectivityState =
                (NetworkConnectivityEventDetail) data;

        if (networkConnectivityState.getState()) {
            bundle.putInt("state", 1);
        } else {
            bundle.putInt("state", 0);
        }
    }

    // An unmatched key falls through with an empty bundle and is still broadcast under its own
    // name.
    intent.setAction("aero.panasonic.inflight.services.systemV1.SYSTEM_EVENT");
    intent.putExtra("eventName", key);
    intent.putExtra("data", bundle);
    intent.putExtra("serviceInstanceId", serviceInstanceId);


    // After unsubscribe() has cleared context, the intent is built but not sent.
    if (context != null) {
      Log.d(TAG, "Broadcast " +
          intent.getAction());
      LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

  }


  /**
   * Interface for receiving system update callbacks.
   */
  public interface SystemEventListener {

    /**
     * Called when PA status is changed.
     *
     * @param newValue The PA status
     */
    void onPaStatusChanged(int newValue);

    /**
     * Called if the request has generated an error.
     *
     * @param errorMessage the reason why the request has broke down
     */
    void onError(String errorMessage);

    /**
     * Called when a decompression status is received from server.
     *
     * @param state the decompression status.
     */
    void onDecompressionChanged(boolean state);

    /**
     * Called when a capsense state is received from server.
     *
     * @param state true if touched.
     */
    void onCapsenseStateChanged(boolean state);

  }
}
