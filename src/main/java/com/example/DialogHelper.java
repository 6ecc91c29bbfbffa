package com.example;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.n.bexdomain.BKMNameValuePair;
import com.lantefen.bexandroidsdk.n.bexdomain.CardsMWInfo;
import com.lantefen.bexandroidsdk.n.bexrequests.AppParametersRequest;
import com.lantefen.bexandroidsdk.n.bexresponses.AppParametersResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.LogoutResponse;

/**
 * Centralized dialog management for the Bex SDK.
 * <p>
 * All dialogs are built with {@link DialogBuilder}.
 */
public class DialogHelper {

    /**
     * Shows the logout confirmation dialog and calls the logout API on confirm.
     */
    public static void showLogoutDialog(final AppCompatActivity activity) {
        // The dialog is built either way but shown only while the activity is not finishing.
        // Showing a dialog on a finishing activity can throw.
        AlertDialog dialog = new DialogBuilder(activity)
                .setTitle(R.string.bxsdk_leave_button)
                .setMessage(R.string.bxsdk_warning_question_leave)
                .setPositiveButton(R.string.bxsdk_dialog_logout, (d, which) -> logout(activity))
                .setNegativeButton(R.string.bxsdk_dialog_close, null)
                .create();
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Shows a leave confirmation dialog with a custom click handler for the positive button.
     */
    public static void showLeaveDialog(final AppCompatActivity activity, DialogInterface.OnClickListener leaveListener) {
        // Same texts as the logout dialog, but the positive button runs leaveListener instead of
        // logout. It is not cancelable, so the user must press a button.
        AlertDialog dialog = new DialogBuilder(activity)
                .setTitle(R.string.bxsdk_leave_button)
                .setMessage(R.string.bxsdk_warning_question_leave)
                .setPositiveButton(R.string.bxsdk_dialog_logout, leaveListener)
                .setNegativeButton(R.string.bxsdk_dialog_close, null)
                .setCancelable(false)
                .create();
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Logs out the current user via API, clears session, and finishes the activity.
     */
    public static void logout(final AppCompatActivity activity) {
        // Only BaseActivity2 has a loader. Other activities show no progress while the request
        // runs.
        if (activity instanceof BaseActivity2) {
            ((BaseActivity2) activity).showLoading();
        }
        ApiClient.getApi().requestLogout(
                SessionManager.getInstance().getAuthToken(),
                activity.getString(R.string.bxsdk_lo_p)
        ).enqueue(new RetrofitCallback<LogoutResponse>(activity) {
            @Override
            public void onSuccess(LogoutResponse data) {
                if (activity instanceof BaseActivity2) {
                    ((BaseActivity2) activity).hideLoading();
                }
                // Cards and session are cleared on success and on error alike. Only the result
                // code differs: 9 on success, 0 on error.
                SessionManager.getInstance().setCards(new CardsMWInfo[0]);
                SessionManager.getInstance().resetSession();
                activity.setResult(9);
                activity.finish();
            }

            @Override
            public void onError(String code, String message) {
                if (activity instanceof BaseActivity2) {
                    ((BaseActivity2) activity).hideLoading();
                }
                SessionManager.getInstance().setCards(new CardsMWInfo[0]);
                SessionManager.getInstance().resetSession();
                activity.setResult(0);
                activity.finish();
            }
        });
    }

    /**
     * Shows a simple message dialog with a title and message body.
     */
    public static void showMessage(Context context, String title, String message) {
        // Unlike showError, this does not check isFinishing before showing.
        new DialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.bxsdk_dialog_ok), null)
                .show();
    }

