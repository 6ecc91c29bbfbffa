/*
 * Screens extending this class get one loading dialog, which every show/hide pair here shares, and
 * they report resume and pause to the session manager. The dialog is built on first use and reused
 * afterwards. Showing it again while it is up does nothing. onDestroy takes it down with the
 * screen.
 */
package com.example;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the SDK's screens: a blocking loading indicator (showLoading/hideLoading; the progress
 * and dialog names are the same indicator) and the session's resume/pause hooks, which keep a
 * signed-in session alive.
 */
public class BaseActivity2 extends AppCompatActivity {
    private Dialog loadingDialog;

    public void showLoading() {
        // Nothing is shown once the activity is finishing, so the dialog never outlives its
        // screen.
        if (isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            // Back presses and outside taps cannot close it; only hideLoading does.
            loadingDialog.setCancelable(false);
            if (loadingDialog.getWindow() != null) {
                // A transparent window background leaves only the spinner visible over the screen.
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    public void showProgress() {
        showLoading();
    }

    public void hideProgress() {
        hideLoading();
    }

    public void showDialog() {
        showLoading();
    }

    public void dismissDialog() {
        hideLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        SessionManager.getInstance().onActivityResumed(this);
    }

    @Override
    public void onPause() {
        // The session hears of the pause before the platform pause runs, the reverse of the order
        // in onResume.
        SessionManager.getInstance().onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps the dialog from staying attached to the window of a destroyed
        // activity.
        hideLoading();
        super.onDestroy();
    }
}
