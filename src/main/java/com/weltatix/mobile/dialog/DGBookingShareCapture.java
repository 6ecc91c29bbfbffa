/*
 * Shows a reduced options dialog whose only handled action is saving as image. That click calls
 * the listener's onCaptureSelected and closes the dialog, and every other click goes to DGBase's
 * onClick.
 */
package com.weltatix.mobile.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.weltatix.mobile.R;

public class DGBookingShareCapture extends DGBase
{
    private OnCaptureSelectedListener captureSelectedListener;

    public DGBookingShareCapture(Context context, OnCaptureSelectedListener listener)
    {
        super(context);
        this.captureSelectedListener = listener;
        setTitle(R.string.OtherOptions);
        setUI();
    }

    @Override public void onClick(View v)
    {
        if (v.getId() == R.id.dgCustomOtherOption_flSaveAsImage)
        {
            captureSelectedListener.onCaptureSelected();
            dismiss();
        }
        else
        {
            // Views other than save-as-image keep the handling DGBase provides.
            super.onClick(v);
        }
    }

    private void setUI()
    {
        FrameLayout flSaveAsImage = (FrameLayout) findViewById(R.id.dgCustomOtherOption_flSaveAsImage);
        // The dialog itself is the click listener, so taps are routed through onClick above.
        flSaveAsImage.setOnClickListener(this);
    }

    @Override public int getContentLayoutId()
    {
        return R.layout.dg_booking_share_capture;
    }

    public interface OnCaptureSelectedListener
    {
        void onCaptureSelected();
    }
}
