/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifeservice.aidl;
import java.util.List;
/**
 * Delivers five system callbacks across a binder connection between processes: one takes a
 * boolean, one an int, one a list of EventDetail, and two take no data. A receiver subclasses
 * Stub. A sender gets an ISystemEventCallback via Stub.asInterface, which returns the Stub itself
 * within one process and a Proxy otherwise. Each Proxy method writes the descriptor token and its
 * argument into a Parcel and transacts under its own code; Stub.onTransact checks the token, reads
 * the argument back the same way and calls the method. When the remote side reports a code as
 * unhandled, a fallback set once per process through setDefaultImpl receives the call instead.
 */
public interface ISystemEventCallback extends android.os.IInterface
{
  /** Default implementation for ISystemEventCallback. */
  public static class Default implements aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback
  {
    /**
     * All methods of Default are no-ops, so as a fallback it drops each event.
     */
    @Override public void onDecompressionStatusChanged(boolean decompressionState) throws android.os.RemoteException
    {
    }
    @Override public void onPaStatusChanged(int paState) throws android.os.RemoteException
    {
    }
    @Override public void onSubscribeDone() throws android.os.RemoteException
    {
    }
    @Override public void onSystemEvent(List<EventDetail> events) throws android.os.RemoteException
    {
    }
    @Override public void onUnsubscribeDone() throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // Null since a Default has no binder and cannot be passed to another process.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback
  {
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registers this object under DESCRIPTOR so that asInterface in the same process returns it
      // directly.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // Non-null only for a binder attached in this process under this descriptor; remote binders
      // give null and are wrapped in a Proxy.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback))) {
        return ((aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback)iin);
      }
      return new aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback.Stub.Proxy(obj);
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
        // Answers the framework's descriptor query; no token check applies.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onDecompressionStatusChanged:
        {
          // Throws SecurityException when the caller's token is not this descriptor, before
          // anything else is read.
          data.enforceInterface(descriptor);
          boolean _arg0;
          // Nonzero means true: an int of 1 or 2 gives true, and only 0 gives false.
          _arg0 = (0 != data.readInt());
          this.onDecompressionStatusChanged(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onPaStatusChanged:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // The int is passed through unchanged; its meaning is left to the implementation.
          _arg0 = data.readInt();
          this.onPaStatusChanged(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onSubscribeDone:
        {
          data.enforceInterface(descriptor);
          // No arguments follow the token here, so the method is called right after the check.
          this.onSubscribeDone();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onSystemEvent:
        {
          data.enforceInterface(descriptor);
          List<EventDetail> _arg0;
          // Rebuilds the list element by element with EventDetail.CREATOR; a null list written by
          // the Proxy arrives as null, and an empty one as an empty list.
          _arg0 = data.createTypedArrayList(EventDetail.CREATOR);
          this.onSystemEvent(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onUnsubscribeDone:
        {
          data.enforceInterface(descriptor);
          this.onUnsubscribeDone();
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Unknown codes go to Binder, which handles its own framework codes and returns false
          // for the rest.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback
    {
      /**
       * Binder of the receiver; every Proxy call goes through it.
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
      @Override public void onDecompressionStatusChanged(boolean decompressionState) throws android.os.RemoteException
      {
        // Pooled Parcels, given back in the finally block on every path.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Encodes true as 1 and false as 0 for the nonzero test in onTransact.
          _data.writeInt(((decompressionState) ? (1) : (0)));
          // Flags 0 make the call wait for the receiver's onTransact; false means the receiver did
          // not handle this code.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onDecompressionStatusChanged, _data, _reply, 0);
          // An unhandled call is replayed on the local fallback with the same argument, and the
          // reply is not read.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onDecompressionStatusChanged(decompressionState);
            return;
          }
          // Rethrows an exception the receiver recorded in the reply; otherwise consumes the
          // no-exception header.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onPaStatusChanged(int paState) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Written as a plain int and read back unchanged by onTransact.
          _data.writeInt(paState);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onPaStatusChanged, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onPaStatusChanged(paState);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onSubscribeDone() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onSubscribeDone, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onSubscribeDone();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onSystemEvent(List<EventDetail> events) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Writes the list size, then each element's own parceled form; a null list is written as
          // size -1, which the Stub turns back into null.
          _data.writeTypedList(events);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onSystemEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // The fallback receives the caller's own list object, not a copy rebuilt from the
            // Parcel.
            getDefaultImpl().onSystemEvent(events);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onUnsubscribeDone() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onUnsubscribeDone, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onUnsubscribeDone();
            return;
          }
          _reply.readException();
        }
        finally {
          // Recycled here even on the fallback return or when readException throws.
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Static, so one fallback covers every Proxy of this interface in the process.
       */
      public static aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback sDefaultImpl;
    }
    /**
     * Codes are positions from FIRST_CALL_TRANSACTION, 0 to 4 in declaration order; both sides
     * must list the methods in the same order or calls reach the wrong method.
     */
    static final int TRANSACTION_onDecompressionStatusChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onPaStatusChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onSubscribeDone = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_onSystemEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_onUnsubscribeDone = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    /**
     * Stores a non-null impl and returns true; null returns false and leaves the slot empty.
     */
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback impl) {
      // Only one user of this interface can use this function
      // at a time. This is a heuristic to detect if two different
      // users in the same process use this function.
      if (Stub.Proxy.sDefaultImpl != null) {
        // After a successful set, any further call throws, even with null, so the fallback can't
        // be swapped out here.
        throw new IllegalStateException("setDefaultImpl() called twice");
      }
      if (impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    /**
     * Null until setDefaultImpl succeeds.
     */
    public static aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onDecompressionStatusChanged(boolean decompressionState) throws android.os.RemoteException;
  public void onPaStatusChanged(int paState) throws android.os.RemoteException;
  public void onSubscribeDone() throws android.os.RemoteException;
  /**
   * events crosses the binder as a typed list and may arrive as null.
   */
  public void onSystemEvent(List<EventDetail> events) throws android.os.RemoteException;
  public void onUnsubscribeDone() throws android.os.RemoteException;
}
