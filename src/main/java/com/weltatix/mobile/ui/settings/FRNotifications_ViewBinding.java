/*
 * Binds the root row and the on/off label into FRNotifications by id, without any click listener.
 * unbind nulls both fields and throws IllegalStateException if the binding was already cleared.
 */
package com.weltatix.mobile.ui.settings;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public class FRNotifications_ViewBinding implements Unbinder {
    private FRNotifications target;

    public FRNotifications_ViewBinding(FRNotifications target, View source) {
        this.target = target;

        // Each lookup fails if its view is absent from the source layout, and the quoted
        // description names the field in the failure message.
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.frNotificationServices_rlRoot, "field 'rlRoot'", RelativeLayout.class);
        target.rvOnOff = Utils.findRequiredViewAsType(source, R.id.frNotificationServices_rvOnOff, "field 'rvOnOff'", TTextView.class);
    }

    @Override
    public void unbind() {
        FRNotifications target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlRoot = null;
        target.rvOnOff = null;
    }
}
