/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;
/**
 * Asks the receiving process whether a package holds a named permission and returns its answer as
 * a boolean. Callers obtain a Proxy from Stub.asInterface, and the receiver extends Stub.
 */
public interface IPermissionCheck extends android.os.IInterface
{
  /** Default implementation for IPermissionCheck. */
  public static class Default implements aero.panasonic.inflight.services.ifedataservice.aidl.IPermissionCheck
  {
    /**
     * This fallback answers false for every package and permission.
     */
    @Override public boolean checkPermission(String pkg, String permission) throws android.os.RemoteException
    {
      return false;
    }
    @Override
    public android.os.IBinder asBinder() {
      // Without a binder this object cannot be sent to another process.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifedataservice.aidl.IPermissionCheck
  {
    /**
     * The Proxy writes this token first and enforceInterface checks it, so both sides must match
     * it exactly.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifedataservice.aidl.IPermissionCheck";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // This makes a same-process lookup in asInterface return this object itself.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifedataservice.aidl.IPermissionCheck interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.IPermissionCheck asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // A local Stub is used directly with no parceling, and otherwise the binder is wrapped in a
      // Proxy.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifedataservice.aidl.IPermissionCheck))) {
        return ((aero.panasonic.inflight.services.ifedataservice.aidl.IPermissionCheck)iin);
      }
      return new aero.panasonic.inflight.services.ifedataservice.aidl.IPermissionCheck.Stub.Proxy(obj);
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
        case TRANSACTION_checkPermission:
        {
          // After the token check, pkg and then permission are read in the order the Proxy wrote
          // them.
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          String _arg1;
          _arg1 = data.readString();
          boolean _result = this.checkPermission(_arg0, _arg1);
          // The no-exception header must precede the result, because the Proxy reads it before the
          // int.
          reply.writeNoException();
          // The boolean travels as an int: true becomes 1 and false becomes 0.
          reply.writeInt(((_result) ? (1) : (0)));
          return true;
        }
        default:
        {
          // Unknown codes reach Binder's base handling, whose false result enables the Proxy's
          // fallback.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.inflight.services.ifedataservice.aidl.IPermissionCheck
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
       * The result comes from the reply, or from the fallback when the receiver did not handle the
       * call.
       */
      @Override public boolean checkPermission(String pkg, String permission) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(pkg);
          _data.writeString(permission);
          boolean _status = mRemote.transact(Stub.TRANSACTION_checkPermission, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // The fallback's answer is returned directly, and the reply is not read.
            return getDefaultImpl().checkPermission(pkg, permission);
          }
          _reply.readException();
          // Any nonzero int reads as true; the receiver sends 1 or 0.
          _result = (0 != _reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        // Reached only when the reply was read without an exception, since the finally block only
        // recycles the parcels.
        return _result;
      }
      /**
       * This fallback is process-wide and shared by all proxies of this interface.
       */
      public static aero.panasonic.inflight.services.ifedataservice.aidl.IPermissionCheck sDefaultImpl;
    }
    /**
     * FIRST_CALL_TRANSACTION is 1, so this single method uses code 1 on both sides.
     */
    static final int TRANSACTION_checkPermission = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    /**
     * Any call after a fallback is stored throws, even with null. Passing null while none is
     * stored returns false.
     */
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifedataservice.aidl.IPermissionCheck impl) {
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
    public static aero.panasonic.inflight.services.ifedataservice.aidl.IPermissionCheck getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public boolean checkPermission(String pkg, String permission) throws android.os.RemoteException;
}
