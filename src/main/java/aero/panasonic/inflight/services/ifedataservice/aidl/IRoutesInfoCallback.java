/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;
import android.os.Bundle;
/**
 * Callback contract reporting a routes-information request's outcome by requestId. An error
 * carries an id and a message; success carries an optional Bundle. Receivers extend Stub, and
 * senders call through a Proxy from Stub.asInterface.
 */
public interface IRoutesInfoCallback extends android.os.IInterface
{
  /** Default implementation for IRoutesInfoCallback. */
  public static class Default implements aero.panasonic.inflight.services.ifedataservice.aidl.IRoutesInfoCallback
  {
    /**
     * Both methods ignore their input, so this fallback drops the callbacks silently.
     */
    @Override public void onRoutesInfoRequestError(String requestId, int errorId, String errorMsg) throws android.os.RemoteException
    {
    }
    @Override public void onRoutesInfoRequestSuccess(String requestId, Bundle bundle) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // This null binder makes the object usable only as a local fallback.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifedataservice.aidl.IRoutesInfoCallback
  {
    /**
     * This token heads every call's Parcel and is verified on arrival, so the string must be
     * identical in both processes.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifedataservice.aidl.IRoutesInfoCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // This lets asInterface find the object by descriptor within the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifedataservice.aidl.IRoutesInfoCallback interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.IRoutesInfoCallback asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // The same-process Stub is returned as is, and any other binder is wrapped in a Proxy.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifedataservice.aidl.IRoutesInfoCallback))) {
        return ((aero.panasonic.inflight.services.ifedataservice.aidl.IRoutesInfoCallback)iin);
      }
      return new aero.panasonic.inflight.services.ifedataservice.aidl.IRoutesInfoCallback.Stub.Proxy(obj);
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
        case TRANSACTION_onRoutesInfoRequestError:
        {
          // The token is checked before requestId, errorId and errorMsg are read, in the order the
          // Proxy wrote them.
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          int _arg1;
          _arg1 = data.readInt();
          String _arg2;
          _arg2 = data.readString();
          this.onRoutesInfoRequestError(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onRoutesInfoRequestSuccess:
        {
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          Bundle _arg1;
          // Flag 1 means a bundle follows, while 0 gives a null Bundle and nothing more is read.
          _arg1 = ((0 != data.readInt()) ? Bundle.CREATOR.createFromParcel(data) : null);
          this.onRoutesInfoRequestSuccess(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Codes this switch does not handle go to Binder's base handling, whose false result
          // lets a Proxy use its fallback.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.inflight.services.ifedataservice.aidl.IRoutesInfoCallback
    {
      /**
       * This is the remote binder all calls are sent through.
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
      @Override public void onRoutesInfoRequestError(String requestId, int errorId, String errorMsg) throws android.os.RemoteException
      {
        // Pooled parcels are returned in finally on every exit path.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(requestId);
          // errorId and errorMsg carry no presence flag, and their order must mirror the reads in
          // onTransact.
          _data.writeInt(errorId);
          _data.writeString(errorMsg);
          // FIRST_CALL_TRANSACTION is 1, so the error callback is code 1 here. Flag 0 waits for
          // the reply.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onRoutesInfoRequestError, _data, _reply, 0);
          // On a false status the registered fallback, if any, handles the call locally and the
          // reply is skipped.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onRoutesInfoRequestError(requestId, errorId, errorMsg);
            return;
          }
          // This rethrows an exception recorded by the receiver, or returns after
          // writeNoException.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onRoutesInfoRequestSuccess(String requestId, Bundle bundle) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(requestId);
          // The flag records whether a bundle follows: 1 with the bundle, 0 for null.
          if ((bundle != null)) {
            _data.writeInt(1);
            bundle.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // This sends code 2, with the same fallback and reply steps as the error call.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onRoutesInfoRequestSuccess, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onRoutesInfoRequestSuccess(requestId, bundle);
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
       * One fallback is shared by every Proxy of this interface in the process.
       */
      public static aero.panasonic.inflight.services.ifedataservice.aidl.IRoutesInfoCallback sDefaultImpl;
    }
    /**
     * Error is code 1 and success is code 2, taken from declaration order, so reordering the
     * methods changes them.
     */
    static final int TRANSACTION_onRoutesInfoRequestError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onRoutesInfoRequestSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    /**
     * After a fallback is stored, every call throws, even with null. Passing null while none is
     * stored returns false.
     */
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifedataservice.aidl.IRoutesInfoCallback impl) {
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
    public static aero.panasonic.inflight.services.ifedataservice.aidl.IRoutesInfoCallback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onRoutesInfoRequestError(String requestId, int errorId, String errorMsg) throws android.os.RemoteException;
  public void onRoutesInfoRequestSuccess(String requestId, Bundle bundle) throws android.os.RemoteException;
}
