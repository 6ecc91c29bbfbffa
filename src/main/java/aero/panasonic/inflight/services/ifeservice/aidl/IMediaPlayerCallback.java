/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifeservice.aidl;
/**
 * Defines a Binder callback with four argument-free methods, activatePlayer, activatePlayerDone,
 * deactivatePlayer and unregisterPlayerDone, which one process calls on an object living in
 * another. Stub.asInterface wraps a received IBinder. It gives back the local object when that
 * object lives in this process, and a Proxy otherwise. Each Proxy method sends only the interface
 * token under its own transaction code, waits for the reply and rethrows any remote exception. The
 * Stub's onTransact maps each code back to the matching abstract method. Default does nothing on
 * every method, and the static sDefaultImpl stored through setDefaultImpl receives calls that the
 * remote side does not handle.
 */
public interface IMediaPlayerCallback extends android.os.IInterface
{
  /** Default implementation for IMediaPlayerCallback. */
  public static class Default implements aero.panasonic.inflight.services.ifeservice.aidl.IMediaPlayerCallback
  {
    /**
     * Each Default method is empty, so installing Default as the fallback silently drops calls the
     * remote does not handle.
     */
    @Override public void activatePlayer() throws android.os.RemoteException
    {
    }
    @Override public void activatePlayerDone() throws android.os.RemoteException
    {
    }
    @Override public void deactivatePlayer() throws android.os.RemoteException
    {
    }
    @Override public void unregisterPlayerDone() throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // No binder stands behind a Default, so there is none to return.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifeservice.aidl.IMediaPlayerCallback
  {
    /**
     * Token every parcel starts with; a sender using another token is refused by enforceInterface.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifeservice.aidl.IMediaPlayerCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface can find
      // it for same-process callers.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifeservice.aidl.IMediaPlayerCallback interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifeservice.aidl.IMediaPlayerCallback asInterface(android.os.IBinder obj)
    {
      // A null binder maps to a null callback, so callers must still null-check the result.
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // A local object that registered DESCRIPTOR but does not implement this interface fails the
      // instanceof test and gets a Proxy instead.
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifeservice.aidl.IMediaPlayerCallback))) {
        return ((aero.panasonic.inflight.services.ifeservice.aidl.IMediaPlayerCallback)iin);
      }
      return new aero.panasonic.inflight.services.ifeservice.aidl.IMediaPlayerCallback.Stub.Proxy(obj);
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
        // Reserved code used to ask the binder for its descriptor; answered without any token
        // check.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        // No arguments follow the token, so after the check the handler is called straight away.
        case TRANSACTION_activatePlayer:
        {
          data.enforceInterface(descriptor);
          this.activatePlayer();
          // Writes an empty, successful reply that the Proxy's readException consumes.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_activatePlayerDone:
        {
          data.enforceInterface(descriptor);
          this.activatePlayerDone();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_deactivatePlayer:
        {
          data.enforceInterface(descriptor);
          this.deactivatePlayer();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unregisterPlayerDone:
        {
          data.enforceInterface(descriptor);
          this.unregisterPlayerDone();
          reply.writeNoException();
          return true;
        }
        // Codes not listed here go to Binder.onTransact; a false result there is what makes the
        // calling Proxy fall back to sDefaultImpl.
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.inflight.services.ifeservice.aidl.IMediaPlayerCallback
    {
      /**
       * Remote binder that every call is sent through; set once in the constructor.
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
        // Lets code holding the Proxy learn its interface name without a round trip to the other
        // process.
        return DESCRIPTOR;
      }
      @Override public void activatePlayer() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Flag 0 means the calling thread blocks until the other process returns.
          boolean _status = mRemote.transact(Stub.TRANSACTION_activatePlayer, _data, _reply, 0);
          // The fallback applies only when the transaction was not handled and a default exists;
          // otherwise readException below runs on the reply.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().activatePlayer();
            return;
          }
          // Throws here any exception the remote handler reported.
          _reply.readException();
        }
        finally {
          // Recycled in finally, so the pool gets both parcels back on the fallback path and when
          // transact or readException throws.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void activatePlayerDone() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_activatePlayerDone, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().activatePlayerDone();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void deactivatePlayer() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_deactivatePlayer, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().deactivatePlayer();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unregisterPlayerDone() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterPlayerDone, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterPlayerDone();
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
       * One static slot shared across all Proxy instances of IMediaPlayerCallback in the process.
       */
      public static aero.panasonic.inflight.services.ifeservice.aidl.IMediaPlayerCallback sDefaultImpl;
    }
    /**
     * Codes are FIRST_CALL_TRANSACTION plus the method's position: with FIRST_CALL_TRANSACTION
     * equal to 1, activatePlayer is 1, activatePlayerDone 2, deactivatePlayer 3 and
     * unregisterPlayerDone 4; both processes must use the same numbering.
     */
    static final int TRANSACTION_activatePlayer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_activatePlayerDone = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_deactivatePlayer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_unregisterPlayerDone = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifeservice.aidl.IMediaPlayerCallback impl) {
      // Only one user of this interface can use this function
      // at a time. This is a heuristic to detect if two different
      // users in the same process use this function.
      if (Stub.Proxy.sDefaultImpl != null) {
        throw new IllegalStateException("setDefaultImpl() called twice");
      }
      // Passing null returns false and leaves the slot unset; a non-null impl can be installed
      // only once, since a second attempt throws above.
      if (impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    /**
     * Returns null until setDefaultImpl succeeds.
     */
    public static aero.panasonic.inflight.services.ifeservice.aidl.IMediaPlayerCallback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void activatePlayer() throws android.os.RemoteException;
  public void activatePlayerDone() throws android.os.RemoteException;
  public void deactivatePlayer() throws android.os.RemoteException;
  public void unregisterPlayerDone() throws android.os.RemoteException;
}