    /**
     * Shows an error dialog. Optionally finishes the activity when the OK button is pressed.
     */
    public static void showError(Context context, String message, boolean finishOnDismiss) {
        // The cast requires context to be an Activity; any other Context throws
        // ClassCastException.
        if (!((Activity) context).isFinishing()) {
            AlertDialog dialog = new DialogBuilder(context)
                    .setTitle(R.string.bxsdk_error_title)
                    .setMessage(message)
                    .setPositiveButton(R.string.bxsdk_dialog_ok, finishOnDismiss ? new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((Activity) context).finish();
                        }
                    } : null)
                    .create();
            dialog.show();
        }
    }

    /**
     * Shows an "Ok" confirmation dialog.
     */
    public static void showOkConfirm(Context context, String title, String message, DialogInterface.OnClickListener okListener) {
        // Not cancelable, and OK is the only button, so okListener is the way out.
        new DialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.bxsdk_dialog_ok), okListener)
                .show();
    }

    /**
     * Shows a Cancel/Dismiss confirmation dialog.
     */
    public static void showConfirm(Context context, String title, String message, DialogInterface.OnClickListener cancelListener) {
        // The positive button is labelled cancel and runs cancelListener. The negative button only
        // dismisses.
        new DialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.bxsdk_dialog_cancel), cancelListener)
                .setNegativeButton(context.getString(R.string.bxsdk_dialog_dismiss), null)
                .show();
    }

    /**
     * Shows a WebView dialog that loads an HTML resource based on the given key.
     * <p>
     * Used for terms of service, policy on commercial communication, and personal data:
     * <ul>
     *   <li>{@code "accept_terms"} — terms of service page</li>
     *   <li>{@code "personal_data"} — personal data page</li>
     *   <li>Any other key — commercial communication policy</li>
     * </ul>
     * First attempts to load HTML from the backend API; falls back to bundled asset files on failure.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void showWebDialog(Context context, String key, DialogInterface.OnDismissListener dismissListener) {
        // Captured before the request. The error fallback picks between just two bundled files, so
        // "personal_data" falls back to the commercial communication page.
        final boolean isTermsOfService = key.equals("accept_terms");

        // Inflate the dialog view with a WebView
        @SuppressLint("InflateParams") View dialogView = LayoutInflater.from(context).inflate(R.layout.bxsdk_dialog_webview, null);
        final WebView webView = (WebView) dialogView.findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        // JavaScript is on for whatever HTML the server or the asset supplies.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // LOAD_CACHE_ELSE_NETWORK uses cached resources when present, even if they are stale.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webView.setWebChromeClient(new WebChromeClient());
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // A transparent background lets the dialog's own background show behind the page.
        webView.setBackgroundColor(Color.TRANSPARENT);

        // Build the dialog title based on the content type
        String title = context.getString(key.equals("personal_data")
                ? R.string.bxsdk_personal_data_dialog_title
                : (key.equals("accept_terms") ? R.string.bxsdk_terms_of_service : R.string.bxsdk_policy_on_commercial_communication));
        // Created here but shown only from the request callbacks, so no empty dialog appears while
        // loading.
        final AlertDialog dialog = new DialogBuilder(context, title)
                .setView(dialogView)
                .setPositiveButton(R.string.bxsdk_dialog_ok, null)
                .setOnDismissListener(dismissListener)
                .create();

        // Fetch the HTML content from the backend API based on the given key
        BKMNameValuePair[] params = new BKMNameValuePair[1];
        // Asks for a single parameter named by key, with an empty value. The response is read back
        // by the same key.
        params[0] = new BKMNameValuePair(key, "");

        if (context instanceof BaseActivity2) {
            ((BaseActivity2) context).showLoading();
        }

        ApiClient.getApi().requestAppParameters(
                new AppParametersRequest(params),
                context.getString(R.string.bxsdk_a_pr_p)
        ).enqueue(new RetrofitCallback<AppParametersResponse>(context) {
            @Override
            public void onSuccess(AppParametersResponse data) {
                if (context instanceof BaseActivity2) {
                    ((BaseActivity2) context).hideLoading();
                }
                String htmlContent = data.getValueByKey(key);
                // Missing or empty content leaves the WebView blank, but the dialog is still
                // shown.
                if (!StringUtils.isNullOrEmpty(htmlContent)) {
                    webView.loadData(htmlContent, "text/html; charset=UTF-8", "UTF-8");
                }
                dialog.show();
            }

            @Override
            public void onError(String code, String message) {
                if (context instanceof BaseActivity2) {
                    ((BaseActivity2) context).hideLoading();
                }
                // Fall back to bundled asset HTML files
                String assetFile = isTermsOfService ? "terms_of_service.html" : "policy_on_commercial_communication.html";
                // Bundled pages live under assets/htmls.
                webView.loadUrl("file:///android_asset/htmls/" + assetFile);
                dialog.show();
            }
        });
    }
}
