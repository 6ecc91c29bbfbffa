/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;
import android.os.Bundle;
/**
 * Carries three flight-map image callbacks, download complete, error and resolution available,
 * across a Binder boundary. Stub.asInterface turns an IBinder into this interface: it returns the
 * receiving object itself when it lives in the same process, and otherwise wraps the binder in a
 * Proxy. Each Proxy method writes its arguments into a Parcel in a fixed order and sends them
 * under a transaction code. Stub.onTransact reads them back in that same order and calls the
 * matching abstract method. Both ends share the descriptor and the code constants, and a
 * process-wide default implementation can take a call that the receiving side does not handle.
 */
public interface IFlightMapImageCallback extends android.os.IInterface
{
  /** Default implementation for IFlightMapImageCallback. */
  public static class Default implements aero.panasonic.inflight.services.ifedataservice.aidl.IFlightMapImageCallback
  {
    /**
     * Every method of Default does nothing and its asBinder returns null, so an instance can be
     * registered through setDefaultImpl as a fallback that performs no IPC.
     */
    @Override public void onFlightMapImageDownloadComplete(Bundle bundle) throws android.os.RemoteException
    {
    }
    @Override public void onFlightMapImageError(int status, String msg) throws android.os.RemoteException
    {
    }
    @Override public void onFlightMapImageResolutionAvailable(Bundle bundle) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifedataservice.aidl.IFlightMapImageCallback
  {
    /**
     * Each Proxy call writes this string as its interface token, and onTransact checks it, so both
     * ends must hold the identical value or the receiving side rejects the call.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifedataservice.aidl.IFlightMapImageCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering the descriptor here is what lets queryLocalInterface find this object, so
      // asInterface can skip the proxy for callers in the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifedataservice.aidl.IFlightMapImageCallback interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.IFlightMapImageCallback asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // Non-null only for a local binder attached under this same descriptor; a binder from
      // another process gives null here.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifedataservice.aidl.IFlightMapImageCallback))) {
        return ((aero.panasonic.inflight.services.ifedataservice.aidl.IFlightMapImageCallback)iin);
      }
      return new aero.panasonic.inflight.services.ifedataservice.aidl.IFlightMapImageCallback.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Dispatches on the transaction code and returns true once a code is handled. Arguments are
     * read in exactly the order the matching Proxy method wrote them.
     */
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
        case TRANSACTION_onFlightMapImageDownloadComplete:
        {
          // Reads the interface token and throws SecurityException on a mismatch, before any
          // argument is read.
          data.enforceInterface(descriptor);
          Bundle _arg0;
          // The leading int is a presence flag: 0 means the caller passed null, and any other
          // value means a Bundle follows in the parcel.
          _arg0 = ((0 != data.readInt()) ? Bundle.CREATOR.createFromParcel(data) : null);
          this.onFlightMapImageDownloadComplete(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onFlightMapImageError:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // The status comes first, then the message, as Proxy.onFlightMapImageError writes them;
          // for example, (5, "timeout") arrives as int 5 followed by the string "timeout".
          _arg0 = data.readInt();
          String _arg1;
          _arg1 = data.readString();
          this.onFlightMapImageError(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onFlightMapImageResolutionAvailable:
        {
          data.enforceInterface(descriptor);
          Bundle _arg0;
          _arg0 = ((0 != data.readInt()) ? Bundle.CREATOR.createFromParcel(data) : null);
          this.onFlightMapImageResolutionAvailable(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Codes not listed here go to Binder's own handling, which returns false for codes it
          // does not know.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.inflight.services.ifedataservice.aidl.IFlightMapImageCallback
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
      @Override public void onFlightMapImageDownloadComplete(Bundle bundle) throws android.os.RemoteException
      {
        // Both parcels are taken from Android's pool and returned in the finally block, whether
        // the method returns normally, returns early or throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((bundle != null)) {
            _data.writeInt(1);
            bundle.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // A flags value of 0 makes this a two-way call: the caller blocks until the receiving
          // onTransact has finished.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onFlightMapImageDownloadComplete, _data, _reply, 0);
          // transact returns false when the receiving side did not handle the code. In that case a
          // registered default implementation gets the same arguments locally, and the reply is
          // never read.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onFlightMapImageDownloadComplete(bundle);
            return;
          }
          // Rethrows any exception the receiving side recorded in the reply; after
          // writeNoException it simply returns.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onFlightMapImageError(int status, String msg) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(status);
          _data.writeString(msg);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onFlightMapImageError, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onFlightMapImageError(status, msg);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onFlightMapImageResolutionAvailable(Bundle bundle) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((bundle != null)) {
            _data.writeInt(1);
            bundle.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_onFlightMapImageResolutionAvailable, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onFlightMapImageResolutionAvailable(bundle);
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
       * Shared by every Proxy of this interface in the process; it stays null until setDefaultImpl
       * stores a non-null value.
       */
      public static aero.panasonic.inflight.services.ifedataservice.aidl.IFlightMapImageCallback sDefaultImpl;
    }
    /**
     * Each code is an offset from FIRST_CALL_TRANSACTION (1), which gives 1, 2 and 3 for the three
     * methods. Proxy and Stub must agree on these values, so reordering them changes what both
     * ends send and expect.
     */
    static final int TRANSACTION_onFlightMapImageDownloadComplete = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onFlightMapImageError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onFlightMapImageResolutionAvailable = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    /**
     * Returns true only when a non-null impl is stored. A null impl leaves the field unchanged and
     * returns false. Once a value is stored, any later call throws, even one passing null.
     */
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifedataservice.aidl.IFlightMapImageCallback impl) {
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
    public static aero.panasonic.inflight.services.ifedataservice.aidl.IFlightMapImageCallback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onFlightMapImageDownloadComplete(Bundle bundle) throws android.os.RemoteException;
  public void onFlightMapImageError(int status, String msg) throws android.os.RemoteException;
  public void onFlightMapImageResolutionAvailable(Bundle bundle) throws android.os.RemoteException;
}
