/*
 * Delivers two kinds of call to another process, each an int with a string: onIfeServiceEvent
 * under code 1 and onConnectionStateChange under code 2. Stub.asInterface gives the same-process
 * implementation when there is one, and otherwise a Proxy over the binder. Proxy writes the token,
 * the int and the string and sends them one-way. Stub.onTransact checks the token, reads int then
 * string and calls the subclass. When transact returns false, Proxy calls the default
 * implementation that setDefaultImpl may have stored in Proxy.sDefaultImpl.
 */
package aero.panasonic.inflight.services.ifeservice.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IIfeServiceEventCallback extends IInterface {

    void onIfeServiceEvent(int serviceEvent, String data) throws RemoteException;

    void onConnectionStateChange(int state, String description) throws RemoteException;

    /**
     * Both callbacks are empty and asBinder returns null; it can serve as the setDefaultImpl
     * fallback.
     */
    public static class Default implements IIfeServiceEventCallback {
        @Override
        public void onIfeServiceEvent(int serviceEvent, String data) throws RemoteException {

        }

        @Override
        public void onConnectionStateChange(int state, String description) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    public static abstract class Stub extends Binder implements IIfeServiceEventCallback {
        private static final String DESCRIPTOR = "aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceEventCallback";
        /**
         * Proxy's transact calls and onTransact's dispatch both depend on these numbers.
         */
        public static final int TRANSACTION_onConnectionStateChange = 2;
        public static final int TRANSACTION_onIfeServiceEvent = 1;

        public Stub() {
            attachInterface(this, "aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceEventCallback");
        }

        /**
         * Null in gives null out. A same-process object of this interface comes back unwrapped,
         * and any other binder is wrapped in a new Proxy.
         */
        public static IIfeServiceEventCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceEventCallback");
            if (queryLocalInterface != null && (queryLocalInterface instanceof IIfeServiceEventCallback)) {
                return (IIfeServiceEventCallback) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        /**
         * Keeps only the first non-null implementation; returns false for null or when one is
         * already stored.
         */
        public static boolean setDefaultImpl(IIfeServiceEventCallback iIfeServiceEventCallback) {
            if (Proxy.sDefaultImpl != null || iIfeServiceEventCallback == null) {
                return false;
            }
            Proxy.sDefaultImpl = iIfeServiceEventCallback;
            return true;
        }

        public static IIfeServiceEventCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Both event codes read an int followed by a string, matching Proxy's write order. Code
         * 1598968902 writes the descriptor into reply, and anything else is passed to
         * Binder.onTransact.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code != 2) {
                    if (code != 1598968902) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString("aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceEventCallback");
                    return true;
                }
                // enforceInterface runs first, so a Parcel whose token names a different interface
                // is rejected before any argument is read.
                data.enforceInterface("aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceEventCallback");
                onConnectionStateChange(data.readInt(), data.readString());
                return true;
            }
            data.enforceInterface("aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceEventCallback");
            onIfeServiceEvent(data.readInt(), data.readString());
            return true;
        }

        public static class Proxy implements IIfeServiceEventCallback {
            public static IIfeServiceEventCallback sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Uses flag 1, the one-way flag, so no reply is read and the caller does not wait. The
             * Parcel is recycled in finally on every path.
             */
            @Override
            public void onIfeServiceEvent(int serviceEvent, String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceEventCallback");
                    _data.writeInt(serviceEvent);
                    _data.writeString(data);
                    if (this.mRemote.transact(1, _data, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().onIfeServiceEvent(serviceEvent, data);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onConnectionStateChange(int state, String description) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceEventCallback");
                    _data.writeInt(state);
                    _data.writeString(description);
                    // A true result returns at once; only false with a stored default sends state
                    // and description to the fallback.
                    if (this.mRemote.transact(2, _data, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    } else {
                        Stub.getDefaultImpl().onConnectionStateChange(state, description);
                    }
                } finally {
                    _data.recycle();
                }
            }

            /**
             * Returns the descriptor Stub attaches and checks, the same string each Proxy call
             * writes as its token.
             */
            public String getInterfaceDescriptor() {
                return "aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceEventCallback";
            }
        }
    }
}
