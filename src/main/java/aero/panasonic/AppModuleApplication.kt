/*
 * Hooks the process's start and stop transitions into analytics: onCreate hands the app to the
 * Dynatrace callback, then registers this object with ProcessLifecycleOwner, whose events drive
 * foreground and background logging through ModuleLifeCycle.
 */
package aero.panasonic

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication

import com.dynatrace.android.callback.Callback

class AppModuleApplication: MultiDexApplication(), LifecycleEventObserver {

    override fun onCreate() {
        Callback.onCreate(this)
        super.onCreate()
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // ON_START and ON_STOP come from ProcessLifecycleOwner, so they fire for the process as a
        // whole, not for each activity.
        if (event == Lifecycle.Event.ON_START) {
            ModuleLifeCycle.getInstance().logAnalyticsAppInForeground()
        }
        if (event == Lifecycle.Event.ON_STOP) {
            ModuleLifeCycle.getInstance().logAnalyticsAppInBackground()
        }
    }
}
