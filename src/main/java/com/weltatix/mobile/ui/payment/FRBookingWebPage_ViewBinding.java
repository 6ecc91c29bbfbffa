/*
 * Binds the web view with id frWebPage_wvThreeD into FRBookingWebPage's wvWeb field after the base
 * dialog bindings, and clears that field on unbind.
 */
package com.weltatix.mobile.ui.payment;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseDialogFragment_ViewBinding;

public class FRBookingWebPage_ViewBinding extends BaseDialogFragment_ViewBinding {
    private FRBookingWebPage target;

    public FRBookingWebPage_ViewBinding(FRBookingWebPage target, View source) {
        super(target, source);

        this.target = target;

        target.wvWeb = Utils.findRequiredViewAsType(source, R.id.frWebPage_wvThreeD, "field 'wvWeb'", WebView.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the fragment reachable for clearing wvWeb after the field is
        // nulled. A second unbind throws.
        FRBookingWebPage target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvWeb = null;

        super.unbind();
    }
}
