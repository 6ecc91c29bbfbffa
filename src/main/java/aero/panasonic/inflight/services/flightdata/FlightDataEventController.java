/*
 * Binds to the IFE service, subscribes to flight data events by id, and forwards incoming events
 * to one listener. The constructor starts binding right away. When the connection comes up, it
 * registers the callback stub and replays any ids already stored, so subscriptions made before the
 * bind completes are not lost. subscribedEvents is shared between the controller and the inner
 * connection: subscribe overwrites it, unsubscribe removes from it, and the connect path reads it.
 * The callback's hashCode is the key the service gets on every register, subscribe, unsubscribe
 * and unregister call.
 */
package aero.panasonic.inflight.services.flightdata;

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
import java.util.Iterator;
import java.util.List;

class FlightDataEventController
{
  private static final String TAG = "FlightDataEventController";
  /**
   * Binder stub the service calls. Each method reads the listener field at call time, so once
   * release has nulled it, connection resets are dropped and event updates only log a warning.
   */
  private final IFlightDataEventCallback.Stub flightDataEventCallback = new IFlightDataEventCallback.Stub()
  {
    public void onConnectionReset()
      throws RemoteException
    {
      FlightDataEventListener listener = FlightDataEventController.this.flightDataEventListener;
      if (listener != null) {
        listener.onConnectionReset();
      }
    }
    
    public void onFlightDataEventUpdate(int paramAnonymousInt, String paramAnonymousString)
      throws RemoteException
    {
      Log.i(FlightDataEventController.getTag(), "onFlightDataEventUpdate(" + paramAnonymousInt + ", " + paramAnonymousString + ")");
      if (FlightDataEventController.this.flightDataEventListener != null)
      {
        FlightDataEventController.this.flightDataEventListener.onFlightDataEventUpdate(paramAnonymousInt, paramAnonymousString);
        return;
      }
      Log.w(FlightDataEventController.getTag(), "mFlightDataEventListener is null");
    }
    
    public void onUnsuscribeDone()
      throws RemoteException
    {
      Log.v(FlightDataEventController.getTag(), "IFlightDataEventCallback.onUnsuscribeDone()");
    }
  };
  private Context context;
  private FlightDataEventListener flightDataEventListener;
  private IfeServiceConnection ifeServiceConnection;
  /**
   * Holds FlightDataV1Info ordinals rather than enum values, because ordinals are the form sent to
   * the service.
   */
  private List<Integer> subscribedEvents;
  
  /**
   * Static accessors used by the inner class and the anonymous stub to reach outer fields.
   */
  public static IFlightDataEventCallback.Stub getCallback(FlightDataEventController paramController)
  {
    return paramController.flightDataEventCallback;
  }
  
  public static List<Integer> getSubscribedEvents(FlightDataEventController paramController)
  {
    return paramController.subscribedEvents;
  }
  
  public static String getTag()
  {
    return TAG;
  }
  
  public static FlightDataEventListener getFlightDataEventListener(FlightDataEventController paramController)
  {
    return paramController.flightDataEventListener;
  }
  
  public FlightDataEventController(Context paramContext, FlightDataEventListener paramFlightDataEventListener)
  {
    this.context = paramContext;
    this.flightDataEventListener = paramFlightDataEventListener;
    this.ifeServiceConnection = new IfeServiceConnection();
    this.subscribedEvents = new ArrayList();
    // Binding is asynchronous, so the service interface stays null until onServiceConnected runs.
    // Calls made before then only update subscribedEvents.
    new ServiceUtil(this.context).bindToIfeService(this.ifeServiceConnection, 73);
  }
  
  public final List<Integer> getEventIds()
  {
    // Returns the live list, not a copy, so changes made by the caller affect what is replayed on
    // connect.
    return this.subscribedEvents;
  }
  
  /**
   * Unregisters the callback before unbinding because unregister still needs the bound interface.
   * Repeat calls skip the service steps since the connection is then null. Afterwards,
   * subscribeFlightData and unsubscribeFlightData must not be called, as the connection they use
   * is null.
   */
  public final void release()
  {
    if (this.ifeServiceConnection != null)
    {
      this.ifeServiceConnection.unregister();
      this.context.unbindService(this.ifeServiceConnection);
      this.ifeServiceConnection = null;
    }
    this.context = null;
    this.flightDataEventListener = null;
    if (this.subscribedEvents != null)
    {
      this.subscribedEvents.clear();
      this.subscribedEvents = null;
    }
  }
  
  /**
   * Replaces the current subscription set rather than adding to it; see
   * IfeServiceConnection.subscribe.
   */
  public final void subscribeFlightData(List<FlightDataV1Info> paramList)
  {
    Log.v(TAG, "subscribe for Flightdata " + paramList.size() + " events");
    this.ifeServiceConnection.subscribe(paramList);
  }
  
  public final void unsubscribeFlightData(List<FlightDataV1Info> paramList)
  {
    Log.v(TAG, "unsubscribe for Flightdata " + paramList.size() + " events");
    this.ifeServiceConnection.unsubscribe(paramList);
  }
  
  @Override
  public void finalize()
    throws Throwable
  {
    Log.v(TAG, "finalize()");
    super.finalize();
    release();
  }
  
  public static abstract interface FlightDataEventListener
  {
    public abstract void onConnectionReset();
    
    public abstract void onFlightDataEventUpdate(int paramInt, String paramString);
  }
  
