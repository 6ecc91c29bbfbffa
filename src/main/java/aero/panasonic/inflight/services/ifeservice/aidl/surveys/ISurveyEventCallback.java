/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifeservice.aidl.surveys;
/**
 * Defines a callback with one method that delivers a single string to another process over Binder.
 * Whoever holds the IBinder calls Stub.asInterface and gets the local object or a Proxy. The Proxy
 * writes the interface token and the string, makes a blocking transact, and checks the reply for a
 * remote exception. On the other side, Stub.onTransact verifies the token, reads the string back
 * and calls onShowEvent on the concrete subclass. When the peer rejects the transaction code, the
 * call goes to the process-wide default from setDefaultImpl, if one is set.
 */
public interface ISurveyEventCallback extends android.os.IInterface
{
  /** Default implementation for ISurveyEventCallback. */
  public static class Default implements aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveyEventCallback
  {
    @Override public void onShowEvent(String data) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // No Binder backs Default, so it is marshalled as a null binder.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveyEventCallback
  {
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveyEventCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Without this registration asInterface could not find the local object, and it would wrap
      // even an in-process Stub in a Proxy.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveyEventCallback interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveyEventCallback asInterface(android.os.IBinder obj)
    {
      // Null in, null out, so a caller that was sent no callback gets null here.
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveyEventCallback))) {
        return ((aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveyEventCallback)iin);
      }
      // The binder comes from another process, so each call will be parceled.
      return new aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveyEventCallback.Stub.Proxy(obj);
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
        case TRANSACTION_onShowEvent:
        {
          // Throws SecurityException when the caller's token differs from DESCRIPTOR.
          data.enforceInterface(descriptor);
          String _arg0;
          // A null string written by the Proxy comes back as null.
          _arg0 = data.readString();
          this.onShowEvent(_arg0);
          // Marks a normal return, which the Proxy's readException looks for.
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveyEventCallback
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
      @Override public void onShowEvent(String data) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(data);
          // Blocks until onShowEvent has run on the other side and replied; the code is
          // FIRST_CALL_TRANSACTION + 0, i.e. 1.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onShowEvent, _data, _reply, 0);
          // Runs only when the peer did not handle code 1 and a default exists; readException is
          // skipped on this path.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onShowEvent(data);
            return;
          }
          _reply.readException();
        }
        finally {
          // Runs on every exit, so both pooled parcels are always returned.
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * The fallback shared by all Proxy instances of this interface in the process.
       */
      public static aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveyEventCallback sDefaultImpl;
    }
    static final int TRANSACTION_onShowEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    /**
     * Allows one fallback per process: repeat calls throw, and a null first call returns false and
     * stores nothing.
     */
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveyEventCallback impl) {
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
    public static aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveyEventCallback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onShowEvent(String data) throws android.os.RemoteException;
}
