/*
 * Binds FRConnectWifi's settingsBtn field to the settingsTxt view through ButterKnife, and clears
 * that field again on unbind.
 */
package com.weltatix.mobile.ui.ife;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public class FRConnectWifi_ViewBinding implements Unbinder {
    private FRConnectWifi target;

    @UiThread
    public FRConnectWifi_ViewBinding(FRConnectWifi target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is missing from the view tree
        // or the view is not a TTextView.
        target.settingsBtn = Utils.findRequiredViewAsType(source, R.id.settingsTxt, "field 'settingsBtn'", TTextView.class);
    }

    @Override
    public void unbind() {
        FRConnectWifi target = this.target;
        // The target is set to null before the field is cleared, so a second unbind() throws
        // instead of running silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.settingsBtn = null;
    }
}
