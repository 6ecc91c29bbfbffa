package aero.panasonic;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.di.ContainerManager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;

/**
 * Follows the module's activities and reports the app going to the foreground and background to
 * analytics. The process-wide observer of the host application calls the log methods; the
 * module's activities register this as their lifecycle callbacks.
 */
public class ModuleLifeCycle implements Application.ActivityLifecycleCallbacks {

    private static ModuleLifeCycle instance;

    @Inject
    public AppConfiguration appConfiguration;

    @Inject
    public AnalyticsManager analyticsManager;

    @Inject
    public Context context;

    private boolean entertainmentStatus;

    private ModuleLifeCycle() {
    }

    public static synchronized ModuleLifeCycle getInstance() {
        if (instance == null) {
            instance = new ModuleLifeCycle();
        }
        return instance;
    }

    /**
     * The component exists only once the module is initialized, so injection happens on first use
     * after that; before it, nothing is reported.
     */
    private boolean ensureInjected() {
        if (analyticsManager == null) {
            ModuleComponent component = ContainerManager.getInstance().getComponent();
            if (component == null) {
                return false;
            }
            component.inject(this);
        }
        return true;
    }

    public void logAnalyticsAppInForeground() {
        if (entertainmentStatus && ensureInjected()) {
            analyticsManager.onScreenEvent(AnalyticsManager.EventType.APPLICATION_START);
        }
    }

    public void logAnalyticsAppInBackground() {
        if (entertainmentStatus && ensureInjected()) {
            analyticsManager.onScreenEvent(AnalyticsManager.EventType.APPLICATION_STOP);
        }
    }

    /**
     * Whether the entertainment modules are open; set when a module activity is created and
     * cleared when the user leaves the modules.
     */
    public void setEntertainmentStatus(boolean entertainmentStatus) {
        this.entertainmentStatus = entertainmentStatus;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        entertainmentStatus = true;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
