/*
 * Reports to a listener in another process a single string passed as imageResolution, plus three
 * argument-free notices: onUnsuscribeDone, onActivateDone and onDeactivateDone. Stub.asInterface
 * returns a same-process implementation directly and wraps remote binders in Proxy. Each Proxy
 * method writes the interface token, plus the string for the resolution update. It sends this
 * one-way under its own code from 1 to 4. Stub.onTransact checks the token, reads any string and
 * calls the subclass's method for that code. If transact returns false, Proxy forwards the call to
 * the default implementation held in Proxy.sDefaultImpl, which setDefaultImpl sets at most once.
 */
package aero.panasonic.inflight.services.ifeservice.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IFlightMapImageEventCallback extends IInterface {

    void onFlightMapImageAvailableResolutionUpdate(String imageResolution) throws RemoteException;

    void onUnsuscribeDone() throws RemoteException;

    void onActivateDone() throws RemoteException;

    void onDeactivateDone() throws RemoteException;

    /**
     * Every method is empty and asBinder returns null, so this object does no binder work; it can
     * be the fallback given to setDefaultImpl.
     */
    public static class Default implements IFlightMapImageEventCallback {
        @Override
        public void onFlightMapImageAvailableResolutionUpdate(String imageResolution) throws RemoteException {

        }

        @Override
        public void onUnsuscribeDone() throws RemoteException {

        }

        @Override
        public void onActivateDone() throws RemoteException {

        }

        @Override
        public void onDeactivateDone() throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    public static abstract class Stub extends Binder implements IFlightMapImageEventCallback {
        private static final String DESCRIPTOR = "aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback";
        /**
         * Codes are listed alphabetically, not by number: resolution update 1, unsubscribe 2,
         * activate 3, deactivate 4. Proxy and onTransact rely on these same numbers.
         */
        public static final int TRANSACTION_onActivateDone = 3;
        public static final int TRANSACTION_onDeactivateDone = 4;
        public static final int TRANSACTION_onFlightMapImageAvailableResolutionUpdate = 1;
        public static final int TRANSACTION_onUnsuscribeDone = 2;

        public Stub() {
            attachInterface(this, "aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback");
        }

        /**
         * A null binder yields null. A local object of this type found by queryLocalInterface is
         * returned without wrapping, and any other binder, such as one from another process, is
         * wrapped in a new Proxy.
         */
        public static IFlightMapImageEventCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback");
            if (queryLocalInterface != null && (queryLocalInterface instanceof IFlightMapImageEventCallback)) {
                return (IFlightMapImageEventCallback) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        /**
         * Stores the fallback only if none is set yet and the argument is non-null; otherwise
         * returns false and keeps the old value.
         */
        public static boolean setDefaultImpl(IFlightMapImageEventCallback iFlightMapImageEventCallback) {
            if (Proxy.sDefaultImpl != null || iFlightMapImageEventCallback == null) {
                return false;
            }
            Proxy.sDefaultImpl = iFlightMapImageEventCallback;
            return true;
        }

        public static IFlightMapImageEventCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * The nested tests pick the method by elimination. For example, code 3 fails the checks
         * for 1 and 2, passes the check for 3 and calls onActivateDone, while code 4 reaches
         * onDeactivateDone. The token check runs before any read. Code 1598968902 only writes the
         * descriptor into reply, and any unmatched code goes to Binder.onTransact.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        if (code != 4) {
                            if (code != 1598968902) {
                                return super.onTransact(code, data, reply, flags);
                            }
                            reply.writeString("aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback");
                            return true;
                        }
                        data.enforceInterface("aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback");
                        onDeactivateDone();
                        return true;
                    }
                    data.enforceInterface("aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback");
                    onActivateDone();
                    return true;
                }
                data.enforceInterface("aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback");
                onUnsuscribeDone();
                return true;
            }
            data.enforceInterface("aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback");
            // Reads the single string Proxy wrote after the token.
            onFlightMapImageAvailableResolutionUpdate(data.readString());
            return true;
        }

        public static class Proxy implements IFlightMapImageEventCallback {
            /**
             * Public static field shared by all Proxy instances; getDefaultImpl returns this same
             * value.
             */
            public static IFlightMapImageEventCallback sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void onFlightMapImageAvailableResolutionUpdate(String reso) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback");
                    _data.writeString(reso);
                    // Only a false result from transact, with a default set, falls through to the
                    // fallback; otherwise the method returns.
                    if (this.mRemote.transact(1, _data, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().onFlightMapImageAvailableResolutionUpdate(reso);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onUnsuscribeDone() throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback");
                    if (this.mRemote.transact(2, _data, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    } else {
                        Stub.getDefaultImpl().onUnsuscribeDone();
                    }
                } finally {
                    _data.recycle();
                }
            }

            /**
             * Like the other notices, sends only the token, here under code 3, and falls back to
             * the default implementation only if transact returns false.
             */
            @Override
            public void onActivateDone() throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback");
                    if (this.mRemote.transact(3, _data, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    } else {
                        Stub.getDefaultImpl().onActivateDone();
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onDeactivateDone() throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback");
                    if (this.mRemote.transact(4, _data, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    } else {
                        Stub.getDefaultImpl().onDeactivateDone();
                    }
                } finally {
                    _data.recycle();
                }
            }

            /**
             * Returns the same descriptor string that Stub attaches and that every Proxy call
             * writes as its token.
             */
            public String getInterfaceDescriptor() {
                return "aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback";
            }
        }
    }
}
