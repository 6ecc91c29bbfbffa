/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifeservice.aidl;
public interface ICatalogStatusUpdateCallback extends android.os.IInterface
{
  /** Default implementation for ICatalogStatusUpdateCallback. */
  public static class Default implements aero.panasonic.inflight.services.ifeservice.aidl.ICatalogStatusUpdateCallback
  {
    /**
     * The Default methods do nothing, so a default installed through setDefaultImpl silently
     * absorbs the calls the remote side did not handle.
     */
    @Override public void onCatalogStatusUpdate(int eventId, String eventData) throws android.os.RemoteException
    {
    }
    @Override public void onConnectionReset() throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // No binder backs Default, hence null.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifeservice.aidl.ICatalogStatusUpdateCallback
  {
    /**
     * Proxy writes this string as the interface token, enforceInterface checks it in onTransact,
     * and queryLocalInterface looks it up; both processes must use the identical string.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifeservice.aidl.ICatalogStatusUpdateCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifeservice.aidl.ICatalogStatusUpdateCallback interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifeservice.aidl.ICatalogStatusUpdateCallback asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // queryLocalInterface returns the Stub registered by attachInterface only when the binder
      // lives in this process, and calls on it then skip parceling entirely.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifeservice.aidl.ICatalogStatusUpdateCallback))) {
        return ((aero.panasonic.inflight.services.ifeservice.aidl.ICatalogStatusUpdateCallback)iin);
      }
      // In every other case, calls are marshalled through a Proxy around the binder, including a
      // null local interface and one of another type.
      return new aero.panasonic.inflight.services.ifeservice.aidl.ICatalogStatusUpdateCallback.Stub.Proxy(obj);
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
        // The reply carries the descriptor so a caller can ask which interface this binder
        // implements.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onCatalogStatusUpdate:
        {
          // enforceInterface reads the token written by Proxy and throws if it is not this
          // descriptor, so a parcel meant for another interface is rejected before any argument is
          // read.
          data.enforceInterface(descriptor);
          int _arg0;
          // Arguments are read in the exact order Proxy wrote them, the int first and then the
          // String. For eventId 3 and eventData "x", Proxy writes 3 and then "x", and this code
          // reads them back in that order.
          _arg0 = data.readInt();
          String _arg1;
          _arg1 = data.readString();
          this.onCatalogStatusUpdate(_arg0, _arg1);
          // writeNoException marks success in the reply, so readException in the Proxy returns
          // normally.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onConnectionReset:
        {
          data.enforceInterface(descriptor);
          this.onConnectionReset();
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Binder.onTransact returns false for codes it does not know, and the Proxy then treats
          // the call as unhandled.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.inflight.services.ifeservice.aidl.ICatalogStatusUpdateCallback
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
      @Override public void onCatalogStatusUpdate(int eventId, String eventData) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventId);
          _data.writeString(eventData);
          // Flags 0 make this a blocking two-way call that waits for the reply parcel.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onCatalogStatusUpdate, _data, _reply, 0);
          // transact returns false when the other side did not handle the code. Only then, and
          // only if a default is installed, is the call served locally instead.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onCatalogStatusUpdate(eventId, eventData);
            return;
          }
          // readException rethrows, in this process, an exception that the remote method reported.
          _reply.readException();
        }
        finally {
          // The parcels are recycled in finally, so they go back to the pool even when transact
          // throws or the default path returns early.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onConnectionReset() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onConnectionReset, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onConnectionReset();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      public static aero.panasonic.inflight.services.ifeservice.aidl.ICatalogStatusUpdateCallback sDefaultImpl;
    }
    /**
     * Codes follow declaration order from FIRST_CALL_TRANSACTION; Stub and Proxy share them, and
     * the numbering must match on both ends of the binder.
     */
    static final int TRANSACTION_onCatalogStatusUpdate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onConnectionReset = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifeservice.aidl.ICatalogStatusUpdateCallback impl) {
      // Only one user of this interface can use this function
      // at a time. This is a heuristic to detect if two different
      // users in the same process use this function.
      if (Stub.Proxy.sDefaultImpl != null) {
        // Any call made after a default is installed throws, null argument included, so the
        // default cannot be replaced or cleared through this method.
        throw new IllegalStateException("setDefaultImpl() called twice");
      }
      if (impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      // A null argument installs nothing and returns false.
      return false;
    }
    public static aero.panasonic.inflight.services.ifeservice.aidl.ICatalogStatusUpdateCallback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onCatalogStatusUpdate(int eventId, String eventData) throws android.os.RemoteException;
  public void onConnectionReset() throws android.os.RemoteException;
}
