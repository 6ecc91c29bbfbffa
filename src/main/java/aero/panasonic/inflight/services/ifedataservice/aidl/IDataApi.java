/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;
import android.os.Bundle;
import android.os.IBinder;
/**
 * Defines a cross-process binder interface of 102 calls, together with the machinery that carries
 * each call between processes. A client gets an IDataApi from Stub.asInterface, which hands back
 * the service object itself when it lives in the same process and otherwise wraps the remote
 * binder in Stub.Proxy. Each Proxy method writes the interface token and its arguments into a
 * Parcel, sends them under a fixed transaction code, and reads back an exception marker plus any
 * String or IBinder result. On the service side Stub.onTransact maps the code back to a method,
 * reads the arguments in the same order, calls the implementing subclass and writes the reply.
 * Default supplies do-nothing behaviour, and one process-wide default can be installed for proxies
 * to fall back on when transact reports a code as unhandled.
 */
public interface IDataApi extends android.os.IInterface
{
  /** Default implementation for IDataApi. */
  public static class Default implements aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi
  {
    /**
     * Default answers every call locally with no effect: void methods return at once and
     * value-returning ones return null. Nothing is parcelled or sent, so no RemoteException is
     * ever actually thrown from here. It is meant to be installed with Stub.setDefaultImpl, after
     * which any Proxy whose transact returns false delegates to it.
     */
    @Override public void cancelCatalogRequest(int session, String bookingRefId) throws android.os.RemoteException
    {
    }
    @Override public void cancelComponentRequest(int session, String requestId) throws android.os.RemoteException
    {
    }
    @Override public void cancelConnectingGateRequest(int session, String requestId) throws android.os.RemoteException
    {
    }
    @Override public void cancelCrewOrderRequest(int session, String bookingRefId) throws android.os.RemoteException
    {
    }
    @Override public void cancelEPGRequest(int sessionId, String requestId) throws android.os.RemoteException
    {
    }
    @Override public void cancelExConnectRequest(int refId, String bookingRefId) throws android.os.RemoteException
    {
    }
    @Override public void cancelExtvMetadataRequest(int session, String requestId) throws android.os.RemoteException
    {
    }
    @Override public void cancelLiveTextNewsRequest(String requestId, int session) throws android.os.RemoteException
    {
    }
    @Override public void cancelPayPerViewRequest(int session, String requestId) throws android.os.RemoteException
    {
    }
    @Override public void cancelRequest(int refId, String requestId) throws android.os.RemoteException
    {
    }
    @Override public void cancelRoutesInfoRequest(int sessionId, String requestId) throws android.os.RemoteException
    {
    }
    @Override public void cancelSessionRequest(int session, String requestId) throws android.os.RemoteException
    {
    }
    /**
     * The Bundle is ignored, so whatever it carries is dropped when this fallback handles the
     * call.
     */
    @Override public void downloadFlightMapImage(int session, Bundle extra) throws android.os.RemoteException
    {
    }
    @Override public String fetchFlightData(int session) throws android.os.RemoteException
    {
      // Every String-returning method of Default returns null, and a Proxy that falls back here
      // returns that null unchanged, so code that parses results must accept null whenever the
      // fallback answers.
      return null;
    }
    @Override public String fetchFlightDataV2(int session) throws android.os.RemoteException
    {
      return null;
    }
    @Override public void getAvailableFlightMapImageResolutions(int session) throws android.os.RemoteException
    {
    }
    @Override public String getAvailableServiceList(int session) throws android.os.RemoteException
    {
      return null;
    }
    @Override public String getAvailableServices(int session) throws android.os.RemoteException
    {
      return null;
    }
    @Override public String getSeatServiceList(int session) throws android.os.RemoteException
    {
      return null;
    }
    @Override public String getServerStatus(int sessionId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public String getServiceVersion() throws android.os.RemoteException
    {
      return null;
    }
    @Override public String initiateSeatPairing(SeatPairingRequestParcelable request, int session) throws android.os.RemoteException
    {
      return null;
    }
    @Override public String initiateSeatPairingWithPasscode(SeatPairingRequestParcelable request, int session) throws android.os.RemoteException
    {
      return null;
    }
    /**
     * The callback is not stored, so a registration made through this fallback is never invoked
     * and needs no matching unregister.
     */
    @Override public void registerAdvertising(IAdvertisingCallback callback, int session) throws android.os.RemoteException
    {
    }
    @Override public void registerAirportInfo(IAirportInfoCallback callback, int session) throws android.os.RemoteException
    {
    }
    @Override public void registerAnalytics(IAnalyticsCallback callback, int session) throws android.os.RemoteException
    {
    }
    @Override public void registerCatalog(ICatalogCallback callback, int session) throws android.os.RemoteException
    {
    }
    @Override public void registerCatalogStatusCallback(ICatalogManagementCallback callback, int session) throws android.os.RemoteException
    {
    }
    @Override public void registerComponentController(IComponentCallback callback, int session) throws android.os.RemoteException
    {
    }
    @Override public void registerConnectingGate(IConnectingGateCallback callback, int session) throws android.os.RemoteException
    {
    }
    @Override public void registerCrewOrder(ICrewOrderCallback callback, int session) throws android.os.RemoteException
    {
    }
    @Override public void registerCrewSession(ICrewSessionCallback callback, int session) throws android.os.RemoteException
    {
    }
    @Override public void registerEPG(IEPGCallback callback, int sessionId) throws android.os.RemoteException
    {
    }
    @Override public void registerExConnect(IExConnectCallback callback, int refId) throws android.os.RemoteException
    {
    }
    @Override public void registerExtvMetadata(IExtvMetadataCallback callback, int session) throws android.os.RemoteException
    {
    }
    @Override public void registerFlightData(IFlightDataCallback callback, int session) throws android.os.RemoteException
    {
    }
    @Override public void registerFlightDataV2(IFlightDataCallback callback, int session) throws android.os.RemoteException
    {
    }
    @Override public void registerFlightMapImage(IFlightMapImageCallback callback, int session) throws android.os.RemoteException
    {
    }
    @Override public void registerLiveTextNewsCallback(ILiveTextNewsCallback callback, int session) throws android.os.RemoteException
    {
    }
    @Override public void registerMetadata(IMetadataCallback callback, int refId, boolean isGround) throws android.os.RemoteException
    {
    }
    @Override public void registerMetadataImage(IMetadataCallback callback, int session) throws android.os.RemoteException
    {
    }
    @Override public void registerParentalControl(IParentalControlCallback callback, int session) throws android.os.RemoteException
    {
    }
    @Override public void registerPassengerData(IPassengerDataCallback callback, int sessionId) throws android.os.RemoteException
    {
    }
    @Override public void registerPayPerView(IPayPerViewCallback callback, int session) throws android.os.RemoteException
    {
    }
    @Override public void registerRoutesController(IRoutesInfoCallback callback, int sessionId) throws android.os.RemoteException
    {
    }
    @Override public void registerSeatPairing(int session, ISeatCallback callback) throws android.os.RemoteException
    {
    }
    @Override public void registerServiceDiscovery(IServiceDiscoveryCallback callback, int session) throws android.os.RemoteException
    {
    }
    @Override public void registerSystemServiceInfo(ISystemServiceInfoCallback callback, int session) throws android.os.RemoteException
    {
    }
    @Override public String requestAirportInfoByIcao(AirportInfoRequestParcelable request, int session) throws android.os.RemoteException
    {
      return null;
    }
    @Override public String requestPassengerData(PassengerDataRequestParcelable passengerDataReqParcel, int sessionId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public IBinder requestService(String clientID, String serviceName) throws android.os.RemoteException
    {
      // A null binder here reaches the caller of requestService as is; wrapping it with an
      // asInterface of the Stub style shown here yields null, so callers must check before use.
      return null;
    }
    @Override public String sendAdvertisingRequest(AdvertisingRequestParcelable advertisingRequestParcelableParcelabler, int session) throws android.os.RemoteException
    {
      return null;
    }
    @Override public String sendAnalyticsRequest(AnalyticsRequestParcelable analyticsRequestParcelable, int session) throws android.os.RemoteException
    {
      return null;
    }
    @Override public String sendCatalogRequest(CatalogRequestParcelable catalogRequestParcel, int session) throws android.os.RemoteException
    {
      return null;
    }
    @Override public String sendComponentRequest(ComponentRequestParcelable componentReqParcel, int session) throws android.os.RemoteException
    {
      return null;
    }
    @Override public String sendConnectingGateRequest(ConnectingGateRequestParcelable connectingGateRequestParcelable, int session) throws android.os.RemoteException
    {
      return null;
    }
    @Override public String sendCrewAuthenticationRequest(CrewSessionRequestParcelable crewSessionRequestParcelable, int session) throws android.os.RemoteException
    {
      return null;
    }
    @Override public String sendCrewMessageSync(String crewMsg, String seatId, int requestId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public String sendCrewOrderRequest(CrewOrderRequestParcelable crewOrderRequestParcelable, int session) throws android.os.RemoteException
    {
      return null;
    }
    @Override public String sendDisableCatalogRequest(CatalogManagementRequestParcelable catalogRequestParcelable, int session) throws android.os.RemoteException
    {
      return null;
    }
    @Override public String sendDisableOrderingRequest(CatalogManagementRequestParcelable catalogRequestParcelable, int session) throws android.os.RemoteException
    {
      return null;
    }
    @Override public String sendEPGRequest(EPGRequestParcelable epgRequestParcelable, int sessionId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public String sendEnableCatalogRequest(CatalogManagementRequestParcelable catalogRequestParcelable, int session) throws android.os.RemoteException
    {
      return null;
    }
    @Override public String sendEnableOrderingRequest(CatalogManagementRequestParcelable catalogRequestParcelable, int session) throws android.os.RemoteException
    {
      return null;
    }
    @Override public String sendExConnectRequest(ExConnectRequestParcelable exConnectRequestParcelable, int refId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public String sendExtvMetadataRequest(ExtvMetadataRequestParcelable extvMetadataRequestParcelable, int session) throws android.os.RemoteException
    {
      return null;
    }
    @Override public String sendGetCatalogStatusRequest(CatalogManagementRequestParcelable catalogRequestParcelable, int session) throws android.os.RemoteException
    {
      return null;
    }
    @Override public String sendGetSeatServiceCapabilityMessage(String message, String deviceId, int session) throws android.os.RemoteException
    {
      return null;
    }
    @Override public String sendLiveTextNewsRequest(LtnRequestParcelable ltnRequestParceler, int session) throws android.os.RemoteException
    {
      return null;
    }
    @Override public String sendMetadataRequest(MetadataRequestParcelable request, int session, boolean isGround) throws android.os.RemoteException
    {
      return null;
    }
    @Override public String sendPayPerViewRequest(PayPerViewRequestParcelable payPerViewRequestParcelableParcelabler, int session) throws android.os.RemoteException
    {
      return null;
    }
    @Override public String sendRemoteControlMessage(String message, String deviceId, int session) throws android.os.RemoteException
    {
      return null;
    }
    @Override public String sendRemoteControlMessageSync(String message, String deviceId, int session) throws android.os.RemoteException
    {
      return null;
    }
    @Override public String sendRoutesInfoRequest(RoutesInfoRequestParcelable routesInfoRequestParcelable, int sessionId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public void setAirlineId(int sessionId, String airlineId) throws android.os.RemoteException
    {
    }
    @Override public String setParentalControlRating(ParentalControlRequestParcelable request, int session) throws android.os.RemoteException
    {
      return null;
    }
    @Override public void skipCurrentComponent(int session, String requestId) throws android.os.RemoteException
    {
    }
    @Override public void startComponentUploadRequest(ComponentRequestParcelable componentReqParcel, int session) throws android.os.RemoteException
    {
    }
    /**
     * Like the other String methods here, unpairing through the fallback reports null rather than
     * any status.
     */
    @Override public String unpairSeatPairing(int session, SeatPairingRequestParcelable request) throws android.os.RemoteException
    {
      return null;
    }
    @Override public void unregisterAdvertising(int session) throws android.os.RemoteException
    {
    }
    @Override public void unregisterAirportInfo(int session) throws android.os.RemoteException
    {
    }
    @Override public void unregisterAnalytics(int session) throws android.os.RemoteException
    {
    }
    @Override public void unregisterCatalog(int session) throws android.os.RemoteException
    {
    }
    @Override public void unregisterCatalogStatusCallback(int session) throws android.os.RemoteException
    {
    }
    @Override public void unregisterComponentController(int session) throws android.os.RemoteException
    {
    }
    @Override public void unregisterConnectingGate(int session) throws android.os.RemoteException
    {
    }
    @Override public void unregisterCrewOrder(int session) throws android.os.RemoteException
    {
    }
    @Override public void unregisterCrewSession(int session) throws android.os.RemoteException
    {
    }
    @Override public void unregisterEPG(int sessionId) throws android.os.RemoteException
    {
    }
    @Override public void unregisterExConnect(int refId) throws android.os.RemoteException
    {
    }
    @Override public void unregisterExtvMetadata(int session) throws android.os.RemoteException
    {
    }
    @Override public void unregisterFlightData(int refId) throws android.os.RemoteException
    {
    }
    @Override public void unregisterFlightMapImage(int session) throws android.os.RemoteException
    {
    }
    @Override public void unregisterLiveTextNewsCallback(int session) throws android.os.RemoteException
    {
    }
    @Override public void unregisterMetadata(int refId) throws android.os.RemoteException
    {
    }
    @Override public void unregisterParentalControl(int session) throws android.os.RemoteException
    {
    }
    @Override public void unregisterPassengerData(int sessionId) throws android.os.RemoteException
    {
    }
    @Override public void unregisterPayPerView(int session) throws android.os.RemoteException
    {
    }
    @Override public void unregisterRoutesController(int sessionId) throws android.os.RemoteException
    {
    }
    @Override public void unregisterSeatPairing(int session) throws android.os.RemoteException
    {
    }
    @Override public void unregisterServiceDiscovery(int session) throws android.os.RemoteException
    {
    }
    @Override public void unregisterSystemServiceInfo(int session) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // Default owns no binder, so asBinder returns null; writing this object into a Parcel as a
      // binder sends a null binder.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi
  {
    /**
     * Identity string every Proxy call writes as its interface token and every onTransact case
     * checks with enforceInterface; the two sides must hold the identical value or each call is
     * rejected. It is also the key queryLocalInterface matches in asInterface.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering this object under DESCRIPTOR with the Binder base is what lets
      // queryLocalInterface return it directly to same-process callers, so they skip parcelling
      // entirely.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi asInterface(android.os.IBinder obj)
    {
      // A null binder yields null rather than a Proxy wrapping nothing, so callers must null-check
      // the result.
      if ((obj==null)) {
        return null;
      }
      // Returns non-null only when obj is a Stub in this process that attached itself under
      // DESCRIPTOR; for a binder that belongs to another process it returns null and the code
      // falls through to the Proxy.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // The instanceof test keeps an unrelated local interface registered under the same
      // descriptor from being cast; when it passes, calls go straight to the object on the
      // caller's own thread.
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi))) {
        return ((aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi)iin);
      }
      // Remote case: every method of the returned Proxy marshals through obj.transact. A fresh
      // Proxy is built on every asInterface call, so two results for the same binder are different
      // objects that share one binder.
      return new aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      // The Stub is itself the Binder, so it hands back this; a Proxy instead hands back the
      // remote binder it wraps.
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      // Each case below undoes exactly what the matching Proxy method wrote: check the token, read
      // the arguments in the same order and encodings, call the subclass, then write the
      // no-exception marker followed by any result. Reordering a read here without the matching
      // write in Proxy misaligns every later field of that call.
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // The platform's descriptor query is answered without enforceInterface, since the caller
        // is asking for the token rather than sending one.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        // Reads session then the booking reference String; a null String written by the Proxy
        // arrives as null. The void call leaves only the no-exception marker in the reply.
        case TRANSACTION_cancelCatalogRequest:
        {
          // Throws before any argument is read when the token in data is not DESCRIPTOR, so a
          // parcel meant for another interface never reaches the implementation.
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          String _arg1;
          _arg1 = data.readString();
          // For a call from another process this runs on one of this process's binder threads, so
          // the implementation may run concurrently with other incoming calls.
          this.cancelCatalogRequest(_arg0, _arg1);
          // Written only after the method returns normally; the Proxy's readException consumes
          // this marker before it reads any result.
          reply.writeNoException();
          return true;
        }
        // Int session, then the request id String, then a reply holding nothing but the exception
        // marker.
        case TRANSACTION_cancelComponentRequest:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          String _arg1;
          _arg1 = data.readString();
          this.cancelComponentRequest(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Same int-then-String layout as the other cancel cases, dispatched to
        // cancelConnectingGateRequest.
        case TRANSACTION_cancelConnectingGateRequest:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          String _arg1;
          _arg1 = data.readString();
          this.cancelConnectingGateRequest(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Int session and booking reference String, mirroring cancelCatalogRequest under a
        // different code.
        case TRANSACTION_cancelCrewOrderRequest:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          String _arg1;
          _arg1 = data.readString();
          this.cancelCrewOrderRequest(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // The int lands in sessionId and the String in requestId of cancelEPGRequest.
        case TRANSACTION_cancelEPGRequest:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          String _arg1;
          _arg1 = data.readString();
          this.cancelEPGRequest(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // The first int is passed on as refId rather than a session; the wire form is the same int
        // slot.
        case TRANSACTION_cancelExConnectRequest:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          String _arg1;
          _arg1 = data.readString();
          this.cancelExConnectRequest(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Int then String, void reply.
        case TRANSACTION_cancelExtvMetadataRequest:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          String _arg1;
          _arg1 = data.readString();
          this.cancelExtvMetadataRequest(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // The one cancel case whose Proxy writes the String first, so readString precedes readInt
        // here; changing either side alone misreads both values.
        case TRANSACTION_cancelLiveTextNewsRequest:
        {
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          int _arg1;
          _arg1 = data.readInt();
          this.cancelLiveTextNewsRequest(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Int session then String request id, void reply.
        case TRANSACTION_cancelPayPerViewRequest:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          String _arg1;
          _arg1 = data.readString();
          this.cancelPayPerViewRequest(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // refId int then request id String, void reply, same layout as the named cancel cases.
        case TRANSACTION_cancelRequest:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          String _arg1;
          _arg1 = data.readString();
          this.cancelRequest(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // sessionId int then requestId String for cancelRoutesInfoRequest.
        case TRANSACTION_cancelRoutesInfoRequest:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          String _arg1;
          _arg1 = data.readString();
          this.cancelRoutesInfoRequest(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Int then String, dispatched to cancelSessionRequest; nothing is returned.
        case TRANSACTION_cancelSessionRequest:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          String _arg1;
          _arg1 = data.readString();
          this.cancelSessionRequest(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Reads session, then a presence flag and, when the flag is non-zero, the Bundle that
        // follows it.
        case TRANSACTION_downloadFlightMapImage:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          Bundle _arg1;
          // A flag of 0 means the caller passed null and no Bundle bytes follow; any other value
          // means Bundle.CREATOR must consume exactly what writeToParcel produced.
          _arg1 = ((0 != data.readInt()) ? Bundle.CREATOR.createFromParcel(data) : null);
          this.downloadFlightMapImage(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Session in, one String out; the result is written after the exception marker.
        case TRANSACTION_fetchFlightData:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          String _result = this.fetchFlightData(_arg0);
          reply.writeNoException();
          // writeString accepts null, so a null result reaches the Proxy's readString as null.
          reply.writeString(_result);
          return true;
        }
        // Same layout as fetchFlightData; only the code selects fetchFlightDataV2.
        case TRANSACTION_fetchFlightDataV2:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          String _result = this.fetchFlightDataV2(_arg0);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Reads only the session; the method returns void, so the reply holds just the exception
        // marker.
        case TRANSACTION_getAvailableFlightMapImageResolutions:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.getAvailableFlightMapImageResolutions(_arg0);
          reply.writeNoException();
          return true;
        }
        // Session in, String out.
        case TRANSACTION_getAvailableServiceList:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          String _result = this.getAvailableServiceList(_arg0);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Same layout as getAvailableServiceList, dispatched by its own code.
        case TRANSACTION_getAvailableServices:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          String _result = this.getAvailableServices(_arg0);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Session in, String out for getSeatServiceList.
        case TRANSACTION_getSeatServiceList:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          String _result = this.getSeatServiceList(_arg0);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // sessionId in, String out.
        case TRANSACTION_getServerStatus:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          String _result = this.getServerStatus(_arg0);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // No argument is read after the token check; the reply holds the marker and one String.
        case TRANSACTION_getServiceVersion:
        {
          data.enforceInterface(descriptor);
          String _result = this.getServiceVersion();
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Reads a presence flag, the request if the flag is non-zero, then the session; the String
        // result follows the exception marker.
        case TRANSACTION_initiateSeatPairing:
        {
          data.enforceInterface(descriptor);
          SeatPairingRequestParcelable _arg0;
          // createFromParcel must consume exactly the bytes the request's writeToParcel wrote, or
          // the session read on the next step comes from the wrong offset.
          _arg0 = ((0 != data.readInt()) ? SeatPairingRequestParcelable.CREATOR.createFromParcel(data) : null);
          int _arg1;
          _arg1 = data.readInt();
          String _result = this.initiateSeatPairing(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Same flag, request, session layout as initiateSeatPairing, told apart only by code.
        case TRANSACTION_initiateSeatPairingWithPasscode:
        {
          data.enforceInterface(descriptor);
          SeatPairingRequestParcelable _arg0;
          _arg0 = ((0 != data.readInt()) ? SeatPairingRequestParcelable.CREATOR.createFromParcel(data) : null);
          int _arg1;
          _arg1 = data.readInt();
          String _result = this.initiateSeatPairingWithPasscode(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Reads the callback binder then the session; the reply carries only the exception marker.
        case TRANSACTION_registerAdvertising:
        {
          data.enforceInterface(descriptor);
          IAdvertisingCallback _arg0;
          // When the caller is another process, readStrongBinder yields a proxy to the caller's
          // callback and asInterface wraps it, so calls on it travel back to the caller; a null
          // binder becomes a null callback.
          _arg0 = IAdvertisingCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerAdvertising(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Callback binder then session, wrapped as IAirportInfoCallback.
        case TRANSACTION_registerAirportInfo:
        {
          data.enforceInterface(descriptor);
          IAirportInfoCallback _arg0;
          _arg0 = IAirportInfoCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerAirportInfo(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Callback binder then session, wrapped as IAnalyticsCallback.
        case TRANSACTION_registerAnalytics:
        {
          data.enforceInterface(descriptor);
          IAnalyticsCallback _arg0;
          _arg0 = IAnalyticsCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerAnalytics(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Callback binder then session, wrapped as ICatalogCallback.
        case TRANSACTION_registerCatalog:
        {
          data.enforceInterface(descriptor);
          ICatalogCallback _arg0;
          _arg0 = ICatalogCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerCatalog(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Callback binder then session, wrapped as ICatalogManagementCallback, a different type
        // from the one registerCatalog takes.
        case TRANSACTION_registerCatalogStatusCallback:
        {
          data.enforceInterface(descriptor);
          ICatalogManagementCallback _arg0;
          _arg0 = ICatalogManagementCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerCatalogStatusCallback(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Callback binder then session, wrapped as IComponentCallback.
        case TRANSACTION_registerComponentController:
        {
          data.enforceInterface(descriptor);
          IComponentCallback _arg0;
          _arg0 = IComponentCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerComponentController(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Callback binder then session, wrapped as IConnectingGateCallback.
        case TRANSACTION_registerConnectingGate:
        {
          data.enforceInterface(descriptor);
          IConnectingGateCallback _arg0;
          _arg0 = IConnectingGateCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerConnectingGate(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Callback binder then session, wrapped as ICrewOrderCallback.
        case TRANSACTION_registerCrewOrder:
        {
          data.enforceInterface(descriptor);
          ICrewOrderCallback _arg0;
          _arg0 = ICrewOrderCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerCrewOrder(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Callback binder then session, wrapped as ICrewSessionCallback.
        case TRANSACTION_registerCrewSession:
        {
          data.enforceInterface(descriptor);
          ICrewSessionCallback _arg0;
          _arg0 = ICrewSessionCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerCrewSession(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Callback binder then sessionId, wrapped as IEPGCallback.
        case TRANSACTION_registerEPG:
        {
          data.enforceInterface(descriptor);
          IEPGCallback _arg0;
          _arg0 = IEPGCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerEPG(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Callback binder then refId, wrapped as IExConnectCallback; refId fills the slot a
        // session fills elsewhere.
        case TRANSACTION_registerExConnect:
        {
          data.enforceInterface(descriptor);
          IExConnectCallback _arg0;
          _arg0 = IExConnectCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerExConnect(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Callback binder then session, wrapped as IExtvMetadataCallback.
        case TRANSACTION_registerExtvMetadata:
        {
          data.enforceInterface(descriptor);
          IExtvMetadataCallback _arg0;
          _arg0 = IExtvMetadataCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerExtvMetadata(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Callback binder then session, wrapped as IFlightDataCallback.
        case TRANSACTION_registerFlightData:
        {
          data.enforceInterface(descriptor);
          IFlightDataCallback _arg0;
          _arg0 = IFlightDataCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerFlightData(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Same callback type and layout as registerFlightData; only the code routes it to
        // registerFlightDataV2.
        case TRANSACTION_registerFlightDataV2:
        {
          data.enforceInterface(descriptor);
          IFlightDataCallback _arg0;
          _arg0 = IFlightDataCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerFlightDataV2(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Callback binder then session, wrapped as IFlightMapImageCallback.
        case TRANSACTION_registerFlightMapImage:
        {
          data.enforceInterface(descriptor);
          IFlightMapImageCallback _arg0;
          _arg0 = IFlightMapImageCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerFlightMapImage(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Callback binder then session, wrapped as ILiveTextNewsCallback.
        case TRANSACTION_registerLiveTextNewsCallback:
        {
          data.enforceInterface(descriptor);
          ILiveTextNewsCallback _arg0;
          _arg0 = ILiveTextNewsCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerLiveTextNewsCallback(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Reads callback, refId and then isGround, the only register case with a third argument.
        case TRANSACTION_registerMetadata:
        {
          data.enforceInterface(descriptor);
          IMetadataCallback _arg0;
          _arg0 = IMetadataCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          boolean _arg2;
          // The boolean travels as an int: the Proxy writes 1 or 0, and any non-zero value reads
          // as true here.
          _arg2 = (0 != data.readInt());
          this.registerMetadata(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        // Shares IMetadataCallback with registerMetadata but has no isGround field, so only two
        // values are read.
        case TRANSACTION_registerMetadataImage:
        {
          data.enforceInterface(descriptor);
          IMetadataCallback _arg0;
          _arg0 = IMetadataCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerMetadataImage(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Callback binder then session, wrapped as IParentalControlCallback.
        case TRANSACTION_registerParentalControl:
        {
          data.enforceInterface(descriptor);
          IParentalControlCallback _arg0;
          _arg0 = IParentalControlCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerParentalControl(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Callback binder then sessionId, wrapped as IPassengerDataCallback.
        case TRANSACTION_registerPassengerData:
        {
          data.enforceInterface(descriptor);
          IPassengerDataCallback _arg0;
          _arg0 = IPassengerDataCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerPassengerData(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Callback binder then session, wrapped as IPayPerViewCallback.
        case TRANSACTION_registerPayPerView:
        {
          data.enforceInterface(descriptor);
          IPayPerViewCallback _arg0;
          _arg0 = IPayPerViewCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerPayPerView(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Callback binder then sessionId, wrapped as IRoutesInfoCallback.
        case TRANSACTION_registerRoutesController:
        {
          data.enforceInterface(descriptor);
          IRoutesInfoCallback _arg0;
          _arg0 = IRoutesInfoCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerRoutesController(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Reversed register layout: the session int is read before the callback binder, matching
        // the Proxy's write order for registerSeatPairing.
        case TRANSACTION_registerSeatPairing:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          ISeatCallback _arg1;
          _arg1 = ISeatCallback.Stub.asInterface(data.readStrongBinder());
          this.registerSeatPairing(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Callback binder then session, wrapped as IServiceDiscoveryCallback.
        case TRANSACTION_registerServiceDiscovery:
        {
          data.enforceInterface(descriptor);
          IServiceDiscoveryCallback _arg0;
          _arg0 = IServiceDiscoveryCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerServiceDiscovery(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Callback binder then session, wrapped as ISystemServiceInfoCallback.
        case TRANSACTION_registerSystemServiceInfo:
        {
          data.enforceInterface(descriptor);
          ISystemServiceInfoCallback _arg0;
          _arg0 = ISystemServiceInfoCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          this.registerSystemServiceInfo(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Presence flag, optional AirportInfoRequestParcelable, then session; a String result is
        // written back.
        case TRANSACTION_requestAirportInfoByIcao:
        {
          data.enforceInterface(descriptor);
          AirportInfoRequestParcelable _arg0;
          _arg0 = ((0 != data.readInt()) ? AirportInfoRequestParcelable.CREATOR.createFromParcel(data) : null);
          int _arg1;
          _arg1 = data.readInt();
          String _result = this.requestAirportInfoByIcao(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Presence flag, optional PassengerDataRequestParcelable, then sessionId; a String result
        // is written back.
        case TRANSACTION_requestPassengerData:
        {
          data.enforceInterface(descriptor);
          PassengerDataRequestParcelable _arg0;
          _arg0 = ((0 != data.readInt()) ? PassengerDataRequestParcelable.CREATOR.createFromParcel(data) : null);
          int _arg1;
          _arg1 = data.readInt();
          String _result = this.requestPassengerData(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Reads two Strings and returns a binder instead of a String.
        case TRANSACTION_requestService:
        {
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          String _arg1;
          _arg1 = data.readString();
          IBinder _result = this.requestService(_arg0, _arg1);
          reply.writeNoException();
          // writeStrongBinder sends a reference to the returned object, or a null binder when the
          // implementation returns null; the Proxy reads it with readStrongBinder.
          reply.writeStrongBinder(_result);
          return true;
        }
        // Flag, optional AdvertisingRequestParcelable, session; String reply.
        case TRANSACTION_sendAdvertisingRequest:
        {
          data.enforceInterface(descriptor);
          AdvertisingRequestParcelable _arg0;
          _arg0 = ((0 != data.readInt()) ? AdvertisingRequestParcelable.CREATOR.createFromParcel(data) : null);
          int _arg1;
          _arg1 = data.readInt();
          String _result = this.sendAdvertisingRequest(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Flag, optional AnalyticsRequestParcelable, session; String reply.
        case TRANSACTION_sendAnalyticsRequest:
        {
          data.enforceInterface(descriptor);
          AnalyticsRequestParcelable _arg0;
          _arg0 = ((0 != data.readInt()) ? AnalyticsRequestParcelable.CREATOR.createFromParcel(data) : null);
          int _arg1;
          _arg1 = data.readInt();
          String _result = this.sendAnalyticsRequest(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Flag, optional CatalogRequestParcelable, session; String reply.
        case TRANSACTION_sendCatalogRequest:
        {
          data.enforceInterface(descriptor);
          CatalogRequestParcelable _arg0;
          _arg0 = ((0 != data.readInt()) ? CatalogRequestParcelable.CREATOR.createFromParcel(data) : null);
          int _arg1;
          _arg1 = data.readInt();
          String _result = this.sendCatalogRequest(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Flag, optional ComponentRequestParcelable, session; unlike startComponentUploadRequest
        // this case writes a String result.
        case TRANSACTION_sendComponentRequest:
        {
          data.enforceInterface(descriptor);
          ComponentRequestParcelable _arg0;
          _arg0 = ((0 != data.readInt()) ? ComponentRequestParcelable.CREATOR.createFromParcel(data) : null);
          int _arg1;
          _arg1 = data.readInt();
          String _result = this.sendComponentRequest(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Flag, optional ConnectingGateRequestParcelable, session; String reply.
        case TRANSACTION_sendConnectingGateRequest:
        {
          data.enforceInterface(descriptor);
          ConnectingGateRequestParcelable _arg0;
          _arg0 = ((0 != data.readInt()) ? ConnectingGateRequestParcelable.CREATOR.createFromParcel(data) : null);
          int _arg1;
          _arg1 = data.readInt();
          String _result = this.sendConnectingGateRequest(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Flag, optional CrewSessionRequestParcelable, session; String reply from
        // sendCrewAuthenticationRequest.
        case TRANSACTION_sendCrewAuthenticationRequest:
        {
          data.enforceInterface(descriptor);
          CrewSessionRequestParcelable _arg0;
          _arg0 = ((0 != data.readInt()) ? CrewSessionRequestParcelable.CREATOR.createFromParcel(data) : null);
          int _arg1;
          _arg1 = data.readInt();
          String _result = this.sendCrewAuthenticationRequest(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Reads two Strings and then an int passed on as requestId; there is no session argument
        // in this call.
        case TRANSACTION_sendCrewMessageSync:
        {
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          String _arg1;
          _arg1 = data.readString();
          int _arg2;
          _arg2 = data.readInt();
          String _result = this.sendCrewMessageSync(_arg0, _arg1, _arg2);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Flag, optional CrewOrderRequestParcelable, session; String reply.
        case TRANSACTION_sendCrewOrderRequest:
        {
          data.enforceInterface(descriptor);
          CrewOrderRequestParcelable _arg0;
          _arg0 = ((0 != data.readInt()) ? CrewOrderRequestParcelable.CREATOR.createFromParcel(data) : null);
          int _arg1;
          _arg1 = data.readInt();
          String _result = this.sendCrewOrderRequest(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Flag, optional CatalogManagementRequestParcelable, session; four more cases below share
        // this exact layout and differ only by code.
        case TRANSACTION_sendDisableCatalogRequest:
        {
          data.enforceInterface(descriptor);
          CatalogManagementRequestParcelable _arg0;
          _arg0 = ((0 != data.readInt()) ? CatalogManagementRequestParcelable.CREATOR.createFromParcel(data) : null);
          int _arg1;
          _arg1 = data.readInt();
          String _result = this.sendDisableCatalogRequest(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Same catalog-management layout, dispatched to sendDisableOrderingRequest.
        case TRANSACTION_sendDisableOrderingRequest:
        {
          data.enforceInterface(descriptor);
          CatalogManagementRequestParcelable _arg0;
          _arg0 = ((0 != data.readInt()) ? CatalogManagementRequestParcelable.CREATOR.createFromParcel(data) : null);
          int _arg1;
          _arg1 = data.readInt();
          String _result = this.sendDisableOrderingRequest(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Flag, optional EPGRequestParcelable, sessionId; String reply.
        case TRANSACTION_sendEPGRequest:
        {
          data.enforceInterface(descriptor);
          EPGRequestParcelable _arg0;
          _arg0 = ((0 != data.readInt()) ? EPGRequestParcelable.CREATOR.createFromParcel(data) : null);
          int _arg1;
          _arg1 = data.readInt();
          String _result = this.sendEPGRequest(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Same catalog-management layout, dispatched to sendEnableCatalogRequest.
        case TRANSACTION_sendEnableCatalogRequest:
        {
          data.enforceInterface(descriptor);
          CatalogManagementRequestParcelable _arg0;
          _arg0 = ((0 != data.readInt()) ? CatalogManagementRequestParcelable.CREATOR.createFromParcel(data) : null);
          int _arg1;
          _arg1 = data.readInt();
          String _result = this.sendEnableCatalogRequest(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Same catalog-management layout, dispatched to sendEnableOrderingRequest.
        case TRANSACTION_sendEnableOrderingRequest:
        {
          data.enforceInterface(descriptor);
          CatalogManagementRequestParcelable _arg0;
          _arg0 = ((0 != data.readInt()) ? CatalogManagementRequestParcelable.CREATOR.createFromParcel(data) : null);
          int _arg1;
          _arg1 = data.readInt();
          String _result = this.sendEnableOrderingRequest(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Flag, optional ExConnectRequestParcelable, then refId in the session slot; String reply.
        case TRANSACTION_sendExConnectRequest:
        {
          data.enforceInterface(descriptor);
          ExConnectRequestParcelable _arg0;
          _arg0 = ((0 != data.readInt()) ? ExConnectRequestParcelable.CREATOR.createFromParcel(data) : null);
          int _arg1;
          _arg1 = data.readInt();
          String _result = this.sendExConnectRequest(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Flag, optional ExtvMetadataRequestParcelable, session; String reply.
        case TRANSACTION_sendExtvMetadataRequest:
        {
          data.enforceInterface(descriptor);
          ExtvMetadataRequestParcelable _arg0;
          _arg0 = ((0 != data.readInt()) ? ExtvMetadataRequestParcelable.CREATOR.createFromParcel(data) : null);
          int _arg1;
          _arg1 = data.readInt();
          String _result = this.sendExtvMetadataRequest(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Same catalog-management layout, dispatched to sendGetCatalogStatusRequest.
        case TRANSACTION_sendGetCatalogStatusRequest:
        {
          data.enforceInterface(descriptor);
          CatalogManagementRequestParcelable _arg0;
          _arg0 = ((0 != data.readInt()) ? CatalogManagementRequestParcelable.CREATOR.createFromParcel(data) : null);
          int _arg1;
          _arg1 = data.readInt();
          String _result = this.sendGetCatalogStatusRequest(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Two Strings, message then deviceId, then the session int; String reply.
        case TRANSACTION_sendGetSeatServiceCapabilityMessage:
        {
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          String _arg1;
          _arg1 = data.readString();
          int _arg2;
          _arg2 = data.readInt();
          String _result = this.sendGetSeatServiceCapabilityMessage(_arg0, _arg1, _arg2);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Flag, optional LtnRequestParcelable, session; String reply.
        case TRANSACTION_sendLiveTextNewsRequest:
        {
          data.enforceInterface(descriptor);
          LtnRequestParcelable _arg0;
          _arg0 = ((0 != data.readInt()) ? LtnRequestParcelable.CREATOR.createFromParcel(data) : null);
          int _arg1;
          _arg1 = data.readInt();
          String _result = this.sendLiveTextNewsRequest(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Flag, optional MetadataRequestParcelable, session, then isGround as an int where
        // non-zero means true.
        case TRANSACTION_sendMetadataRequest:
        {
          data.enforceInterface(descriptor);
          MetadataRequestParcelable _arg0;
          _arg0 = ((0 != data.readInt()) ? MetadataRequestParcelable.CREATOR.createFromParcel(data) : null);
          int _arg1;
          _arg1 = data.readInt();
          boolean _arg2;
          _arg2 = (0 != data.readInt());
          String _result = this.sendMetadataRequest(_arg0, _arg1, _arg2);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Flag, optional PayPerViewRequestParcelable, session; String reply.
        case TRANSACTION_sendPayPerViewRequest:
        {
          data.enforceInterface(descriptor);
          PayPerViewRequestParcelable _arg0;
          _arg0 = ((0 != data.readInt()) ? PayPerViewRequestParcelable.CREATOR.createFromParcel(data) : null);
          int _arg1;
          _arg1 = data.readInt();
          String _result = this.sendPayPerViewRequest(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // message, deviceId, session, the same three-field layout as the seat capability message.
        case TRANSACTION_sendRemoteControlMessage:
        {
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          String _arg1;
          _arg1 = data.readString();
          int _arg2;
          _arg2 = data.readInt();
          String _result = this.sendRemoteControlMessage(_arg0, _arg1, _arg2);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Byte-for-byte the layout of sendRemoteControlMessage; only the code differs, so any
        // difference between the two lies in the implementation.
        case TRANSACTION_sendRemoteControlMessageSync:
        {
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          String _arg1;
          _arg1 = data.readString();
          int _arg2;
          _arg2 = data.readInt();
          String _result = this.sendRemoteControlMessageSync(_arg0, _arg1, _arg2);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Flag, optional RoutesInfoRequestParcelable, sessionId; String reply.
        case TRANSACTION_sendRoutesInfoRequest:
        {
          data.enforceInterface(descriptor);
          RoutesInfoRequestParcelable _arg0;
          _arg0 = ((0 != data.readInt()) ? RoutesInfoRequestParcelable.CREATOR.createFromParcel(data) : null);
          int _arg1;
          _arg1 = data.readInt();
          String _result = this.sendRoutesInfoRequest(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // sessionId int then the airline id String; void reply.
        case TRANSACTION_setAirlineId:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          String _arg1;
          _arg1 = data.readString();
          this.setAirlineId(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Flag, optional ParentalControlRequestParcelable, session; String reply.
        case TRANSACTION_setParentalControlRating:
        {
          data.enforceInterface(descriptor);
          ParentalControlRequestParcelable _arg0;
          _arg0 = ((0 != data.readInt()) ? ParentalControlRequestParcelable.CREATOR.createFromParcel(data) : null);
          int _arg1;
          _arg1 = data.readInt();
          String _result = this.setParentalControlRating(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Int session then request id String, the cancel-style layout, with a void reply.
        case TRANSACTION_skipCurrentComponent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          String _arg1;
          _arg1 = data.readString();
          this.skipCurrentComponent(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Flag, optional ComponentRequestParcelable, session; unlike sendComponentRequest, no
        // result is written.
        case TRANSACTION_startComponentUploadRequest:
        {
          data.enforceInterface(descriptor);
          ComponentRequestParcelable _arg0;
          _arg0 = ((0 != data.readInt()) ? ComponentRequestParcelable.CREATOR.createFromParcel(data) : null);
          int _arg1;
          _arg1 = data.readInt();
          this.startComponentUploadRequest(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Session is read before the presence flag and request, the reverse of
        // initiateSeatPairing's order.
        case TRANSACTION_unpairSeatPairing:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          SeatPairingRequestParcelable _arg1;
          _arg1 = ((0 != data.readInt()) ? SeatPairingRequestParcelable.CREATOR.createFromParcel(data) : null);
          String _result = this.unpairSeatPairing(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Only the session int follows the token; no callback is sent to identify what to remove.
        case TRANSACTION_unregisterAdvertising:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterAdvertising(_arg0);
          reply.writeNoException();
          return true;
        }
        // Single session int, void reply.
        case TRANSACTION_unregisterAirportInfo:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterAirportInfo(_arg0);
          reply.writeNoException();
          return true;
        }
        // Single session int, void reply.
        case TRANSACTION_unregisterAnalytics:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterAnalytics(_arg0);
          reply.writeNoException();
          return true;
        }
        // Single session int, void reply.
        case TRANSACTION_unregisterCatalog:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterCatalog(_arg0);
          reply.writeNoException();
          return true;
        }
        // Single session int, dispatched to unregisterCatalogStatusCallback.
        case TRANSACTION_unregisterCatalogStatusCallback:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterCatalogStatusCallback(_arg0);
          reply.writeNoException();
          return true;
        }
        // Single session int, void reply.
        case TRANSACTION_unregisterComponentController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterComponentController(_arg0);
          reply.writeNoException();
          return true;
        }
        // Single session int, void reply.
        case TRANSACTION_unregisterConnectingGate:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterConnectingGate(_arg0);
          reply.writeNoException();
          return true;
        }
        // Single session int, void reply.
        case TRANSACTION_unregisterCrewOrder:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterCrewOrder(_arg0);
          reply.writeNoException();
          return true;
        }
        // Single session int, void reply.
        case TRANSACTION_unregisterCrewSession:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterCrewSession(_arg0);
          reply.writeNoException();
          return true;
        }
        // Single sessionId int, void reply.
        case TRANSACTION_unregisterEPG:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterEPG(_arg0);
          reply.writeNoException();
          return true;
        }
        // Single refId int, the same value type registerExConnect sent.
        case TRANSACTION_unregisterExConnect:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterExConnect(_arg0);
          reply.writeNoException();
          return true;
        }
        // Single session int, void reply.
        case TRANSACTION_unregisterExtvMetadata:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterExtvMetadata(_arg0);
          reply.writeNoException();
          return true;
        }
        // Single int passed on as refId, though registerFlightData named its int session.
        case TRANSACTION_unregisterFlightData:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterFlightData(_arg0);
          reply.writeNoException();
          return true;
        }
        // Single session int, void reply.
        case TRANSACTION_unregisterFlightMapImage:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterFlightMapImage(_arg0);
          reply.writeNoException();
          return true;
        }
        // Single session int, void reply.
        case TRANSACTION_unregisterLiveTextNewsCallback:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterLiveTextNewsCallback(_arg0);
          reply.writeNoException();
          return true;
        }
        // Single refId int, matching the refId registerMetadata sent.
        case TRANSACTION_unregisterMetadata:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterMetadata(_arg0);
          reply.writeNoException();
          return true;
        }
        // Single session int, void reply.
        case TRANSACTION_unregisterParentalControl:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterParentalControl(_arg0);
          reply.writeNoException();
          return true;
        }
        // Single sessionId int, void reply.
        case TRANSACTION_unregisterPassengerData:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterPassengerData(_arg0);
          reply.writeNoException();
          return true;
        }
        // Single session int, void reply.
        case TRANSACTION_unregisterPayPerView:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterPayPerView(_arg0);
          reply.writeNoException();
          return true;
        }
        // Single sessionId int, void reply.
        case TRANSACTION_unregisterRoutesController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterRoutesController(_arg0);
          reply.writeNoException();
          return true;
        }
        // Single session int, void reply.
        case TRANSACTION_unregisterSeatPairing:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterSeatPairing(_arg0);
          reply.writeNoException();
          return true;
        }
        // Single session int, void reply.
        case TRANSACTION_unregisterServiceDiscovery:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterServiceDiscovery(_arg0);
          reply.writeNoException();
          return true;
        }
        // Single session int; the last of the 102 dispatch cases.
        case TRANSACTION_unregisterSystemServiceInfo:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterSystemServiceInfo(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Any other code goes to Binder.onTransact, which handles platform codes such as dump
          // and returns false for unknown ones; that false is what a Proxy's fallback test keys
          // on.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi
    {
      /**
       * The binder every call goes through; set once in the constructor. asInterface never builds
       * a Proxy around null, since it returns null itself for a null binder.
       */
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        // Handing back the wrapped binder lets this proxy be written into another Parcel or
        // compared with the connection's binder.
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        // The same token each method writes first, available to callers without making a
        // transaction.
        return DESCRIPTOR;
      }
      /**
       * Transaction code 1, that is FIRST_CALL_TRANSACTION (1) + index 0. Writes session then
       * bookingRefId after the token; the Stub reads them in that order, so swapping the two
       * writes would misread both values.
       */
      @Override public void cancelCatalogRequest(int session, String bookingRefId) throws android.os.RemoteException
      {
        // Parcel.obtain takes from a process-wide pool; the finally block returns both Parcels, so
        // neither may be kept or used after this method.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          // Written first so the Stub's enforceInterface can reject a mismatched interface before
          // any argument is read.
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(session);
          _data.writeString(bookingRefId);
          // Flags 0 makes this a two-way call: the thread waits until the service has run
          // cancelCatalogRequest and filled _reply, so calling from a UI thread stalls it for the
          // full remote call.
          boolean _status = mRemote.transact(Stub.TRANSACTION_cancelCatalogRequest, _data, _reply, 0);
          // transact returns false when the receiving Binder did not handle the code; only then,
          // and only if setDefaultImpl installed something, is the call served locally instead.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().cancelCatalogRequest(session, bookingRefId);
            // This return skips readException, so nothing is read from _reply; the finally block
            // still recycles both Parcels.
            return;
          }
          // Reads the marker the Stub wrote and rethrows any exception the service recorded
          // instead; for a void call this is the last read.
          _reply.readException();
        }
        finally {
          // Runs on every path, including the fallback return and a thrown RemoteException, so the
          // pooled Parcels always go back to the pool.
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Code 2. Same int-then-String layout as cancelCatalogRequest; nothing but the exception
       * marker comes back, so success is only the absence of a thrown exception.
       */
      @Override public void cancelComponentRequest(int session, String requestId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(session);
          _data.writeString(requestId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_cancelComponentRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().cancelComponentRequest(session, requestId);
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
       * Code 3. Session and request id go as int then String; a null requestId is written as a
       * null String and arrives as null at the Stub.
       */
      @Override public void cancelConnectingGateRequest(int session, String requestId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(session);
          _data.writeString(requestId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_cancelConnectingGateRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().cancelConnectingGateRequest(session, requestId);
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
       * Code 4. Carries a booking reference like cancelCatalogRequest but under its own code, so
       * the Stub routes it to cancelCrewOrderRequest.
       */
      @Override public void cancelCrewOrderRequest(int session, String bookingRefId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(session);
          _data.writeString(bookingRefId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_cancelCrewOrderRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().cancelCrewOrderRequest(session, bookingRefId);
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
       * Code 5. The int is named sessionId here but occupies the same first slot as session in the
       * other cancel calls.
       */
      @Override public void cancelEPGRequest(int sessionId, String requestId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(sessionId);
          _data.writeString(requestId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_cancelEPGRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().cancelEPGRequest(sessionId, requestId);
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
       * Code 6. The first int is refId rather than a session; on the wire it is simply the first
       * int after the token.
       */
      @Override public void cancelExConnectRequest(int refId, String bookingRefId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          _data.writeString(bookingRefId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_cancelExConnectRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().cancelExConnectRequest(refId, bookingRefId);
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
       * Code 7. Int session then String request id; the fallback, when used, receives the same two
       * arguments unchanged.
       */
      @Override public void cancelExtvMetadataRequest(int session, String requestId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(session);
          _data.writeString(requestId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_cancelExtvMetadataRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().cancelExtvMetadataRequest(session, requestId);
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
       * Code 8. The only cancel call that writes the String before the int; the Stub case reads
       * readString then readInt, and both sides must change together.
       */
      @Override public void cancelLiveTextNewsRequest(String requestId, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(requestId);
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_cancelLiveTextNewsRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().cancelLiveTextNewsRequest(requestId, session);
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
       * Code 9. Ordinary int-then-String cancel layout with a void reply.
       */
      @Override public void cancelPayPerViewRequest(int session, String requestId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(session);
          _data.writeString(requestId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_cancelPayPerViewRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().cancelPayPerViewRequest(session, requestId);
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
       * Code 10. refId plus request id in the common cancel layout; unlike the others its name
       * ties it to no single feature, so its reach depends on the implementation.
       */
      @Override public void cancelRequest(int refId, String requestId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          _data.writeString(requestId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_cancelRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().cancelRequest(refId, requestId);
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
       * Code 11. sessionId then requestId; blocks until the service returns from
       * cancelRoutesInfoRequest.
       */
      @Override public void cancelRoutesInfoRequest(int sessionId, String requestId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(sessionId);
          _data.writeString(requestId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_cancelRoutesInfoRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().cancelRoutesInfoRequest(sessionId, requestId);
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
       * Code 12. Int then String like the other cancels; an exception the service reports is
       * rethrown from readException.
       */
      @Override public void cancelSessionRequest(int session, String requestId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(session);
          _data.writeString(requestId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_cancelSessionRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().cancelSessionRequest(session, requestId);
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
       * Code 13. Writes session, then a presence flag and, when the Bundle is non-null, its
       * contents; the reply holds only the exception marker.
       */
      @Override public void downloadFlightMapImage(int session, Bundle extra) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(session);
          // The 1 or 0 flag lets the Stub tell a null Bundle from an empty one: for null only the
          // 0 is sent and no Bundle bytes follow.
          if ((extra != null)) {
            _data.writeInt(1);
            extra.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_downloadFlightMapImage, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().downloadFlightMapImage(session, extra);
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
       * Code 14. Sends only the session and reads one String back, which may be null either from
       * the service or from a Default fallback.
       */
      @Override public String fetchFlightData(int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        // Declared outside try so it can be returned after finally has recycled _reply; readString
        // has already copied the value out by then.
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_fetchFlightData, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // The fallback's return value is handed back directly, bypassing _reply; finally still
            // recycles both Parcels before the method exits.
            return getDefaultImpl().fetchFlightData(session);
          }
          _reply.readException();
          // Read strictly after readException, because the String sits after the exception marker
          // in the reply.
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code 15. Identical wire layout to fetchFlightData; the service tells the two apart purely
       * by code.
       */
      @Override public String fetchFlightDataV2(int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_fetchFlightDataV2, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().fetchFlightDataV2(session);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code 16. Returns void yet still waits for the reply, which carries no data, only the
       * exception marker.
       */
      @Override public void getAvailableFlightMapImageResolutions(int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getAvailableFlightMapImageResolutions, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().getAvailableFlightMapImageResolutions(session);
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
       * Code 17. Session in, one String out, read after the exception marker.
       */
      @Override public String getAvailableServiceList(int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getAvailableServiceList, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getAvailableServiceList(session);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code 18. Same layout as getAvailableServiceList, distinguished only by code 18 versus 17.
       */
      @Override public String getAvailableServices(int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getAvailableServices, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getAvailableServices(session);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code 19. Session in, one String out; a null result arrives as null.
       */
      @Override public String getSeatServiceList(int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getSeatServiceList, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getSeatServiceList(session);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code 20. sessionId in, one String out; the calling thread blocks for the duration.
       */
      @Override public String getServerStatus(int sessionId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(sessionId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getServerStatus, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getServerStatus(sessionId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code 21. The only call here that writes nothing after the token, so the Stub case reads no
       * arguments before invoking getServiceVersion.
       */
      @Override public String getServiceVersion() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getServiceVersion, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getServiceVersion();
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code 22. Writes a presence flag and the request, then the session, and reads back a
       * String.
       */
      @Override public String initiateSeatPairing(SeatPairingRequestParcelable request, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A null request sends just the 0 flag; the Stub then passes null to the implementation,
          // which must handle it.
          if ((request != null)) {
            _data.writeInt(1);
            // The request must write exactly what its CREATOR reads, because the session int
            // written next is read from wherever createFromParcel leaves the position.
            request.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // The session goes after the request, so it is the last field the Stub reads for this
          // call.
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_initiateSeatPairing, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().initiateSeatPairing(request, session);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code 23. Byte-for-byte the layout of initiateSeatPairing; the two differ only in code.
       */
      @Override public String initiateSeatPairingWithPasscode(SeatPairingRequestParcelable request, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((request != null)) {
            _data.writeInt(1);
            request.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_initiateSeatPairingWithPasscode, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().initiateSeatPairingWithPasscode(request, session);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code 24. Sends the callback's binder and the session; the callback object stays in this
       * process, and the service receives a reference through which it can call back.
       */
      @Override public void registerAdvertising(IAdvertisingCallback callback, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A null callback is sent as a null binder rather than failing here, so the service-side
          // method receives null.
          _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerAdvertising, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerAdvertising(callback, session);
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
       * Code 25. Callback binder first, then session, matching the read order of the Stub case.
       */
      @Override public void registerAirportInfo(IAirportInfoCallback callback, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerAirportInfo, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerAirportInfo(callback, session);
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
       * Code 26. Callback binder then session; the reply carries only the exception marker.
       */
      @Override public void registerAnalytics(IAnalyticsCallback callback, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerAnalytics, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerAnalytics(callback, session);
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
       * Code 27. Callback binder then session, read back as an ICatalogCallback.
       */
      @Override public void registerCatalog(ICatalogCallback callback, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerCatalog, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerCatalog(callback, session);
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
       * Code 28. Registers an ICatalogManagementCallback, a different callback type from
       * registerCatalog, under its own code.
       */
      @Override public void registerCatalogStatusCallback(ICatalogManagementCallback callback, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerCatalogStatusCallback, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerCatalogStatusCallback(callback, session);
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
       * Code 29. Callback binder then session.
       */
      @Override public void registerComponentController(IComponentCallback callback, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerComponentController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerComponentController(callback, session);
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
       * Code 30. Callback binder then session; a failure in the service comes back through
       * readException.
       */
      @Override public void registerConnectingGate(IConnectingGateCallback callback, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerConnectingGate, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerConnectingGate(callback, session);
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
       * Code 31. Callback binder then session.
       */
      @Override public void registerCrewOrder(ICrewOrderCallback callback, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerCrewOrder, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerCrewOrder(callback, session);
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
       * Code 32. Callback binder then session.
       */
      @Override public void registerCrewSession(ICrewSessionCallback callback, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerCrewSession, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerCrewSession(callback, session);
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
       * Code 33. Callback binder then sessionId.
       */
      @Override public void registerEPG(IEPGCallback callback, int sessionId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
          _data.writeInt(sessionId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerEPG, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerEPG(callback, sessionId);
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
       * Code 34. Callback binder then refId; refId fills the int slot that session fills in the
       * other register calls.
       */
      @Override public void registerExConnect(IExConnectCallback callback, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerExConnect, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerExConnect(callback, refId);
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
       * Code 35. Callback binder then session.
       */
      @Override public void registerExtvMetadata(IExtvMetadataCallback callback, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerExtvMetadata, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerExtvMetadata(callback, session);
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
       * Code 36. Callback binder then session; unregisterFlightData later sends a single int it
       * names refId.
       */
      @Override public void registerFlightData(IFlightDataCallback callback, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerFlightData, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerFlightData(callback, session);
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
       * Code 37. Same callback type and layout as registerFlightData; only the code distinguishes
       * this registration.
       */
      @Override public void registerFlightDataV2(IFlightDataCallback callback, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerFlightDataV2, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerFlightDataV2(callback, session);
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
       * Code 38. Callback binder then session.
       */
      @Override public void registerFlightMapImage(IFlightMapImageCallback callback, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerFlightMapImage, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerFlightMapImage(callback, session);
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
       * Code 39. Callback binder then session.
       */
      @Override public void registerLiveTextNewsCallback(ILiveTextNewsCallback callback, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerLiveTextNewsCallback, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerLiveTextNewsCallback(callback, session);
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
       * Code 40. The only register call with a third field: after callback and refId, isGround is
       * written as an int.
       */
      @Override public void registerMetadata(IMetadataCallback callback, int refId, boolean isGround) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
          _data.writeInt(refId);
          // Booleans travel as ints: true is written as 1 and false as 0, and the Stub treats any
          // non-zero value as true.
          _data.writeInt(((isGround) ? (1) : (0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerMetadata, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerMetadata(callback, refId, isGround);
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
       * Code 41. Uses registerMetadata's IMetadataCallback type but sends no isGround flag, so
       * only two fields follow the token.
       */
      @Override public void registerMetadataImage(IMetadataCallback callback, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerMetadataImage, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerMetadataImage(callback, session);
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
       * Code 42. Callback binder then session.
       */
      @Override public void registerParentalControl(IParentalControlCallback callback, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerParentalControl, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerParentalControl(callback, session);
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
       * Code 43. Callback binder then sessionId.
       */
      @Override public void registerPassengerData(IPassengerDataCallback callback, int sessionId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
          _data.writeInt(sessionId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerPassengerData, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerPassengerData(callback, sessionId);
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
       * Code 44. Callback binder then session.
       */
      @Override public void registerPayPerView(IPayPerViewCallback callback, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerPayPerView, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerPayPerView(callback, session);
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
       * Code 45. Callback binder then sessionId.
       */
      @Override public void registerRoutesController(IRoutesInfoCallback callback, int sessionId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
          _data.writeInt(sessionId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerRoutesController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerRoutesController(callback, sessionId);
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
       * Code 46. Reverses the usual register order: session is written before the callback binder,
       * and the Stub case reads readInt before readStrongBinder.
       */
      @Override public void registerSeatPairing(int session, ISeatCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(session);
          _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerSeatPairing, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerSeatPairing(session, callback);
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
       * Code 47. Callback binder then session.
       */
      @Override public void registerServiceDiscovery(IServiceDiscoveryCallback callback, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerServiceDiscovery, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerServiceDiscovery(callback, session);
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
       * Code 48. Callback binder then session; the last register call in code order.
       */
      @Override public void registerSystemServiceInfo(ISystemServiceInfoCallback callback, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerSystemServiceInfo, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerSystemServiceInfo(callback, session);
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
       * Code 49. Presence flag, optional request, then session; a String comes back.
       */
      @Override public String requestAirportInfoByIcao(AirportInfoRequestParcelable request, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((request != null)) {
            _data.writeInt(1);
            request.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_requestAirportInfoByIcao, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().requestAirportInfoByIcao(request, session);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code 50. Presence flag, optional request, then sessionId; a String comes back.
       */
      @Override public String requestPassengerData(PassengerDataRequestParcelable passengerDataReqParcel, int sessionId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((passengerDataReqParcel != null)) {
            _data.writeInt(1);
            passengerDataReqParcel.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(sessionId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_requestPassengerData, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().requestPassengerData(passengerDataReqParcel, sessionId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code 51. Two Strings go out and a binder comes back; an asInterface of this Stub style
       * turns it into a usable interface and returns null when the service sent a null binder.
       */
      @Override public IBinder requestService(String clientID, String serviceName) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        IBinder _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(clientID);
          _data.writeString(serviceName);
          boolean _status = mRemote.transact(Stub.TRANSACTION_requestService, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().requestService(clientID, serviceName);
          }
          _reply.readException();
          // readStrongBinder rather than readString, matching the Stub's writeStrongBinder; when
          // the object lives in another process the result is a proxy to it.
          _result = _reply.readStrongBinder();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code 52. Presence flag, optional advertising request, session; String reply.
       */
      @Override public String sendAdvertisingRequest(AdvertisingRequestParcelable advertisingRequestParcelableParcelabler, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((advertisingRequestParcelableParcelabler != null)) {
            _data.writeInt(1);
            advertisingRequestParcelableParcelabler.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendAdvertisingRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendAdvertisingRequest(advertisingRequestParcelableParcelabler, session);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code 53. Presence flag, optional analytics request, session; String reply.
       */
      @Override public String sendAnalyticsRequest(AnalyticsRequestParcelable analyticsRequestParcelable, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((analyticsRequestParcelable != null)) {
            _data.writeInt(1);
            analyticsRequestParcelable.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendAnalyticsRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendAnalyticsRequest(analyticsRequestParcelable, session);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code 54. Presence flag, optional catalog request, session; String reply.
       */
      @Override public String sendCatalogRequest(CatalogRequestParcelable catalogRequestParcel, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((catalogRequestParcel != null)) {
            _data.writeInt(1);
            catalogRequestParcel.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendCatalogRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendCatalogRequest(catalogRequestParcel, session);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code 55. Same ComponentRequestParcelable as startComponentUploadRequest, but this call
       * returns a String while that one returns nothing.
       */
      @Override public String sendComponentRequest(ComponentRequestParcelable componentReqParcel, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((componentReqParcel != null)) {
            _data.writeInt(1);
            componentReqParcel.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendComponentRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendComponentRequest(componentReqParcel, session);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code 56. Presence flag, optional connecting-gate request, session; String reply.
       */
      @Override public String sendConnectingGateRequest(ConnectingGateRequestParcelable connectingGateRequestParcelable, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((connectingGateRequestParcelable != null)) {
            _data.writeInt(1);
            connectingGateRequestParcelable.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendConnectingGateRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendConnectingGateRequest(connectingGateRequestParcelable, session);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code 57. Presence flag, optional CrewSessionRequestParcelable, session; String reply.
       */
      @Override public String sendCrewAuthenticationRequest(CrewSessionRequestParcelable crewSessionRequestParcelable, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((crewSessionRequestParcelable != null)) {
            _data.writeInt(1);
            crewSessionRequestParcelable.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendCrewAuthenticationRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendCrewAuthenticationRequest(crewSessionRequestParcelable, session);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code 58. Two Strings and then an int named requestId, with no session argument; the Stub
       * reads readString, readString, readInt.
       */
      @Override public String sendCrewMessageSync(String crewMsg, String seatId, int requestId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(crewMsg);
          _data.writeString(seatId);
          _data.writeInt(requestId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendCrewMessageSync, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendCrewMessageSync(crewMsg, seatId, requestId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code 59. Presence flag, optional crew order request, session; String reply.
       */
      @Override public String sendCrewOrderRequest(CrewOrderRequestParcelable crewOrderRequestParcelable, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((crewOrderRequestParcelable != null)) {
            _data.writeInt(1);
            crewOrderRequestParcelable.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendCrewOrderRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendCrewOrderRequest(crewOrderRequestParcelable, session);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code 60. One of five calls taking a CatalogManagementRequestParcelable; all five share
       * this flag, request, session layout and differ only in code (60, 61, 63, 64, 67).
       */
      @Override public String sendDisableCatalogRequest(CatalogManagementRequestParcelable catalogRequestParcelable, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((catalogRequestParcelable != null)) {
            _data.writeInt(1);
            catalogRequestParcelable.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendDisableCatalogRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendDisableCatalogRequest(catalogRequestParcelable, session);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code 61. Catalog-management layout, routed to sendDisableOrderingRequest.
       */
      @Override public String sendDisableOrderingRequest(CatalogManagementRequestParcelable catalogRequestParcelable, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((catalogRequestParcelable != null)) {
            _data.writeInt(1);
            catalogRequestParcelable.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendDisableOrderingRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendDisableOrderingRequest(catalogRequestParcelable, session);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code 62. Presence flag, optional EPG request, then sessionId; String reply.
       */
      @Override public String sendEPGRequest(EPGRequestParcelable epgRequestParcelable, int sessionId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((epgRequestParcelable != null)) {
            _data.writeInt(1);
            epgRequestParcelable.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(sessionId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendEPGRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendEPGRequest(epgRequestParcelable, sessionId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code 63. Catalog-management layout, routed to sendEnableCatalogRequest.
       */
      @Override public String sendEnableCatalogRequest(CatalogManagementRequestParcelable catalogRequestParcelable, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((catalogRequestParcelable != null)) {
            _data.writeInt(1);
            catalogRequestParcelable.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendEnableCatalogRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendEnableCatalogRequest(catalogRequestParcelable, session);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code 64. Catalog-management layout, routed to sendEnableOrderingRequest.
       */
      @Override public String sendEnableOrderingRequest(CatalogManagementRequestParcelable catalogRequestParcelable, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((catalogRequestParcelable != null)) {
            _data.writeInt(1);
            catalogRequestParcelable.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendEnableOrderingRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendEnableOrderingRequest(catalogRequestParcelable, session);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code 65. Presence flag, optional request, then refId in the slot a session takes
       * elsewhere; String reply.
       */
      @Override public String sendExConnectRequest(ExConnectRequestParcelable exConnectRequestParcelable, int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((exConnectRequestParcelable != null)) {
            _data.writeInt(1);
            exConnectRequestParcelable.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendExConnectRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendExConnectRequest(exConnectRequestParcelable, refId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code 66. Presence flag, optional extv metadata request, session; String reply.
       */
      @Override public String sendExtvMetadataRequest(ExtvMetadataRequestParcelable extvMetadataRequestParcelable, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((extvMetadataRequestParcelable != null)) {
            _data.writeInt(1);
            extvMetadataRequestParcelable.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendExtvMetadataRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendExtvMetadataRequest(extvMetadataRequestParcelable, session);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code 67. Catalog-management layout, routed to sendGetCatalogStatusRequest; the highest of
       * the five codes sharing it.
       */
      @Override public String sendGetCatalogStatusRequest(CatalogManagementRequestParcelable catalogRequestParcelable, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((catalogRequestParcelable != null)) {
            _data.writeInt(1);
            catalogRequestParcelable.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendGetCatalogStatusRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendGetCatalogStatusRequest(catalogRequestParcelable, session);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code 68. message, deviceId, then session; the same three-field layout as
       * sendRemoteControlMessage.
       */
      @Override public String sendGetSeatServiceCapabilityMessage(String message, String deviceId, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(message);
          _data.writeString(deviceId);
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendGetSeatServiceCapabilityMessage, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendGetSeatServiceCapabilityMessage(message, deviceId, session);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code 69. Presence flag, optional LtnRequestParcelable, session; String reply.
       */
      @Override public String sendLiveTextNewsRequest(LtnRequestParcelable ltnRequestParceler, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((ltnRequestParceler != null)) {
            _data.writeInt(1);
            ltnRequestParceler.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendLiveTextNewsRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendLiveTextNewsRequest(ltnRequestParceler, session);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code 70. Presence flag, optional request, session, then isGround as 1 or 0; four fields in
       * all after the token.
       */
      @Override public String sendMetadataRequest(MetadataRequestParcelable request, int session, boolean isGround) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((request != null)) {
            _data.writeInt(1);
            request.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(session);
          // Written last, so the Stub reads this int only after the request and session; true
          // becomes 1.
          _data.writeInt(((isGround) ? (1) : (0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendMetadataRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendMetadataRequest(request, session, isGround);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code 71. Presence flag, optional pay-per-view request, session; String reply.
       */
      @Override public String sendPayPerViewRequest(PayPerViewRequestParcelable payPerViewRequestParcelableParcelabler, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((payPerViewRequestParcelableParcelabler != null)) {
            _data.writeInt(1);
            payPerViewRequestParcelableParcelabler.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendPayPerViewRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendPayPerViewRequest(payPerViewRequestParcelableParcelabler, session);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code 72. message, deviceId, session; String reply.
       */
      @Override public String sendRemoteControlMessage(String message, String deviceId, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(message);
          _data.writeString(deviceId);
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendRemoteControlMessage, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendRemoteControlMessage(message, deviceId, session);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code 73. Same bytes as sendRemoteControlMessage apart from the code; both block the caller
       * until the reply arrives.
       */
      @Override public String sendRemoteControlMessageSync(String message, String deviceId, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(message);
          _data.writeString(deviceId);
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendRemoteControlMessageSync, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendRemoteControlMessageSync(message, deviceId, session);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code 74. Presence flag, optional routes request, then sessionId; String reply.
       */
      @Override public String sendRoutesInfoRequest(RoutesInfoRequestParcelable routesInfoRequestParcelable, int sessionId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((routesInfoRequestParcelable != null)) {
            _data.writeInt(1);
            routesInfoRequestParcelable.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(sessionId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendRoutesInfoRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendRoutesInfoRequest(routesInfoRequestParcelable, sessionId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code 75. sessionId then airlineId String; the reply holds only the exception marker.
       */
      @Override public void setAirlineId(int sessionId, String airlineId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(sessionId);
          _data.writeString(airlineId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setAirlineId, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setAirlineId(sessionId, airlineId);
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
       * Code 76. Presence flag, optional parental control request, session; String reply.
       */
      @Override public String setParentalControlRating(ParentalControlRequestParcelable request, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((request != null)) {
            _data.writeInt(1);
            request.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setParentalControlRating, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().setParentalControlRating(request, session);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code 77. session then request id, the cancel-style layout, with a void reply.
       */
      @Override public void skipCurrentComponent(int session, String requestId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(session);
          _data.writeString(requestId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_skipCurrentComponent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().skipCurrentComponent(session, requestId);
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
       * Code 78. Presence flag, optional component request, session; void, so nothing past the
       * exception marker is read.
       */
      @Override public void startComponentUploadRequest(ComponentRequestParcelable componentReqParcel, int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((componentReqParcel != null)) {
            _data.writeInt(1);
            componentReqParcel.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_startComponentUploadRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().startComponentUploadRequest(componentReqParcel, session);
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
       * Code 79. Writes session first and then the flag and request, the reverse of
       * initiateSeatPairing; the Stub reads readInt before the flag.
       */
      @Override public String unpairSeatPairing(int session, SeatPairingRequestParcelable request) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Placed before the request, so changing this order needs the matching change in the
          // Stub case that reads session first.
          _data.writeInt(session);
          if ((request != null)) {
            _data.writeInt(1);
            request.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_unpairSeatPairing, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().unpairSeatPairing(session, request);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Code 80. Sends only the session int given to registerAdvertising; no callback travels with
       * it.
       */
      @Override public void unregisterAdvertising(int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterAdvertising, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterAdvertising(session);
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
       * Code 81. Only the session int after the token.
       */
      @Override public void unregisterAirportInfo(int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterAirportInfo, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterAirportInfo(session);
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
       * Code 82. Only the session int after the token.
       */
      @Override public void unregisterAnalytics(int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterAnalytics, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterAnalytics(session);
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
       * Code 83. Only the session int after the token.
       */
      @Override public void unregisterCatalog(int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterCatalog, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterCatalog(session);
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
       * Code 84. Only the session int, routed to unregisterCatalogStatusCallback.
       */
      @Override public void unregisterCatalogStatusCallback(int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterCatalogStatusCallback, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterCatalogStatusCallback(session);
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
       * Code 85. Only the session int after the token.
       */
      @Override public void unregisterComponentController(int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterComponentController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterComponentController(session);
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
       * Code 86. Only the session int after the token.
       */
      @Override public void unregisterConnectingGate(int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterConnectingGate, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterConnectingGate(session);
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
       * Code 87. Only the session int after the token.
       */
      @Override public void unregisterCrewOrder(int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterCrewOrder, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterCrewOrder(session);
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
       * Code 88. Only the session int after the token.
       */
      @Override public void unregisterCrewSession(int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterCrewSession, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterCrewSession(session);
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
       * Code 89. Only the sessionId int after the token.
       */
      @Override public void unregisterEPG(int sessionId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(sessionId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterEPG, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterEPG(sessionId);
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
       * Code 90. Only refId, the int registerExConnect also sent.
       */
      @Override public void unregisterExConnect(int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterExConnect, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterExConnect(refId);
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
       * Code 91. Only the session int after the token.
       */
      @Override public void unregisterExtvMetadata(int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterExtvMetadata, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterExtvMetadata(session);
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
       * Code 92. Sends a single int named refId, while registerFlightData and registerFlightDataV2
       * each sent an int named session.
       */
      @Override public void unregisterFlightData(int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterFlightData, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterFlightData(refId);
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
       * Code 93. Only the session int after the token.
       */
      @Override public void unregisterFlightMapImage(int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterFlightMapImage, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterFlightMapImage(session);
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
       * Code 94. Only the session int after the token.
       */
      @Override public void unregisterLiveTextNewsCallback(int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterLiveTextNewsCallback, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterLiveTextNewsCallback(session);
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
       * Code 95. Only refId, matching the int registerMetadata sent.
       */
      @Override public void unregisterMetadata(int refId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(refId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterMetadata, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterMetadata(refId);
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
       * Code 96. Only the session int after the token.
       */
      @Override public void unregisterParentalControl(int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterParentalControl, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterParentalControl(session);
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
       * Code 97. Only the sessionId int after the token.
       */
      @Override public void unregisterPassengerData(int sessionId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(sessionId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterPassengerData, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterPassengerData(sessionId);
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
       * Code 98. Only the session int after the token.
       */
      @Override public void unregisterPayPerView(int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterPayPerView, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterPayPerView(session);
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
       * Code 99. Only the sessionId int after the token.
       */
      @Override public void unregisterRoutesController(int sessionId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(sessionId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterRoutesController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterRoutesController(sessionId);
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
       * Code 100. Only the session int after the token.
       */
      @Override public void unregisterSeatPairing(int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterSeatPairing, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterSeatPairing(session);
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
       * Code 101. Only the session int after the token.
       */
      @Override public void unregisterServiceDiscovery(int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterServiceDiscovery, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterServiceDiscovery(session);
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
       * Code 102, the highest code in use: FIRST_CALL_TRANSACTION (1) + 101.
       */
      @Override public void unregisterSystemServiceInfo(int session) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(session);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterSystemServiceInfo, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterSystemServiceInfo(session);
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
       * Shared by every Proxy in the process; the shown code writes it only through
       * Stub.setDefaultImpl and reads it only through getDefaultImpl.
       */
      public static aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi sDefaultImpl;
    }
    /**
     * Codes are FIRST_CALL_TRANSACTION plus a 0-based index, so with FIRST_CALL_TRANSACTION equal
     * to 1 they run from 1 to 102. Both processes must agree on every index; a mismatch routes a
     * call to whichever method holds that index on the receiving side, which then reads arguments
     * with the wrong layout.
     */
    static final int TRANSACTION_cancelCatalogRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_cancelComponentRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_cancelConnectingGateRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_cancelCrewOrderRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_cancelEPGRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_cancelExConnectRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_cancelExtvMetadataRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_cancelLiveTextNewsRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_cancelPayPerViewRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_cancelRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_cancelRoutesInfoRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_cancelSessionRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_downloadFlightMapImage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_fetchFlightData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_fetchFlightDataV2 = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
    static final int TRANSACTION_getAvailableFlightMapImageResolutions = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
    static final int TRANSACTION_getAvailableServiceList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
    static final int TRANSACTION_getAvailableServices = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
    static final int TRANSACTION_getSeatServiceList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
    static final int TRANSACTION_getServerStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 19);
    static final int TRANSACTION_getServiceVersion = (android.os.IBinder.FIRST_CALL_TRANSACTION + 20);
    static final int TRANSACTION_initiateSeatPairing = (android.os.IBinder.FIRST_CALL_TRANSACTION + 21);
    static final int TRANSACTION_initiateSeatPairingWithPasscode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 22);
    /**
     * Example: registerAdvertising sits at index 23, so its code is 1 + 23 = 24, and a Proxy
     * sending 24 lands in the TRANSACTION_registerAdvertising case of onTransact.
     */
    static final int TRANSACTION_registerAdvertising = (android.os.IBinder.FIRST_CALL_TRANSACTION + 23);
    static final int TRANSACTION_registerAirportInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 24);
    static final int TRANSACTION_registerAnalytics = (android.os.IBinder.FIRST_CALL_TRANSACTION + 25);
    static final int TRANSACTION_registerCatalog = (android.os.IBinder.FIRST_CALL_TRANSACTION + 26);
    static final int TRANSACTION_registerCatalogStatusCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 27);
    static final int TRANSACTION_registerComponentController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 28);
    static final int TRANSACTION_registerConnectingGate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 29);
    static final int TRANSACTION_registerCrewOrder = (android.os.IBinder.FIRST_CALL_TRANSACTION + 30);
    static final int TRANSACTION_registerCrewSession = (android.os.IBinder.FIRST_CALL_TRANSACTION + 31);
    static final int TRANSACTION_registerEPG = (android.os.IBinder.FIRST_CALL_TRANSACTION + 32);
    static final int TRANSACTION_registerExConnect = (android.os.IBinder.FIRST_CALL_TRANSACTION + 33);
    static final int TRANSACTION_registerExtvMetadata = (android.os.IBinder.FIRST_CALL_TRANSACTION + 34);
    static final int TRANSACTION_registerFlightData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 35);
    static final int TRANSACTION_registerFlightDataV2 = (android.os.IBinder.FIRST_CALL_TRANSACTION + 36);
    static final int TRANSACTION_registerFlightMapImage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 37);
    static final int TRANSACTION_registerLiveTextNewsCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 38);
    static final int TRANSACTION_registerMetadata = (android.os.IBinder.FIRST_CALL_TRANSACTION + 39);
    static final int TRANSACTION_registerMetadataImage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 40);
    static final int TRANSACTION_registerParentalControl = (android.os.IBinder.FIRST_CALL_TRANSACTION + 41);
    static final int TRANSACTION_registerPassengerData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 42);
    static final int TRANSACTION_registerPayPerView = (android.os.IBinder.FIRST_CALL_TRANSACTION + 43);
    static final int TRANSACTION_registerRoutesController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 44);
    static final int TRANSACTION_registerSeatPairing = (android.os.IBinder.FIRST_CALL_TRANSACTION + 45);
    static final int TRANSACTION_registerServiceDiscovery = (android.os.IBinder.FIRST_CALL_TRANSACTION + 46);
    static final int TRANSACTION_registerSystemServiceInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 47);
    static final int TRANSACTION_requestAirportInfoByIcao = (android.os.IBinder.FIRST_CALL_TRANSACTION + 48);
    static final int TRANSACTION_requestPassengerData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 49);
    static final int TRANSACTION_requestService = (android.os.IBinder.FIRST_CALL_TRANSACTION + 50);
    static final int TRANSACTION_sendAdvertisingRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 51);
    static final int TRANSACTION_sendAnalyticsRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 52);
    static final int TRANSACTION_sendCatalogRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 53);
    static final int TRANSACTION_sendComponentRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 54);
    static final int TRANSACTION_sendConnectingGateRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 55);
    static final int TRANSACTION_sendCrewAuthenticationRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 56);
    static final int TRANSACTION_sendCrewMessageSync = (android.os.IBinder.FIRST_CALL_TRANSACTION + 57);
    static final int TRANSACTION_sendCrewOrderRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 58);
    static final int TRANSACTION_sendDisableCatalogRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 59);
    static final int TRANSACTION_sendDisableOrderingRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 60);
    static final int TRANSACTION_sendEPGRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 61);
    static final int TRANSACTION_sendEnableCatalogRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 62);
    static final int TRANSACTION_sendEnableOrderingRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 63);
    static final int TRANSACTION_sendExConnectRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 64);
    static final int TRANSACTION_sendExtvMetadataRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 65);
    static final int TRANSACTION_sendGetCatalogStatusRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 66);
    static final int TRANSACTION_sendGetSeatServiceCapabilityMessage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 67);
    static final int TRANSACTION_sendLiveTextNewsRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 68);
    static final int TRANSACTION_sendMetadataRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 69);
    static final int TRANSACTION_sendPayPerViewRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 70);
    static final int TRANSACTION_sendRemoteControlMessage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 71);
    static final int TRANSACTION_sendRemoteControlMessageSync = (android.os.IBinder.FIRST_CALL_TRANSACTION + 72);
    static final int TRANSACTION_sendRoutesInfoRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 73);
    static final int TRANSACTION_setAirlineId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 74);
    static final int TRANSACTION_setParentalControlRating = (android.os.IBinder.FIRST_CALL_TRANSACTION + 75);
    static final int TRANSACTION_skipCurrentComponent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 76);
    static final int TRANSACTION_startComponentUploadRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 77);
    static final int TRANSACTION_unpairSeatPairing = (android.os.IBinder.FIRST_CALL_TRANSACTION + 78);
    static final int TRANSACTION_unregisterAdvertising = (android.os.IBinder.FIRST_CALL_TRANSACTION + 79);
    static final int TRANSACTION_unregisterAirportInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 80);
    static final int TRANSACTION_unregisterAnalytics = (android.os.IBinder.FIRST_CALL_TRANSACTION + 81);
    static final int TRANSACTION_unregisterCatalog = (android.os.IBinder.FIRST_CALL_TRANSACTION + 82);
    static final int TRANSACTION_unregisterCatalogStatusCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 83);
    static final int TRANSACTION_unregisterComponentController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 84);
    static final int TRANSACTION_unregisterConnectingGate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 85);
    static final int TRANSACTION_unregisterCrewOrder = (android.os.IBinder.FIRST_CALL_TRANSACTION + 86);
    static final int TRANSACTION_unregisterCrewSession = (android.os.IBinder.FIRST_CALL_TRANSACTION + 87);
    static final int TRANSACTION_unregisterEPG = (android.os.IBinder.FIRST_CALL_TRANSACTION + 88);
    static final int TRANSACTION_unregisterExConnect = (android.os.IBinder.FIRST_CALL_TRANSACTION + 89);
    static final int TRANSACTION_unregisterExtvMetadata = (android.os.IBinder.FIRST_CALL_TRANSACTION + 90);
    static final int TRANSACTION_unregisterFlightData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 91);
    static final int TRANSACTION_unregisterFlightMapImage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 92);
    static final int TRANSACTION_unregisterLiveTextNewsCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 93);
    static final int TRANSACTION_unregisterMetadata = (android.os.IBinder.FIRST_CALL_TRANSACTION + 94);
    static final int TRANSACTION_unregisterParentalControl = (android.os.IBinder.FIRST_CALL_TRANSACTION + 95);
    static final int TRANSACTION_unregisterPassengerData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 96);
    static final int TRANSACTION_unregisterPayPerView = (android.os.IBinder.FIRST_CALL_TRANSACTION + 97);
    static final int TRANSACTION_unregisterRoutesController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 98);
    static final int TRANSACTION_unregisterSeatPairing = (android.os.IBinder.FIRST_CALL_TRANSACTION + 99);
    static final int TRANSACTION_unregisterServiceDiscovery = (android.os.IBinder.FIRST_CALL_TRANSACTION + 100);
    /**
     * Index 101 is the highest, giving code 102; any other code reaches the default branch of
     * onTransact.
     */
    static final int TRANSACTION_unregisterSystemServiceInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 101);
    /**
     * Installs the fallback that every Proxy uses when transact returns false. Once one is set, a
     * second call throws even with a null argument, because the check runs before the null test; a
     * null impl on the first call changes nothing and returns false.
     */
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi impl) {
      // Only one user of this interface can use this function
      // at a time. This is a heuristic to detect if two different
      // users in the same process use this function.
      if (Stub.Proxy.sDefaultImpl != null) {
        throw new IllegalStateException("setDefaultImpl() called twice");
      }
      // Null is refused so that getDefaultImpl() != null stays the single test each Proxy makes
      // before delegating.
      if (impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    /**
     * Each Proxy reads this only after transact returns false; it is null until setDefaultImpl
     * succeeds, and no method here clears it.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * The declarations below are what both Stub subclasses and Proxy implement; any of them may
   * throw RemoteException when reached through a Proxy, for example when the service process has
   * died.
   */
  public void cancelCatalogRequest(int session, String bookingRefId) throws android.os.RemoteException;
  public void cancelComponentRequest(int session, String requestId) throws android.os.RemoteException;
  public void cancelConnectingGateRequest(int session, String requestId) throws android.os.RemoteException;
  public void cancelCrewOrderRequest(int session, String bookingRefId) throws android.os.RemoteException;
  public void cancelEPGRequest(int sessionId, String requestId) throws android.os.RemoteException;
  public void cancelExConnectRequest(int refId, String bookingRefId) throws android.os.RemoteException;
  public void cancelExtvMetadataRequest(int session, String requestId) throws android.os.RemoteException;
  /**
   * The one cancel method taking the String before the int; Proxy and Stub both follow this order
   * on the wire.
   */
  public void cancelLiveTextNewsRequest(String requestId, int session) throws android.os.RemoteException;
  public void cancelPayPerViewRequest(int session, String requestId) throws android.os.RemoteException;
  public void cancelRequest(int refId, String requestId) throws android.os.RemoteException;
  public void cancelRoutesInfoRequest(int sessionId, String requestId) throws android.os.RemoteException;
  public void cancelSessionRequest(int session, String requestId) throws android.os.RemoteException;
  /**
   * The Bundle may be null; it travels behind a 0 or 1 presence flag and arrives as null when the
   * flag is 0.
   */
  public void downloadFlightMapImage(int session, Bundle extra) throws android.os.RemoteException;
  public String fetchFlightData(int session) throws android.os.RemoteException;
  public String fetchFlightDataV2(int session) throws android.os.RemoteException;
  /**
   * Returns nothing, so the call yields no data in its reply.
   */
  public void getAvailableFlightMapImageResolutions(int session) throws android.os.RemoteException;
  public String getAvailableServiceList(int session) throws android.os.RemoteException;
  public String getAvailableServices(int session) throws android.os.RemoteException;
  public String getSeatServiceList(int session) throws android.os.RemoteException;
  public String getServerStatus(int sessionId) throws android.os.RemoteException;
  /**
   * Takes no arguments; only the interface token is sent.
   */
  public String getServiceVersion() throws android.os.RemoteException;
  public String initiateSeatPairing(SeatPairingRequestParcelable request, int session) throws android.os.RemoteException;
  public String initiateSeatPairingWithPasscode(SeatPairingRequestParcelable request, int session) throws android.os.RemoteException;
  public void registerAdvertising(IAdvertisingCallback callback, int session) throws android.os.RemoteException;
  public void registerAirportInfo(IAirportInfoCallback callback, int session) throws android.os.RemoteException;
  public void registerAnalytics(IAnalyticsCallback callback, int session) throws android.os.RemoteException;
  public void registerCatalog(ICatalogCallback callback, int session) throws android.os.RemoteException;
  public void registerCatalogStatusCallback(ICatalogManagementCallback callback, int session) throws android.os.RemoteException;
  public void registerComponentController(IComponentCallback callback, int session) throws android.os.RemoteException;
  public void registerConnectingGate(IConnectingGateCallback callback, int session) throws android.os.RemoteException;
  public void registerCrewOrder(ICrewOrderCallback callback, int session) throws android.os.RemoteException;
  public void registerCrewSession(ICrewSessionCallback callback, int session) throws android.os.RemoteException;
  public void registerEPG(IEPGCallback callback, int sessionId) throws android.os.RemoteException;
  public void registerExConnect(IExConnectCallback callback, int refId) throws android.os.RemoteException;
  public void registerExtvMetadata(IExtvMetadataCallback callback, int session) throws android.os.RemoteException;
  public void registerFlightData(IFlightDataCallback callback, int session) throws android.os.RemoteException;
  public void registerFlightDataV2(IFlightDataCallback callback, int session) throws android.os.RemoteException;
  public void registerFlightMapImage(IFlightMapImageCallback callback, int session) throws android.os.RemoteException;
  public void registerLiveTextNewsCallback(ILiveTextNewsCallback callback, int session) throws android.os.RemoteException;
  /**
   * isGround crosses the binder as an int, 1 for true and 0 for false.
   */
  public void registerMetadata(IMetadataCallback callback, int refId, boolean isGround) throws android.os.RemoteException;
  public void registerMetadataImage(IMetadataCallback callback, int session) throws android.os.RemoteException;
  public void registerParentalControl(IParentalControlCallback callback, int session) throws android.os.RemoteException;
  public void registerPassengerData(IPassengerDataCallback callback, int sessionId) throws android.os.RemoteException;
  public void registerPayPerView(IPayPerViewCallback callback, int session) throws android.os.RemoteException;
  public void registerRoutesController(IRoutesInfoCallback callback, int sessionId) throws android.os.RemoteException;
  /**
   * Session comes before the callback here, unlike the other register methods, and the wire order
   * follows the parameter order.
   */
  public void registerSeatPairing(int session, ISeatCallback callback) throws android.os.RemoteException;
  public void registerServiceDiscovery(IServiceDiscoveryCallback callback, int session) throws android.os.RemoteException;
  public void registerSystemServiceInfo(ISystemServiceInfoCallback callback, int session) throws android.os.RemoteException;
  public String requestAirportInfoByIcao(AirportInfoRequestParcelable request, int session) throws android.os.RemoteException;
  public String requestPassengerData(PassengerDataRequestParcelable passengerDataReqParcel, int sessionId) throws android.os.RemoteException;
  /**
   * Returns a binder rather than a String, carried with writeStrongBinder and readStrongBinder.
   */
  public IBinder requestService(String clientID, String serviceName) throws android.os.RemoteException;
  public String sendAdvertisingRequest(AdvertisingRequestParcelable advertisingRequestParcelableParcelabler, int session) throws android.os.RemoteException;
  public String sendAnalyticsRequest(AnalyticsRequestParcelable analyticsRequestParcelable, int session) throws android.os.RemoteException;
  public String sendCatalogRequest(CatalogRequestParcelable catalogRequestParcel, int session) throws android.os.RemoteException;
  public String sendComponentRequest(ComponentRequestParcelable componentReqParcel, int session) throws android.os.RemoteException;
  public String sendConnectingGateRequest(ConnectingGateRequestParcelable connectingGateRequestParcelable, int session) throws android.os.RemoteException;
  public String sendCrewAuthenticationRequest(CrewSessionRequestParcelable crewSessionRequestParcelable, int session) throws android.os.RemoteException;
  /**
   * The third argument is an int named requestId; there is no session parameter.
   */
  public String sendCrewMessageSync(String crewMsg, String seatId, int requestId) throws android.os.RemoteException;
  public String sendCrewOrderRequest(CrewOrderRequestParcelable crewOrderRequestParcelable, int session) throws android.os.RemoteException;
  public String sendDisableCatalogRequest(CatalogManagementRequestParcelable catalogRequestParcelable, int session) throws android.os.RemoteException;
  public String sendDisableOrderingRequest(CatalogManagementRequestParcelable catalogRequestParcelable, int session) throws android.os.RemoteException;
  public String sendEPGRequest(EPGRequestParcelable epgRequestParcelable, int sessionId) throws android.os.RemoteException;
  public String sendEnableCatalogRequest(CatalogManagementRequestParcelable catalogRequestParcelable, int session) throws android.os.RemoteException;
  public String sendEnableOrderingRequest(CatalogManagementRequestParcelable catalogRequestParcelable, int session) throws android.os.RemoteException;
  public String sendExConnectRequest(ExConnectRequestParcelable exConnectRequestParcelable, int refId) throws android.os.RemoteException;
  public String sendExtvMetadataRequest(ExtvMetadataRequestParcelable extvMetadataRequestParcelable, int session) throws android.os.RemoteException;
  public String sendGetCatalogStatusRequest(CatalogManagementRequestParcelable catalogRequestParcelable, int session) throws android.os.RemoteException;
  public String sendGetSeatServiceCapabilityMessage(String message, String deviceId, int session) throws android.os.RemoteException;
  public String sendLiveTextNewsRequest(LtnRequestParcelable ltnRequestParceler, int session) throws android.os.RemoteException;
  public String sendMetadataRequest(MetadataRequestParcelable request, int session, boolean isGround) throws android.os.RemoteException;
  public String sendPayPerViewRequest(PayPerViewRequestParcelable payPerViewRequestParcelableParcelabler, int session) throws android.os.RemoteException;
  public String sendRemoteControlMessage(String message, String deviceId, int session) throws android.os.RemoteException;
  public String sendRemoteControlMessageSync(String message, String deviceId, int session) throws android.os.RemoteException;
  public String sendRoutesInfoRequest(RoutesInfoRequestParcelable routesInfoRequestParcelable, int sessionId) throws android.os.RemoteException;
  public void setAirlineId(int sessionId, String airlineId) throws android.os.RemoteException;
  public String setParentalControlRating(ParentalControlRequestParcelable request, int session) throws android.os.RemoteException;
  public void skipCurrentComponent(int session, String requestId) throws android.os.RemoteException;
  public void startComponentUploadRequest(ComponentRequestParcelable componentReqParcel, int session) throws android.os.RemoteException;
  /**
   * Session precedes the request here, the reverse of initiateSeatPairing, and the wire order
   * follows the parameter order.
   */
  public String unpairSeatPairing(int session, SeatPairingRequestParcelable request) throws android.os.RemoteException;
  public void unregisterAdvertising(int session) throws android.os.RemoteException;
  public void unregisterAirportInfo(int session) throws android.os.RemoteException;
  public void unregisterAnalytics(int session) throws android.os.RemoteException;
  public void unregisterCatalog(int session) throws android.os.RemoteException;
  public void unregisterCatalogStatusCallback(int session) throws android.os.RemoteException;
  public void unregisterComponentController(int session) throws android.os.RemoteException;
  public void unregisterConnectingGate(int session) throws android.os.RemoteException;
  public void unregisterCrewOrder(int session) throws android.os.RemoteException;
  public void unregisterCrewSession(int session) throws android.os.RemoteException;
  public void unregisterEPG(int sessionId) throws android.os.RemoteException;
  public void unregisterExConnect(int refId) throws android.os.RemoteException;
  public void unregisterExtvMetadata(int session) throws android.os.RemoteException;
  public void unregisterFlightData(int refId) throws android.os.RemoteException;
  public void unregisterFlightMapImage(int session) throws android.os.RemoteException;
  public void unregisterLiveTextNewsCallback(int session) throws android.os.RemoteException;
  public void unregisterMetadata(int refId) throws android.os.RemoteException;
  public void unregisterParentalControl(int session) throws android.os.RemoteException;
  public void unregisterPassengerData(int sessionId) throws android.os.RemoteException;
  public void unregisterPayPerView(int session) throws android.os.RemoteException;
  public void unregisterRoutesController(int sessionId) throws android.os.RemoteException;
  public void unregisterSeatPairing(int session) throws android.os.RemoteException;
  public void unregisterServiceDiscovery(int session) throws android.os.RemoteException;
  /**
   * The last declaration, matching the highest transaction code, 102.
   */
  public void unregisterSystemServiceInfo(int session) throws android.os.RemoteException;
}
