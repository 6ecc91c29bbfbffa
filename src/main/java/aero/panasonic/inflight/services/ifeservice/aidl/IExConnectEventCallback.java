/*
 * Carries events between processes over Android binder: an integer code with a string payload,
 * plus an argument-free connection-reset notice. Stub.asInterface turns an IBinder into this
 * interface. It returns the same-process object directly or wraps a remote binder in Proxy. Proxy
 * writes the interface token and arguments into a Parcel and sends them one-way under code 1 or 2.
 * Stub.onTransact on the receiving side checks the token, reads the arguments back in the same
 * order and calls the subclass's method. Proxy calls a process-wide fallback, stored once via
 * setDefaultImpl, only when transact returns false.
 */
package aero.panasonic.inflight.services.ifeservice.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IExConnectEventCallback extends IInterface {
    void onExConnectEventUpdate(int eventCode, String data) throws RemoteException;

    void onConnectionReset() throws RemoteException;

    /**
     * Does nothing on either callback and returns null from asBinder, so it cannot itself be sent
     * across processes; it fits as the object passed to setDefaultImpl.
     */
    public static class Default implements IExConnectEventCallback {
        @Override
        public void onExConnectEventUpdate(int eventCode, String data) throws RemoteException {

        }

        @Override
        public void onConnectionReset() throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    public static abstract class Stub extends Binder implements IExConnectEventCallback {
        private static final String DESCRIPTOR = "aero.panasonic.inflight.services.ifeservice.aidl.IExConnectEventCallback";
        /**
         * Proxy sends these codes and onTransact dispatches on them, so both sides must agree on
         * each value.
         */
        public static final int TRANSACTION_onConnectionReset = 2;
        public static final int TRANSACTION_onExConnectEventUpdate = 1;

        public Stub() {
            attachInterface(this, "aero.panasonic.inflight.services.ifeservice.aidl.IExConnectEventCallback");
        }

        /**
         * Null in gives null out. A binder whose local interface is an IExConnectEventCallback in
         * this process is returned as is, so calls skip parceling; any other binder gets a new
         * Proxy.
         */
        public static IExConnectEventCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("aero.panasonic.inflight.services.ifeservice.aidl.IExConnectEventCallback");
            if (queryLocalInterface != null && (queryLocalInterface instanceof IExConnectEventCallback)) {
                return (IExConnectEventCallback) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        /**
         * Only the first non-null implementation is kept; null, or any call after one is stored,
         * returns false without changing it.
         */
        public static boolean setDefaultImpl(IExConnectEventCallback iExConnectEventCallback) {
            if (Proxy.sDefaultImpl != null || iExConnectEventCallback == null) {
                return false;
            }
            Proxy.sDefaultImpl = iExConnectEventCallback;
            return true;
        }

        public static IExConnectEventCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Each event code checks the token before reading, then reads int before string to match
         * the order Proxy writes them. Code 1598968902 only writes the descriptor into reply, and
         * unknown codes go to Binder.onTransact.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code != 2) {
                    if (code != 1598968902) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString("aero.panasonic.inflight.services.ifeservice.aidl.IExConnectEventCallback");
                    return true;
                }
                data.enforceInterface("aero.panasonic.inflight.services.ifeservice.aidl.IExConnectEventCallback");
                onConnectionReset();
                return true;
            }
            data.enforceInterface("aero.panasonic.inflight.services.ifeservice.aidl.IExConnectEventCallback");
            onExConnectEventUpdate(data.readInt(), data.readString());
            return true;
        }

        public static class Proxy implements IExConnectEventCallback {
            public static IExConnectEventCallback sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void onExConnectEventUpdate(int eventCode, String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("aero.panasonic.inflight.services.ifeservice.aidl.IExConnectEventCallback");
                    _data.writeInt(eventCode);
                    _data.writeString(data);
                    // Flag 1 sends the call one-way with no reply Parcel, so it returns without
                    // waiting for the receiver. The fallback runs only if transact returns false
                    // and a default is set; the Parcel is recycled in finally either way.
                    if (this.mRemote.transact(1, _data, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().onExConnectEventUpdate(eventCode, data);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onConnectionReset() throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("aero.panasonic.inflight.services.ifeservice.aidl.IExConnectEventCallback");
                    if (this.mRemote.transact(2, _data, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    } else {
                        Stub.getDefaultImpl().onConnectionReset();
                    }
                } finally {
                    _data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return "aero.panasonic.inflight.services.ifeservice.aidl.IExConnectEventCallback";
            }
        }
    }
}
