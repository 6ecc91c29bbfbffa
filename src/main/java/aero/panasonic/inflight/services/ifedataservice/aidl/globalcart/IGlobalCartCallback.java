/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl.globalcart;
/**
 * Five cart events that the data service reports to a client through Binder: carts ready, an error
 * for a package with a code, availability changed, a cart created for a message, and an operation
 * that succeeded. Stub runs the client's implementation when a call arrives, and Proxy sends each
 * event from the other side.
 */
public interface IGlobalCartCallback extends android.os.IInterface
{
  /** Default implementation for IGlobalCartCallback. */
  public static class Default implements aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartCallback
  {
    /**
     * Every method does nothing, and asBinder returns null. Proxy calls these only after a
     * transact returns false and this object has been set with setDefaultImpl.
     */
    @Override public void onShoppingCartsReady() throws android.os.RemoteException
    {
    }
    @Override public void onError(String packageName, int errorCode) throws android.os.RemoteException
    {
    }
    @Override public void onShoppingCartAvailabilityChanged(boolean available) throws android.os.RemoteException
    {
    }
    @Override public void onShoppingCartCreated(String messageId, String shoppingCartId) throws android.os.RemoteException
    {
    }
    @Override public void onOperationSucceed(String messageId) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartCallback
  {
    /**
     * Proxy writes this string as the first item of every call, and enforceInterface compares it
     * in onTransact. A mismatch makes the call throw SecurityException on the receiving side.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartCallback interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartCallback asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // A Stub in the same process is returned as itself, and its methods run directly. Any other
      // binder is wrapped in a Proxy, and null gives null.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartCallback))) {
        return ((aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartCallback)iin);
      }
      return new aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartCallback.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      // Each case reads arguments in the order the matching Proxy method writes them, runs the
      // method, and writes a no-exception status. None of these methods returns a value.
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onShoppingCartsReady:
        {
          data.enforceInterface(descriptor);
          this.onShoppingCartsReady();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onError:
        {
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          int _arg1;
          // The package name is read before the error code because Proxy writes the string first.
          _arg1 = data.readInt();
          this.onError(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onShoppingCartAvailabilityChanged:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          // The boolean crosses as an int. Any non-zero value reads as true, and Proxy writes 1
          // for true and 0 for false.
          _arg0 = (0 != data.readInt());
          this.onShoppingCartAvailabilityChanged(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onShoppingCartCreated:
        {
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          String _arg1;
          // The message id comes first and the cart id second. Since both are strings, a reversed
          // order on one side would swap them silently.
          _arg1 = data.readString();
          this.onShoppingCartCreated(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onOperationSucceed:
        {
          data.enforceInterface(descriptor);
          String _arg0;
          // The message id can be null if the sender passed null, because writeString and
          // readString carry null.
          _arg0 = data.readString();
          this.onOperationSucceed(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Codes not handled above go to Binder's own handling, which returns false for a code it
          // does not know.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartCallback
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
      @Override public void onShoppingCartsReady() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Flags 0 make the call wait until the receiver's method has returned. A false result,
          // meaning the code was not handled, is the only case that falls back to the default.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onShoppingCartsReady, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onShoppingCartsReady();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onError(String packageName, int errorCode) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Written in the order that the onError case in onTransact reads them: the string first,
          // then the int.
          _data.writeString(packageName);
          _data.writeInt(errorCode);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onError, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onError(packageName, errorCode);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onShoppingCartAvailabilityChanged(boolean available) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // True is sent as 1 and false as 0, which the receiver turns back into a boolean by
          // testing for non-zero.
          _data.writeInt(((available) ? (1) : (0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_onShoppingCartAvailabilityChanged, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onShoppingCartAvailabilityChanged(available);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onShoppingCartCreated(String messageId, String shoppingCartId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The message id is written before the cart id, matching the two readString calls in the
          // onShoppingCartCreated case.
          _data.writeString(messageId);
          _data.writeString(shoppingCartId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onShoppingCartCreated, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onShoppingCartCreated(messageId, shoppingCartId);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onOperationSucceed(String messageId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A single string follows the token, so the receiver reads exactly one string.
          _data.writeString(messageId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onOperationSucceed, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onOperationSucceed(messageId);
            return;
          }
          // Rethrows any exception the receiver reported in the reply. When writeNoException was
          // written, the call simply returns.
          _reply.readException();
        }
        finally {
          // Both parcels are returned to the pool in finally, including on the early return after
          // the default runs.
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Static and public, so every Proxy of this interface in the process shares one fallback.
       */
      public static aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartCallback sDefaultImpl;
    }
    /**
     * Codes follow method order, starting at FIRST_CALL_TRANSACTION: onShoppingCartsReady is +0,
     * onError is +1, onShoppingCartAvailabilityChanged is +2, onShoppingCartCreated is +3, and
     * onOperationSucceed is +4. Both sides must agree on this numbering, or a call would run a
     * different method.
     */
    static final int TRANSACTION_onShoppingCartsReady = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onShoppingCartAvailabilityChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_onShoppingCartCreated = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_onOperationSucceed = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    /**
     * Only one fallback can ever be set per process. Once it is set, any later call throws
     * IllegalStateException, even with null. With none set, null returns false and stores nothing,
     * so the fallback stays absent.
     */
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartCallback impl) {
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
     * Returns null until setDefaultImpl has succeeded. Proxy checks this value only after a
     * transact has returned false.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartCallback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onShoppingCartsReady() throws android.os.RemoteException;
  public void onError(String packageName, int errorCode) throws android.os.RemoteException;
  public void onShoppingCartAvailabilityChanged(boolean available) throws android.os.RemoteException;
  public void onShoppingCartCreated(String messageId, String shoppingCartId) throws android.os.RemoteException;
  public void onOperationSucceed(String messageId) throws android.os.RemoteException;
}
