/*
 * Base for terminal-map fragments that share a tap-to-cancel loading dialog. The dialog is created
 * in onViewCreated, so showLoading and hideLoading do nothing before then. Tapping the dialog
 * posts a DialogCancel event on the bus for subclasses to handle.
 */
package com.weltatix.mobile.ui.terminalmaps;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.application.BindableBaseFragment;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.dialog.DGLottieLoading;
import com.weltatix.mobile.ui.terminalmaps.events.DialogCancel;

public abstract class FRTerminalBase<T extends ViewDataBinding> extends BindableBaseFragment<T> {

    public DGLottieLoading lottieLoading;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lottieLoading = new DGLottieLoading(getContext());
        lottieLoading.setOnClickListener(v -> BusProvider.post(new DialogCancel()));
        lottieLoading.setOnTapToCancelEnable(true, -1);
    }

    public void showLoading() {
        if (lottieLoading != null && !getBaseActivity().isFinishing()) {
            lottieLoading.show();
        }
    }

    public void hideLoading() {
        // Dismisses only a dialog that is showing, and skips both show and dismiss while the
        // activity is finishing.
        if (lottieLoading != null && lottieLoading.isShowing() && !getBaseActivity().isFinishing()) {
            lottieLoading.dismiss();
        }
    }
}