  public final class IfeServiceConnection
    implements ServiceConnection
  {
    private IIfeServiceApi ifeServiceApi = null;
    
    private IfeServiceConnection() {}
    
    public final void onServiceConnected(ComponentName paramComponentName, IBinder paramIBinder)
    {
      Log.v(FlightDataEventController.getTag(), "FlightDataEventController.onServiceConnected(" + paramComponentName + ")");
      // The null check skips registration and replay when asInterface yields no interface.
      this.ifeServiceApi = IIfeServiceApi.Stub.asInterface(paramIBinder);
      if (this.ifeServiceApi != null)
      {
        Log.v(FlightDataEventController.getTag(), "bind to IfeService succeed");
        try
        {
          // Registers the stub under its own hashCode, the same key later used for subscribe,
          // unsubscribe and unregister.
          this.ifeServiceApi.registerFlightDataEventController(FlightDataEventController.getCallback(FlightDataEventController.this).hashCode(), FlightDataEventController.getCallback(FlightDataEventController.this));
        }
        catch (RemoteException e)
        {
          e.printStackTrace();
        }
        // Re-subscribe events that were requested before the service was bound
        if (FlightDataEventController.getSubscribedEvents(FlightDataEventController.this).size() > 0) {
          try
          {
            this.ifeServiceApi.subscribeFlightDataEvent(FlightDataEventController.getSubscribedEvents(FlightDataEventController.this), FlightDataEventController.getCallback(FlightDataEventController.this).hashCode(), FlightDataEventController.getCallback(FlightDataEventController.this));
            return;
          }
          catch (RemoteException e)
          {
            e.printStackTrace();
            return;
          }
        }
      }
    }
    
    public final void onServiceDisconnected(ComponentName paramComponentName)
    {
      Log.v(FlightDataEventController.getTag(), "FlightDataEventController.onServiceDisconnected(" + paramComponentName + ")");
      // Only drops the interface; subscribedEvents is kept, so a later onServiceConnected replays
      // it.
      this.ifeServiceApi = null;
    }
    
    /**
     * Clears the stored ids first, so the list passed in becomes the whole subscription. For
     * example, after an earlier [C], a call with [A, B] leaves only the ordinals of A and B. When
     * not connected, the ids are only stored and are sent on connect.
     */
    public final void subscribe(List<FlightDataV1Info> paramList)
    {
      FlightDataEventController.this.subscribedEvents.clear();
      Iterator localIterator = paramList.iterator();
      while (localIterator.hasNext())
      {
        FlightDataV1Info localFlightDataV1Info = (FlightDataV1Info)localIterator.next();
        FlightDataEventController.this.subscribedEvents.add(Integer.valueOf(localFlightDataV1Info.ordinal()));
      }
      if (this.ifeServiceApi != null)
      {
        try
        {
          Log.i(FlightDataEventController.getTag(), "start subscribing: " + FlightDataEventController.getSubscribedEvents(FlightDataEventController.this).toString());
          this.ifeServiceApi.subscribeFlightDataEvent(FlightDataEventController.getSubscribedEvents(FlightDataEventController.this), FlightDataEventController.getCallback(FlightDataEventController.this).hashCode(), FlightDataEventController.getCallback(FlightDataEventController.this));
          return;
        }
        catch (RemoteException e)
        {
          e.printStackTrace();
          return;
        }
      }
      Log.w(FlightDataEventController.getTag(), "mIfeServiceApi is null");
    }
    
    public final void unregister()
    {
      if (this.ifeServiceApi != null) {
        try
        {
          this.ifeServiceApi.unregisterFlightDataEventController(FlightDataEventController.getCallback(FlightDataEventController.this).hashCode());
        }
        catch (RemoteException localRemoteException)
        {
          localRemoteException.printStackTrace();
          Log.e(FlightDataEventController.getTag(), "FlightDataServiceConnection.onServiceConnected() error!");
        }
      }
      // Nulled even when the remote call fails, so later calls take the not-connected path.
      this.ifeServiceApi = null;
    }
    
    /**
     * Builds the full list of ordinals to send, and removes at most one matching entry per item
     * from the stored ids. When the service is not connected, nothing is sent and the stored ids
     * stay unchanged.
     */
    public final void unsubscribe(List<FlightDataV1Info> paramList)
    {
      if (this.ifeServiceApi != null)
      {
        try
        {
          ArrayList localArrayList = new ArrayList();
          Iterator localIterator = paramList.iterator();
          while (localIterator.hasNext())
          {
            FlightDataV1Info localFlightDataV1Info = (FlightDataV1Info)localIterator.next();
            localArrayList.add(Integer.valueOf(localFlightDataV1Info.ordinal()));
            if (FlightDataEventController.getSubscribedEvents(FlightDataEventController.this).contains(localFlightDataV1Info.ordinal())) {
              // indexOf is given an Integer to find the position, and remove then receives an int,
              // so the remove(int) overload deletes by index rather than searching by value.
              FlightDataEventController.getSubscribedEvents(FlightDataEventController.this).remove(FlightDataEventController.getSubscribedEvents(FlightDataEventController.this).indexOf(Integer.valueOf(localFlightDataV1Info.ordinal())));
            }
          }
          Log.i(FlightDataEventController.getTag(), "start unsubscribing: " + localArrayList.toString());
          this.ifeServiceApi.unsubscribeFlightDataEvent(localArrayList, FlightDataEventController.getCallback(FlightDataEventController.this).hashCode(), FlightDataEventController.getCallback(FlightDataEventController.this));
          return;
        }
        catch (RemoteException e)
        {
          e.printStackTrace();
          return;
        }
      }
      Log.w(FlightDataEventController.getTag(), "mIfeServiceApi is null");
    }
  }
}
