/*
 * Binds the notification list view into FRNotificationPreferences. No click handlers are wired, so
 * unbind only nulls the field, and it throws if it is called a second time.
 */
package com.weltatix.mobile.ui.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;

public class FRNotificationPreferences_ViewBinding implements Unbinder {
    private FRNotificationPreferences target;

    public FRNotificationPreferences_ViewBinding(FRNotificationPreferences target, View source) {
        this.target = target;

        // The lookup fails if the view is absent, and the failure message names the field
        // 'rvNotificationList'.
        target.rvNotificationList = Utils.findRequiredViewAsType(source, R.id.frNotificationPreferences_rvNotifications, "field 'rvNotificationList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FRNotificationPreferences target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvNotificationList = null;
    }
}
