/*
 * Connects the close button of a BSAncillaryDetailCip to its onClickClose method, and disconnects
 * it on unbind. The constructor must find the button or fail, and unbind may be called once only.
 */
package com.weltatix.mobile.ui.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;

public final class BSAncillaryDetailCip_ViewBinding implements Unbinder {
    private BSAncillaryDetailCip target;

    private View ivCloseView;

    public BSAncillaryDetailCip_ViewBinding(BSAncillaryDetailCip target) {
        // Uses the target window's decor view as the root for finding the close button.
        this(target, target.getWindow().getDecorView());
    }

    public BSAncillaryDetailCip_ViewBinding(final BSAncillaryDetailCip target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id. The quoted text names the target method in that
        // error message.
        view = Utils.findRequiredView(source, R.id.bsAncillaryDetail_ivClose, "method 'onClickClose'");
        ivCloseView = view;
        // The debouncing listener drops rapid repeat taps, so one burst of taps calls onClickClose
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClose();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind call fails here, because target was nulled by the first one.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener drops the anonymous class's reference to the target, so the view
        // no longer keeps it alive.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }


}
