package com.weltatix.mobile.host;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * The device's part in binding to a service named by its component, as Android does it: a service of the app's own
 * manifest is created once (onCreate) and bound (onBind with the intent), and the connection gets its binder on the
 * main thread; a component of a package that is not installed binds to nothing (bindService answers false). Other
 * bindings (by action and package) stay Robolectric's. Registered in robolectric.properties.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class BoundServices extends ShadowContextImpl {

    private static Application owner;
    private static final Map<ComponentName, Service> running = new HashMap<>();

    @Implementation
    @Override
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        ComponentName component = intent.getComponent();
        Application app = RuntimeEnvironment.getApplication();
        if (component == null) {
            return super.bindService(intent, connection, flags);
        }
        PackageManager pm = app.getPackageManager();
        if (!component.getPackageName().equals(app.getPackageName())) {
            try {
                pm.getPackageInfo(component.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
            return super.bindService(intent, connection, flags);
        }
        try {
            pm.getServiceInfo(component, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        Intent bound = new Intent(intent);
        new Handler(Looper.getMainLooper()).post(() -> {
            IBinder binder = service(app, component, bound).onBind(bound);
            connection.onServiceConnected(component, binder);
        });
        return true;
    }

    /** The app's process ends: its running services are destroyed (and with them the threads they started). */
    static synchronized void destroyAll() {
        for (Service service : running.values()) {
            service.onDestroy();
        }
        running.clear();
        owner = null;
    }

    @SuppressWarnings("unchecked")
    private static synchronized Service service(Application app, ComponentName component, Intent intent) {
        if (owner != app) {
            owner = app;
            running.clear();
        }
        Service service = running.get(component);
        if (service == null) {
            // creating it may bind other services (its looper runs), so it is put in only once it is made
            try {
                service = Robolectric.buildService((Class<? extends Service>) Class.forName(component.getClassName()),
                        intent).create().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            running.put(component, service);
        }
        return service;
    }
}
