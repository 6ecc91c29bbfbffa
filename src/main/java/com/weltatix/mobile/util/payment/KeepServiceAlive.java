/*
 * An Android service that gives every binding client the same static Binder.
 */
package com.weltatix.mobile.util.payment;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class KeepServiceAlive extends Service {
    /**
     * Static, so all binds across instances share this single Binder.
     */
    private static final Binder sBinder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return sBinder;
    }
}
