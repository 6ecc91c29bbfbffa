/*
 * Reports screen changes, language changes, app logs and application states by building filter
 * parcelables and passing them to a background handler thread. The handler reads each parcelable's
 * type string and calls the matching method on the PaxusServiceConnection. Activity lifecycle
 * callbacks turn each resume and pause into a screen change between the background screen and the
 * last shown screen. Messages sent before the looper is ready wait in a list that onLooperPrepared
 * drains in order.
 */
package aero.panasonic.inflight.services.analytics;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.AnalyticsFilterParcelable;
import aero.panasonic.inflight.services.utils.Log;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class SeatbackAnalyticsController extends AnalyticsControllerBase {

    private static final String TAG = "registerOnActivityStatusChangeListener";

    private Context context = null;
    private Application application = null;
    private ActivityLifecycleObserver activityLifecycleObserver = null;
    /**
     * Receives every request from AnalyticsHandler; it is unbound in cleanup.
     */
    private PaxusServiceConnection lifecycleObserver = null;
    private AnalyticsThread analyticsThread = null;

    private String appName = null;
    /**
     * Last non-background screen reported. Starting at the background value means a resume before
     * any screen change pairs background with background and is skipped.
     */
    private String currentScreen = "background_screen";
    private String currentLanguage = null;

    /**
     * The context must be an Application instance for the cast below to succeed.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public SeatbackAnalyticsController(AnalyticsV1 analyticsV1, Context context, IInFlightCallback callback) {

        Log.v(TAG, "AnalyticsController()");

        this.context = context;

        lifecycleObserver = new PaxusServiceConnection(analyticsV1, context, callback);

        application = (Application) context;
        if (application != null) {

            activityLifecycleObserver = new ActivityLifecycleObserver();
            activityLifecycleObserver.registerOnActivityStatusChangeListener(new ActivityLifecycleObserver.OnActivityStatusChangeListener() {
                // Resume reports a move from the background screen to the last shown screen.
                @Override
                public void onActivityResumed(Activity activity) {
                    screenChange("background_screen", currentScreen);
                }

                // Pause reports a move from the last shown screen to the background screen.
                @Override
                public void onActivityPaused(Activity activity) {
                    screenChange(currentScreen, "background_screen");
                }
            });

            application.registerActivityLifecycleCallbacks(activityLifecycleObserver);
        }

        analyticsThread = new AnalyticsThread();
        analyticsThread.start();

        currentLanguage = Locale.getDefault().getDisplayLanguage();
    }

    @Override
    public void setAppName(String appName) {
        this.appName = appName;
    }

    @Override
    public void setAppVersion(String vers) {
    }

    /**
     * A null toScreen sends nothing, and a move between two background screens is skipped.
     * fromScreen is dereferenced, so it must be non-null whenever toScreen is.
     */
    @Override
    public void screenChange(String fromScreen, String toScreen) {
        if (toScreen == null)
            return;

        if ((toScreen.equals("background_screen")) && (fromScreen.equals("background_screen"))) {
            return;
        }

        // Moves to the background leave currentScreen unchanged, so the next resume returns to the
        // screen shown before.
        if (!toScreen.equals("background_screen")) {
            currentScreen = toScreen;
        }

        AnalyticsFilterParcelable requestParcelable = new AnalyticsFilterParcelable(AnalyticsType.SCREEN_CHANGE.getAnalyticsType(), (int) (System.currentTimeMillis() / 1000), fromScreen, toScreen, "", "", "");
        analyticsThread.sendRequest(requestParcelable);
    }

    @Override
    public void screenChange(String fromScreen, String toScreen, String screenCategory, String screenTag1, String screenTag2) {
        if (toScreen == null)
            return;

        if ((toScreen.equals("background_screen")) && (fromScreen.equals("background_screen"))) {
            return;
        }

        if (!toScreen.equals("background_screen")) {
            currentScreen = toScreen;
        }

        // This type string selects the five-argument screenChange branch in AnalyticsHandler.
        AnalyticsFilterParcelable requestParcelable = new AnalyticsFilterParcelable("screen_change_v2", (int) (System.currentTimeMillis() / 1000), fromScreen, toScreen, screenCategory, screenTag1, screenTag2);
        analyticsThread.sendRequest(requestParcelable);
    }

    /**
     * Same fallbacks as the base controller. A request is sent only when the new language differs,
     * ignoring case, from the last one reported, and that language is then stored.
     */
    @Override
    public void languageChange(String fromLangCode, String toLangCode) {
        if (fromLangCode == null || fromLangCode.isEmpty()) {
            fromLangCode = currentLanguage;

            if (fromLangCode == null) {
                fromLangCode = "null";
            }
        }

        if (toLangCode == null || toLangCode.isEmpty()) {
            toLangCode = Locale.getDefault().getDisplayLanguage();
        }

        Log.v(TAG, "languageChange("+fromLangCode+", "+toLangCode+")");

        if ((toLangCode != null) && (!toLangCode.equalsIgnoreCase(currentLanguage))) {
            AnalyticsFilterParcelable requestParcelable = new AnalyticsFilterParcelable(AnalyticsType.LANGUAGE_CHANGE.getAnalyticsType(),
                    (int) (System.currentTimeMillis() / 1000), fromLangCode, toLangCode);
            analyticsThread.sendRequest(requestParcelable);
            currentLanguage = toLangCode;
        }
    }

    /**
     * The app name is resolved once from the label resource, or from the package manager when
     * labelRes is 0. A null state sends nothing.
     */
    @Override
    public void applicationStateChange(AnalyticsV1.State state) {
        if (appName == null) {
            ApplicationInfo app = context.getApplicationInfo();
            appName = app.labelRes == 0 ? app.loadLabel(context.getPackageManager()).toString() : context.getString(app.labelRes);
        }

        if (state != null) {
            AnalyticsFilterParcelable requestParcelable = new AnalyticsFilterParcelable(AnalyticsType.APPLICATION_STATE.getAnalyticsType(),
                    (int) (System.currentTimeMillis() / 1000), appName, state.getState());
            analyticsThread.sendRequest(requestParcelable);
        }
    }

    /**
     * Sends the log text paired with the app name, resolving and caching the name first when none
     * was set.
     */
    @Override
    public void appLog(String logText) {
        if (appName == null) {
            ApplicationInfo app = context.getApplicationInfo();
            appName = app.labelRes == 0 ? app.loadLabel(context.getPackageManager()).toString() : context.getString(app.labelRes);
        }

        AnalyticsFilterParcelable requestParcelable = new AnalyticsFilterParcelable(AnalyticsType.APP_LOG.getAnalyticsType(),
                (int) (System.currentTimeMillis() / 1000), appName, logText);
        analyticsThread.sendRequest(requestParcelable);
    }

    /**
     * The thread is told to quit and its pending requests are dropped before the service is
     * unbound.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void cleanup() {

        if (analyticsThread != null) {
            analyticsThread.quit();
            analyticsThread.cancelPendingMessages();
            analyticsThread = null;
        }

        if (lifecycleObserver != null) {
            lifecycleObserver.unbind();
        }

        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(activityLifecycleObserver);
        }
    }

    /**
     * Handler thread whose handler is created in onLooperPrepared; the field is volatile because
     * sendRequest reads it from other threads.
     */
    public class AnalyticsThread extends HandlerThread {
        private volatile AnalyticsHandler handler = null;
        // Requests queued before the looper is ready
        private List<Message> pendingMessages = new ArrayList<>();

        public AnalyticsThread() {
            super(TAG + ".HandlerThread", android.os.Process.THREAD_PRIORITY_BACKGROUND);
        }

        /**
         * Creating the handler and draining the backlog under the list's lock keeps earlier
         * requests ahead of later ones.
         */
        @Override
        public void onLooperPrepared() {
            super.onLooperPrepared();
            Log.v(TAG, "onLooperPrepared()");
            synchronized (pendingMessages) {
                handler = new AnalyticsHandler(getLooper());

                while ((pendingMessages.isEmpty() == false)) {
                    handler.sendMessage(pendingMessages.remove(0));
                }
            }
        }

        /**
         * Code 0 is the only message kind this handler receives.
         */
        public void cancelPendingMessages() {
            if (handler != null)
                handler.removeMessages(0);
        }

        /**
         * Sends directly once the handler exists, otherwise appends to pendingMessages under the
         * same lock.
         */
        public void sendRequest(AnalyticsFilterParcelable requestParcelable) {
            Log.v(TAG, "sendAnalyticsRequestToHandler");
            Bundle b = new Bundle();
            b.putParcelable("requestParcelable", requestParcelable);
            Message msg = new Message();
            msg.what = 0;
            msg.setData(b);
            synchronized (pendingMessages) {
                if (handler != null)
                    handler.sendMessage(msg);
                else
                    pendingMessages.add(msg);
            }
        }
    }

    public class AnalyticsHandler extends Handler {

        public AnalyticsHandler(Looper looper) {
            super(looper);
        }

        /**
         * Dispatches on the parcelable's type string; types not listed in the switch are ignored.
         */
        @Override
        public void handleMessage(Message msg) {
            Log.v(TAG, "handleMessage() " + msg.what);
            switch (msg.what) {
                case 0: {
                    Bundle data = msg.getData();
                    AnalyticsFilterParcelable requestParcelable = data.getParcelable("requestParcelable");
                    Log.v(TAG, "handleAnalyticsFilterParcelable type=" + requestParcelable.getType());
                    switch (requestParcelable.getType()) {
                        case "screen_change":
                            lifecycleObserver.screenChange(requestParcelable.getRequestedScreen(), requestParcelable.getDestinationScreen());
                            break;
                        case "screen_change_v2":
                            lifecycleObserver.screenChange(requestParcelable.getRequestedScreen(), requestParcelable.getDestinationScreen(), requestParcelable.getScreenContent(),
                                    requestParcelable.getScreenLanguageCode(), requestParcelable.getScreenCategory());
                            break;
                        case "app_log":
                            lifecycleObserver.appLog(requestParcelable.getPara1(), requestParcelable.getPara2());
                            break;
                        case "language_change":
                            lifecycleObserver.languageChange(requestParcelable.getPara1(), requestParcelable.getPara2());
                            break;
                        case "application_state":
                            Log.v(TAG, "state=" + requestParcelable.getState());
                            lifecycleObserver.applicationState(requestParcelable.getPara1(), requestParcelable.getState());
                            break;
                    }
                    break;
                }
            }
        }
    }
}
