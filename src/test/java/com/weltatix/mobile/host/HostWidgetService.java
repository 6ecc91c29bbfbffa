package com.weltatix.mobile.host;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The host's part: the device has one widget service, as Android has, so the widgets the launcher placed are those
 * that every context of the app finds (Robolectric's AppWidgetManager keeps them per context, so an activity found
 * none that AppHost.widget placed).
 */
@Implements(AppWidgetManager.class)
public class HostWidgetService extends ShadowAppWidgetManager {

    @Implementation
    protected static AppWidgetManager getInstance(Context context) {
        return RuntimeEnvironment.getApplication().getSystemService(AppWidgetManager.class);
    }
}
