/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;
import android.os.Bundle;
/**
 * Callback contract for the outcome of a crew session request. Success carries a Bundle, which may
 * be null, and failure carries an int code and a message.
 */
public interface ICrewSessionCallback extends android.os.IInterface
{
  /** Default implementation for ICrewSessionCallback. */
  public static class Default implements aero.panasonic.inflight.services.ifedataservice.aidl.ICrewSessionCallback
  {
    /**
     * A no-op, usable where an ICrewSessionCallback is required but the result is not needed.
     */
    @Override public void onSessionRequestSuccess(String requestId, Bundle resultData) throws android.os.RemoteException
    {
    }
    @Override public void onSessionRequestError(String requestId, int errorId, String errorMsg) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // No Binder stands behind this object, so it cannot be sent to another process.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifedataservice.aidl.ICrewSessionCallback
  {
    /**
     * Token that opens every call parcel. The Proxy writes it, and onTransact verifies it.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifedataservice.aidl.ICrewSessionCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Makes queryLocalInterface return this object, so same-process callers avoid marshalling.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifedataservice.aidl.ICrewSessionCallback interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.ICrewSessionCallback asInterface(android.os.IBinder obj)
    {
      // A null binder yields a null callback, with no Proxy.
      if ((obj==null)) {
        return null;
      }
      // Non-null only for a Stub registered in this process under the same token.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifedataservice.aidl.ICrewSessionCallback))) {
        return ((aero.panasonic.inflight.services.ifedataservice.aidl.ICrewSessionCallback)iin);
      }
      // Any other binder is wrapped so that calls go through transact.
      return new aero.panasonic.inflight.services.ifedataservice.aidl.ICrewSessionCallback.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Dispatches one incoming call by code. The read order mirrors the Proxy's write order, so
     * adding an argument means changing both places together.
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
        case TRANSACTION_onSessionRequestSuccess:
        {
          // Refuses a parcel whose token differs, before any argument is read.
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          Bundle _arg1;
          // Reads the presence flag first. A value of 0 gives a null Bundle, and any other value
          // reads the Bundle that follows.
          _arg1 = ((0 != data.readInt()) ? Bundle.CREATOR.createFromParcel(data) : null);
          this.onSessionRequestSuccess(_arg0, _arg1);
          // Written after the handler returns, so that readException in the Proxy sees no
          // exception.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onSessionRequestError:
        {
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          int _arg1;
          // errorId comes second, between requestId and errorMsg, as the Proxy writes it.
          _arg1 = data.readInt();
          String _arg2;
          _arg2 = data.readString();
          this.onSessionRequestError(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Codes outside this switch go to Binder's default handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Packs each callback into a parcel, sends it with a blocking transact, and recycles the
     * parcels afterwards.
     */
    private static class Proxy implements aero.panasonic.inflight.services.ifedataservice.aidl.ICrewSessionCallback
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
      @Override public void onSessionRequestSuccess(String requestId, Bundle resultData) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          // The token leads the parcel, because the Stub checks it before it reads any argument.
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(requestId);
          // Writes flag 1 and the Bundle, or flag 0 alone for null.
          if ((resultData != null)) {
            _data.writeInt(1);
            resultData.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // Flags value 0 waits for the remote onTransact to finish before returning.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onSessionRequestSuccess, _data, _reply, 0);
          // An unhandled code on the remote side is redirected to the process-wide fallback, if
          // one is set, and the reply is then not read.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onSessionRequestSuccess(requestId, resultData);
            return;
          }
          // Rethrows locally an exception that the remote side recorded.
          _reply.readException();
        }
        finally {
          // Both parcels are recycled on all paths, including exceptions.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onSessionRequestError(String requestId, int errorId, String errorMsg) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(requestId);
          _data.writeInt(errorId);
          // Written with no presence flag, so null arrives as null.
          _data.writeString(errorMsg);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onSessionRequestError, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onSessionRequestError(requestId, errorId, errorMsg);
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
       * Single fallback for every Proxy of this interface in the process. It is written only
       * through setDefaultImpl.
       */
      public static aero.panasonic.inflight.services.ifedataservice.aidl.ICrewSessionCallback sDefaultImpl;
    }
    /**
     * The position-based codes put success at 0 and error at 1, and sender and receiver must use
     * the same numbering.
     */
    static final int TRANSACTION_onSessionRequestSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onSessionRequestError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    /**
     * Stores the fallback once. After a non-null value is stored, any further call throws, and a
     * null argument returns false and stores nothing.
     */
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifedataservice.aidl.ICrewSessionCallback impl) {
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
    /**
     * Returns null until a fallback has been stored.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.ICrewSessionCallback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * Reports that the session request succeeded. resultData may be null.
   */
  public void onSessionRequestSuccess(String requestId, Bundle resultData) throws android.os.RemoteException;
  /**
   * Reports that the session request failed, with an int code and a message.
   */
  public void onSessionRequestError(String requestId, int errorId, String errorMsg) throws android.os.RemoteException;
}
