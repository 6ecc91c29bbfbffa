package aero.panasonic.inflight.services.utils;

import aero.panasonic.inflight.services.ifeaodservice.IfeAodService;
import aero.panasonic.inflight.services.ifeservice.IfeService;
import aero.panasonic.inflight.services.service.IfeDataService;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;

import java.io.File;

/**
 * Binds SDK clients to the in-flight services: the seatback app's service when it is installed,
 * else the copy in this app's own process.
 */
public class ServiceUtil {

    private static final String TAG = ServiceUtil.class.getSimpleName();

    /** Package of the seatback application that hosts the services on a seat. */
    private static final String SEATBACK_PACKAGE = "aero.panasonic.inflight.app.seatback";

    /** The seat's LRU configuration, present only on a seatback unit. */
    private static final String SEAT_LRU_CONFIG = "/etc/lru/lru.cfg";

    private final Context context;

    public ServiceUtil(Context context) {
        this.context = context;
    }

    /** True when running on a seatback unit. */
    public static boolean isOnSeatback() {
        return new File(SEAT_LRU_CONFIG).exists();
    }

    public static boolean isOnSeatback(Context context) {
        return isOnSeatback();
    }

    /** True on a seatback emulator (a seatback set-up on an emulated device). */
    public static boolean isSeatbackEmulator(Context context) {
        return isOnSeatback(context)
                && (Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu"));
    }

    /** True when the host is the ground server rather than the air server. */
    public static boolean isGroundMode(String hostname) {
        return hostname != null && hostname.equals(HostNameManager.getGrndServerHostName());
    }

    /**
     * Binds to the IFE service, passing the API version the caller speaks.
     *
     * @return true when a service was bound
     */
    public boolean bindToIfeService(ServiceConnection connection, int apiVersion) {
        Intent remote = new Intent(IfeService.REMOTE_SERVICE_ACTION);
        remote.putExtra("api_version", apiVersion);
        remote.setComponent(new ComponentName(SEATBACK_PACKAGE, IfeService.class.getName()));
        if (bind(remote, connection)) {
            Log.v(TAG, "bind to remote IfeService");
            return true;
        }
        Intent local = new Intent(IfeService.REMOTE_SERVICE_ACTION);
        local.putExtra("api_version", apiVersion);
        local.setComponent(new ComponentName(context.getPackageName(), IfeService.class.getName()));
        boolean bound = bind(local, connection);
        Log.v(TAG, bound ? "bind to local IfeService" : "IfeService bind error");
        return bound;
    }

    /**
     * Binds to the data service for the given data kind ("metadata", "catalog", ...).
     *
     * @return true when a service was bound
     */
    public boolean bindToIfeDataService(String data, ServiceConnection connection) {
        Intent remote = new Intent();
        remote.putExtra("data", data);
        remote.setComponent(new ComponentName(SEATBACK_PACKAGE, IfeDataService.class.getName()));
        if (bind(remote, connection)) {
            Log.v(TAG, "bind to remote IfeDataService");
            return true;
        }
        Intent local = new Intent("aero.panasonic.inflight.local.service");
        local.putExtra("data", data);
        local.setComponent(new ComponentName(context.getPackageName(), IfeDataService.class.getName()));
        boolean bound = bind(local, connection);
        Log.v(TAG, bound ? "bind to local IfeDataService" : "IfeDataService bind error");
        return bound;
    }

    /**
     * Binds to the audio-on-demand service with the given action (seatback app first, then this
     * app's own).
     *
     * @return true when a service was bound
     */
    public boolean bindToIfeAodService(String action, ServiceConnection connection, int apiVersion) {
        Intent remote = new Intent(action);
        remote.putExtra("api_version", apiVersion);
        remote.setComponent(new ComponentName(SEATBACK_PACKAGE, IfeAodService.class.getName()));
        if (bind(remote, connection)) {
            return true;
        }
        Intent local = new Intent(action);
        local.putExtra("api_version", apiVersion);
        local.setComponent(new ComponentName(context.getPackageName(), IfeAodService.class.getName()));
        return bind(local, connection);
    }

    private boolean bind(Intent intent, ServiceConnection connection) {
        try {
            return context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            Log.e(TAG, e.toString());
            return false;
        }
    }

    /**
     * The version of the service the package declares: the service's meta-data "version", 1 when it
     * declares the service without one, 0 when it does not declare it.
     */
    public int getServiceVersion(String packageName, Class<?> serviceClass) {
        return getServiceVersion(packageName, serviceClass.getSimpleName());
    }

    public int getServiceVersion(String packageName, String serviceName) {
        if (packageName == null) {
            return 0;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_SERVICES | PackageManager.GET_META_DATA);
            if (info.services == null) {
                return 0;
            }
            for (ServiceInfo service : info.services) {
                if (service.name != null && (service.name.equals(serviceName) || service.name.endsWith("." + serviceName))) {
                    return service.metaData != null ? service.metaData.getInt("version", 1) : 1;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "package not found: " + packageName);
        }
        return 0;
    }
}
