package app.deviceinfo;

import android.app.Application;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.webkit.JavascriptInterface;

import org.json.JSONArray;

/**
 * The object the device-characteristics page talks to: it reads the device values from here and
 * hands back its signals, their order, the refresh interval and whether collection is enabled,
 * then calls finishLoading.
 */
public class DciJsBridge {
    public interface DCIJSInterfaceCallBack {
        void finishLoading();
    }

    private final Application application;
    private final DCIJSInterfaceCallBack callBack;
    private final long startTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();

    private boolean dciEnabled;
    private String jsSignals;
    private String[] order;
    private Integer refreshInterval;

    public DciJsBridge(Application application, DCIJSInterfaceCallBack callBack) {
        this.application = application;
        this.callBack = callBack;
    }

    /**
     * Boot time of the device, in milliseconds since the epoch.
     */
    @JavascriptInterface
    public String startTime() {
        return String.valueOf(startTime);
    }

    @JavascriptInterface
    public String systemVersion() {
        return Build.VERSION.RELEASE;
    }

    @JavascriptInterface
    public String model() {
        return Build.MODEL;
    }

    @JavascriptInterface
    public String hardWareType() {
        return Build.HARDWARE;
    }

    @JavascriptInterface
    public String appIdentifier() {
        return application.getPackageName();
    }

    @JavascriptInterface
    public String androidId() {
        String id = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    @JavascriptInterface
    public synchronized void setDCIEnabled(boolean enabled) {
        dciEnabled = enabled;
    }

    @JavascriptInterface
    public synchronized void setJsSignals(String signals) {
        jsSignals = signals;
    }

    /**
     * The order of the signal fields, as a JSON array of names.
     */
    @JavascriptInterface
    public synchronized void setOrder(String orderJson) {
        try {
            JSONArray array = new JSONArray(orderJson);
            String[] names = new String[array.length()];
            for (int i = 0; i < names.length; i++) names[i] = array.optString(i);
            order = names;
        } catch (Exception e) {
            ExceptionLogger.logException(e);
            order = null;
        }
    }

    @JavascriptInterface
    public synchronized void setRefreshInterval(int seconds) {
        refreshInterval = seconds;
    }

    @JavascriptInterface
    public void finishLoading() {
        callBack.finishLoading();
    }

    public synchronized Boolean getDCIEnabled() {
        return dciEnabled;
    }

    public synchronized String getJsSignals() {
        return jsSignals;
    }

    public synchronized String[] getOrder() {
        return order;
    }

    public synchronized Integer getRefreshInterval() {
        return refreshInterval;
    }

    /**
     * Forgets what the page handed back, after a failed load.
     */
    public synchronized void clearValues() {
        dciEnabled = false;
        jsSignals = null;
        order = null;
        refreshInterval = null;
    }
}
