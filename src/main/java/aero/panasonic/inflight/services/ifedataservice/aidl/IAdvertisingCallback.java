/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;
import android.os.Bundle;
/**
 * Callback through which the data service reports how an advertising request ended, keyed by
 * request id: a failure carries a code and a message, and a success carries a Bundle. Receivers
 * subclass Stub, and senders call through the Proxy that Stub.asInterface returns.
 */
public interface IAdvertisingCallback extends android.os.IInterface
{
  /** Default implementation for IAdvertisingCallback. */
  public static class Default implements aero.panasonic.inflight.services.ifedataservice.aidl.IAdvertisingCallback
  {
    @Override public void onAdvertisingError(String requestId, int errorCode, String errorMessage) throws android.os.RemoteException
    {
    }
    @Override public void onAdvertisingSuccess(String requestId, Bundle response) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // Returning null means this no-op object has no binder, so it can only act as a local
      // fallback, such as the one installed with setDefaultImpl.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifedataservice.aidl.IAdvertisingCallback
  {
    /**
     * Each Proxy call writes this string as the interface token, and onTransact checks it with
     * enforceInterface, so both ends must use exactly this value.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifedataservice.aidl.IAdvertisingCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering this object under DESCRIPTOR lets queryLocalInterface find it, so asInterface
      // can return it directly when caller and callback share a process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifedataservice.aidl.IAdvertisingCallback interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.IAdvertisingCallback asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // This is non-null only for a binder in this process that was attached under this
      // descriptor; a remote binder yields null and is wrapped in a Proxy below.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifedataservice.aidl.IAdvertisingCallback))) {
        return ((aero.panasonic.inflight.services.ifedataservice.aidl.IAdvertisingCallback)iin);
      }
      return new aero.panasonic.inflight.services.ifedataservice.aidl.IAdvertisingCallback.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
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
        case TRANSACTION_onAdvertisingError:
        {
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          int _arg1;
          _arg1 = data.readInt();
          String _arg2;
          _arg2 = data.readString();
          this.onAdvertisingError(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onAdvertisingSuccess:
        {
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          Bundle _arg1;
          // An int flag comes before the optional Bundle: 0 means the sender passed null and no
          // Bundle data follows, and any other value means a Bundle was written next.
          _arg1 = ((0 != data.readInt()) ? Bundle.CREATOR.createFromParcel(data) : null);
          this.onAdvertisingSuccess(_arg0, _arg1);
          // Marks the reply as free of exceptions, so the Proxy's readException returns normally.
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Codes this interface does not define go to Binder's own handling, which deals with
          // system codes and otherwise returns false, so the Proxy can fall back to the default
          // implementation.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.inflight.services.ifedataservice.aidl.IAdvertisingCallback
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
      @Override public void onAdvertisingError(String requestId, int errorCode, String errorMessage) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(requestId);
          _data.writeInt(errorCode);
          _data.writeString(errorMessage);
          // Flags 0 makes this a two-way call: the caller blocks until the remote onTransact has
          // run and written its reply. A false result means the remote did not handle the code.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onAdvertisingError, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onAdvertisingError(requestId, errorCode, errorMessage);
            return;
          }
          _reply.readException();
        }
        finally {
          // Parcels taken with obtain() go back to the pool here on every path, including the
          // early return to the default implementation.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onAdvertisingSuccess(String requestId, Bundle response) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(requestId);
          // Null is sent as flag 0 with no Bundle, and the Stub side turns it back into null.
          if ((response != null)) {
            _data.writeInt(1);
            response.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_onAdvertisingSuccess, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onAdvertisingSuccess(requestId, response);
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
       * A single static fallback shared by all proxies of this interface in the process, used only
       * when transact reports that the code was not handled.
       */
      public static aero.panasonic.inflight.services.ifedataservice.aidl.IAdvertisingCallback sDefaultImpl;
    }
    /**
     * Stub and Proxy both switch on these numbers, so the numbers decide which method a code
     * reaches; with FIRST_CALL_TRANSACTION equal to 1, onAdvertisingError is code 1 and
     * onAdvertisingSuccess is code 2.
     */
    static final int TRANSACTION_onAdvertisingError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onAdvertisingSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifedataservice.aidl.IAdvertisingCallback impl) {
      // Only one user of this interface can use this function
      // at a time. This is a heuristic to detect if two different
      // users in the same process use this function.
      if (Stub.Proxy.sDefaultImpl != null) {
        throw new IllegalStateException("setDefaultImpl() called twice");
      }
      // A second call throws even when impl is null; a null impl on the first call returns false
      // and leaves the slot empty.
      if (impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static aero.panasonic.inflight.services.ifedataservice.aidl.IAdvertisingCallback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onAdvertisingError(String requestId, int errorCode, String errorMessage) throws android.os.RemoteException;
  public void onAdvertisingSuccess(String requestId, Bundle response) throws android.os.RemoteException;
}
