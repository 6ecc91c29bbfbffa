/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.paxus3air.paxusservice;
/**
 * Binder interface through which a client reports screen changes, language changes, application
 * states and log text to a service. Every call sends data one way and returns nothing, but the
 * caller still waits until the other side has handled it.
 */
public interface IPaxusLib extends android.os.IInterface
{
  /** Default implementation for IPaxusLib. */
  public static class Default implements aero.panasonic.paxus3air.paxusservice.IPaxusLib
  {
    /**
     * Each Default method ignores its arguments. A Default can be installed with setDefaultImpl to
     * take calls that the remote side does not recognize.
     */
    @Override public void screenTransition(String screenId, String activeAppCategory) throws android.os.RemoteException
    {
    }
    @Override public void screenTransitionV2(String screenId, String activeAppCategory, String screenContent, String languageCode, String screenCategory, int duration) throws android.os.RemoteException
    {
    }
    @Override public void languageTransition(String previousLanguage, String requestedLanguage) throws android.os.RemoteException
    {
    }
    @Override public void applicationState(String appName, int state) throws android.os.RemoteException
    {
    }
    @Override public void applog(String appName, String logText) throws android.os.RemoteException
    {
    }
    /**
     * Returns null because a Default is a plain local object with no binder behind it.
     */
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.paxus3air.paxusservice.IPaxusLib
  {
    /**
     * Interface token that is written first into every request parcel and checked by
     * enforceInterface on the receiving side. Both sides must use the same text.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.paxus3air.paxusservice.IPaxusLib";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registers this object under the descriptor so that queryLocalInterface in asInterface
      // finds it when the caller and the service share a process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.paxus3air.paxusservice.IPaxusLib interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.paxus3air.paxusservice.IPaxusLib asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // In the same process the service object itself is returned and calls skip parceling. Across
      // processes a Proxy wraps the binder.
      if (((iin!=null)&&(iin instanceof aero.panasonic.paxus3air.paxusservice.IPaxusLib))) {
        return ((aero.panasonic.paxus3air.paxusservice.IPaxusLib)iin);
      }
      return new aero.panasonic.paxus3air.paxusservice.IPaxusLib.Stub.Proxy(obj);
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
        // Answers the framework's descriptor query with this interface's token.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_screenTransition:
        {
          // Throws SecurityException when the parcel's token differs from the descriptor, before
          // any argument is read.
          data.enforceInterface(descriptor);
          String _arg0;
          // Arguments are read in exactly the order the Proxy writes them. Changing the order on
          // one side alone shifts every later value.
          _arg0 = data.readString();
          String _arg1;
          _arg1 = data.readString();
          this.screenTransition(_arg0, _arg1);
          // Marks the reply as successful, so the Proxy's readException reads this marker and
          // returns normally.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_screenTransitionV2:
        {
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          String _arg1;
          _arg1 = data.readString();
          String _arg2;
          _arg2 = data.readString();
          String _arg3;
          _arg3 = data.readString();
          String _arg4;
          _arg4 = data.readString();
          int _arg5;
          // The int duration is the sixth value, read after the five strings.
          _arg5 = data.readInt();
          this.screenTransitionV2(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_languageTransition:
        {
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          String _arg1;
          _arg1 = data.readString();
          this.languageTransition(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_applicationState:
        {
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          int _arg1;
          _arg1 = data.readInt();
          this.applicationState(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_applog:
        {
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          String _arg1;
          _arg1 = data.readString();
          this.applog(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Unknown codes go to Binder.onTransact, which returns false for them. On the calling
          // side the Proxy treats false as the cue to try the default implementation.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.paxus3air.paxusservice.IPaxusLib
    {
      /**
       * Binder of the remote Stub; every call is sent through its transact.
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
      @Override public void screenTransition(String screenId, String activeAppCategory) throws android.os.RemoteException
      {
        // Parcels come from the shared pool and are recycled in the finally block on every path,
        // including the early return and a thrown exception.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(screenId);
          _data.writeString(activeAppCategory);
          // Flags of 0 make the call wait for the reply. A false result means the other side's
          // onTransact did not handle this code, and the call then goes to the default
          // implementation when one is set.
          boolean _status = mRemote.transact(Stub.TRANSACTION_screenTransition, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().screenTransition(screenId, activeAppCategory);
            return;
          }
          // Rethrows any exception the remote side wrote into the reply; after writeNoException it
          // returns quietly.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void screenTransitionV2(String screenId, String activeAppCategory, String screenContent, String languageCode, String screenCategory, int duration) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(screenId);
          _data.writeString(activeAppCategory);
          _data.writeString(screenContent);
          _data.writeString(languageCode);
          _data.writeString(screenCategory);
          _data.writeInt(duration);
          boolean _status = mRemote.transact(Stub.TRANSACTION_screenTransitionV2, _data, _reply, 0);
          // A remote service without this method answers false, and the call is handed to the
          // default implementation if one is set. Otherwise the call goes on to readException.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().screenTransitionV2(screenId, activeAppCategory, screenContent, languageCode, screenCategory, duration);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void languageTransition(String previousLanguage, String requestedLanguage) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(previousLanguage);
          _data.writeString(requestedLanguage);
          boolean _status = mRemote.transact(Stub.TRANSACTION_languageTransition, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().languageTransition(previousLanguage, requestedLanguage);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void applicationState(String appName, int state) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(appName);
          _data.writeInt(state);
          boolean _status = mRemote.transact(Stub.TRANSACTION_applicationState, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().applicationState(appName, state);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void applog(String appName, String logText) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(appName);
          _data.writeString(logText);
          boolean _status = mRemote.transact(Stub.TRANSACTION_applog, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().applog(appName, logText);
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
       * Process-wide fallback shared by every Proxy, set through Stub.setDefaultImpl.
       */
      public static aero.panasonic.paxus3air.paxusservice.IPaxusLib sDefaultImpl;
    }
    /**
     * Codes number the methods in declaration order starting from FIRST_CALL_TRANSACTION. Both
     * processes must use the same numbering, or a call runs a different method or none at all.
     */
    static final int TRANSACTION_screenTransition = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_screenTransitionV2 = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_languageTransition = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_applicationState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_applog = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    /**
     * Accepts one non-null implementation for the whole process. A second call after a successful
     * one throws, and a null impl returns false and leaves the fallback unset.
     */
    public static boolean setDefaultImpl(aero.panasonic.paxus3air.paxusservice.IPaxusLib impl) {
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
    public static aero.panasonic.paxus3air.paxusservice.IPaxusLib getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * The service's Stub subclass implements these methods for the service side, and Proxy
   * implements them for callers. A RemoteException is thrown when the binder call itself fails.
   */
  public void screenTransition(String screenId, String activeAppCategory) throws android.os.RemoteException;
  public void screenTransitionV2(String screenId, String activeAppCategory, String screenContent, String languageCode, String screenCategory, int duration) throws android.os.RemoteException;
  public void languageTransition(String previousLanguage, String requestedLanguage) throws android.os.RemoteException;
  public void applicationState(String appName, int state) throws android.os.RemoteException;
  public void applog(String appName, String logText) throws android.os.RemoteException;
}
