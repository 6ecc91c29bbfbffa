/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl.optimizedmetadata;
import aero.panasonic.inflight.services.ifedataservice.aidl.IMetadataCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataRequestParcelable;
/**
 * Carries metadata requests between processes over Android Binder IPC, using the same Stub, Proxy
 * and Default arrangement as the cart interface but with its own descriptor and transaction codes.
 * A client obtains the interface with Stub.asInterface, receiving the local Stub in-process or a
 * Proxy otherwise, and can register and unregister a callback under an int reference id, send a
 * request parcelable and receive a String, or ask whether a version is compatible. The Proxy
 * writes the token and then the arguments in declaration order, and onTransact on the service side
 * reads them in that order before calling the subclass implementation. A process-wide
 * sDefaultImpl, set at most once, answers Proxy calls that the remote side does not handle.
 */
public interface IMetadataService extends android.os.IInterface
{
  /** Default implementation for IMetadataService. */
  public static class Default implements aero.panasonic.inflight.services.ifedataservice.aidl.optimizedmetadata.IMetadataService
  {
    /**
     * All four Default methods are inert: they return false, null or nothing, and take effect only
     * after Stub.setDefaultImpl installs an instance.
     */
    @Override public boolean isCompatible(int major, int minor, String patch) throws android.os.RemoteException
    {
      return false;
    }
    @Override public void registerMetadataCallback(IMetadataCallback iMetadataCallback, int referenceId, boolean isGroundMode) throws android.os.RemoteException
    {
    }
    @Override public String sendMetadataRequest(MetadataRequestParcelable request, int referenceId, boolean isGroundMode) throws android.os.RemoteException
    {
      return null;
    }
    @Override public void unregisterMetadataCallback(int referenceId) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // A Default instance has no backing Binder, so it has nothing to hand across processes.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifedataservice.aidl.optimizedmetadata.IMetadataService
  {
    /**
     * The token every Proxy writes first and the key attachInterface registers; it differs from
     * the cart interface's descriptor, so a binder of one interface is not accepted by the other's
     * enforceInterface.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifedataservice.aidl.optimizedmetadata.IMetadataService";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering under DESCRIPTOR lets queryLocalInterface return this object to callers in the
      // same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifedataservice.aidl.optimizedmetadata.IMetadataService interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.optimizedmetadata.IMetadataService asInterface(android.os.IBinder obj)
    {
      // A null binder gives a null interface rather than a Proxy.
      if ((obj==null)) {
        return null;
      }
      // A non-null local interface means the service is in this process, so calls go directly to
      // its methods and the request object is passed as the same instance rather than rebuilt from
      // a Parcel.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifedataservice.aidl.optimizedmetadata.IMetadataService))) {
        return ((aero.panasonic.inflight.services.ifedataservice.aidl.optimizedmetadata.IMetadataService)iin);
      }
      return new aero.panasonic.inflight.services.ifedataservice.aidl.optimizedmetadata.IMetadataService.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Decodes each incoming call on the service side; argument reads must follow the exact order
     * of the matching Proxy writes, since the Parcel carries no field names.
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
        case TRANSACTION_isCompatible:
        {
          // Rejects a Parcel whose leading token is not this interface's descriptor before any
          // argument is read.
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          String _arg2;
          _arg2 = data.readString();
          boolean _result = this.isCompatible(_arg0, _arg1, _arg2);
          reply.writeNoException();
          reply.writeInt(((_result) ? (1) : (0)));
          return true;
        }
        case TRANSACTION_registerMetadataCallback:
        {
          data.enforceInterface(descriptor);
          IMetadataCallback _arg0;
          // The callback arrives as a binder reference, so calls made on it from the service run
          // in the client's process.
          _arg0 = IMetadataCallback.Stub.asInterface(data.readStrongBinder());
          int _arg1;
          _arg1 = data.readInt();
          boolean _arg2;
          // Booleans travel as ints; any nonzero value decodes as true.
          _arg2 = (0 != data.readInt());
          this.registerMetadataCallback(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_sendMetadataRequest:
        {
          data.enforceInterface(descriptor);
          MetadataRequestParcelable _arg0;
          // A leading 0 means null request; otherwise CREATOR rebuilds the request from the fields
          // that request.writeToParcel wrote next.
          _arg0 = ((0 != data.readInt()) ? MetadataRequestParcelable.CREATOR.createFromParcel(data) : null);
          int _arg1;
          _arg1 = data.readInt();
          boolean _arg2;
          _arg2 = (0 != data.readInt());
          String _result = this.sendMetadataRequest(_arg0, _arg1, _arg2);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_unregisterMetadataCallback:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.unregisterMetadataCallback(_arg0);
          // Even for void calls the no-exception header is written, because the Proxy always calls
          // readException on the reply.
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Unrecognised codes fall to Binder.onTransact; a false result there reaches the Proxy
          // as a failed status and triggers its default-implementation fallback.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Client side of the interface: each method marshals into a pooled Parcel, calls transact with
     * flags 0 so it waits for the reply, and recycles both Parcels in finally.
     */
    private static class Proxy implements aero.panasonic.inflight.services.ifedataservice.aidl.optimizedmetadata.IMetadataService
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
      @Override public boolean isCompatible(int major, int minor, String patch) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          // The interface token must come first, because enforceInterface reads it before any
          // argument.
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(major);
          _data.writeInt(minor);
          _data.writeString(patch);
          // A false status means the remote did not handle this code; only then, and only if a
          // default is installed, is the default used instead of reading the reply.
          boolean _status = mRemote.transact(Stub.TRANSACTION_isCompatible, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().isCompatible(major, minor, patch);
          }
          // Rethrows here an exception written by the service side; otherwise it skips the header
          // so the next read gets the result.
          _reply.readException();
          _result = (0 != _reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void registerMetadataCallback(IMetadataCallback iMetadataCallback, int referenceId, boolean isGroundMode) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A null callback goes out as a null binder; otherwise the callback's own binder is
          // sent.
          _data.writeStrongBinder((((iMetadataCallback != null)) ? (iMetadataCallback.asBinder()) : (null)));
          _data.writeInt(referenceId);
          // isGroundMode is encoded as 1 for true and 0 for false.
          _data.writeInt(((isGroundMode) ? (1) : (0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerMetadataCallback, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerMetadataCallback(iMetadataCallback, referenceId, isGroundMode);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public String sendMetadataRequest(MetadataRequestParcelable request, int referenceId, boolean isGroundMode) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A null request is sent as a single 0; a non-null one as 1 followed by its own fields,
          // matching the flag check in onTransact.
          if ((request != null)) {
            _data.writeInt(1);
            request.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(referenceId);
          _data.writeInt(((isGroundMode) ? (1) : (0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendMetadataRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendMetadataRequest(request, referenceId, isGroundMode);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void unregisterMetadataCallback(int referenceId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Only the reference id is sent; no callback binder travels with this call.
          _data.writeInt(referenceId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterMetadataCallback, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterMetadataCallback(referenceId);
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
       * One static slot per interface, shared by every Proxy in the process and separate from the
       * cart interface's slot.
       */
      public static aero.panasonic.inflight.services.ifedataservice.aidl.optimizedmetadata.IMetadataService sDefaultImpl;
    }
    /**
     * Consecutive offsets from FIRST_CALL_TRANSACTION in method order, from isCompatible at +0 to
     * unregisterMetadataCallback at +3; both sides need identical numbering.
     */
    static final int TRANSACTION_isCompatible = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_registerMetadataCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_sendMetadataRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_unregisterMetadataCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    /**
     * Stores a non-null impl once and returns true; null with nothing stored returns false; once
     * an impl is stored, every later call throws IllegalStateException before the null test is
     * reached.
     */
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifedataservice.aidl.optimizedmetadata.IMetadataService impl) {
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
    public static aero.panasonic.inflight.services.ifedataservice.aidl.optimizedmetadata.IMetadataService getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * The Stub subclass on the service side implements these four methods, and the Proxy implements
   * them by transaction.
   */
  public boolean isCompatible(int major, int minor, String patch) throws android.os.RemoteException;
  public void registerMetadataCallback(IMetadataCallback iMetadataCallback, int referenceId, boolean isGroundMode) throws android.os.RemoteException;
  public String sendMetadataRequest(MetadataRequestParcelable request, int referenceId, boolean isGroundMode) throws android.os.RemoteException;
  public void unregisterMetadataCallback(int referenceId) throws android.os.RemoteException;
}
