/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifeservice.aidl.dynamiclogging;
/**
 * Defines a single remote query that returns an int log level from another process over Binder. A
 * caller turns a received IBinder into an interface with Stub.asInterface, which gives either the
 * local implementation or a Proxy. The Proxy sends the interface token, blocks for the reply, and
 * reads the int that the Stub wrote after running the concrete getLogLevel. If the peer does not
 * handle the transaction, the Proxy returns the value from the process-wide default set with
 * setDefaultImpl, when one exists.
 */
public interface IDynamicLoggingService extends android.os.IInterface
{
  /** Default implementation for IDynamicLoggingService. */
  public static class Default implements aero.panasonic.inflight.services.ifeservice.aidl.dynamiclogging.IDynamicLoggingService
  {
    @Override public int getLogLevel() throws android.os.RemoteException
    {
      // Returns 0, so when Default is installed as the fallback, a Proxy whose peer cannot handle
      // the call reports 0.
      return 0;
    }
    @Override
    public android.os.IBinder asBinder() {
      // No Binder backs Default, so marshalling it sends a null binder.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifeservice.aidl.dynamiclogging.IDynamicLoggingService
  {
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifeservice.aidl.dynamiclogging.IDynamicLoggingService";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registration under DESCRIPTOR lets asInterface return this object directly to callers in
      // the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifeservice.aidl.dynamiclogging.IDynamicLoggingService interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifeservice.aidl.dynamiclogging.IDynamicLoggingService asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // Finds the object itself when the binder is local, so callers in the same process skip
      // parceling.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifeservice.aidl.dynamiclogging.IDynamicLoggingService))) {
        return ((aero.panasonic.inflight.services.ifeservice.aidl.dynamiclogging.IDynamicLoggingService)iin);
      }
      return new aero.panasonic.inflight.services.ifeservice.aidl.dynamiclogging.IDynamicLoggingService.Stub.Proxy(obj);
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
        case TRANSACTION_getLogLevel:
        {
          // Throws SecurityException before the method runs if the caller's token is not
          // DESCRIPTOR.
          data.enforceInterface(descriptor);
          int _result = this.getLogLevel();
          // The no-exception marker must come before the int because the Proxy calls readException
          // before readInt; swapping the two would misread the reply.
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        default:
        {
          // Unknown codes fall through to Binder.onTransact, and its false result shows up in the
          // Proxy as a failed transact.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.inflight.services.ifeservice.aidl.dynamiclogging.IDynamicLoggingService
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
      @Override public int getLogLevel() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A two-way call with flag 0; TRANSACTION_getLogLevel is FIRST_CALL_TRANSACTION + 0,
          // i.e. 1, on both sides.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getLogLevel, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // Returns the default's value directly; the finally block still recycles both parcels.
            return getDefaultImpl().getLogLevel();
          }
          _reply.readException();
          // Read only after readException succeeds, so a remote exception propagates instead of
          // returning an unset value.
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * The process-wide fallback shared by every Proxy of this interface, set only through
       * setDefaultImpl.
       */
      public static aero.panasonic.inflight.services.ifeservice.aidl.dynamiclogging.IDynamicLoggingService sDefaultImpl;
    }
    static final int TRANSACTION_getLogLevel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    /**
     * Accepts one non-null fallback per process: a later call throws IllegalStateException even
     * when given null, and a null first call returns false and sets nothing.
     */
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifeservice.aidl.dynamiclogging.IDynamicLoggingService impl) {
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
    public static aero.panasonic.inflight.services.ifeservice.aidl.dynamiclogging.IDynamicLoggingService getDefaultImpl() {
      // Null until setDefaultImpl succeeds, and then the Proxy fallback is disabled only if the
      // field stays null.
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public int getLogLevel() throws android.os.RemoteException;
}
