/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;
import android.os.Bundle;
/**
 * Defines a Binder contract with two calls of the same shape, an error notice and a success
 * notice, each taking a request id string and an optional Bundle. Stub.asInterface gives callers
 * either the in-process object or a Proxy that parcels arguments and sends them to the remote
 * binder under a per-method code. Stub.onTransact decodes those parcels in the same field order
 * and dispatches to the implementer's overrides. Because both methods share one argument layout,
 * only the transaction code tells them apart on the wire. A static fallback held by the Proxy
 * class, installed once via setDefaultImpl, receives calls whose transact returns false.
 */
public interface IExConnectCallback extends android.os.IInterface
{
  /** Default implementation for IExConnectCallback. */
  public static class Default implements aero.panasonic.inflight.services.ifedataservice.aidl.IExConnectCallback
  {
    @Override public void onExConnectError(String requestId, Bundle args) throws android.os.RemoteException
    {
    }
    @Override public void onExConnectSuccess(String requestId, Bundle args) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // There is no Binder inside a Default, hence null.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifedataservice.aidl.IExConnectCallback
  {
    /**
     * Written as the first item of every outgoing parcel and checked on arrival; a mismatch stops
     * the transaction.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifedataservice.aidl.IExConnectCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Makes queryLocalInterface on this binder return this object, which is how asInterface
      // avoids a Proxy within one process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifedataservice.aidl.IExConnectCallback interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.IExConnectCallback asInterface(android.os.IBinder obj)
    {
      // No binder means no interface: null in, null out.
      if ((obj==null)) {
        return null;
      }
      // Finds an object only when the binder lives in this process and was attached under the same
      // descriptor.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifedataservice.aidl.IExConnectCallback))) {
        return ((aero.panasonic.inflight.services.ifedataservice.aidl.IExConnectCallback)iin);
      }
      // Any other binder is treated as remote and wrapped so that calls are marshalled.
      return new aero.panasonic.inflight.services.ifedataservice.aidl.IExConnectCallback.Stub.Proxy(obj);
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
          // Replies with the descriptor for callers that ask which interface this binder
          // implements.
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onExConnectError:
        {
          // Rejects the parcel with SecurityException if its leading token is not this descriptor.
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          Bundle _arg1;
          // A flag of 0 stands for a null Bundle sent by the caller; any other value means a
          // Bundle is encoded next.
          _arg1 = ((0 != data.readInt()) ? Bundle.CREATOR.createFromParcel(data) : null);
          this.onExConnectError(_arg0, _arg1);
          // Records that no exception occurred, so the caller's readException passes.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onExConnectSuccess:
        {
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          Bundle _arg1;
          // Same layout as the error call; only the code differs.
          _arg1 = ((0 != data.readInt()) ? Bundle.CREATOR.createFromParcel(data) : null);
          this.onExConnectSuccess(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Unknown codes fall through to Binder, which returns false for any it does not handle.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.inflight.services.ifedataservice.aidl.IExConnectCallback
    {
      /**
       * Remote binder that all proxied calls go through.
       */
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
      @Override public void onExConnectError(String requestId, Bundle args) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        // Pooled parcels, both returned in finally whether or not transact throws.
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(requestId);
          // Writes 1 and then the Bundle, or just 0 for null, mirroring how onTransact reads it.
          if ((args != null)) {
            _data.writeInt(1);
            args.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // Flags 0: the caller waits for the remote side to finish and reply.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onExConnectError, _data, _reply, 0);
          // When the remote side did not handle the code, a registered fallback runs in this
          // process instead and the reply is skipped.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onExConnectError(requestId, args);
            return;
          }
          // Propagates an exception the remote implementation reported.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onExConnectSuccess(String requestId, Bundle args) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(requestId);
          if ((args != null)) {
            _data.writeInt(1);
            args.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_onExConnectSuccess, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onExConnectSuccess(requestId, args);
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
       * Shared by every Proxy of this interface in the process; set only via setDefaultImpl.
       */
      public static aero.panasonic.inflight.services.ifedataservice.aidl.IExConnectCallback sDefaultImpl;
    }
    /**
     * With FIRST_CALL_TRANSACTION equal to 1, error is code 1 and success code 2; swapping the
     * method order would swap what each side means by these numbers.
     */
    static final int TRANSACTION_onExConnectError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onExConnectSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    /**
     * Stores a non-null impl and returns true, returns false for null without storing, and throws
     * whenever an impl is already stored.
     */
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifedataservice.aidl.IExConnectCallback impl) {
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
    public static aero.panasonic.inflight.services.ifedataservice.aidl.IExConnectCallback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * Overridden by subclasses of Stub; RemoteException arises when the call goes through a Proxy
   * and the transaction fails.
   */
  public void onExConnectError(String requestId, Bundle args) throws android.os.RemoteException;
  public void onExConnectSuccess(String requestId, Bundle args) throws android.os.RemoteException;
}
