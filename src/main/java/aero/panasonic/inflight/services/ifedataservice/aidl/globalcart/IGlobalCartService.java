/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl.globalcart;
import android.os.Bundle;
/**
 * Carries shopping-cart requests between processes over Android Binder IPC. A client turns a
 * service IBinder into this interface with Stub.asInterface, which returns the service object
 * itself when it lives in the same process and otherwise a Proxy. Each Proxy method writes an
 * interface token, the caller id and any Bundle into a Parcel, sends it under a fixed transaction
 * code, and reads back a String, Bundle or boolean. On the service side a subclass of Stub
 * implements the nine abstract methods, and onTransact decodes each incoming Parcel in the same
 * field order, calls the matching method and writes the result. Default supplies inert answers
 * that Proxy falls back to, through the static sDefaultImpl, when the remote side does not handle
 * a transaction.
 */
public interface IGlobalCartService extends android.os.IInterface
{
  /** Default implementation for IGlobalCartService. */
  public static class Default implements aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartService
  {
    /**
     * Every Default method returns null, false or nothing and ignores its arguments; an instance
     * only takes effect once installed with Stub.setDefaultImpl, after which a Proxy call whose
     * transact returns false gets these answers instead of reading a reply.
     */
    @Override public String addItems(int callerId, Bundle hashMapBundle) throws android.os.RemoteException
    {
      return null;
    }
    @Override public String createShoppingCart(int callerId, Bundle hashMapBundle) throws android.os.RemoteException
    {
      return null;
    }
    @Override public String deleteShoppingCart(int callerId, Bundle hashSetBundle) throws android.os.RemoteException
    {
      return null;
    }
    @Override public Bundle getAvailableShoppingCart(int callerId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public String getItems(int callerId, Bundle stringBundle) throws android.os.RemoteException
    {
      return null;
    }
    @Override public String getTotalPrice(int callerId, Bundle stringBundle) throws android.os.RemoteException
    {
      return null;
    }
    @Override public boolean isCompatible(int callerId, int dataType, String version) throws android.os.RemoteException
    {
      return false;
    }
    /**
     * The callback is dropped, so nothing registered through Default is ever called back.
     */
    @Override public void registerGlobalCartCallback(int callerId, String packageName, IGlobalCartCallback callback) throws android.os.RemoteException
    {
    }
    @Override public String updateItems(int callerId, Bundle hashMapBundle) throws android.os.RemoteException
    {
      return null;
    }
    @Override
    public android.os.IBinder asBinder() {
      // A Default instance is not backed by any Binder object, so it has no binder to hand across
      // processes.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartService
  {
    /**
     * The descriptor is both the token each Proxy writes first into every request and the key
     * attachInterface registers, so client and service must use the identical string or
     * enforceInterface rejects the call and asInterface never finds the local object.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartService";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering this object under DESCRIPTOR is what lets queryLocalInterface on this same
      // binder return it, so in-process callers skip parceling entirely.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartService interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartService asInterface(android.os.IBinder obj)
    {
      // A null binder yields a null interface rather than a Proxy, so callers must check the
      // result before use.
      if ((obj==null)) {
        return null;
      }
      // queryLocalInterface gives a non-null result only when the binder is a local Stub with this
      // descriptor attached; calls then go straight to the Java methods, so Bundle arguments are
      // handed over as the same objects instead of being written to a Parcel and rebuilt.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartService))) {
        return ((aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartService)iin);
      }
      // A binder from another process, or one without this descriptor locally, is wrapped in a new
      // Proxy, so every call on the result is marshalled.
      return new aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartService.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      // The Stub is itself the Binder object, so the service returns it from its bind step and
      // clients receive a reference to it.
      return this;
    }
    /**
     * Runs on the service side for each incoming transaction and must read arguments in exactly
     * the order the matching Proxy method wrote them; returning true tells the Binder framework
     * that the code was handled.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // The framework's descriptor query is answered without enforceInterface, because the
        // request carries no interface token.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_addItems:
        {
          // Checks that the token written by writeInterfaceToken matches this descriptor before
          // any argument is read, so a Parcel meant for another interface is rejected rather than
          // misread.
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          Bundle _arg1;
          // The leading int is a presence flag: 0 means the caller passed null and no Bundle
          // follows, and any other value means a Bundle was written right after it.
          _arg1 = ((0 != data.readInt()) ? Bundle.CREATOR.createFromParcel(data) : null);
          String _result = this.addItems(_arg0, _arg1);
          // The no-exception header must come before the result, because the Proxy calls
          // readException before readString and would otherwise misread the reply.
          reply.writeNoException();
          // writeString also encodes null, so a null returned by the implementation reaches the
          // client as null.
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_createShoppingCart:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          Bundle _arg1;
          _arg1 = ((0 != data.readInt()) ? Bundle.CREATOR.createFromParcel(data) : null);
          String _result = this.createShoppingCart(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_deleteShoppingCart:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          Bundle _arg1;
          _arg1 = ((0 != data.readInt()) ? Bundle.CREATOR.createFromParcel(data) : null);
          String _result = this.deleteShoppingCart(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_getAvailableShoppingCart:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          // Only the caller id is sent for this call; the result Bundle comes back with the same
          // presence flag as Bundle arguments, 1 followed by the Bundle or just 0 for null.
          Bundle _result = this.getAvailableShoppingCart(_arg0);
          reply.writeNoException();
          if ((_result != null)) {
            reply.writeInt(1);
            // PARCELABLE_WRITE_RETURN_VALUE marks the Bundle as being written as a return value
            // rather than as an argument.
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_getItems:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          Bundle _arg1;
          _arg1 = ((0 != data.readInt()) ? Bundle.CREATOR.createFromParcel(data) : null);
          String _result = this.getItems(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_getTotalPrice:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          Bundle _arg1;
          _arg1 = ((0 != data.readInt()) ? Bundle.CREATOR.createFromParcel(data) : null);
          String _result = this.getTotalPrice(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_isCompatible:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          String _arg2;
          _arg2 = data.readString();
          boolean _result = this.isCompatible(_arg0, _arg1, _arg2);
          reply.writeNoException();
          // The boolean travels as an int: true becomes 1 and false 0, and the Proxy treats any
          // nonzero value as true.
          reply.writeInt(((_result) ? (1) : (0)));
          return true;
        }
        case TRANSACTION_registerGlobalCartCallback:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          String _arg1;
          _arg1 = data.readString();
          IGlobalCartCallback _arg2;
          // The callback travels as a binder reference, not by value, so calls the service makes
          // on it go back into the client's process.
          _arg2 = IGlobalCartCallback.Stub.asInterface(data.readStrongBinder());
          this.registerGlobalCartCallback(_arg0, _arg1, _arg2);
          // Even this void call writes the no-exception header, because the Proxy still calls
          // readException on the reply.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_updateItems:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          Bundle _arg1;
          _arg1 = ((0 != data.readInt()) ? Bundle.CREATOR.createFromParcel(data) : null);
          String _result = this.updateItems(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        default:
        {
          // Codes not listed here go to Binder.onTransact; when that returns false the caller's
          // transact reports false, which is the case where the Proxy turns to the default
          // implementation.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Client-side implementation: each method takes two pooled Parcels, writes the token and
     * arguments, calls transact with flags 0 so the call waits for the reply, then reads the reply
     * and recycles both Parcels.
     */
    private static class Proxy implements aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartService
    {
      /**
       * The only link to the service; every method sends its transaction through this binder.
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
       * Returns the constant directly rather than asking the remote binder.
       */
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public String addItems(int callerId, Bundle hashMapBundle) throws android.os.RemoteException
      {
        // Both Parcels are recycled in the finally block, so they go back to the pool even when
        // transact or readException throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          // The token has to be written first, because onTransact runs enforceInterface before
          // reading any argument.
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callerId);
          // A null Bundle is sent as a single 0, and a non-null one as 1 followed by its contents,
          // matching the flag check in onTransact.
          if ((hashMapBundle != null)) {
            _data.writeInt(1);
            hashMapBundle.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // A false status means the remote side did not handle this transaction code.
          boolean _status = mRemote.transact(Stub.TRANSACTION_addItems, _data, _reply, 0);
          // The default implementation is consulted only when the transaction was not handled and
          // one has been installed; its answer is returned without reading the reply.
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().addItems(callerId, hashMapBundle);
          }
          // Rethrows in this process an exception the service side wrote into the reply; on
          // success it just consumes the no-exception header so readString lands on the result.
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Same marshalling as addItems under a different code; onTransact routes purely by code, so
       * a mismatched code would run a different service method on these same bytes.
       */
      @Override public String createShoppingCart(int callerId, Bundle hashMapBundle) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callerId);
          if ((hashMapBundle != null)) {
            _data.writeInt(1);
            hashMapBundle.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_createShoppingCart, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().createShoppingCart(callerId, hashMapBundle);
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
      /**
       * Marshals the Bundle with the same presence flag as addItems.
       */
      @Override public String deleteShoppingCart(int callerId, Bundle hashSetBundle) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callerId);
          if ((hashSetBundle != null)) {
            _data.writeInt(1);
            hashSetBundle.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_deleteShoppingCart, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().deleteShoppingCart(callerId, hashSetBundle);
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
      /**
       * No Bundle argument is written here; only the reply carries a Bundle.
       */
      @Override public Bundle getAvailableShoppingCart(int callerId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        Bundle _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callerId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getAvailableShoppingCart, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getAvailableShoppingCart(callerId);
          }
          _reply.readException();
          // Mirrors the service's flag: 0 gives null, any other value is followed by the Bundle.
          _result = ((0 != _reply.readInt()) ? Bundle.CREATOR.createFromParcel(_reply) : null);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public String getItems(int callerId, Bundle stringBundle) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callerId);
          if ((stringBundle != null)) {
            _data.writeInt(1);
            stringBundle.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_getItems, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getItems(callerId, stringBundle);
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
      @Override public String getTotalPrice(int callerId, Bundle stringBundle) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callerId);
          if ((stringBundle != null)) {
            _data.writeInt(1);
            stringBundle.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_getTotalPrice, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getTotalPrice(callerId, stringBundle);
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
      /**
       * The version string is written after the two ints, matching the order onTransact reads
       * them.
       */
      @Override public boolean isCompatible(int callerId, int dataType, String version) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callerId);
          _data.writeInt(dataType);
          _data.writeString(version);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isCompatible, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().isCompatible(callerId, dataType, version);
          }
          _reply.readException();
          // Any nonzero int decodes as true, so 1 gives true and 0 gives false.
          _result = (0 != _reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void registerGlobalCartCallback(int callerId, String packageName, IGlobalCartCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callerId);
          _data.writeString(packageName);
          // A null callback is sent as a null binder; otherwise its own binder is sent so the
          // service can call back into this process.
          _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerGlobalCartCallback, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerGlobalCartCallback(callerId, packageName, callback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public String updateItems(int callerId, Bundle hashMapBundle) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callerId);
          if ((hashMapBundle != null)) {
            _data.writeInt(1);
            hashMapBundle.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_updateItems, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().updateItems(callerId, hashMapBundle);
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
      /**
       * One static slot shared by every Proxy of this interface in the process; it stays null
       * until setDefaultImpl stores an implementation.
       */
      public static aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartService sDefaultImpl;
    }
    /**
     * Codes are consecutive offsets from FIRST_CALL_TRANSACTION in method order, for example
     * addItems is +0 and updateItems is +8; client and service must be built with the same
     * numbering, since inserting a method earlier would shift every later code.
     */
    static final int TRANSACTION_addItems = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_createShoppingCart = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_deleteShoppingCart = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_getAvailableShoppingCart = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_getItems = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_getTotalPrice = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_isCompatible = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_registerGlobalCartCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_updateItems = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    /**
     * The first call with a non-null impl stores it and returns true; a call with null while
     * nothing is set returns false and changes nothing; any call after an impl is stored throws
     * IllegalStateException, even with null, because the check comes before the null test.
     */
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartService impl) {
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
    public static aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartService getDefaultImpl() {
      // Returns null until setDefaultImpl has stored an implementation, which keeps the Proxy
      // fallback inactive.
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * Every operation takes the caller id as its first parameter, and most pass their data as a
   * Bundle and answer with a String.
   */
  public String addItems(int callerId, Bundle hashMapBundle) throws android.os.RemoteException;
  public String createShoppingCart(int callerId, Bundle hashMapBundle) throws android.os.RemoteException;
  public String deleteShoppingCart(int callerId, Bundle hashSetBundle) throws android.os.RemoteException;
  public Bundle getAvailableShoppingCart(int callerId) throws android.os.RemoteException;
  public String getItems(int callerId, Bundle stringBundle) throws android.os.RemoteException;
  public String getTotalPrice(int callerId, Bundle stringBundle) throws android.os.RemoteException;
  public boolean isCompatible(int callerId, int dataType, String version) throws android.os.RemoteException;
  public void registerGlobalCartCallback(int callerId, String packageName, IGlobalCartCallback callback) throws android.os.RemoteException;
  public String updateItems(int callerId, Bundle hashMapBundle) throws android.os.RemoteException;
}
