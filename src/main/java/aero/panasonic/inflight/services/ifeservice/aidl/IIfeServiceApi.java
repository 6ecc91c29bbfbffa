/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifeservice.aidl;
import android.os.IBinder;
import java.util.List;
/**
 * Defines a remote service contract of seventy-two calls and the Binder code that carries them
 * between processes. Clients turn a bound IBinder into this interface with Stub.asInterface. That
 * returns the service object itself in the same process and otherwise a Proxy. Each Proxy method
 * writes the interface token and its arguments into a pooled Parcel, sends them under a numbered
 * transaction code, then reads an exception marker and any result. On the service side
 * Stub.onTransact switches on that code, checks the token, reads the arguments in exactly the
 * order the Proxy wrote them and calls the concrete implementation. Callback arguments travel as
 * binders so the service can call back into the client, and a process-wide default implementation
 * receives calls that transact reports as unhandled.
 */
public interface IIfeServiceApi extends android.os.IInterface
{
  /** Default implementation for IIfeServiceApi. */
  public static class Default implements aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi
  {
    /**
     * Default turns every call into a no-op. Void methods do nothing and getters return 0, false
     * or null, so a Proxy that falls back here gives the caller neither an error nor an effect.
     */
    @Override public void activateMap(int eventListener) throws android.os.RemoteException
    {
    }
    @Override public void activatePlayer(int playerType) throws android.os.RemoteException
    {
    }
    @Override public void deactivatePlayerDone(int playerType) throws android.os.RemoteException
    {
    }
    /**
     * Returns 0 unconditionally, which a caller cannot tell apart from a 0 reported by a real
     * service.
     */
    @Override public int getAttendantCall() throws android.os.RemoteException
    {
      return 0;
    }
    /**
     * Boolean getters in Default all answer false, the same value as an explicit false from the
     * service.
     */
    @Override public boolean getCapsenceLedState() throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean getDecompressionStatus() throws android.os.RemoteException
    {
      return false;
    }
    @Override public int getPaStatus() throws android.os.RemoteException
    {
      return 0;
    }
    /**
     * Returns null rather than an empty list, so code reaching Default through the Proxy fallback
     * has to handle a null List.
     */
    @Override public List getPlayerTypes(int currentPlrType, int previousPlrType, boolean isStop) throws android.os.RemoteException
    {
      return null;
    }
    /**
     * Also null, not an empty list, for the same reason as getPlayerTypes.
     */
    @Override public List getReadingLight() throws android.os.RemoteException
    {
      return null;
    }
    @Override public boolean getWeightOnWheelsStatus() throws android.os.RemoteException
    {
      return false;
    }
    /**
     * Register and subscribe methods in Default keep no reference to the callback they receive, so
     * nothing passed in is ever called back.
     */
    @Override public void register(IMediaPlayerCallback callback, int playerId, int currentPlayerId) throws android.os.RemoteException
    {
    }
    @Override public void registerComponentController(int eventListener, IComponentActivationCallback componentActClassCallback) throws android.os.RemoteException
    {
    }
    @Override public void registerConnectingGateController(int listenerId, IConnectingGateInfoChangedCallback connectingGateInfoChangedCallback) throws android.os.RemoteException
    {
    }
    @Override public void registerCrewCatalogController(int eventListener, IInventoryAdjstEventCallback inventoryAdjstCallback) throws android.os.RemoteException
    {
    }
    @Override public void registerCrewOrderController(int listenerId, IOrderStatusChangedCallback orderStatusCallback) throws android.os.RemoteException
    {
    }
    @Override public void registerEPGController(int eventListener, IEPGEventCallback epgCallback) throws android.os.RemoteException
    {
    }
    @Override public void registerExConnectUpdateEvent(int listenerId, IExConnectEventCallback exConnectUpdateCallback) throws android.os.RemoteException
    {
    }
    @Override public void registerExtvMetadataController(int eventListener, IStationListingChangedCallback stationListingCallback) throws android.os.RemoteException
    {
    }
    @Override public void registerFlightDataEventController(int eventListener, IFlightDataEventCallback flightCallback) throws android.os.RemoteException
    {
    }
    @Override public void registerIfeSystemEvent(int eventListener, IIfeServiceEventCallback ifeServiceEventCallback) throws android.os.RemoteException
    {
    }
    @Override public void registerPacInternalEvent(int eventListener, IPacInternalEventCallback pacInternalEventCallback) throws android.os.RemoteException
    {
    }
    @Override public void registerSeatPairingController(int eventListener, ISeatEventCallback seatEventCallback) throws android.os.RemoteException
    {
    }
    @Override public void registerServiceDiscoveryController(int eventParameter, IServiceDiscoveryEventCallback serviceDiscoveryEventCallback) throws android.os.RemoteException
    {
    }
    @Override public void registerServiceLightController(int eventParameter, IPesEventCallback pesEventCallback) throws android.os.RemoteException
    {
    }
    @Override public void registerSettingsController(int eventParameter, ISettingsEventCallback settingsEventCallback) throws android.os.RemoteException
    {
    }
    @Override public void registerSystemServiceController(int eventListener, ISystemServiceEventCallback systemServiceEventCallback) throws android.os.RemoteException
    {
    }
    /**
     * Returns a null binder. Handing it to any Stub.asInterface yields a null interface rather
     * than a Proxy.
     */
    @Override public IBinder requestService(String requestedService) throws android.os.RemoteException
    {
      return null;
    }
    /**
     * List arguments are ignored here, whether null, empty or populated.
     */
    @Override public void subscribe(List eventsToSubscribe, int eventListener, ISystemEventCallback callback) throws android.os.RemoteException
    {
    }
    @Override public void subscribeCatalogStatusUpdateEvent(int eventParameter, ICatalogStatusUpdateCallback catalogStatusUpdateCallback) throws android.os.RemoteException
    {
    }
    @Override public void subscribeComponentActivationEvent(int eventListener) throws android.os.RemoteException
    {
    }
    @Override public void subscribeConnectingGateChangedEvent(int listenerId) throws android.os.RemoteException
    {
    }
    @Override public void subscribeCrewOrderChangedEvent(int listenerId) throws android.os.RemoteException
    {
    }
    @Override public void subscribeFlightDataEvent(List flightEventsToSubscribe, int eventListener, IFlightDataEventCallback flightCallback) throws android.os.RemoteException
    {
    }
    @Override public void subscribeFlightMapImageEvent(int eventListener, IFlightMapImageEventCallback flightMapImageCallback) throws android.os.RemoteException
    {
    }
    @Override public void subscribeInventoryAdjstEvent(int eventListener) throws android.os.RemoteException
    {
    }
    @Override public void subscribeLiveTextNewsUpdateEvent(int eventParameter, ILiveTextNewsUpdateCallback liveTextNewsUpdateCallback) throws android.os.RemoteException
    {
    }
    @Override public void subscribeLoggingUpdateEvent(int eventListener) throws android.os.RemoteException
    {
    }
    @Override public void subscribeSeatPairingEvent(List eventsToSubscribe, int eventListener) throws android.os.RemoteException
    {
    }
    @Override public void subscribeServiceDiscoveryEvent(int eventListener) throws android.os.RemoteException
    {
    }
    @Override public void subscribeStationListingChangedEvent(int eventListener) throws android.os.RemoteException
    {
    }
    @Override public void subscribeSystemServiceEvent(int eventListener) throws android.os.RemoteException
    {
    }
    /**
     * Unregister and unsubscribe calls in Default have nothing to remove and simply return.
     */
    @Override public void unregisterComponentController(int eventListener) throws android.os.RemoteException
    {
    }
    @Override public void unregisterConnectingGateController(int listenerId) throws android.os.RemoteException
    {
    }
    @Override public void unregisterCrewCatalogController(int eventListener) throws android.os.RemoteException
    {
    }
    @Override public void unregisterCrewOrderController(int listenerId) throws android.os.RemoteException
    {
    }
    @Override public void unregisterEPGController(int eventListener) throws android.os.RemoteException
    {
    }
    @Override public void unregisterExConnectUpdateEvent(int listenerId) throws android.os.RemoteException
    {
    }
    @Override public void unregisterExtvMetadataController(int eventListener) throws android.os.RemoteException
    {
    }
    @Override public void unregisterFlightDataEventController(int eventListener) throws android.os.RemoteException
    {
    }
    @Override public void unregisterIfeSystemEvent(int eventListener) throws android.os.RemoteException
    {
    }
    @Override public void unregisterPacInternalEvent(int eventListener) throws android.os.RemoteException
    {
    }
    @Override public void unregisterPlayer(int playerId) throws android.os.RemoteException
    {
    }
    @Override public void unregisterSeatPairingController(int eventListener) throws android.os.RemoteException
    {
    }
    @Override public void unregisterServiceDiscoveryController(int eventParameter) throws android.os.RemoteException
    {
    }
    @Override public void unregisterServiceLightController(int eventParameter) throws android.os.RemoteException
    {
    }
    @Override public void unregisterSettingsController(int eventParameter) throws android.os.RemoteException
    {
    }
    @Override public void unregisterSystemServiceController(int eventListener) throws android.os.RemoteException
    {
    }
    @Override public void unsubscribe(List eventsToUnSubscribe, int eventListener, ISystemEventCallback callback) throws android.os.RemoteException
    {
    }
    @Override public void unsubscribeCatalogStatusUpdateEvent(int eventParameter) throws android.os.RemoteException
    {
    }
    @Override public void unsubscribeComponentActivationEvent(int eventListener) throws android.os.RemoteException
    {
    }
    @Override public void unsubscribeConnectingGateChangedEvent(int listenerId) throws android.os.RemoteException
    {
    }
    @Override public void unsubscribeCrewOrderChangedEvent(int listenerId) throws android.os.RemoteException
    {
    }
    @Override public void unsubscribeFlightDataEvent(List eventsToUnSubscribe, int eventListener, IFlightDataEventCallback flightCallback) throws android.os.RemoteException
    {
    }
    @Override public void unsubscribeFlightMapImageEvent(int eventListener, IFlightMapImageEventCallback flightMapImageCallback) throws android.os.RemoteException
    {
    }
    @Override public void unsubscribeInventoryAdjstEvent(int eventListener) throws android.os.RemoteException
    {
    }
    @Override public void unsubscribeLiveTextNewsUpdateEvent(int eventParameter) throws android.os.RemoteException
    {
    }
    @Override public void unsubscribeLoggingUpdateEvent(int eventListener) throws android.os.RemoteException
    {
    }
    @Override public void unsubscribeSeatPairingEvent(List eventsToUnSubscribe, int eventListener) throws android.os.RemoteException
    {
    }
    @Override public void unsubscribeServiceDiscoveryEvent(int eventListener) throws android.os.RemoteException
    {
    }
    @Override public void unsubscribeStationListingChangedEvent(int eventListener) throws android.os.RemoteException
    {
    }
    @Override public void unsubscribeSystemServiceEvent(int eventListener) throws android.os.RemoteException
    {
    }
    /**
     * Last of the no-op methods. Default covers every declared method, so it can serve as the
     * fallback for any transaction code.
     */
    @Override public void updatePlayerBWStatus(int playerType) throws android.os.RemoteException
    {
    }
    /**
     * Default has no binder of its own, so asBinder returns null and writing a Default into a
     * Parcel sends a null binder, not a callable object.
     */
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi
  {
    /**
     * The token each Proxy writes first and each onTransact case enforces. Both processes must use
     * the identical string, or every call fails the token check.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registers this object under DESCRIPTOR, so queryLocalInterface on its own binder returns
      // it and asInterface can skip marshalling for same-process callers.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi asInterface(android.os.IBinder obj)
    {
      // A null binder, for example before a connection exists, maps to a null interface instead of
      // a Proxy around null.
      if ((obj==null)) {
        return null;
      }
      // queryLocalInterface finds an object only when the binder was created in this process and
      // attached under DESCRIPTOR. The instanceof check guards against an object attached under
      // that string with some other type.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi))) {
        return ((aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi)iin);
      }
      // Any other binder, normally one owned by another process, is wrapped so that calls are
      // marshalled. Each asInterface call on such a binder builds a new Proxy.
      return new aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi.Stub.Proxy(obj);
    }
    /**
     * The Stub is the Binder itself. Writing it into a Parcel gives the other process a handle
     * whose transactions arrive back in this object's onTransact.
     */
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      // Called for each incoming transaction. Remote calls arrive on the process's Binder threads,
      // so the implementation methods reached from these cases can run concurrently for different
      // callers.
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // Answers the platform's descriptor query with DESCRIPTOR. No token is checked, because
        // the caller is asking which interface this object implements.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        // Layout is the token, then one int. Void cases reply with only the no-exception marker,
        // which the Proxy consumes with readException.
        case TRANSACTION_activateMap:
        {
          // enforceInterface reads the token the Proxy wrote first and refuses the call if it is
          // not DESCRIPTOR. It also leaves the read position at the first argument.
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.activateMap(_arg0);
          reply.writeNoException();
          return true;
        }
        // Same single-int layout as activateMap, under code FIRST_CALL_TRANSACTION + 1.
        case TRANSACTION_activatePlayer:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.activatePlayer(_arg0);
          reply.writeNoException();
          return true;
        }
        // Single int again, code FIRST_CALL_TRANSACTION + 2. The int is passed through without any
        // range check here.
        case TRANSACTION_deactivatePlayerDone:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.deactivatePlayerDone(_arg0);
          reply.writeNoException();
          return true;
        }
        // writeNoException must precede the result. The Proxy calls readException before readInt,
        // so reversing them would make the Proxy read the marker as the result.
        case TRANSACTION_getAttendantCall:
        {
          data.enforceInterface(descriptor);
          int _result = this.getAttendantCall();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        // Booleans travel as ints: true becomes 1 and false 0, because the reply carries only
        // primitive ints for this value.
        case TRANSACTION_getCapsenceLedState:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.getCapsenceLedState();
          reply.writeNoException();
          reply.writeInt(((_result) ? (1) : (0)));
          return true;
        }
        // Same boolean-as-int encoding as getCapsenceLedState. The matching Proxy turns any
        // nonzero value back into true.
        case TRANSACTION_getDecompressionStatus:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.getDecompressionStatus();
          reply.writeNoException();
          reply.writeInt(((_result) ? (1) : (0)));
          return true;
        }
        // No arguments beyond the token. The int result follows the no-exception marker exactly as
        // in getAttendantCall.
        case TRANSACTION_getPaStatus:
        {
          data.enforceInterface(descriptor);
          int _result = this.getPaStatus();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        // Reads two ints and an int-encoded boolean, in the order the Proxy wrote them. For
        // example, a caller passing (3, 5, true) sends 3, 5, 1, and these three reads rebuild 3, 5
        // and true.
        case TRANSACTION_getPlayerTypes:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          boolean _arg2;
          // Any nonzero int counts as true. The Proxy only ever writes 1 or 0.
          _arg2 = (0 != data.readInt());
          List _result = this.getPlayerTypes(_arg0, _arg1, _arg2);
          reply.writeNoException();
          // writeList stores a null list as a length of -1, which readArrayList on the Proxy side
          // turns back into null. A null returned by the implementation therefore reaches the
          // caller as null.
          reply.writeList(_result);
          return true;
        }
        // No arguments. The List result is written the same way as for getPlayerTypes, so a null
        // result arrives as null.
        case TRANSACTION_getReadingLight:
        {
          data.enforceInterface(descriptor);
          List _result = this.getReadingLight();
          reply.writeNoException();
          reply.writeList(_result);
          return true;
        }
        // Third boolean getter, encoded as 1 or 0 after the no-exception marker.
        case TRANSACTION_getWeightOnWheelsStatus:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.getWeightOnWheelsStatus();
          reply.writeNoException();
          reply.writeInt(((_result) ? (1) : (0)));
          return true;
        }
        // The only register call whose callback binder comes first, followed by two ints.
        // Reordering these reads without changing the Proxy would read a binder where an int was
        // written.
        case TRANSACTION_register:
        {
          data.enforceInterface(descriptor);
          IMediaPlayerCallback _arg0;
          // A null binder yields a null callback. A binder from this process yields the caller's
          // own Stub object, and a binder from another process yields a Proxy back to that caller.
          _arg0 = IMediaPlayerCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          int _arg2;
          _arg2 = data.readInt();
          this.register(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        // Register cases from here to registerSystemServiceController share one layout: token, one
        // int, then a callback binder turned into its interface with that callback type's
        // Stub.asInterface.
        case TRANSACTION_registerComponentController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          IComponentActivationCallback _arg1;
          _arg1 = IComponentActivationCallback.Stub.asInterface(data.readStrongBinder());
          this.registerComponentController(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Int then binder, code FIRST_CALL_TRANSACTION + 12. A null callback binder from the
        // caller arrives as a null interface.
        case TRANSACTION_registerConnectingGateController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          IConnectingGateInfoChangedCallback _arg1;
          _arg1 = IConnectingGateInfoChangedCallback.Stub.asInterface(data.readStrongBinder());
          this.registerConnectingGateController(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Same int-then-binder layout, code FIRST_CALL_TRANSACTION + 13.
        case TRANSACTION_registerCrewCatalogController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          IInventoryAdjstEventCallback _arg1;
          _arg1 = IInventoryAdjstEventCallback.Stub.asInterface(data.readStrongBinder());
          this.registerCrewCatalogController(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Same layout, code FIRST_CALL_TRANSACTION + 14. The callback type here is
        // IOrderStatusChangedCallback.
        case TRANSACTION_registerCrewOrderController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          IOrderStatusChangedCallback _arg1;
          _arg1 = IOrderStatusChangedCallback.Stub.asInterface(data.readStrongBinder());
          this.registerCrewOrderController(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // The IEPGEventCallback obtained here lets the implementation call onEPGEventUpdate and
        // onConnectionReset back into the registering process. When that process is this one, the
        // calls go straight to its Stub.
        case TRANSACTION_registerEPGController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          IEPGEventCallback _arg1;
          _arg1 = IEPGEventCallback.Stub.asInterface(data.readStrongBinder());
          this.registerEPGController(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Int then binder, code FIRST_CALL_TRANSACTION + 16.
        case TRANSACTION_registerExConnectUpdateEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          IExConnectEventCallback _arg1;
          _arg1 = IExConnectEventCallback.Stub.asInterface(data.readStrongBinder());
          this.registerExConnectUpdateEvent(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Int then binder, code FIRST_CALL_TRANSACTION + 17, with an
        // IStationListingChangedCallback.
        case TRANSACTION_registerExtvMetadataController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          IStationListingChangedCallback _arg1;
          _arg1 = IStationListingChangedCallback.Stub.asInterface(data.readStrongBinder());
          this.registerExtvMetadataController(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Int then binder, code FIRST_CALL_TRANSACTION + 18. The same IFlightDataEventCallback
        // type also appears in the list-based flight data subscribe calls.
        case TRANSACTION_registerFlightDataEventController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          IFlightDataEventCallback _arg1;
          _arg1 = IFlightDataEventCallback.Stub.asInterface(data.readStrongBinder());
          this.registerFlightDataEventController(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Int then binder, code FIRST_CALL_TRANSACTION + 19.
        case TRANSACTION_registerIfeSystemEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          IIfeServiceEventCallback _arg1;
          _arg1 = IIfeServiceEventCallback.Stub.asInterface(data.readStrongBinder());
          this.registerIfeSystemEvent(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Int then binder, code FIRST_CALL_TRANSACTION + 20.
        case TRANSACTION_registerPacInternalEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          IPacInternalEventCallback _arg1;
          _arg1 = IPacInternalEventCallback.Stub.asInterface(data.readStrongBinder());
          this.registerPacInternalEvent(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Int then binder, code FIRST_CALL_TRANSACTION + 21.
        case TRANSACTION_registerSeatPairingController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          ISeatEventCallback _arg1;
          _arg1 = ISeatEventCallback.Stub.asInterface(data.readStrongBinder());
          this.registerSeatPairingController(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Int then binder, code FIRST_CALL_TRANSACTION + 22. The int is the eventParameter
        // argument rather than a listener id, but it is carried the same way.
        case TRANSACTION_registerServiceDiscoveryController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          IServiceDiscoveryEventCallback _arg1;
          _arg1 = IServiceDiscoveryEventCallback.Stub.asInterface(data.readStrongBinder());
          this.registerServiceDiscoveryController(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Int then binder, code FIRST_CALL_TRANSACTION + 23, with an IPesEventCallback.
        case TRANSACTION_registerServiceLightController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          IPesEventCallback _arg1;
          _arg1 = IPesEventCallback.Stub.asInterface(data.readStrongBinder());
          this.registerServiceLightController(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Int then binder, code FIRST_CALL_TRANSACTION + 24.
        case TRANSACTION_registerSettingsController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          ISettingsEventCallback _arg1;
          _arg1 = ISettingsEventCallback.Stub.asInterface(data.readStrongBinder());
          this.registerSettingsController(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Last register case, code FIRST_CALL_TRANSACTION + 25, with the same int-then-binder
        // layout.
        case TRANSACTION_registerSystemServiceController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          ISystemServiceEventCallback _arg1;
          _arg1 = ISystemServiceEventCallback.Stub.asInterface(data.readStrongBinder());
          this.registerSystemServiceController(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // The only call carrying a String argument and returning a binder. readString gives back
        // null when the caller passed null.
        case TRANSACTION_requestService:
        {
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          IBinder _result = this.requestService(_arg0);
          reply.writeNoException();
          // writeStrongBinder accepts null, so a null result from the implementation reaches the
          // caller as a null IBinder.
          reply.writeStrongBinder(_result);
          return true;
        }
        // Layout is a List, then an int, then a callback binder. Unsubscribe,
        // subscribeFlightDataEvent and unsubscribeFlightDataEvent use this same three-part layout.
        case TRANSACTION_subscribe:
        {
          data.enforceInterface(descriptor);
          List _arg0;
          // readArrayList uses this class's loader to rebuild list elements. Elements beyond the
          // types Parcel handles natively must be classes that loader can find, or unmarshalling
          // fails.
          _arg0 = (List) data.readArrayList(getClass().getClassLoader());
          int _arg1;
          _arg1 = data.readInt();
          ISystemEventCallback _arg2;
          _arg2 = ISystemEventCallback.Stub.asInterface(data.readStrongBinder());
          this.subscribe(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        // Unlike most subscribe cases, this one also carries a callback binder after the int,
        // under code FIRST_CALL_TRANSACTION + 28.
        case TRANSACTION_subscribeCatalogStatusUpdateEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          ICatalogStatusUpdateCallback _arg1;
          _arg1 = ICatalogStatusUpdateCallback.Stub.asInterface(data.readStrongBinder());
          this.subscribeCatalogStatusUpdateEvent(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Subscribe cases without a callback carry only the token and one int. No binder is read,
        // so no new callback reaches the implementation through them.
        case TRANSACTION_subscribeComponentActivationEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.subscribeComponentActivationEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        // Int only, code FIRST_CALL_TRANSACTION + 30.
        case TRANSACTION_subscribeConnectingGateChangedEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.subscribeConnectingGateChangedEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        // Int only, code FIRST_CALL_TRANSACTION + 31.
        case TRANSACTION_subscribeCrewOrderChangedEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.subscribeCrewOrderChangedEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        // List, int and IFlightDataEventCallback binder in the same order as subscribe, under code
        // FIRST_CALL_TRANSACTION + 32.
        case TRANSACTION_subscribeFlightDataEvent:
        {
          data.enforceInterface(descriptor);
          List _arg0;
          _arg0 = (List) data.readArrayList(getClass().getClassLoader());
          int _arg1;
          _arg1 = data.readInt();
          IFlightDataEventCallback _arg2;
          _arg2 = IFlightDataEventCallback.Stub.asInterface(data.readStrongBinder());
          this.subscribeFlightDataEvent(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        // Int then IFlightMapImageEventCallback binder, code FIRST_CALL_TRANSACTION + 33.
        case TRANSACTION_subscribeFlightMapImageEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          IFlightMapImageEventCallback _arg1;
          _arg1 = IFlightMapImageEventCallback.Stub.asInterface(data.readStrongBinder());
          this.subscribeFlightMapImageEvent(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Int only, code FIRST_CALL_TRANSACTION + 34.
        case TRANSACTION_subscribeInventoryAdjstEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.subscribeInventoryAdjstEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        // Int then ILiveTextNewsUpdateCallback binder, code FIRST_CALL_TRANSACTION + 35.
        case TRANSACTION_subscribeLiveTextNewsUpdateEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          ILiveTextNewsUpdateCallback _arg1;
          _arg1 = ILiveTextNewsUpdateCallback.Stub.asInterface(data.readStrongBinder());
          this.subscribeLiveTextNewsUpdateEvent(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Int only, code FIRST_CALL_TRANSACTION + 36.
        case TRANSACTION_subscribeLoggingUpdateEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.subscribeLoggingUpdateEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        // A List followed by an int with no callback binder, code FIRST_CALL_TRANSACTION + 37. The
        // list is rebuilt with the same class loader as in subscribe.
        case TRANSACTION_subscribeSeatPairingEvent:
        {
          data.enforceInterface(descriptor);
          List _arg0;
          _arg0 = (List) data.readArrayList(getClass().getClassLoader());
          int _arg1;
          _arg1 = data.readInt();
          this.subscribeSeatPairingEvent(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Int only, code FIRST_CALL_TRANSACTION + 38.
        case TRANSACTION_subscribeServiceDiscoveryEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.subscribeServiceDiscoveryEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        // Int only, code FIRST_CALL_TRANSACTION + 39.
        case TRANSACTION_subscribeStationListingChangedEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.subscribeStationListingChangedEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        // Int only, code FIRST_CALL_TRANSACTION + 40, the last subscribe-family code before the
        // unregister calls.
        case TRANSACTION_subscribeSystemServiceEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.subscribeSystemServiceEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        // Unregister cases carry only the token and one int; no binder travels with them. Codes
        // run from FIRST_CALL_TRANSACTION + 41 to + 56.
        case TRANSACTION_unregisterComponentController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterComponentController(_arg0);
          reply.writeNoException();
          return true;
        }
        // Int only, code FIRST_CALL_TRANSACTION + 42.
        case TRANSACTION_unregisterConnectingGateController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterConnectingGateController(_arg0);
          reply.writeNoException();
          return true;
        }
        // Int only, code FIRST_CALL_TRANSACTION + 43.
        case TRANSACTION_unregisterCrewCatalogController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterCrewCatalogController(_arg0);
          reply.writeNoException();
          return true;
        }
        // Int only, code FIRST_CALL_TRANSACTION + 44.
        case TRANSACTION_unregisterCrewOrderController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterCrewOrderController(_arg0);
          reply.writeNoException();
          return true;
        }
        // Int only, code FIRST_CALL_TRANSACTION + 45. No IEPGEventCallback is passed back, unlike
        // its register counterpart.
        case TRANSACTION_unregisterEPGController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterEPGController(_arg0);
          reply.writeNoException();
          return true;
        }
        // Int only, code FIRST_CALL_TRANSACTION + 46.
        case TRANSACTION_unregisterExConnectUpdateEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterExConnectUpdateEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        // Int only, code FIRST_CALL_TRANSACTION + 47.
        case TRANSACTION_unregisterExtvMetadataController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterExtvMetadataController(_arg0);
          reply.writeNoException();
          return true;
        }
        // Int only, code FIRST_CALL_TRANSACTION + 48.
        case TRANSACTION_unregisterFlightDataEventController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterFlightDataEventController(_arg0);
          reply.writeNoException();
          return true;
        }
        // Int only, code FIRST_CALL_TRANSACTION + 49.
        case TRANSACTION_unregisterIfeSystemEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterIfeSystemEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        // Int only, code FIRST_CALL_TRANSACTION + 50.
        case TRANSACTION_unregisterPacInternalEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterPacInternalEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        // Int only, code FIRST_CALL_TRANSACTION + 51. The int is the playerId argument, matching
        // the second argument of register.
        case TRANSACTION_unregisterPlayer:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterPlayer(_arg0);
          reply.writeNoException();
          return true;
        }
        // Int only, code FIRST_CALL_TRANSACTION + 52.
        case TRANSACTION_unregisterSeatPairingController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterSeatPairingController(_arg0);
          reply.writeNoException();
          return true;
        }
        // Int only, code FIRST_CALL_TRANSACTION + 53.
        case TRANSACTION_unregisterServiceDiscoveryController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterServiceDiscoveryController(_arg0);
          reply.writeNoException();
          return true;
        }
        // Int only, code FIRST_CALL_TRANSACTION + 54.
        case TRANSACTION_unregisterServiceLightController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterServiceLightController(_arg0);
          reply.writeNoException();
          return true;
        }
        // Int only, code FIRST_CALL_TRANSACTION + 55.
        case TRANSACTION_unregisterSettingsController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterSettingsController(_arg0);
          reply.writeNoException();
          return true;
        }
        // Int only, code FIRST_CALL_TRANSACTION + 56, the last unregister code.
        case TRANSACTION_unregisterSystemServiceController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterSystemServiceController(_arg0);
          reply.writeNoException();
          return true;
        }
        // Same list, int and ISystemEventCallback layout as subscribe, under code
        // FIRST_CALL_TRANSACTION + 57.
        case TRANSACTION_unsubscribe:
        {
          data.enforceInterface(descriptor);
          List _arg0;
          // A list the caller passed as null comes back as null here, so the implementation may
          // receive a null list.
          _arg0 = (List) data.readArrayList(getClass().getClassLoader());
          int _arg1;
          _arg1 = data.readInt();
          ISystemEventCallback _arg2;
          _arg2 = ISystemEventCallback.Stub.asInterface(data.readStrongBinder());
          this.unsubscribe(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        // Int only, code FIRST_CALL_TRANSACTION + 58. Its subscribe counterpart also sent a
        // callback binder.
        case TRANSACTION_unsubscribeCatalogStatusUpdateEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unsubscribeCatalogStatusUpdateEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        // Int only, code FIRST_CALL_TRANSACTION + 59.
        case TRANSACTION_unsubscribeComponentActivationEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unsubscribeComponentActivationEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        // Int only, code FIRST_CALL_TRANSACTION + 60.
        case TRANSACTION_unsubscribeConnectingGateChangedEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unsubscribeConnectingGateChangedEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        // Int only, code FIRST_CALL_TRANSACTION + 61.
        case TRANSACTION_unsubscribeCrewOrderChangedEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unsubscribeCrewOrderChangedEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        // List, int and IFlightDataEventCallback binder, code FIRST_CALL_TRANSACTION + 62,
        // mirroring subscribeFlightDataEvent.
        case TRANSACTION_unsubscribeFlightDataEvent:
        {
          data.enforceInterface(descriptor);
          List _arg0;
          _arg0 = (List) data.readArrayList(getClass().getClassLoader());
          int _arg1;
          _arg1 = data.readInt();
          IFlightDataEventCallback _arg2;
          _arg2 = IFlightDataEventCallback.Stub.asInterface(data.readStrongBinder());
          this.unsubscribeFlightDataEvent(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        // One of the few unsubscribe cases that still carries a callback binder after the int,
        // code FIRST_CALL_TRANSACTION + 63.
        case TRANSACTION_unsubscribeFlightMapImageEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          IFlightMapImageEventCallback _arg1;
          _arg1 = IFlightMapImageEventCallback.Stub.asInterface(data.readStrongBinder());
          this.unsubscribeFlightMapImageEvent(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Int only, code FIRST_CALL_TRANSACTION + 64.
        case TRANSACTION_unsubscribeInventoryAdjstEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unsubscribeInventoryAdjstEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        // Int only, code FIRST_CALL_TRANSACTION + 65.
        case TRANSACTION_unsubscribeLiveTextNewsUpdateEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unsubscribeLiveTextNewsUpdateEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        // Int only, code FIRST_CALL_TRANSACTION + 66.
        case TRANSACTION_unsubscribeLoggingUpdateEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unsubscribeLoggingUpdateEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        // List then int with no binder, code FIRST_CALL_TRANSACTION + 67, mirroring
        // subscribeSeatPairingEvent.
        case TRANSACTION_unsubscribeSeatPairingEvent:
        {
          data.enforceInterface(descriptor);
          List _arg0;
          _arg0 = (List) data.readArrayList(getClass().getClassLoader());
          int _arg1;
          _arg1 = data.readInt();
          this.unsubscribeSeatPairingEvent(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Int only, code FIRST_CALL_TRANSACTION + 68.
        case TRANSACTION_unsubscribeServiceDiscoveryEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unsubscribeServiceDiscoveryEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        // Int only, code FIRST_CALL_TRANSACTION + 69.
        case TRANSACTION_unsubscribeStationListingChangedEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unsubscribeStationListingChangedEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        // Int only, code FIRST_CALL_TRANSACTION + 70.
        case TRANSACTION_unsubscribeSystemServiceEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unsubscribeSystemServiceEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        // Highest code, FIRST_CALL_TRANSACTION + 71, carrying one int.
        case TRANSACTION_updatePlayerBWStatus:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.updatePlayerBWStatus(_arg0);
          reply.writeNoException();
          return true;
        }
        // Codes outside the table go to the base Binder. It handles the platform's built-in codes
        // and returns false for the rest, which the caller's transact reports as false.
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Client-side implementation that turns each call into a transaction on mRemote. It holds no
     * state except that binder and the shared default implementation.
     */
    private static class Proxy implements aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi
    {
      /**
       * The remote binder, fixed at construction. Every call on this Proxy goes through it.
       */
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      /**
       * Returning the wrapped binder means that passing this Proxy back over Binder hands over the
       * original remote object, not a second layer of proxying.
       */
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      /**
       * Reports the same string each call writes as its token.
       */
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      /**
       * Every Proxy method follows this pattern: obtain two parcels, write the token and the
       * arguments, call transact, fall back or read the reply, and recycle both parcels in
       * finally. This one sends one int under code FIRST_CALL_TRANSACTION + 0.
       */
      @Override public void activateMap(int eventListener) throws android.os.RemoteException
      {
        // Parcels come from a shared pool and must be recycled exactly once; the finally block
        // below does that on every path.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          // The token must be written first, because the stub's enforceInterface reads it before
          // any argument.
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventListener);
          // Flag 0 makes this a two-way call: the thread blocks until the service has run the
          // method and filled _reply.
          boolean _status = mRemote.transact(Stub.TRANSACTION_activateMap, _data, _reply, 0);
          // The fallback applies only when transact returns false, meaning the remote did not
          // handle this code, and a default has been set. Otherwise the reply is read normally.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().activateMap(eventListener);
            return;
          }
          // Rethrows here any exception the service recorded in place of writeNoException, so
          // failures in the service surface in the caller.
          _reply.readException();
        }
        finally {
          // Both parcels go back to the pool even when readException throws or the fallback
          // returns early.
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * One int under code FIRST_CALL_TRANSACTION + 1, same pattern as activateMap.
       */
      @Override public void activatePlayer(int playerType) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(playerType);
          boolean _status = mRemote.transact(Stub.TRANSACTION_activatePlayer, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().activatePlayer(playerType);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * One int under code FIRST_CALL_TRANSACTION + 2.
       */
      @Override public void deactivatePlayerDone(int playerType) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(playerType);
          boolean _status = mRemote.transact(Stub.TRANSACTION_deactivatePlayerDone, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().deactivatePlayerDone(playerType);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Getters declare the result outside the try, so the value can be copied out of _reply
       * before finally recycles it and returned afterwards.
       */
      @Override public int getAttendantCall() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getAttendantCall, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // Returning from inside the try still runs the finally block, so the parcels are
            // recycled on the fallback path too.
            return getDefaultImpl().getAttendantCall();
          }
          _reply.readException();
          // Read only after readException has consumed the marker. This mirrors the stub writing
          // the marker before the int.
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Sends only the token, under code FIRST_CALL_TRANSACTION + 4, and expects a 1 or 0 back.
       */
      @Override public boolean getCapsenceLedState() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getCapsenceLedState, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getCapsenceLedState();
          }
          _reply.readException();
          // Decodes the stub's 1 or 0; any nonzero value reads as true.
          _result = (0 != _reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Same boolean decoding, under code FIRST_CALL_TRANSACTION + 5.
       */
      @Override public boolean getDecompressionStatus() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getDecompressionStatus, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getDecompressionStatus();
          }
          _reply.readException();
          _result = (0 != _reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Int result under code FIRST_CALL_TRANSACTION + 6, read after the exception marker.
       */
      @Override public int getPaStatus() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getPaStatus, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getPaStatus();
          }
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Writes currentPlrType, previousPlrType and isStop in that order. For example, (2, 0,
       * false) goes out as 2, 0, 0, and the stub reads them back as 2, 0 and false.
       */
      @Override public List getPlayerTypes(int currentPlrType, int previousPlrType, boolean isStop) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        List _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(currentPlrType);
          _data.writeInt(previousPlrType);
          // The boolean is sent as the int 1 or 0, the form the stub's 0 != readInt() expects.
          _data.writeInt(((isStop) ? (1) : (0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_getPlayerTypes, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getPlayerTypes(currentPlrType, previousPlrType, isStop);
          }
          _reply.readException();
          // A length of -1 in the reply yields null. Otherwise elements are rebuilt with this
          // class's loader, so custom element classes must be loadable in the calling process as
          // well.
          _result = (List) _reply.readArrayList(getClass().getClassLoader());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * No arguments; the list result is read as in getPlayerTypes, under code
       * FIRST_CALL_TRANSACTION + 8.
       */
      @Override public List getReadingLight() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        List _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getReadingLight, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getReadingLight();
          }
          _reply.readException();
          _result = (List) _reply.readArrayList(getClass().getClassLoader());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Boolean result under code FIRST_CALL_TRANSACTION + 9.
       */
      @Override public boolean getWeightOnWheelsStatus() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getWeightOnWheelsStatus, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getWeightOnWheelsStatus();
          }
          _reply.readException();
          _result = (0 != _reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Writes the callback binder before the two ints, the reverse of the other register methods.
       * The stub's case reads in this same order.
       */
      @Override public void register(IMediaPlayerCallback callback, int playerId, int currentPlayerId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A null callback is sent as a null binder, which the stub turns back into a null
          // interface.
          _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
          _data.writeInt(playerId);
          _data.writeInt(currentPlayerId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_register, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().register(callback, playerId, currentPlayerId);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 11: the int first, then the callback's binder, or null when
       * no callback is given.
       */
      @Override public void registerComponentController(int eventListener, IComponentActivationCallback componentActClassCallback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventListener);
          _data.writeStrongBinder((((componentActClassCallback != null)) ? (componentActClassCallback.asBinder()) : (null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerComponentController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerComponentController(eventListener, componentActClassCallback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 12 with int-then-binder layout.
       */
      @Override public void registerConnectingGateController(int listenerId, IConnectingGateInfoChangedCallback connectingGateInfoChangedCallback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(listenerId);
          _data.writeStrongBinder((((connectingGateInfoChangedCallback != null)) ? (connectingGateInfoChangedCallback.asBinder()) : (null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerConnectingGateController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerConnectingGateController(listenerId, connectingGateInfoChangedCallback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 13 with int-then-binder layout.
       */
      @Override public void registerCrewCatalogController(int eventListener, IInventoryAdjstEventCallback inventoryAdjstCallback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventListener);
          _data.writeStrongBinder((((inventoryAdjstCallback != null)) ? (inventoryAdjstCallback.asBinder()) : (null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerCrewCatalogController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerCrewCatalogController(eventListener, inventoryAdjstCallback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 14 with int-then-binder layout.
       */
      @Override public void registerCrewOrderController(int listenerId, IOrderStatusChangedCallback orderStatusCallback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(listenerId);
          _data.writeStrongBinder((((orderStatusCallback != null)) ? (orderStatusCallback.asBinder()) : (null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerCrewOrderController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerCrewOrderController(listenerId, orderStatusCallback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 15. If epgCallback is an IEPGEventCallback.Stub in this
       * process, its own binder is sent, so the service's calls on it come back into this process.
       */
      @Override public void registerEPGController(int eventListener, IEPGEventCallback epgCallback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventListener);
          _data.writeStrongBinder((((epgCallback != null)) ? (epgCallback.asBinder()) : (null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerEPGController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerEPGController(eventListener, epgCallback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 16 with int-then-binder layout.
       */
      @Override public void registerExConnectUpdateEvent(int listenerId, IExConnectEventCallback exConnectUpdateCallback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(listenerId);
          _data.writeStrongBinder((((exConnectUpdateCallback != null)) ? (exConnectUpdateCallback.asBinder()) : (null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerExConnectUpdateEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerExConnectUpdateEvent(listenerId, exConnectUpdateCallback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 17 with int-then-binder layout.
       */
      @Override public void registerExtvMetadataController(int eventListener, IStationListingChangedCallback stationListingCallback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventListener);
          _data.writeStrongBinder((((stationListingCallback != null)) ? (stationListingCallback.asBinder()) : (null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerExtvMetadataController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerExtvMetadataController(eventListener, stationListingCallback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 18 with int-then-binder layout.
       */
      @Override public void registerFlightDataEventController(int eventListener, IFlightDataEventCallback flightCallback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventListener);
          _data.writeStrongBinder((((flightCallback != null)) ? (flightCallback.asBinder()) : (null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerFlightDataEventController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerFlightDataEventController(eventListener, flightCallback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 19 with int-then-binder layout.
       */
      @Override public void registerIfeSystemEvent(int eventListener, IIfeServiceEventCallback ifeServiceEventCallback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventListener);
          _data.writeStrongBinder((((ifeServiceEventCallback != null)) ? (ifeServiceEventCallback.asBinder()) : (null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerIfeSystemEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerIfeSystemEvent(eventListener, ifeServiceEventCallback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 20 with int-then-binder layout.
       */
      @Override public void registerPacInternalEvent(int eventListener, IPacInternalEventCallback pacInternalEventCallback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventListener);
          _data.writeStrongBinder((((pacInternalEventCallback != null)) ? (pacInternalEventCallback.asBinder()) : (null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerPacInternalEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerPacInternalEvent(eventListener, pacInternalEventCallback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 21 with int-then-binder layout.
       */
      @Override public void registerSeatPairingController(int eventListener, ISeatEventCallback seatEventCallback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventListener);
          _data.writeStrongBinder((((seatEventCallback != null)) ? (seatEventCallback.asBinder()) : (null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerSeatPairingController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerSeatPairingController(eventListener, seatEventCallback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 22 with int-then-binder layout.
       */
      @Override public void registerServiceDiscoveryController(int eventParameter, IServiceDiscoveryEventCallback serviceDiscoveryEventCallback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventParameter);
          _data.writeStrongBinder((((serviceDiscoveryEventCallback != null)) ? (serviceDiscoveryEventCallback.asBinder()) : (null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerServiceDiscoveryController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerServiceDiscoveryController(eventParameter, serviceDiscoveryEventCallback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 23 with int-then-binder layout.
       */
      @Override public void registerServiceLightController(int eventParameter, IPesEventCallback pesEventCallback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventParameter);
          _data.writeStrongBinder((((pesEventCallback != null)) ? (pesEventCallback.asBinder()) : (null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerServiceLightController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerServiceLightController(eventParameter, pesEventCallback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 24 with int-then-binder layout.
       */
      @Override public void registerSettingsController(int eventParameter, ISettingsEventCallback settingsEventCallback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventParameter);
          _data.writeStrongBinder((((settingsEventCallback != null)) ? (settingsEventCallback.asBinder()) : (null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerSettingsController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerSettingsController(eventParameter, settingsEventCallback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 25, the last register method with int-then-binder layout.
       */
      @Override public void registerSystemServiceController(int eventListener, ISystemServiceEventCallback systemServiceEventCallback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventListener);
          _data.writeStrongBinder((((systemServiceEventCallback != null)) ? (systemServiceEventCallback.asBinder()) : (null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerSystemServiceController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerSystemServiceController(eventListener, systemServiceEventCallback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Sends the String under code FIRST_CALL_TRANSACTION + 26. The binder that comes back can be
       * null and is normally passed to another interface's Stub.asInterface.
       */
      @Override public IBinder requestService(String requestedService) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        IBinder _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(requestedService);
          boolean _status = mRemote.transact(Stub.TRANSACTION_requestService, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().requestService(requestedService);
          }
          _reply.readException();
          // Read after readException. The result is an IBinder, not an interface, so the caller
          // decides which asInterface to apply.
          _result = _reply.readStrongBinder();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 27: the list, then the int, then the callback binder.
       */
      @Override public void subscribe(List eventsToSubscribe, int eventListener, ISystemEventCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // writeList on null writes a length of -1, which the stub reads back as a null list.
          // Elements must be values Parcel can write.
          _data.writeList(eventsToSubscribe);
          _data.writeInt(eventListener);
          _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_subscribe, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().subscribe(eventsToSubscribe, eventListener, callback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 28: int, then the callback binder.
       */
      @Override public void subscribeCatalogStatusUpdateEvent(int eventParameter, ICatalogStatusUpdateCallback catalogStatusUpdateCallback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventParameter);
          _data.writeStrongBinder((((catalogStatusUpdateCallback != null)) ? (catalogStatusUpdateCallback.asBinder()) : (null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_subscribeCatalogStatusUpdateEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().subscribeCatalogStatusUpdateEvent(eventParameter, catalogStatusUpdateCallback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 29: token and one int, no binder.
       */
      @Override public void subscribeComponentActivationEvent(int eventListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventListener);
          boolean _status = mRemote.transact(Stub.TRANSACTION_subscribeComponentActivationEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().subscribeComponentActivationEvent(eventListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 30: token and one int.
       */
      @Override public void subscribeConnectingGateChangedEvent(int listenerId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(listenerId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_subscribeConnectingGateChangedEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().subscribeConnectingGateChangedEvent(listenerId);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 31: token and one int.
       */
      @Override public void subscribeCrewOrderChangedEvent(int listenerId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(listenerId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_subscribeCrewOrderChangedEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().subscribeCrewOrderChangedEvent(listenerId);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 32: list, int, then the IFlightDataEventCallback binder, in
       * the same order as subscribe.
       */
      @Override public void subscribeFlightDataEvent(List flightEventsToSubscribe, int eventListener, IFlightDataEventCallback flightCallback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeList(flightEventsToSubscribe);
          _data.writeInt(eventListener);
          _data.writeStrongBinder((((flightCallback != null)) ? (flightCallback.asBinder()) : (null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_subscribeFlightDataEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().subscribeFlightDataEvent(flightEventsToSubscribe, eventListener, flightCallback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 33: int, then the IFlightMapImageEventCallback binder.
       */
      @Override public void subscribeFlightMapImageEvent(int eventListener, IFlightMapImageEventCallback flightMapImageCallback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventListener);
          _data.writeStrongBinder((((flightMapImageCallback != null)) ? (flightMapImageCallback.asBinder()) : (null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_subscribeFlightMapImageEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().subscribeFlightMapImageEvent(eventListener, flightMapImageCallback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 34: token and one int.
       */
      @Override public void subscribeInventoryAdjstEvent(int eventListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventListener);
          boolean _status = mRemote.transact(Stub.TRANSACTION_subscribeInventoryAdjstEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().subscribeInventoryAdjstEvent(eventListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 35: int, then the ILiveTextNewsUpdateCallback binder.
       */
      @Override public void subscribeLiveTextNewsUpdateEvent(int eventParameter, ILiveTextNewsUpdateCallback liveTextNewsUpdateCallback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventParameter);
          _data.writeStrongBinder((((liveTextNewsUpdateCallback != null)) ? (liveTextNewsUpdateCallback.asBinder()) : (null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_subscribeLiveTextNewsUpdateEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().subscribeLiveTextNewsUpdateEvent(eventParameter, liveTextNewsUpdateCallback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 36: token and one int.
       */
      @Override public void subscribeLoggingUpdateEvent(int eventListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventListener);
          boolean _status = mRemote.transact(Stub.TRANSACTION_subscribeLoggingUpdateEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().subscribeLoggingUpdateEvent(eventListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 37: list then int, no callback.
       */
      @Override public void subscribeSeatPairingEvent(List eventsToSubscribe, int eventListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeList(eventsToSubscribe);
          _data.writeInt(eventListener);
          boolean _status = mRemote.transact(Stub.TRANSACTION_subscribeSeatPairingEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().subscribeSeatPairingEvent(eventsToSubscribe, eventListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 38: token and one int.
       */
      @Override public void subscribeServiceDiscoveryEvent(int eventListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventListener);
          boolean _status = mRemote.transact(Stub.TRANSACTION_subscribeServiceDiscoveryEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().subscribeServiceDiscoveryEvent(eventListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 39: token and one int.
       */
      @Override public void subscribeStationListingChangedEvent(int eventListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventListener);
          boolean _status = mRemote.transact(Stub.TRANSACTION_subscribeStationListingChangedEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().subscribeStationListingChangedEvent(eventListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 40: token and one int.
       */
      @Override public void subscribeSystemServiceEvent(int eventListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventListener);
          boolean _status = mRemote.transact(Stub.TRANSACTION_subscribeSystemServiceEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().subscribeSystemServiceEvent(eventListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Unregister methods send only the token and one int. This one uses code
       * FIRST_CALL_TRANSACTION + 41.
       */
      @Override public void unregisterComponentController(int eventListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventListener);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterComponentController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterComponentController(eventListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 42, one int.
       */
      @Override public void unregisterConnectingGateController(int listenerId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(listenerId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterConnectingGateController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterConnectingGateController(listenerId);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 43, one int.
       */
      @Override public void unregisterCrewCatalogController(int eventListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventListener);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterCrewCatalogController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterCrewCatalogController(eventListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 44, one int.
       */
      @Override public void unregisterCrewOrderController(int listenerId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(listenerId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterCrewOrderController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterCrewOrderController(listenerId);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 45, one int; the callback sent at registration is not sent
       * again.
       */
      @Override public void unregisterEPGController(int eventListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventListener);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterEPGController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterEPGController(eventListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 46, one int.
       */
      @Override public void unregisterExConnectUpdateEvent(int listenerId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(listenerId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterExConnectUpdateEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterExConnectUpdateEvent(listenerId);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 47, one int.
       */
      @Override public void unregisterExtvMetadataController(int eventListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventListener);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterExtvMetadataController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterExtvMetadataController(eventListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 48, one int.
       */
      @Override public void unregisterFlightDataEventController(int eventListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventListener);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterFlightDataEventController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterFlightDataEventController(eventListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 49, one int.
       */
      @Override public void unregisterIfeSystemEvent(int eventListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventListener);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterIfeSystemEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterIfeSystemEvent(eventListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 50, one int.
       */
      @Override public void unregisterPacInternalEvent(int eventListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventListener);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterPacInternalEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterPacInternalEvent(eventListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 51, carrying the playerId.
       */
      @Override public void unregisterPlayer(int playerId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(playerId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterPlayer, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterPlayer(playerId);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 52, one int.
       */
      @Override public void unregisterSeatPairingController(int eventListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventListener);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterSeatPairingController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterSeatPairingController(eventListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 53, one int.
       */
      @Override public void unregisterServiceDiscoveryController(int eventParameter) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventParameter);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterServiceDiscoveryController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterServiceDiscoveryController(eventParameter);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 54, one int.
       */
      @Override public void unregisterServiceLightController(int eventParameter) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventParameter);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterServiceLightController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterServiceLightController(eventParameter);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 55, one int.
       */
      @Override public void unregisterSettingsController(int eventParameter) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventParameter);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterSettingsController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterSettingsController(eventParameter);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 56, one int.
       */
      @Override public void unregisterSystemServiceController(int eventListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventListener);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterSystemServiceController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterSystemServiceController(eventListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 57: list, int and ISystemEventCallback binder, in the same
       * order as subscribe.
       */
      @Override public void unsubscribe(List eventsToUnSubscribe, int eventListener, ISystemEventCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeList(eventsToUnSubscribe);
          _data.writeInt(eventListener);
          _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_unsubscribe, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unsubscribe(eventsToUnSubscribe, eventListener, callback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 58: only the int; the callback sent by the subscribe
       * counterpart is not repeated.
       */
      @Override public void unsubscribeCatalogStatusUpdateEvent(int eventParameter) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventParameter);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unsubscribeCatalogStatusUpdateEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unsubscribeCatalogStatusUpdateEvent(eventParameter);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 59, one int.
       */
      @Override public void unsubscribeComponentActivationEvent(int eventListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventListener);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unsubscribeComponentActivationEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unsubscribeComponentActivationEvent(eventListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 60, one int.
       */
      @Override public void unsubscribeConnectingGateChangedEvent(int listenerId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(listenerId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unsubscribeConnectingGateChangedEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unsubscribeConnectingGateChangedEvent(listenerId);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 61, one int.
       */
      @Override public void unsubscribeCrewOrderChangedEvent(int listenerId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(listenerId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unsubscribeCrewOrderChangedEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unsubscribeCrewOrderChangedEvent(listenerId);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 62: list, int and IFlightDataEventCallback binder, mirroring
       * subscribeFlightDataEvent.
       */
      @Override public void unsubscribeFlightDataEvent(List eventsToUnSubscribe, int eventListener, IFlightDataEventCallback flightCallback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeList(eventsToUnSubscribe);
          _data.writeInt(eventListener);
          _data.writeStrongBinder((((flightCallback != null)) ? (flightCallback.asBinder()) : (null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_unsubscribeFlightDataEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unsubscribeFlightDataEvent(eventsToUnSubscribe, eventListener, flightCallback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 63: int, then the IFlightMapImageEventCallback binder, or
       * null when none is given.
       */
      @Override public void unsubscribeFlightMapImageEvent(int eventListener, IFlightMapImageEventCallback flightMapImageCallback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventListener);
          _data.writeStrongBinder((((flightMapImageCallback != null)) ? (flightMapImageCallback.asBinder()) : (null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_unsubscribeFlightMapImageEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unsubscribeFlightMapImageEvent(eventListener, flightMapImageCallback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 64, one int.
       */
      @Override public void unsubscribeInventoryAdjstEvent(int eventListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventListener);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unsubscribeInventoryAdjstEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unsubscribeInventoryAdjstEvent(eventListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 65, one int.
       */
      @Override public void unsubscribeLiveTextNewsUpdateEvent(int eventParameter) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventParameter);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unsubscribeLiveTextNewsUpdateEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unsubscribeLiveTextNewsUpdateEvent(eventParameter);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 66, one int.
       */
      @Override public void unsubscribeLoggingUpdateEvent(int eventListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventListener);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unsubscribeLoggingUpdateEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unsubscribeLoggingUpdateEvent(eventListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 67: list then int, mirroring subscribeSeatPairingEvent.
       */
      @Override public void unsubscribeSeatPairingEvent(List eventsToUnSubscribe, int eventListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeList(eventsToUnSubscribe);
          _data.writeInt(eventListener);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unsubscribeSeatPairingEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unsubscribeSeatPairingEvent(eventsToUnSubscribe, eventListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 68, one int.
       */
      @Override public void unsubscribeServiceDiscoveryEvent(int eventListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventListener);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unsubscribeServiceDiscoveryEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unsubscribeServiceDiscoveryEvent(eventListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 69, one int.
       */
      @Override public void unsubscribeStationListingChangedEvent(int eventListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventListener);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unsubscribeStationListingChangedEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unsubscribeStationListingChangedEvent(eventListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 70, one int.
       */
      @Override public void unsubscribeSystemServiceEvent(int eventListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventListener);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unsubscribeSystemServiceEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unsubscribeSystemServiceEvent(eventListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code FIRST_CALL_TRANSACTION + 71, the highest code, carrying one int.
       */
      @Override public void updatePlayerBWStatus(int playerType) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(playerType);
          boolean _status = mRemote.transact(Stub.TRANSACTION_updatePlayerBWStatus, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().updatePlayerBWStatus(playerType);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Static, so one value is shared by every Proxy of this interface in the process. It is
       * written by setDefaultImpl and read through getDefaultImpl.
       */
      public static aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi sDefaultImpl;
    }
    /**
     * Codes run consecutively from FIRST_CALL_TRANSACTION in alphabetical order of the method
     * names. The stub's switch and every Proxy depend on identical values, so adding a method in
     * the middle shifts every later code for both sides.
     */
    static final int TRANSACTION_activateMap = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_activatePlayer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_deactivatePlayerDone = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_getAttendantCall = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_getCapsenceLedState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_getDecompressionStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_getPaStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_getPlayerTypes = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_getReadingLight = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_getWeightOnWheelsStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    /**
     * register sorts before the registerX methods because it is their prefix, which puts it at
     * offset 10.
     */
    static final int TRANSACTION_register = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_registerComponentController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_registerConnectingGateController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_registerCrewCatalogController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_registerCrewOrderController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
    static final int TRANSACTION_registerEPGController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
    static final int TRANSACTION_registerExConnectUpdateEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
    static final int TRANSACTION_registerExtvMetadataController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
    static final int TRANSACTION_registerFlightDataEventController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
    static final int TRANSACTION_registerIfeSystemEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 19);
    static final int TRANSACTION_registerPacInternalEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 20);
    static final int TRANSACTION_registerSeatPairingController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 21);
    static final int TRANSACTION_registerServiceDiscoveryController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 22);
    static final int TRANSACTION_registerServiceLightController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 23);
    static final int TRANSACTION_registerSettingsController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 24);
    static final int TRANSACTION_registerSystemServiceController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 25);
    /**
     * requestService follows registerSystemServiceController because "req" sorts after "reg".
     */
    static final int TRANSACTION_requestService = (android.os.IBinder.FIRST_CALL_TRANSACTION + 26);
    /**
     * subscribe, a prefix of the subscribeX names, takes offset 27 ahead of them. unsubscribe does
     * the same at offset 57.
     */
    static final int TRANSACTION_subscribe = (android.os.IBinder.FIRST_CALL_TRANSACTION + 27);
    static final int TRANSACTION_subscribeCatalogStatusUpdateEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 28);
    static final int TRANSACTION_subscribeComponentActivationEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 29);
    static final int TRANSACTION_subscribeConnectingGateChangedEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 30);
    static final int TRANSACTION_subscribeCrewOrderChangedEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 31);
    static final int TRANSACTION_subscribeFlightDataEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 32);
    static final int TRANSACTION_subscribeFlightMapImageEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 33);
    static final int TRANSACTION_subscribeInventoryAdjstEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 34);
    static final int TRANSACTION_subscribeLiveTextNewsUpdateEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 35);
    static final int TRANSACTION_subscribeLoggingUpdateEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 36);
    static final int TRANSACTION_subscribeSeatPairingEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 37);
    static final int TRANSACTION_subscribeServiceDiscoveryEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 38);
    static final int TRANSACTION_subscribeStationListingChangedEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 39);
    static final int TRANSACTION_subscribeSystemServiceEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 40);
    static final int TRANSACTION_unregisterComponentController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 41);
    static final int TRANSACTION_unregisterConnectingGateController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 42);
    static final int TRANSACTION_unregisterCrewCatalogController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 43);
    static final int TRANSACTION_unregisterCrewOrderController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 44);
    static final int TRANSACTION_unregisterEPGController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 45);
    static final int TRANSACTION_unregisterExConnectUpdateEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 46);
    static final int TRANSACTION_unregisterExtvMetadataController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 47);
    static final int TRANSACTION_unregisterFlightDataEventController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 48);
    static final int TRANSACTION_unregisterIfeSystemEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 49);
    static final int TRANSACTION_unregisterPacInternalEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 50);
    static final int TRANSACTION_unregisterPlayer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 51);
    static final int TRANSACTION_unregisterSeatPairingController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 52);
    static final int TRANSACTION_unregisterServiceDiscoveryController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 53);
    static final int TRANSACTION_unregisterServiceLightController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 54);
    static final int TRANSACTION_unregisterSettingsController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 55);
    static final int TRANSACTION_unregisterSystemServiceController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 56);
    static final int TRANSACTION_unsubscribe = (android.os.IBinder.FIRST_CALL_TRANSACTION + 57);
    static final int TRANSACTION_unsubscribeCatalogStatusUpdateEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 58);
    static final int TRANSACTION_unsubscribeComponentActivationEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 59);
    static final int TRANSACTION_unsubscribeConnectingGateChangedEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 60);
    static final int TRANSACTION_unsubscribeCrewOrderChangedEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 61);
    static final int TRANSACTION_unsubscribeFlightDataEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 62);
    static final int TRANSACTION_unsubscribeFlightMapImageEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 63);
    static final int TRANSACTION_unsubscribeInventoryAdjstEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 64);
    static final int TRANSACTION_unsubscribeLiveTextNewsUpdateEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 65);
    static final int TRANSACTION_unsubscribeLoggingUpdateEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 66);
    static final int TRANSACTION_unsubscribeSeatPairingEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 67);
    static final int TRANSACTION_unsubscribeServiceDiscoveryEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 68);
    static final int TRANSACTION_unsubscribeStationListingChangedEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 69);
    static final int TRANSACTION_unsubscribeSystemServiceEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 70);
    /**
     * Offset 71 is the last, giving 72 codes in all, one per declared method.
     */
    static final int TRANSACTION_updatePlayerBWStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 71);
    /**
     * Example: with nothing set, setDefaultImpl(null) returns false and leaves the field null.
     * setDefaultImpl(x) then stores x and returns true, and any later call throws
     * IllegalStateException, so the default can be neither replaced nor cleared here.
     */
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi impl) {
      // Only one user of this interface can use this function
      // at a time. This is a heuristic to detect if two different
      // users in the same process use this function.
      if (Stub.Proxy.sDefaultImpl != null) {
        throw new IllegalStateException("setDefaultImpl() called twice");
      }
      if (impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    /**
     * Returns null until setDefaultImpl has stored a non-null implementation. The Proxy fallback
     * checks for that null before using it.
     */
    public static aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * Each declaration below corresponds to the transaction code with the same name. Through a
   * Proxy, RemoteException reports a failed transaction, for example when the service process has
   * died.
   */
  public void activateMap(int eventListener) throws android.os.RemoteException;
  public void activatePlayer(int playerType) throws android.os.RemoteException;
  public void deactivatePlayerDone(int playerType) throws android.os.RemoteException;
  /**
   * When reached through the Default fallback this returns 0. From a real service it returns
   * whatever int the service wrote after the exception marker.
   */
  public int getAttendantCall() throws android.os.RemoteException;
  public boolean getCapsenceLedState() throws android.os.RemoteException;
  public boolean getDecompressionStatus() throws android.os.RemoteException;
  public int getPaStatus() throws android.os.RemoteException;
  /**
   * The result can be null, either from the service or from the Default fallback.
   */
  public List getPlayerTypes(int currentPlrType, int previousPlrType, boolean isStop) throws android.os.RemoteException;
  public List getReadingLight() throws android.os.RemoteException;
  public boolean getWeightOnWheelsStatus() throws android.os.RemoteException;
  /**
   * Argument order differs from the other register methods: the callback comes first, then two
   * ints.
   */
  public void register(IMediaPlayerCallback callback, int playerId, int currentPlayerId) throws android.os.RemoteException;
  public void registerComponentController(int eventListener, IComponentActivationCallback componentActClassCallback) throws android.os.RemoteException;
  public void registerConnectingGateController(int listenerId, IConnectingGateInfoChangedCallback connectingGateInfoChangedCallback) throws android.os.RemoteException;
  public void registerCrewCatalogController(int eventListener, IInventoryAdjstEventCallback inventoryAdjstCallback) throws android.os.RemoteException;
  public void registerCrewOrderController(int listenerId, IOrderStatusChangedCallback orderStatusCallback) throws android.os.RemoteException;
  public void registerEPGController(int eventListener, IEPGEventCallback epgCallback) throws android.os.RemoteException;
  public void registerExConnectUpdateEvent(int listenerId, IExConnectEventCallback exConnectUpdateCallback) throws android.os.RemoteException;
  public void registerExtvMetadataController(int eventListener, IStationListingChangedCallback stationListingCallback) throws android.os.RemoteException;
  public void registerFlightDataEventController(int eventListener, IFlightDataEventCallback flightCallback) throws android.os.RemoteException;
  public void registerIfeSystemEvent(int eventListener, IIfeServiceEventCallback ifeServiceEventCallback) throws android.os.RemoteException;
  public void registerPacInternalEvent(int eventListener, IPacInternalEventCallback pacInternalEventCallback) throws android.os.RemoteException;
  public void registerSeatPairingController(int eventListener, ISeatEventCallback seatEventCallback) throws android.os.RemoteException;
  public void registerServiceDiscoveryController(int eventParameter, IServiceDiscoveryEventCallback serviceDiscoveryEventCallback) throws android.os.RemoteException;
  public void registerServiceLightController(int eventParameter, IPesEventCallback pesEventCallback) throws android.os.RemoteException;
  public void registerSettingsController(int eventParameter, ISettingsEventCallback settingsEventCallback) throws android.os.RemoteException;
  public void registerSystemServiceController(int eventListener, ISystemServiceEventCallback systemServiceEventCallback) throws android.os.RemoteException;
  /**
   * May return null. The caller chooses which Stub.asInterface to apply to the returned binder.
   */
  public IBinder requestService(String requestedService) throws android.os.RemoteException;
  /**
   * The list may be null and arrives as null on the service side. Its elements must be values
   * Parcel can write.
   */
  public void subscribe(List eventsToSubscribe, int eventListener, ISystemEventCallback callback) throws android.os.RemoteException;
  public void subscribeCatalogStatusUpdateEvent(int eventParameter, ICatalogStatusUpdateCallback catalogStatusUpdateCallback) throws android.os.RemoteException;
  public void subscribeComponentActivationEvent(int eventListener) throws android.os.RemoteException;
  public void subscribeConnectingGateChangedEvent(int listenerId) throws android.os.RemoteException;
  public void subscribeCrewOrderChangedEvent(int listenerId) throws android.os.RemoteException;
  public void subscribeFlightDataEvent(List flightEventsToSubscribe, int eventListener, IFlightDataEventCallback flightCallback) throws android.os.RemoteException;
  public void subscribeFlightMapImageEvent(int eventListener, IFlightMapImageEventCallback flightMapImageCallback) throws android.os.RemoteException;
  public void subscribeInventoryAdjstEvent(int eventListener) throws android.os.RemoteException;
  public void subscribeLiveTextNewsUpdateEvent(int eventParameter, ILiveTextNewsUpdateCallback liveTextNewsUpdateCallback) throws android.os.RemoteException;
  public void subscribeLoggingUpdateEvent(int eventListener) throws android.os.RemoteException;
  public void subscribeSeatPairingEvent(List eventsToSubscribe, int eventListener) throws android.os.RemoteException;
  public void subscribeServiceDiscoveryEvent(int eventListener) throws android.os.RemoteException;
  public void subscribeStationListingChangedEvent(int eventListener) throws android.os.RemoteException;
  public void subscribeSystemServiceEvent(int eventListener) throws android.os.RemoteException;
  public void unregisterComponentController(int eventListener) throws android.os.RemoteException;
  public void unregisterConnectingGateController(int listenerId) throws android.os.RemoteException;
  public void unregisterCrewCatalogController(int eventListener) throws android.os.RemoteException;
  public void unregisterCrewOrderController(int listenerId) throws android.os.RemoteException;
  public void unregisterEPGController(int eventListener) throws android.os.RemoteException;
  public void unregisterExConnectUpdateEvent(int listenerId) throws android.os.RemoteException;
  public void unregisterExtvMetadataController(int eventListener) throws android.os.RemoteException;
  public void unregisterFlightDataEventController(int eventListener) throws android.os.RemoteException;
  public void unregisterIfeSystemEvent(int eventListener) throws android.os.RemoteException;
  public void unregisterPacInternalEvent(int eventListener) throws android.os.RemoteException;
  public void unregisterPlayer(int playerId) throws android.os.RemoteException;
  public void unregisterSeatPairingController(int eventListener) throws android.os.RemoteException;
  public void unregisterServiceDiscoveryController(int eventParameter) throws android.os.RemoteException;
  public void unregisterServiceLightController(int eventParameter) throws android.os.RemoteException;
  public void unregisterSettingsController(int eventParameter) throws android.os.RemoteException;
  public void unregisterSystemServiceController(int eventListener) throws android.os.RemoteException;
  public void unsubscribe(List eventsToUnSubscribe, int eventListener, ISystemEventCallback callback) throws android.os.RemoteException;
  public void unsubscribeCatalogStatusUpdateEvent(int eventParameter) throws android.os.RemoteException;
  public void unsubscribeComponentActivationEvent(int eventListener) throws android.os.RemoteException;
  public void unsubscribeConnectingGateChangedEvent(int listenerId) throws android.os.RemoteException;
  public void unsubscribeCrewOrderChangedEvent(int listenerId) throws android.os.RemoteException;
  /**
   * Takes the same three arguments as subscribeFlightDataEvent, including the callback binder.
   */
  public void unsubscribeFlightDataEvent(List eventsToUnSubscribe, int eventListener, IFlightDataEventCallback flightCallback) throws android.os.RemoteException;
  public void unsubscribeFlightMapImageEvent(int eventListener, IFlightMapImageEventCallback flightMapImageCallback) throws android.os.RemoteException;
  public void unsubscribeInventoryAdjstEvent(int eventListener) throws android.os.RemoteException;
  public void unsubscribeLiveTextNewsUpdateEvent(int eventParameter) throws android.os.RemoteException;
  public void unsubscribeLoggingUpdateEvent(int eventListener) throws android.os.RemoteException;
  public void unsubscribeSeatPairingEvent(List eventsToUnSubscribe, int eventListener) throws android.os.RemoteException;
  public void unsubscribeServiceDiscoveryEvent(int eventListener) throws android.os.RemoteException;
  public void unsubscribeStationListingChangedEvent(int eventListener) throws android.os.RemoteException;
  public void unsubscribeSystemServiceEvent(int eventListener) throws android.os.RemoteException;
  /**
   * The last declared method, matching the highest transaction code.
   */
  public void updatePlayerBWStatus(int playerType) throws android.os.RemoteException;
}
