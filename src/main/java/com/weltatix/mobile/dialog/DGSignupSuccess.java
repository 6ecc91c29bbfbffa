/*
 * Shows a full-width, untitled signup success dialog over a blurred copy of the host activity's
 * window. The blur engine is configured in init, resumed in onStart and detached in onStop. The
 * dialog's single button calls the listener only when moveSignIn is true and a listener is given,
 * and it dismisses the dialog either way.
 */
package com.weltatix.mobile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseActivity;
import com.weltatix.mobile.widget.blurengine.BlurDialogEngine;

public class DGSignupSuccess extends Dialog {

    private BlurDialogEngine mBlurEngine;

    public DGSignupSuccess(Context context, boolean moveSignIn, ButtonClickListener buttonClickListener) {
        super(context);
        init(context, moveSignIn, buttonClickListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        mBlurEngine.onResume(true);
    }

    /**
     * Clean up states.
     */
    @Override
    public void onStop() {
        super.onStop();
        mBlurEngine.onDetach();
    }

    public void init(Context context, boolean moveSignIn, ButtonClickListener buttonClickListener) {

        // The context must be a BaseActivity, because its window is what gets blurred; any other
        // context fails this cast.
        mBlurEngine = new BlurDialogEngine(((BaseActivity) context).getWindow());
        mBlurEngine.setBlurRadius(4);
        mBlurEngine.setDownScaleFactor(4.0f);
        mBlurEngine.setBlurActionBar(true);
        mBlurEngine.setUseRenderScript(true);

        // before setContentView
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A color of 0 makes the dialog window's own background fully transparent.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // A touch outside does not close the dialog, but the back key still does.
        this.setCanceledOnTouchOutside(false);
        setCancelable(true);
        setContentView(R.layout.dg_signup_success);

        findViewById(R.id.dgSignupSuccess_btnSignIn).setOnClickListener(v -> {
            if (moveSignIn && buttonClickListener != null) {
                buttonClickListener.onButtonClicked();
            }
            dismiss();
        });

    }

    public interface ButtonClickListener {
        void onButtonClicked();
    }
}
