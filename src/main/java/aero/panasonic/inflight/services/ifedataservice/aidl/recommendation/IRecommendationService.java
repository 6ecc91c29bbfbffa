/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl.recommendation;
import aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.requestparcelable.RecommendationRequestParcelable;
public interface IRecommendationService extends android.os.IInterface
{
  /** Default implementation for IRecommendationService. */
  public static class Default implements aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationService
  {
    /**
     * isCompatible returns false here and sendRecommendationRequest returns null. A Proxy that
     * falls back to Default therefore reports the service as incompatible and gives no request id.
     */
    @Override public boolean isCompatible(int serviceApiVersion) throws android.os.RemoteException
    {
      return false;
    }
    @Override public void registerRecommendationCallback(int callbackId, IRecommendationCallback callback) throws android.os.RemoteException
    {
    }
    @Override public String sendRecommendationRequest(int callbackId, RecommendationRequestParcelable requestParcelable) throws android.os.RemoteException
    {
      return null;
    }
    @Override public void unregisterRecommendationCallback(int callbackId) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationService
  {
    /**
     * The token written at the start of every request parcel; onTransact's enforceInterface
     * rejects any other. Client and service must both use this exact interface name.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationService";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Attaching under DESCRIPTOR lets asInterface in the service's own process return this
      // object directly rather than wrapping it.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationService interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationService asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // If the binder lives in this process, the local Stub is returned and its methods are called
      // without parceling.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationService))) {
        return ((aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationService)iin);
      }
      // Otherwise each call on the returned object is marshalled through the remote binder.
      return new aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationService.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Each case reads arguments in the order the matching Proxy method writes them. It then writes
     * writeNoException before any result, which is the order the Proxy expects when reading the
     * reply.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_isCompatible:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          boolean _result = this.isCompatible(_arg0);
          reply.writeNoException();
          // The boolean travels as an int, 1 for true and 0 for false; the Proxy treats any
          // non-zero value as true.
          reply.writeInt(((_result) ? (1) : (0)));
          return true;
        }
        case TRANSACTION_registerRecommendationCallback:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          IRecommendationCallback _arg1;
          // The caller's callback binder becomes an IRecommendationCallback here. For a remote
          // client that is a Proxy, so calls on it go back across processes; a null binder gives a
          // null callback.
          _arg1 = IRecommendationCallback.Stub.asInterface(data.readStrongBinder());
          this.registerRecommendationCallback(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_sendRecommendationRequest:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          RecommendationRequestParcelable _arg1;
          // A presence flag precedes the request: 0 gives null, otherwise
          // RecommendationRequestParcelable.CREATOR rebuilds it from the following fields.
          _arg1 = ((0 != data.readInt()) ? RecommendationRequestParcelable.CREATOR.createFromParcel(data) : null);
          String _result = this.sendRecommendationRequest(_arg0, _arg1);
          reply.writeNoException();
          // The returned string, which may be null, is written after the no-exception marker.
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_unregisterRecommendationCallback:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterRecommendationCallback(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Unknown codes go to Binder's default handling, which reports them as not handled.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationService
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      /**
       * Values are written after the interface token in the order the Stub reads them. The reply
       * is read as exception status first, then the int result.
       */
      @Override public boolean isCompatible(int serviceApiVersion) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(serviceApiVersion);
          // Flags 0 makes the call block until the service replies. False means the service did
          // not handle the code.
          boolean _status = mRemote.transact(Stub.TRANSACTION_isCompatible, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // When the remote side did not handle the call and a default implementation is set,
            // its result is returned straight away. The finally block still recycles both parcels.
            return getDefaultImpl().isCompatible(serviceApiVersion);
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
      @Override public void registerRecommendationCallback(int callbackId, IRecommendationCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callbackId);
          // Only the callback's binder crosses the process boundary; the service turns it back
          // into an interface. A null callback sends a null binder.
          _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerRecommendationCallback, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerRecommendationCallback(callbackId, callback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public String sendRecommendationRequest(int callbackId, RecommendationRequestParcelable requestParcelable) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callbackId);
          // A null request is sent as a single 0 flag. A present one gets flag 1 and then its own
          // fields, which the Stub decodes in the same layout.
          if ((requestParcelable != null)) {
            _data.writeInt(1);
            requestParcelable.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendRecommendationRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendRecommendationRequest(callbackId, requestParcelable);
          }
          _reply.readException();
          // Read only after readException has confirmed no remote exception; the string may be
          // null.
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void unregisterRecommendationCallback(int callbackId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callbackId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterRecommendationCallback, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterRecommendationCallback(callbackId);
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
       * The static field is shared by all Proxy instances of this interface in the process and is
       * set once through setDefaultImpl.
       */
      public static aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationService sDefaultImpl;
    }
    /**
     * Transaction codes are fixed offsets in declaration order. Reordering the methods on one side
     * of the connection sends calls to the wrong handler.
     */
    static final int TRANSACTION_isCompatible = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_registerRecommendationCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_sendRecommendationRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_unregisterRecommendationCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationService impl) {
      // Only one user of this interface can use this function
      // at a time. This is a heuristic to detect if two different
      // users in the same process use this function.
      if (Stub.Proxy.sDefaultImpl != null) {
        throw new IllegalStateException("setDefaultImpl() called twice");
      }
      // A null implementation is not stored and returns false. Once one has been stored, any
      // further call throws from the check above.
      if (impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationService getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public boolean isCompatible(int serviceApiVersion) throws android.os.RemoteException;
  public void registerRecommendationCallback(int callbackId, IRecommendationCallback callback) throws android.os.RemoteException;
  /**
   * The int identifies the callback passed to registerRecommendationCallback under the same id;
   * the returned string comes back from the service unchanged.
   */
  public String sendRecommendationRequest(int callbackId, RecommendationRequestParcelable requestParcelable) throws android.os.RemoteException;
  public void unregisterRecommendationCallback(int callbackId) throws android.os.RemoteException;
}
