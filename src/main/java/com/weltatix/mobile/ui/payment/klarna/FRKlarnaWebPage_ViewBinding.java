/*
 * Binds the WebView with id frKlarna_wvKlarna into the fragment's wvKlarna field on construction,
 * failing if that view is absent or has another type, and clears the field on unbind.
 */
package com.weltatix.mobile.ui.payment.klarna;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.payment.FRPaymentBase_ViewBinding;

public class FRKlarnaWebPage_ViewBinding extends FRPaymentBase_ViewBinding {
    private FRKlarnaWebPage target;

    public FRKlarnaWebPage_ViewBinding(FRKlarnaWebPage target, View source) {
        super(target, source);

        this.target = target;

        target.wvKlarna = Utils.findRequiredViewAsType(source, R.id.frKlarna_wvKlarna, "field 'wvKlarna'", WebView.class);
    }

    @Override
    public void unbind() {
        FRKlarnaWebPage target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvKlarna = null;

        super.unbind();
    }
}
