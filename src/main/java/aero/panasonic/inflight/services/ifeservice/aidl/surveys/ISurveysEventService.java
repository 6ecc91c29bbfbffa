/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifeservice.aidl.surveys;
/**
 * Defines a four-call remote service. A client uses it to register or unregister a controller
 * keyed by an int, and to subscribe or unsubscribe an ISurveyEventCallback for an int key. Calls
 * that carry a callback send it as a binder, so the service process receives an
 * ISurveyEventCallback it can later use to call back into the client. A client gets the service
 * with Stub.asInterface, which returns the local object in the same process and a Proxy otherwise.
 * The Proxy writes the token, the int and, where present, the callback binder, and Stub.onTransact
 * reads them back in the same order and calls the concrete subclass. Transaction codes the peer
 * does not handle fall back to the process-wide default set through setDefaultImpl.
 */
public interface ISurveysEventService extends android.os.IInterface
{
  /** Default implementation for ISurveysEventService. */
  public static class Default implements aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveysEventService
  {
    @Override public void registerSurveyEventController(int surveyId, ISurveyEventCallback callback) throws android.os.RemoteException
    {
    }
    @Override public void subscribeSurveyEvent(int seatId, ISurveyEventCallback mCallback) throws android.os.RemoteException
    {
    }
    @Override public void unregisterSurveyEventController(int seatId) throws android.os.RemoteException
    {
    }
    @Override public void unsubscribeSurveyEvent(int seatId, ISurveyEventCallback mCallback) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // Default has no Binder, so a Proxy would marshal it as null.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveysEventService
  {
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveysEventService";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registers under DESCRIPTOR so that asInterface returns this object, not a Proxy, to
      // callers in the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveysEventService interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveysEventService asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // Non-null only when the binder lives in this process and a Stub registered it under
      // DESCRIPTOR.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveysEventService))) {
        return ((aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveysEventService)iin);
      }
      // The service is remote, so every call goes through Proxy parceling.
      return new aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveysEventService.Stub.Proxy(obj);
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
        case TRANSACTION_registerSurveyEventController:
        {
          // Checks the token first; a mismatch throws SecurityException before any argument is
          // read.
          data.enforceInterface(descriptor);
          int _arg0;
          // Arguments are read in exactly the order the Proxy wrote them, int first and then the
          // binder; reading them in the other order would misparse the parcel.
          _arg0 = data.readInt();
          ISurveyEventCallback _arg1;
          // Turns the incoming binder back into a callback: a Proxy to the client's process, the
          // client's own Stub when both share a process, or null when the client passed null.
          _arg1 = ISurveyEventCallback.Stub.asInterface(data.readStrongBinder());
          this.registerSurveyEventController(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_subscribeSurveyEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          ISurveyEventCallback _arg1;
          // Unpacked the same way as in register, so a null callback reaches subscribeSurveyEvent
          // as null.
          _arg1 = ISurveyEventCallback.Stub.asInterface(data.readStrongBinder());
          this.subscribeSurveyEvent(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unregisterSurveyEventController:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // Only the int is sent for this call, and no callback binder follows it.
          _arg0 = data.readInt();
          this.unregisterSurveyEventController(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unsubscribeSurveyEvent:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          ISurveyEventCallback _arg1;
          // asInterface builds a new Proxy on each call, so this object differs from the one
          // subscribeSurveyEvent received for the same client callback; comparing their asBinder()
          // values is how the same callback is recognized.
          _arg1 = ISurveyEventCallback.Stub.asInterface(data.readStrongBinder());
          this.unsubscribeSurveyEvent(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Unknown codes go to Binder.onTransact, and the Proxy sees its false result as a failed
          // transact.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveysEventService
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
      @Override public void registerSurveyEventController(int surveyId, ISurveyEventCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(surveyId);
          // Sends the callback's binder, or null for a null callback; for a Stub the binder is the
          // object itself, which lets the service call back into this process.
          _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
          // A blocking call with code FIRST_CALL_TRANSACTION + 0, i.e. 1.
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerSurveyEventController, _data, _reply, 0);
          // Used only when the service did not handle the code and a default is set; readException
          // is skipped on this path.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerSurveyEventController(surveyId, callback);
            return;
          }
          // Rethrows any exception recorded on the service side.
          _reply.readException();
        }
        finally {
          // Both parcels go back to the pool on every exit, including throws and the early
          // fallback return.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void subscribeSurveyEvent(int seatId, ISurveyEventCallback mCallback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(seatId);
          _data.writeStrongBinder((((mCallback != null)) ? (mCallback.asBinder()) : (null)));
          // Code 2; the four codes run from 1 to 4 in declaration order and must match the Stub's
          // switch.
          boolean _status = mRemote.transact(Stub.TRANSACTION_subscribeSurveyEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().subscribeSurveyEvent(seatId, mCallback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unregisterSurveyEventController(int seatId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(seatId);
          // Code 3; only the token and the int are sent.
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterSurveyEventController, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterSurveyEventController(seatId);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unsubscribeSurveyEvent(int seatId, ISurveyEventCallback mCallback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(seatId);
          _data.writeStrongBinder((((mCallback != null)) ? (mCallback.asBinder()) : (null)));
          // Code 4, with the same int-then-binder layout as subscribe, so the Stub can unpack it
          // identically.
          boolean _status = mRemote.transact(Stub.TRANSACTION_unsubscribeSurveyEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unsubscribeSurveyEvent(seatId, mCallback);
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
       * The fallback shared by every Proxy of this service in the process.
       */
      public static aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveysEventService sDefaultImpl;
    }
    static final int TRANSACTION_registerSurveyEventController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_subscribeSurveyEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_unregisterSurveyEventController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    /**
     * Declaration order fixes these codes at 1, 2, 3 and 4; inserting or reordering a method
     * shifts the later codes and breaks a peer that uses the old numbering.
     */
    static final int TRANSACTION_unsubscribeSurveyEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    /**
     * Allows one non-null fallback per process: a second call throws even with null, and a null
     * first call returns false.
     */
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveysEventService impl) {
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
     * Null until setDefaultImpl succeeds; after that, Proxy calls with unhandled codes go to the
     * stored default.
     */
    public static aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveysEventService getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * Through a Proxy, each of the four methods returns only after the service side has run it and
   * replied, or after the fallback has run.
   */
  public void registerSurveyEventController(int surveyId, ISurveyEventCallback callback) throws android.os.RemoteException;
  public void subscribeSurveyEvent(int seatId, ISurveyEventCallback mCallback) throws android.os.RemoteException;
  public void unregisterSurveyEventController(int seatId) throws android.os.RemoteException;
  public void unsubscribeSurveyEvent(int seatId, ISurveyEventCallback mCallback) throws android.os.RemoteException;
}
