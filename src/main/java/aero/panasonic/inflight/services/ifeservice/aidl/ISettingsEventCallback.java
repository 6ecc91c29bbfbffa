/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifeservice.aidl;
/**
 * Delivers seven settings notifications across a binder connection between processes: one carries
 * a boolean and the other six carry no data. A receiver subclasses Stub and implements the
 * methods. A sender converts the receiver's IBinder through Stub.asInterface, which returns the
 * Stub itself inside one process and otherwise wraps the binder in a Proxy. Each Proxy method
 * writes the descriptor token and any argument into a Parcel and calls transact with its own code.
 * Stub.onTransact switches on that code, checks the token, reads the argument in the same order
 * and calls the matching method. When the remote side reports a code as unhandled, a fallback
 * installed once per process via setDefaultImpl runs in place of the remote call.
 */
public interface ISettingsEventCallback extends android.os.IInterface
{
  /** Default implementation for ISettingsEventCallback. */
  public static class Default implements aero.panasonic.inflight.services.ifeservice.aidl.ISettingsEventCallback
  {
    /**
     * Every method of Default does nothing, so it can serve as a fallback that silently drops
     * events.
     */
    @Override public void onCapsenseStateChanged(boolean capsenseState) throws android.os.RemoteException
    {
    }
    @Override public void onSeatRatingSettingChanged() throws android.os.RemoteException
    {
    }
    @Override public void onAccessibilityModeChanged() throws android.os.RemoteException
    {
    }
    @Override public void onFallbackStatusChanged() throws android.os.RemoteException
    {
    }
    @Override public void onRedundancyStatusChanged() throws android.os.RemoteException
    {
    }
    @Override public void onStreamersStatusChanged() throws android.os.RemoteException
    {
    }
    @Override public void onVlsFallbackStatusChanged() throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // Null because a Default has no binder behind it and so cannot be sent to another process.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifeservice.aidl.ISettingsEventCallback
  {
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifeservice.aidl.ISettingsEventCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Attaching under DESCRIPTOR makes queryLocalInterface return this object, so asInterface
      // hands same-process callers the Stub directly and no parceling happens.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifeservice.aidl.ISettingsEventCallback interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifeservice.aidl.ISettingsEventCallback asInterface(android.os.IBinder obj)
    {
      // A null binder gives a null interface rather than a Proxy around nothing.
      if ((obj==null)) {
        return null;
      }
      // Only a binder living in this process and attached to this descriptor yields a result here;
      // a binder from another process yields null and is wrapped in a Proxy below.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifeservice.aidl.ISettingsEventCallback))) {
        return ((aero.panasonic.inflight.services.ifeservice.aidl.ISettingsEventCallback)iin);
      }
      return new aero.panasonic.inflight.services.ifeservice.aidl.ISettingsEventCallback.Stub.Proxy(obj);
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
        // Lets the framework ask which interface this binder serves; no token is checked for this
        // code.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onCapsenseStateChanged:
        {
          // Throws SecurityException if the caller's interface token is not this descriptor, so
          // nothing is read from a parcel meant for another interface.
          data.enforceInterface(descriptor);
          boolean _arg0;
          // Any nonzero int counts as true, e.g. 1 and 7 both give true and only 0 gives false;
          // the Proxy itself only sends 1 or 0.
          _arg0 = (0 != data.readInt());
          this.onCapsenseStateChanged(_arg0);
          // Writes a no-exception header that the Proxy's readException consumes before returning.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onSeatRatingSettingChanged:
        {
          // This and the next five cases take no arguments, so the method is called straight after
          // the token check.
          data.enforceInterface(descriptor);
          this.onSeatRatingSettingChanged();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onAccessibilityModeChanged:
        {
          data.enforceInterface(descriptor);
          this.onAccessibilityModeChanged();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onFallbackStatusChanged:
        {
          data.enforceInterface(descriptor);
          this.onFallbackStatusChanged();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onRedundancyStatusChanged:
        {
          data.enforceInterface(descriptor);
          this.onRedundancyStatusChanged();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onStreamersStatusChanged:
        {
          data.enforceInterface(descriptor);
          this.onStreamersStatusChanged();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onVlsFallbackStatusChanged:
        {
          data.enforceInterface(descriptor);
          this.onVlsFallbackStatusChanged();
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Unrecognised codes go to Binder, which serves its own framework codes and returns
          // false for the rest; a Proxy treats false as an unhandled call.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.inflight.services.ifeservice.aidl.ISettingsEventCallback
    {
      /**
       * Binder of the receiving process; every method of this Proxy sends its transaction through
       * it.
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
      /**
       * Same value the Stub checks with enforceInterface.
       */
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public void onCapsenseStateChanged(boolean capsenseState) throws android.os.RemoteException
      {
        // Parcels come from a pool and must be recycled, which the finally block below does on
        // every path.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A boolean travels as an int, true as 1 and false as 0, matching the nonzero test in
          // onTransact.
          _data.writeInt(((capsenseState) ? (1) : (0)));
          // Flags 0 make this a blocking call that returns only after the receiver's onTransact
          // has run; false means the receiver did not recognise the code.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onCapsenseStateChanged, _data, _reply, 0);
          // When the remote side did not handle the code and a fallback is installed, the fallback
          // gets the original argument and the reply is not read.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onCapsenseStateChanged(capsenseState);
            return;
          }
          // Rethrows here any exception the receiver recorded in the reply, so a failure on the
          // receiving side surfaces to this caller.
          _reply.readException();
        }
        finally {
          // Recycled in finally so that both the fallback return and any thrown exception still
          // give the Parcels back.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onSeatRatingSettingChanged() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Only the token is written since this method has no parameters; the Stub reads nothing
          // after checking it.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onSeatRatingSettingChanged, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onSeatRatingSettingChanged();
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
       * A bare notification: no value crosses the binder, so the receiver learns only that the
       * call happened.
       */
      @Override public void onAccessibilityModeChanged() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onAccessibilityModeChanged, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onAccessibilityModeChanged();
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
       * Follows the same token, transact, fallback and readException sequence, under code
       * FIRST_CALL_TRANSACTION + 3.
       */
      @Override public void onFallbackStatusChanged() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onFallbackStatusChanged, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onFallbackStatusChanged();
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
       * Same argument-free sequence under code FIRST_CALL_TRANSACTION + 4.
       */
      @Override public void onRedundancyStatusChanged() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onRedundancyStatusChanged, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onRedundancyStatusChanged();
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
       * Same argument-free sequence under code FIRST_CALL_TRANSACTION + 5.
       */
      @Override public void onStreamersStatusChanged() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onStreamersStatusChanged, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onStreamersStatusChanged();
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
       * Last method in the list, sent under code FIRST_CALL_TRANSACTION + 6.
       */
      @Override public void onVlsFallbackStatusChanged() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onVlsFallbackStatusChanged, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onVlsFallbackStatusChanged();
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
       * Static, so one fallback serves every Proxy of this interface in the process; it changes
       * only through setDefaultImpl.
       */
      public static aero.panasonic.inflight.services.ifeservice.aidl.ISettingsEventCallback sDefaultImpl;
    }
    /**
     * Each code is the method's position counted from FIRST_CALL_TRANSACTION; inserting or
     * reordering methods shifts the codes, and a peer built with the old order would then dispatch
     * calls to the wrong method.
     */
    static final int TRANSACTION_onCapsenseStateChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onSeatRatingSettingChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onAccessibilityModeChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_onFallbackStatusChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_onRedundancyStatusChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_onStreamersStatusChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_onVlsFallbackStatusChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    /**
     * Stores impl as the shared fallback and returns true; a null impl returns false and leaves
     * the slot empty, so a later call can still set it.
     */
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifeservice.aidl.ISettingsEventCallback impl) {
      // Only one user of this interface can use this function
      // at a time. This is a heuristic to detect if two different
      // users in the same process use this function.
      if (Stub.Proxy.sDefaultImpl != null) {
        // Once a fallback is set, any further call fails, even with null, so it can't be swapped
        // or cleared through this method.
        throw new IllegalStateException("setDefaultImpl() called twice");
      }
      if (impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    /**
     * Null until setDefaultImpl succeeds; while null, Proxy methods skip the fallback and go on to
     * readException.
     */
    public static aero.panasonic.inflight.services.ifeservice.aidl.ISettingsEventCallback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * capsenseState crosses the binder as the int 1 or 0.
   */
  public void onCapsenseStateChanged(boolean capsenseState) throws android.os.RemoteException;
  public void onSeatRatingSettingChanged() throws android.os.RemoteException;
  public void onAccessibilityModeChanged() throws android.os.RemoteException;
  public void onFallbackStatusChanged() throws android.os.RemoteException;
  public void onRedundancyStatusChanged() throws android.os.RemoteException;
  public void onStreamersStatusChanged() throws android.os.RemoteException;
  public void onVlsFallbackStatusChanged() throws android.os.RemoteException;
}
