/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifeservice.aidl;
/**
 * Defines a Binder callback with two methods, onPesAttendantCallChanged and
 * onPesReadingLightChanged, each carrying a single int to an object in another process.
 * Stub.asInterface returns the local object when the binder belongs to this process, and otherwise
 * a Proxy. The Proxy writes the token and the int, sends them under the method's code and blocks
 * until the reply arrives. The receiving Stub.onTransact checks the token, reads the int and calls
 * the matching abstract method. Default drops both calls. An implementation stored once with
 * setDefaultImpl is used whenever transact reports that the remote did not handle the code.
 */
public interface IPesEventCallback extends android.os.IInterface
{
  /** Default implementation for IPesEventCallback. */
  public static class Default implements aero.panasonic.inflight.services.ifeservice.aidl.IPesEventCallback
  {
    /**
     * Empty like onPesReadingLightChanged, so Default drops both int notifications.
     */
    @Override public void onPesAttendantCallChanged(int data) throws android.os.RemoteException
    {
    }
    @Override public void onPesReadingLightChanged(int data) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // A Default has no binder, so it returns null.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifeservice.aidl.IPesEventCallback
  {
    /**
     * Token the Proxy writes first and the Stub checks first; if the two ends use different
     * strings, every call is rejected.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifeservice.aidl.IPesEventCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifeservice.aidl.IPesEventCallback interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifeservice.aidl.IPesEventCallback asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // Finds the object registered by the Stub constructor when the binder lives in this process.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifeservice.aidl.IPesEventCallback))) {
        return ((aero.panasonic.inflight.services.ifeservice.aidl.IPesEventCallback)iin);
      }
      // Otherwise each call travels through transact as a parcel.
      return new aero.panasonic.inflight.services.ifeservice.aidl.IPesEventCallback.Stub.Proxy(obj);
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
        case TRANSACTION_onPesAttendantCallChanged:
        {
          // The parcel layout for both methods is the token followed by one int.
          data.enforceInterface(descriptor);
          int _arg0;
          // The int arrives exactly as written; no range is checked here, so handlers see any
          // value the caller sent.
          _arg0 = data.readInt();
          this.onPesAttendantCallChanged(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onPesReadingLightChanged:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.onPesReadingLightChanged(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Codes not listed fall through to Binder.onTransact.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.inflight.services.ifeservice.aidl.IPesEventCallback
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
       * The parameter named data is the int payload and is distinct from the parcel _data.
       */
      @Override public void onPesAttendantCallChanged(int data) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Worked layout: a value of 3 leaves the parcel holding the token, then the int 3.
          _data.writeInt(data);
          // Code FIRST_CALL_TRANSACTION + 0, that is 1; onPesReadingLightChanged uses 2, and
          // swapping them would route calls to the wrong handler.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onPesAttendantCallChanged, _data, _reply, 0);
          // Falls back only when transact returned false and a default exists; when transact
          // returned false and no default is set, readException still runs on the reply.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onPesAttendantCallChanged(data);
            return;
          }
          // Rethrows any exception recorded by the receiving side.
          _reply.readException();
        }
        finally {
          // Recycling in finally returns both parcels to the pool on every path.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onPesReadingLightChanged(int data) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(data);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onPesReadingLightChanged, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onPesReadingLightChanged(data);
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
       * Static slot shared by every Proxy of this interface in the process.
       */
      public static aero.panasonic.inflight.services.ifeservice.aidl.IPesEventCallback sDefaultImpl;
    }
    static final int TRANSACTION_onPesAttendantCallChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onPesReadingLightChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifeservice.aidl.IPesEventCallback impl) {
      // Only one user of this interface can use this function
      // at a time. This is a heuristic to detect if two different
      // users in the same process use this function.
      if (Stub.Proxy.sDefaultImpl != null) {
        throw new IllegalStateException("setDefaultImpl() called twice");
      }
      // Returns true only when a non-null impl was stored; null leaves the slot empty.
      if (impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static aero.panasonic.inflight.services.ifeservice.aidl.IPesEventCallback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onPesAttendantCallChanged(int data) throws android.os.RemoteException;
  public void onPesReadingLightChanged(int data) throws android.os.RemoteException;
}
