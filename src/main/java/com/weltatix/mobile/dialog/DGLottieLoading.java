/*
 * Full-width, transparent loading dialog that cannot be cancelled, with an optional cancel label
 * and an optional percentage text. Callers attach a click listener to the cancel label, switch it
 * with setOnTapToCancelEnable, and drive progress through setShowPercentage and setPercentage. The
 * percentage starts hidden.
 */
package com.weltatix.mobile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.util.Strings;

public class DGLottieLoading extends Dialog {

    public TextView tvCancel;
    public TextView tvPercentage;

    public DGLottieLoading(Context context) {
        super(context);

        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        // Neither back presses nor outside taps close the dialog, so dismissal happens only
        // through code.
        setCancelable(false);

        setContentView(R.layout.dg_lottie_loading);
        tvCancel = findViewById(R.id.dgLockScreen_tvCancel);
        tvPercentage = findViewById(R.id.dgLockScreen_tvPercentage);
        tvPercentage.setVisibility(View.GONE);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        tvCancel.setOnClickListener(listener);
    }

    /**
     * message is a string resource id, and -1 selects the default CancelRequest text. Disabling
     * uses INVISIBLE, so the label keeps its space in the layout.
     */
    public void setOnTapToCancelEnable(boolean isTapToCancel, int message) {
        if (isTapToCancel) {
            tvCancel.setVisibility(View.VISIBLE);
            if (message != -1)
                tvCancel.setText(Strings.getString(message));
            else
                tvCancel.setText(Strings.getString(R.string.CancelRequest));
        } else
            tvCancel.setVisibility(View.INVISIBLE);
    }

    public void setPercentage(String percentage) {
        tvPercentage.setText(percentage);
    }

    public void setShowPercentage(boolean showPercentage) {
        // Hiding uses GONE, unlike the cancel label, so the layout closes the gap.
        if (showPercentage) {
            tvPercentage.setVisibility(View.VISIBLE);
        } else
            tvPercentage.setVisibility(View.GONE);
    }
}
