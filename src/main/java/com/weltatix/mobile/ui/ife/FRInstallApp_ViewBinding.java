/*
 * Binds FRInstallApp's googleBadgeImg field to the googleBadgeImg view through ButterKnife, and
 * clears that field again on unbind.
 */
package com.weltatix.mobile.ui.ife;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;

public class FRInstallApp_ViewBinding implements Unbinder {
    private FRInstallApp target;

    @UiThread
    public FRInstallApp_ViewBinding(FRInstallApp target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is missing or the view is not
        // an ImageView.
        target.googleBadgeImg = Utils.findRequiredViewAsType(source, R.id.googleBadgeImg, "field 'googleBadgeImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        FRInstallApp target = this.target;
        // The target is set to null first, so a second unbind() throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.googleBadgeImg = null;
    }
}
