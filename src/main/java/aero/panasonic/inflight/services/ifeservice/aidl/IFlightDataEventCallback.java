/*
 * Lets a remote party deliver updates made of an int index and a string, plus two argument-free
 * notices, onUnsuscribeDone and onConnectionReset, over Android binder. Stub.asInterface hands
 * back the local object for a same-process binder, or a Proxy for a remote one. Proxy parcels the
 * token and any arguments and sends them one-way under codes 1 to 3. Stub.onTransact reverses that
 * on the receiving end before calling the subclass. When transact returns false, Proxy calls the
 * default implementation kept in the shared static Proxy.sDefaultImpl instead, if setDefaultImpl
 * has stored one.
 */
package aero.panasonic.inflight.services.ifeservice.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IFlightDataEventCallback extends IInterface {
    void onFlightDataEventUpdate(int index, String data) throws RemoteException;

    void onUnsuscribeDone() throws RemoteException;

    void onConnectionReset() throws RemoteException;

    /**
     * All three callbacks are empty and asBinder returns null; useful as the fallback registered
     * with setDefaultImpl.
     */
    public static class Default implements IFlightDataEventCallback {
        @Override
        public void onFlightDataEventUpdate(int index, String data) throws RemoteException {

        }

        @Override
        public void onUnsuscribeDone() throws RemoteException {

        }

        @Override
        public void onConnectionReset() throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    public static abstract class Stub extends Binder implements IFlightDataEventCallback {
        private static final String DESCRIPTOR = "aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback";
        /**
         * Codes do not follow declaration order: onConnectionReset is 2 and onUnsuscribeDone is 3.
         * Proxy and onTransact must use the same mapping.
         */
        public static final int TRANSACTION_onConnectionReset = 2;
        public static final int TRANSACTION_onFlightDataEventUpdate = 1;
        public static final int TRANSACTION_onUnsuscribeDone = 3;

        public Stub() {
            attachInterface(this, "aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback");
        }

        /**
         * Returns null for null input. Returns the same-process implementation when
         * queryLocalInterface finds one of this type, or else a new Proxy over the binder.
         */
        public static IFlightDataEventCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback");
            if (queryLocalInterface != null && (queryLocalInterface instanceof IFlightDataEventCallback)) {
                return (IFlightDataEventCallback) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        /**
         * First non-null wins: later calls, and any null argument, return false and keep the
         * stored fallback.
         */
        public static boolean setDefaultImpl(IFlightDataEventCallback iFlightDataEventCallback) {
            if (Proxy.sDefaultImpl != null || iFlightDataEventCallback == null) {
                return false;
            }
            Proxy.sDefaultImpl = iFlightDataEventCallback;
            return true;
        }

        public static IFlightDataEventCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Example: code 3 fails the tests for 1 and 2, passes the test for 3, checks the token and
         * calls onUnsuscribeDone. Code 1 reads the index int before the string, in the order Proxy
         * writes them; a different read order would mix up the fields.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        if (code != 1598968902) {
                            return super.onTransact(code, data, reply, flags);
                        }
                        reply.writeString("aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback");
                        return true;
                    }
                    data.enforceInterface("aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback");
                    onUnsuscribeDone();
                    return true;
                }
                data.enforceInterface("aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback");
                onConnectionReset();
                return true;
            }
            data.enforceInterface("aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback");
            onFlightDataEventUpdate(data.readInt(), data.readString());
            return true;
        }

        public static class Proxy implements IFlightDataEventCallback {
            /**
             * Static and public, so a single fallback serves every Proxy of this interface in the
             * process.
             */
            public static IFlightDataEventCallback sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void onFlightDataEventUpdate(int index, String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback");
                    _data.writeInt(index);
                    _data.writeString(data);
                    // The fallback is used only when transact returns false and a default exists;
                    // a true result returns at once.
                    if (this.mRemote.transact(1, _data, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().onFlightDataEventUpdate(index, data);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onConnectionReset() throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback");
                    if (this.mRemote.transact(2, _data, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    } else {
                        Stub.getDefaultImpl().onConnectionReset();
                    }
                } finally {
                    _data.recycle();
                }
            }

            /**
             * Sends only the interface token under code 3, since this notice carries no arguments.
             */
            @Override
            public void onUnsuscribeDone() throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback");
                    if (this.mRemote.transact(3, _data, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    } else {
                        Stub.getDefaultImpl().onUnsuscribeDone();
                    }
                } finally {
                    _data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return "aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback";
            }
        }
    }
}
