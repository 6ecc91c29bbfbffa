/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;
import android.os.Bundle;
/**
 * Callback through which service-discovery results and connection changes are reported across
 * processes. A caller turns a binder into this type with Stub.asInterface, and the receiving side
 * subclasses Stub and implements the four methods.
 */
public interface IServiceDiscoveryCallback extends android.os.IInterface
{
  /** Default implementation for IServiceDiscoveryCallback. */
  public static class Default implements aero.panasonic.inflight.services.ifedataservice.aidl.IServiceDiscoveryCallback
  {
    /**
     * Each method of Default does nothing, so an instance can be registered through setDefaultImpl
     * as a silent fallback.
     */
    @Override public void onDisconnect() throws android.os.RemoteException
    {
    }
    @Override public void onReconnect() throws android.os.RemoteException
    {
    }
    @Override public void onServiceDiscoveryError(int errorId, String dataError) throws android.os.RemoteException
    {
    }
    @Override public void onServiceDiscoverySuccess(Bundle response) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // Default has no binder behind it, so anything that asks it for a binder gets null.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifedataservice.aidl.IServiceDiscoveryCallback
  {
    /**
     * Interface token: every Proxy call writes it first and onTransact checks it with
     * enforceInterface, so both processes must use exactly this string or the call is rejected.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifedataservice.aidl.IServiceDiscoveryCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface find it
      // when caller and implementation share a process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifedataservice.aidl.IServiceDiscoveryCallback interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.IServiceDiscoveryCallback asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        // A null binder gives a null callback, not a proxy.
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifedataservice.aidl.IServiceDiscoveryCallback))) {
        // A same-process implementation is returned as is, so calls become direct Java calls and
        // arguments such as the Bundle are passed without being written to a Parcel.
        return ((aero.panasonic.inflight.services.ifedataservice.aidl.IServiceDiscoveryCallback)iin);
      }
      // A remote binder gets a new Proxy wrapper on each call of asInterface.
      return new aero.panasonic.inflight.services.ifedataservice.aidl.IServiceDiscoveryCallback.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Dispatches an incoming transaction code to the matching abstract method and returns true
     * when the code was handled.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          // A descriptor query is answered without checking any token, because the caller is only
          // asking which interface this binder implements.
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onDisconnect:
        {
          // The token has to be read before any argument, because Proxy writes it before the
          // arguments.
          data.enforceInterface(descriptor);
          this.onDisconnect();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onReconnect:
        {
          data.enforceInterface(descriptor);
          this.onReconnect();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onServiceDiscoveryError:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // The int is read before the String because Proxy writes errorId before dataError;
          // swapping either side would misread both values.
          _arg0 = data.readInt();
          String _arg1;
          _arg1 = data.readString();
          this.onServiceDiscoveryError(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onServiceDiscoverySuccess:
        {
          data.enforceInterface(descriptor);
          Bundle _arg0;
          // A leading int acts as a null marker. For example, 0 gives a null Bundle, and 1 means a
          // Bundle follows and is rebuilt through Bundle.CREATOR.
          _arg0 = ((0 != data.readInt()) ? Bundle.CREATOR.createFromParcel(data) : null);
          this.onServiceDiscoverySuccess(_arg0);
          reply.writeNoException();
          // This tells the calling Proxy's readException that the call finished without a reported
          // exception.
          return true;
        }
        default:
        {
          // Codes this interface does not know are passed to Binder's own handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.inflight.services.ifedataservice.aidl.IServiceDiscoveryCallback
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
      @Override public void onDisconnect() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Flags 0 makes this a blocking call that waits for the reply. A false result means the
          // remote side did not handle the code.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onDisconnect, _data, _reply, 0);
          // The call goes to the process-wide default only when the remote side reports the code
          // as unhandled and a default is set; readException is then skipped.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onDisconnect();
            return;
          }
          // Rethrows in this process an exception that the remote side wrote into the reply.
          _reply.readException();
        }
        finally {
          // Recycling in finally returns both Parcels to the pool even when transact or
          // readException throws.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onReconnect() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onReconnect, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onReconnect();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onServiceDiscoveryError(int errorId, String dataError) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The write order, errorId then dataError, must match the reads in onTransact.
          _data.writeInt(errorId);
          _data.writeString(dataError);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onServiceDiscoveryError, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onServiceDiscoveryError(errorId, dataError);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onServiceDiscoverySuccess(Bundle response) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Writes 1 and then the Bundle for a present response, or 0 alone for null, matching the
          // marker check in onTransact.
          if ((response != null)) {
            _data.writeInt(1);
            response.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_onServiceDiscoverySuccess, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onServiceDiscoverySuccess(response);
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
       * Static, so one default is shared by every Proxy of this interface in the process. It is
       * only set through setDefaultImpl.
       */
      public static aero.panasonic.inflight.services.ifedataservice.aidl.IServiceDiscoveryCallback sDefaultImpl;
    }
    /**
     * Codes are consecutive offsets from FIRST_CALL_TRANSACTION, and both processes must number
     * the methods identically. Reordering them changes which method a code reaches.
     */
    static final int TRANSACTION_onDisconnect = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onReconnect = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onServiceDiscoveryError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_onServiceDiscoverySuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    /**
     * Throws once any default is stored, even when the new argument is null. A null argument
     * stores nothing and returns false. For example, the first call with an object returns true,
     * and any later call throws IllegalStateException.
     */
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifedataservice.aidl.IServiceDiscoveryCallback impl) {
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
    public static aero.panasonic.inflight.services.ifedataservice.aidl.IServiceDiscoveryCallback getDefaultImpl() {
      // Returns null until setDefaultImpl has stored a non-null object.
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * When called through Proxy, these throw RemoteException if the binder call itself fails.
   */
  public void onDisconnect() throws android.os.RemoteException;
  public void onReconnect() throws android.os.RemoteException;
  public void onServiceDiscoveryError(int errorId, String dataError) throws android.os.RemoteException;
  public void onServiceDiscoverySuccess(Bundle response) throws android.os.RemoteException;
}
