/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;
import android.os.Bundle;
/**
 * Lets one process call another over Binder with two notifications, each keyed by a request id
 * string: one carries an optional Bundle, the other an int error id and a message.
 * Stub.asInterface turns an IBinder into this interface, returning the object itself when it lives
 * in the same process and a Proxy otherwise. The Proxy writes the interface token and the
 * arguments into a Parcel and sends them under a numeric code. On the receiving side,
 * Stub.onTransact checks the token, reads the arguments in the same order and calls the
 * implementer's method. A process-wide fallback set through setDefaultImpl runs locally when
 * transact returns false.
 */
public interface IEPGCallback extends android.os.IInterface
{
  /** Default implementation for IEPGCallback. */
  public static class Default implements aero.panasonic.inflight.services.ifedataservice.aidl.IEPGCallback
  {
    /**
     * Both callbacks do nothing here, so a Default can stand wherever an implementation is
     * required, for example as the object given to setDefaultImpl.
     */
    @Override public void onEPGRequestSuccess(String requestId, Bundle resultAsBundle) throws android.os.RemoteException
    {
    }
    @Override public void onEPGRequestError(String requestId, int errorId, String errorMsg) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // A Default object has no Binder behind it, so there is none to return.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifedataservice.aidl.IEPGCallback
  {
    /**
     * Every proxy call writes this token first and enforceInterface compares it on arrival, so
     * both processes must carry the same string.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifedataservice.aidl.IEPGCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering this object under the descriptor is what lets queryLocalInterface find it, so
      // an in-process caller gets it directly and skips parceling.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifedataservice.aidl.IEPGCallback interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.IEPGCallback asInterface(android.os.IBinder obj)
    {
      // A null binder yields a null interface rather than a Proxy around nothing.
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifedataservice.aidl.IEPGCallback))) {
        return ((aero.panasonic.inflight.services.ifedataservice.aidl.IEPGCallback)iin);
      }
      // The binder belongs to another process, or holds no object under this descriptor, so calls
      // are wrapped in a Proxy that marshals them.
      return new aero.panasonic.inflight.services.ifedataservice.aidl.IEPGCallback.Stub.Proxy(obj);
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
          // Answers the standard descriptor query so a caller can learn which interface this
          // binder serves.
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onEPGRequestSuccess:
        {
          // Throws SecurityException if the token the sender wrote does not match, before any
          // argument is read.
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          Bundle _arg1;
          // An int flag comes before the Bundle: 0 means the sender passed null, which is rebuilt
          // as null here, and any other value means a Bundle follows.
          _arg1 = ((0 != data.readInt()) ? Bundle.CREATOR.createFromParcel(data) : null);
          this.onEPGRequestSuccess(_arg0, _arg1);
          // Marks the reply as error-free, so the proxy's readException returns normally.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onEPGRequestError:
        {
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          int _arg1;
          _arg1 = data.readInt();
          String _arg2;
          _arg2 = data.readString();
          this.onEPGRequestError(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Other codes go to Binder's own handling, which returns false for codes it does not
          // know.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.inflight.services.ifedataservice.aidl.IEPGCallback
    {
      /**
       * The binder of the other process that every call is forwarded through.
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
      @Override public void onEPGRequestSuccess(String requestId, Bundle resultAsBundle) throws android.os.RemoteException
      {
        // Both parcels come from a pool and go back to it in the finally block, even when transact
        // throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          // The write order (token, requestId, flag, Bundle) must match the read order in
          // onTransact exactly, or the receiver misreads the data.
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(requestId);
          if ((resultAsBundle != null)) {
            _data.writeInt(1);
            resultAsBundle.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // Flags 0 make the call synchronous: this thread blocks until the remote onTransact has
          // returned and filled the reply.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onEPGRequestSuccess, _data, _reply, 0);
          // A false status means the remote side did not handle the code; if a fallback is
          // registered it runs locally with the same arguments and no reply is read.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onEPGRequestSuccess(requestId, resultAsBundle);
            return;
          }
          // Rethrows here any exception the remote side recorded in the reply.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onEPGRequestError(String requestId, int errorId, String errorMsg) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(requestId);
          _data.writeInt(errorId);
          _data.writeString(errorMsg);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onEPGRequestError, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onEPGRequestError(requestId, errorId, errorMsg);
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
       * Process-wide fallback, written only through setDefaultImpl and read by every Proxy.
       */
      public static aero.panasonic.inflight.services.ifedataservice.aidl.IEPGCallback sDefaultImpl;
    }
    /**
     * FIRST_CALL_TRANSACTION is 1, so success travels as code 1 and error as code 2; both
     * processes must derive the same codes, so reordering the methods changes what is sent.
     */
    static final int TRANSACTION_onEPGRequestSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onEPGRequestError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    /**
     * A first non-null impl is stored and yields true; null stores nothing and yields false; once
     * one is stored, every later call throws, even with null.
     */
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifedataservice.aidl.IEPGCallback impl) {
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
    public static aero.panasonic.inflight.services.ifedataservice.aidl.IEPGCallback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * Implementers extend Stub and override these; through a Proxy they can throw RemoteException
   * when the transaction fails.
   */
  public void onEPGRequestSuccess(String requestId, Bundle resultAsBundle) throws android.os.RemoteException;
  public void onEPGRequestError(String requestId, int errorId, String errorMsg) throws android.os.RemoteException;
}
