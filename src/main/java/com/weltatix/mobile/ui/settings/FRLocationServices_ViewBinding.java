/*
 * Binds the location screen's root row and on/off label into an FRLocationServices instance.
 * Clicks on the row go through a debouncing listener to onClickedOpenLocationServices. unbind
 * nulls both fields, detaches that listener, and throws if the binding was already cleared.
 */
package com.weltatix.mobile.ui.settings;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public class FRLocationServices_ViewBinding implements Unbinder {
    private FRLocationServices target;

    private View viewRlRoot;

    public FRLocationServices_ViewBinding(final FRLocationServices target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a missing-view failure says what
        // depended on it.
        view = Utils.findRequiredView(source, R.id.frLocationServices_rlRoot, "field 'rlRoot' and method 'onClickedOpenLocationServices'");
        target.rlRoot = Utils.castView(view, R.id.frLocationServices_rlRoot, "field 'rlRoot'", RelativeLayout.class);
        viewRlRoot = view;
        // The debouncing listener drops repeated clicks arriving in quick succession, so the
        // settings screen is not opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedOpenLocationServices();
            }
        });
        // The label gets no listener, so unbind only has to null it.
        target.rvOnOff = Utils.findRequiredViewAsType(source, R.id.frLocationServices_rvOnOff, "field 'rvOnOff'", TTextView.class);
    }

    @Override
    public void unbind() {
        FRLocationServices target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlRoot = null;
        target.rvOnOff = null;

        viewRlRoot.setOnClickListener(null);
        viewRlRoot = null;
    }
}
