/*
 * Binds FRBkmExpress's continue and free-promo buttons to its click methods through debouncing
 * listeners, on top of the base payment bindings. unbind detaches both listeners.
 */
package com.weltatix.mobile.ui.payment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;

public class FRBkmExpress_ViewBinding extends FRPaymentBase_ViewBinding {
    private FRBkmExpress target;

    private View viewContinue;

    private View viewFreePromo;

    public FRBkmExpress_ViewBinding(final FRBkmExpress target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, with a message naming the
        // method it was meant for.
        view = Utils.findRequiredView(source, R.id.layoutGenericBottom_btnContinue, "method 'onClickedContinue'");
        viewContinue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedContinue();
            }
        });
        view = Utils.findRequiredView(source, R.id.frPayment_btnFreePromo, "method 'onClickedFreePromo'");
        viewFreePromo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedFreePromo();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws. Both listeners are cleared before the base bindings are
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewContinue.setOnClickListener(null);
        viewContinue = null;
        viewFreePromo.setOnClickListener(null);
        viewFreePromo = null;

        super.unbind();
    }
}
