/*
 * Static helpers that build, configure and show the app's dialogs and toasts. The simple message
 * overloads pack their arguments into a DialogBuilder; showDialog checks the context with canShow,
 * and getMessageDialog copies the builder's fields onto a fresh DGWarning. Most other methods
 * construct a specific DG dialog directly and install an anonymous OnDialogListener. That listener
 * forwards each click to the caller's listener, when one was given, and dismisses the dialog on
 * the callbacks that method chooses. Toasts inflate a layout on the calling thread and are built
 * and shown on the UI thread of the Activity found by unwrap. The only shared state is the two
 * constants; every dialog is created fresh per call.
 */
package com.weltatix.mobile.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseFragment;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.dialog.DGBoardingPassContactInfo;
import com.weltatix.mobile.dialog.DGBoardingPassMenu;
import com.weltatix.mobile.dialog.DGCancelConfirmation;
import com.weltatix.mobile.dialog.DGCancelExtraBaggage;
import com.weltatix.mobile.dialog.DGConfirmationPromo;
import com.weltatix.mobile.dialog.DGEMDCode;
import com.weltatix.mobile.dialog.DGInstallmentOptions;
import com.weltatix.mobile.dialog.DGMileConverterInfo;
import com.weltatix.mobile.dialog.DGMilesRules;
import com.weltatix.mobile.dialog.DGMilesTransferConfirmation;
import com.weltatix.mobile.dialog.DGModifyBooking;
import com.weltatix.mobile.dialog.DGMultiContentDialog;
import com.weltatix.mobile.dialog.DGPayment;
import com.weltatix.mobile.dialog.DGSeatRules;
import com.weltatix.mobile.dialog.DGSendOTP;
import com.weltatix.mobile.dialog.DGWalletErrorDialog;
import com.weltatix.mobile.dialog.DGWalletSuccessDialog;
import com.weltatix.mobile.dialog.DGWarning;
import com.weltatix.mobile.dialog.DGWarningIRR;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.responses.GetCardInfoResponse;
import com.weltatix.mobile.network.responses.GetPromoCodeResponse;
import com.weltatix.mobile.network.responses.model.THYEMDInfo;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.ui.checkin.apis.DGPassportScanAnimation;
import com.weltatix.mobile.ui.common.util.enums.CommunicationType;
import com.weltatix.mobile.ui.reissue.util.enums.ReasonType;
import com.weltatix.mobile.util.enums.IRRType;
import com.weltatix.mobile.util.enums.StatusCode;
import com.weltatix.mobile.util.logger.L;

import java.util.ArrayList;

/**
 * Stateless holder of static methods; each call creates its own dialog, so nothing carries over
 * between calls.
 */
public class DialogUtils {

    /**
     * Passed as the first argument to L.e on each early return taken when a context check fails.
     */
    private static final String LOG_TAG = "DialogUtils";
    /**
     * Paired with LOG_TAG in every early return where canShow, or an explicit null check, rejects
     * the context.
     */
    private static final String CONTEXT_ERROR_MESSAGE = "Error showing dialog, context is null or not an activity instance";

    /**
     * Returns the dialog without showing it and without a listener; the caller must call show()
     * itself.
     */
    public static DGWarning getMessageDialog(Context context, String message) {
        return getMessageDialog(context, message, null);
    }

    /**
     * Only the message and listener are set on the builder, so title, button texts and drawable
     * keep whatever DialogBuilder holds by default.
     */
    public static DGWarning getMessageDialog(Context context, String message, final DGBase.OnDialogListener listener) {
        return getMessageDialog(new DialogBuilder(context, message).setListener(listener));
    }

    /**
     * Builds but never shows, and skips canShow, so it serves both showDialog and the public
     * getters. A null or empty message becomes "" before it reaches setContentText. The listener
     * installed is whatever getDefaultListener returns for this builder.
     */
    private static DGWarning getMessageDialog(DialogBuilder dialogBuilder) {
        if (TextUtils.isEmpty(dialogBuilder.getMessage())) {
            dialogBuilder.setMessage("");
        }

        DGWarning dialog = new DGWarning(dialogBuilder.getContext());
        dialog.setTitle(dialogBuilder.getTitle());
        dialog.setPositiveButtonText(dialogBuilder.getPositiveButtonText());
        dialog.setContentText(dialogBuilder.getMessage());
        dialog.setOnDialogListener(dialogBuilder.getDefaultListener());

        // Passed unconditionally, so a builder whose drawable was never set still hands its stored
        // value to the dialog.
        dialog.setPositiveButtonDrawable(dialogBuilder.getPositiveButtonDrawable());
        // Negative text is applied only when non-empty, so builders that never set it leave
        // DGWarning's own negative-button setting untouched.
        if (!StringsUtil.isEmpty(dialogBuilder.getNegativeButtonText())) {
            dialog.setNegativeButtonText(dialogBuilder.getNegativeButtonText());
        }

        return dialog;
    }

    /**
     * For an Activity this is true unless it is finishing; any other context yields true, and so
     * does null, because null instanceof Activity is false. An Application context therefore
     * always passes, so methods that must reject null test it separately before calling this.
     */
    private static boolean canShow(Context context) {
        return context instanceof Activity ? !((Activity) context).isFinishing() : true;
    }

    /**
     * The single path for the builder-based show methods: check the context, normalise the
     * message, build through getMessageDialog, then show. When the check fails nothing is built
     * and the method returns after passing the error to L.e.
     */
    private static void showDialog(DialogBuilder dialogBuilder) {
        if (!canShow(dialogBuilder.getContext())) {
            L.e(LOG_TAG, CONTEXT_ERROR_MESSAGE);
            return;
        }

        // getMessageDialog repeats this replacement because it is also reached directly from the
        // public getters, which bypass this method.
        if (TextUtils.isEmpty(dialogBuilder.getMessage())) {
            dialogBuilder.setMessage("");
        }

        getMessageDialog(dialogBuilder).show();
    }

    /**
     * The cast is needed because a bare null matches both the String and the OnDialogListener
     * third parameter, which would make the call ambiguous.
     */
    public static void showMessageDialog(Context context, String message) {
        showMessageDialog(context, message, (DGBase.OnDialogListener) null);
    }

    /**
     * Same as the listener overload of showMessageDialog, plus a fixed Information title.
     */
    public static void showInfoDialog(Context context, String message, final DGBase.OnDialogListener listener) {
        showDialog(new DialogBuilder(context, message).
                setPositiveButtonText(Strings.getString(R.string.Ok)).
                setTitle(Strings.getString(R.string.Information)).
                setListener(listener));
    }

    /**
     * Sets an Ok button and the listener but no title, so the title stays at the builder's
     * default.
     */
    public static void showMessageDialog(Context context, String message, final DGBase.OnDialogListener listener) {
        showDialog(new DialogBuilder(context, message).
                setPositiveButtonText(Strings.getString(R.string.Ok)).
                setListener(listener));
    }

    /**
     * Sets only the title; no listener or button text is set, so both come from DialogBuilder.
     */
    public static void showMessageDialog(Context context, String title, String message) {
        showDialog(new DialogBuilder(context, message).setTitle(title));
    }

    /**
     * Resolves the message resource to a String and delegates, so the title and button ids are
     * resolved in the overload below.
     */
    public static void showMessageDialog(Context context, int title, int message, int okButton) {
        showMessageDialog(context, title, Strings.getString(message), okButton);
    }

    /**
     * Every id is resolved through Strings.getString before being placed on the builder.
     */
    public static void showMessageDialog(Context context, int title, String message, int okButton) {
        showDialog(new DialogBuilder(context, message)
                .setTitle(Strings.getString(title))
                .setPositiveButtonText(Strings.getString(okButton)));
    }

    /**
     * Changes only the positive button's drawable; the text and title keep the builder's defaults,
     * and no listener is set.
     */
    public static void showMessageDialog(Context context, String message, int positiveButtonDrawable) {
        DialogBuilder dialogBuilder = new DialogBuilder(context, message);
        dialogBuilder.setPositiveButtonDrawable(positiveButtonDrawable);
        showDialog(dialogBuilder);
    }

    /**
     * The resolved cancel text is non-empty for a normal string resource, which is what makes
     * getMessageDialog add the negative button.
     */
    public static void showMessageDialogWithNegativeButton(Context context, String message, int okButton, int cancelButton, final DGBase.OnDialogListener listener) {

        showDialog(new DialogBuilder(context, message).setListener(listener)
                .setPositiveButtonText(Strings.getString(okButton))
                .setNegativeButtonText(Strings.getString(cancelButton)));

    }


    /**
     * Fixed Continue and Cancel labels; callers that need other labels use the overload taking
     * resource ids.
     */
    public static void showMessageDialogWithNegativeButton(Context context, String message, final DGBase.OnDialogListener listener) {

        showDialog(new DialogBuilder(context, message).setListener(listener)
                .setNegativeButtonText(Strings.getString(R.string.Cancel))
                .setPositiveButtonText(Strings.getString(R.string.Continue)));

    }


    /**
     * Short duration, plain text, and the default cv_toast layout, since customView 0 selects it.
     */
    public static void showToast(Context context, String message) {
        showToast(context, message, Toast.LENGTH_SHORT);
    }


    /**
     * Plain text, with customView 0 selecting the cv_toast layout.
     */
    public static void showToast(Context context, String message, int length) {
        showToast(context, message, length, false, 0);
    }

    /**
     * The toast is shown with the short duration.
     */
    public static void showToastWithCustomView(Context context, String message, int customView) {
        // customView is a layout resource id; 0 would fall back to cv_toast. A custom layout must
        // contain a TextView with id cvToast_tvText, because the toast looks its text up by that
        // id.
        showToast(context, message, Toast.LENGTH_SHORT, false, customView);
    }

    /**
     * Follows the getBaseContext chain until it reaches an Activity. For example, a
     * ContextThemeWrapper around an Activity returns that Activity after one step. Callers must
     * pass a context backed by an Activity: a chain that ends in a context that is neither, such
     * as an Application's base, makes the final cast throw ClassCastException.
     */
    private static Activity unwrap(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /**
     * A null context returns silently. Otherwise the layout is inflated on the calling thread, and
     * the Toast is created, configured and shown inside runOnUiThread. When the caller is already
     * on the UI thread, that block runs immediately rather than being queued.
     */
    public static void showToast(Context context, String message, int length, boolean isHtml, int customView) {
        if (context == null) {
            return;
        }

        // Inflating with a null root means the layout's root layout attributes have no parent to
        // apply to. That is acceptable here because the view is handed to Toast.setView.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = null;
        if (customView != 0) {
            layout = inflater.inflate(customView, null);
        } else {
            layout = inflater.inflate(R.layout.cv_toast, null);
        }
        // The lambda may capture only effectively final locals, and layout is reassigned in the
        // branches above, so it is copied into this final variable.
        View finalLayout = layout;
        // A Toast needs a Looper thread, and the Activity's UI thread provides one whatever thread
        // called this method.
        unwrap(context).runOnUiThread(() -> {
            android.widget.Toast toast = new android.widget.Toast(context);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(length);
            toast.setView(finalLayout);
            // The view is read back from the toast rather than taken from finalLayout; it is the
            // same object, and it must contain cvToast_tvText or setText fails.
            TextView textView = toast.getView().findViewById(R.id.cvToast_tvText);

            if (isHtml) {
                // A flags value of 0 equals Html.FROM_HTML_MODE_LEGACY, so block elements are
                // separated by blank lines.
                textView.setText(Html.fromHtml(message, 0));
            } else {
                textView.setText(message);
            }
            toast.show();
        });
    }

    /**
     * Unlike showDialog, this rejects null explicitly before canShow. A positive click is only
     * forwarded and does not dismiss here, so the dialog stays open unless the listener or
     * DGWarning closes it. Negative and close forward first and then dismiss.
     */
    public static void showMessageDialogWithResource(Context context, String title, String message, String positiveButtonText, String negativeButtonText, final DGBase.OnDialogListener listener) {
        if (context == null || !canShow(context)) {
            L.e(LOG_TAG, CONTEXT_ERROR_MESSAGE);
            return;
        }

        final DGWarning dgWarning = new DGWarning(context);
        dgWarning.setTitle(title);
        dgWarning.setContentText(message);
        dgWarning.setPositiveButtonText(positiveButtonText);
        dgWarning.setNegativeButtonText(negativeButtonText);

        // The wrapper exists so dismissal on negative and close happens even when the caller
        // passed a null listener.
        dgWarning.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                if (listener != null) {
                    listener.onPositiveClicked();
                }
            }

            @Override
            public void onNegativeClicked() {
                if (listener != null) {
                    listener.onNegativeClicked();
                }
                dgWarning.dismiss();
            }

            @Override
            public void onClosedDialog() {
                if (listener != null) {
                    listener.onClosedDialog();
                }
                dgWarning.dismiss();
            }

        });

        dgWarning.show();
    }

    /**
     * The same dialog reporting to an IDialogHelper: the positive button closes the dialog and
     * reports it, negative and close report and close it as above.
     */
    public static void showMessageDialogWithResource(Context context, String title, String message, String positiveButtonText, String negativeButtonText, final IDialogHelper helper) {
        // helper is called without a null check, so it must be non-null. Context rejection follows
        // the same rule as the listener overload above.
        if (context == null || !canShow(context)) {
            L.e(LOG_TAG, CONTEXT_ERROR_MESSAGE);
            return;
        }

        final DGWarning dgWarning = new DGWarning(context);
        dgWarning.setTitle(title);
        dgWarning.setContentText(message);
        dgWarning.setPositiveButtonText(positiveButtonText);
        dgWarning.setNegativeButtonText(negativeButtonText);
        dgWarning.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                // Here dismissal comes before the callback, while the negative and close paths
                // report first and dismiss afterwards.
                dgWarning.dismiss();
                helper.onPositiveClick(dgWarning);
            }

            @Override
            public void onNegativeClicked() {
                helper.onNegativeClick(dgWarning);
                dgWarning.dismiss();
            }

            @Override
            public void onClosedDialog() {
                // The close path maps to onCancelButton, which, unlike the click callbacks,
                // receives no dialog reference.
                helper.onCancelButton();
                dgWarning.dismiss();
            }
        });
        dgWarning.show();
    }

    /**
     * Because the parameter is an Activity, canShow reduces to checking isFinishing. The positive
     * click goes to onPositiveClickedWithActivity with this activity rather than to
     * onPositiveClicked, and it does not dismiss.
     */
    public static void showMessageDialogWithResourceActivity(final Activity activity, String title, String message, String positiveButtonText, String negativeButtonText, final DGBase.OnDialogListener listener) {
        if (activity == null || !canShow(activity)) {
            L.e(LOG_TAG, CONTEXT_ERROR_MESSAGE);
            return;
        }

        final DGWarning dgWarning = new DGWarning(activity);
        dgWarning.setTitle(title);
        dgWarning.setContentText(message);
        dgWarning.setPositiveButtonText(positiveButtonText);
        dgWarning.setNegativeButtonText(negativeButtonText);

        dgWarning.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                if (listener != null) {
                    listener.onPositiveClickedWithActivity(activity);
                }
            }

            @Override
            public void onNegativeClicked() {
                if (listener != null) {
                    listener.onNegativeClicked();
                }
                dgWarning.dismiss();
            }

            @Override
            public void onClosedDialog() {
                if (listener != null) {
                    listener.onClosedDialog();
                }
                dgWarning.dismiss();
            }

        });

        dgWarning.show();
    }


    /**
     * Identical wiring to the listener variant of showMessageDialogWithResource. The only
     * difference is that the message goes through setStringContentText instead of setContentText.
     */
    public static void showMessageDialogWithButtons(Context context, String title, String message, String positiveButtonText, String negativeButtonText, final DGBase.OnDialogListener listener) {
        if (context == null || !canShow(context)) {
            L.e(LOG_TAG, CONTEXT_ERROR_MESSAGE);
            return;
        }

        final DGWarning dgWarning = new DGWarning(context);
        dgWarning.setTitle(title);
        dgWarning.setStringContentText(message);
        dgWarning.setPositiveButtonText(positiveButtonText);
        dgWarning.setNegativeButtonText(negativeButtonText);

        dgWarning.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                if (listener != null) {
                    listener.onPositiveClicked();
                }
            }

            @Override
            public void onNegativeClicked() {
                if (listener != null) {
                    listener.onNegativeClicked();
                }
                dgWarning.dismiss();
            }

            @Override
            public void onClosedDialog() {
                if (listener != null) {
                    listener.onClosedDialog();
                }
                dgWarning.dismiss();
            }

        });

        dgWarning.show();
    }


    /**
     * No negative text is set and onNegativeClicked is not overridden, so only positive and close
     * are handled here. Positive forwards without dismissing; close forwards and then dismisses.
     */
    public static void showMessageDialogWithOKButton(Context context, String title, String message, String okButton, final DGBase.OnDialogListener listener) {
        if (context == null || !canShow(context)) {
            L.e(LOG_TAG, CONTEXT_ERROR_MESSAGE);

            return;
        }

        final DGWarning dgWarning = new DGWarning(context);
        dgWarning.setTitle(title);
        dgWarning.setStringContentText(message);
        dgWarning.setPositiveButtonText(okButton);

        dgWarning.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                if (listener != null) {
                    listener.onPositiveClicked();
                }
            }

            @Override
            public void onClosedDialog() {
                if (listener != null) {
                    listener.onClosedDialog();
                }
                dgWarning.dismiss();
            }
        });

        dgWarning.show();
    }


    /**
     * There is no canShow check, and the caller's listener is installed directly, so this method
     * adds no dismissal of its own.
     */
    public static void showIRRWarningDialog(Context context, IRRType irrType, DGBase.OnDialogListener listener) {
        DGWarningIRR dialog = new DGWarningIRR(context);
        dialog.setTitle(Strings.getString(R.string.IRRwarningPopupTitle));
        dialog.setBottomText(Strings.getString(R.string.IRRwarningPopupMessageBottom));

        // SCHEDULE selects the delay text and irr_delay animation, and IRROPS,
        // IRROPS_PURGE_OR_NOITIN and DIVERT select the cancel text and irr_cancel animation. Any
        // other value, including null (== never throws), leaves the top text and animation unset,
        // while the title and bottom text are always set.
        if (irrType == IRRType.SCHEDULE) {
            dialog.setTopText(Strings.getString(R.string.IRRwarningPopupMessageTop));
            dialog.setLottie(R.raw.irr_delay);
        } else if (irrType == IRRType.IRROPS || irrType == IRRType.IRROPS_PURGE_OR_NOITIN || irrType == IRRType.DIVERT) {
            dialog.setTopText(Strings.getString(R.string.IRRCancelWarningPopupMessageTop));
            dialog.setLottie(R.raw.irr_cancel);
        }

        dialog.setPositiveButtonText(Strings.getString(R.string.Edit));
        dialog.setOnDialogListener(listener);
        dialog.show();
    }

    /**
     * paymentMessage goes to the constructor; the flag picks setContentStr when it is true and
     * setContent when it is false. A positive click forwards first and then dismisses.
     */
    public static void showWalletPaymentErrorDialog(Context context, String paymentMessage, CharSequence title, boolean isStringResource, DGBase.OnDialogListener listener) {
        DGWalletErrorDialog dgWalletTk = new DGWalletErrorDialog(context, paymentMessage);
        dgWalletTk.setTitle(title);
        dgWalletTk.setPositiveButtonText(Strings.getString(R.string.Ok));
        if (isStringResource) {
            dgWalletTk.setContentStr();
        } else {
            dgWalletTk.setContent();
        }
        dgWalletTk.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                if (listener != null) {
                    listener.onPositiveClicked();
                }
                dgWalletTk.dismiss();
            }
        });

        dgWalletTk.show();
    }

    /**
     * A positive click is forwarded when a listener exists, but there is no dismiss call here, so
     * closing depends on the listener or the dialog class.
     */
    public static void showMileConverterInfo(Context context, DGBase.OnDialogListener listener) {
        DGMileConverterInfo dgMileConverterInfo = new DGMileConverterInfo(context);
        dgMileConverterInfo.setPositiveButtonText(Strings.getString(R.string.Ok));
        dgMileConverterInfo.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                if (listener != null) {
                    listener.onPositiveClicked();
                }
            }
        });

        dgMileConverterInfo.show();
    }


    /**
     * Takes the text from errorModel.getStatusDesc(), so errorModel must be non-null. No listener
     * is set.
     */
    public static void showErrorDialog(Context context, ErrorModel errorModel) {
        DGWarning dgWarning = new DGWarning(context);
        dgWarning.setTitle(Strings.getString(R.string.Warning));
        dgWarning.setPositiveButtonText(Strings.getString(R.string.Ok));
        dgWarning.setContentText(errorModel.getStatusDesc());

        dgWarning.show();
    }

    /**
     * Only errors whose service method matches CHECK_CAN_PURCHASE produce a dialog; for any other
     * method the DGPayment is built and discarded unshown. isFlownMiles is unboxed, so it must be
     * non-null. For example, a matching method with true and REDIRECT_TO_PICK_PASSENGER shows the
     * mile text, Credit and BuyMoreMiles buttons and a close button.
     */
    public static void showAwardPaymentErrorDialog(Context context, Boolean isFlownMiles, ErrorModel errorModel, DGBase.OnDialogListener listener) {
        DGPayment dgPayment = new DGPayment(context);

        if (errorModel.getServiceMethod() == ServiceMethod.CHECK_CAN_PURCHASE.getMethodId()) {
            dgPayment.setTitle(Strings.getString(R.string.Warning));
            if (isFlownMiles) {
                dgPayment.setContentText(Strings.getString(R.string.YouDontHaveEnoughMileLoadText));
            } else {
                dgPayment.setContentText(Strings.getString(R.string.YouDontHaveEnoughWithMoneyLoadText));
            }
            if (errorModel.getStatusCode() == StatusCode.REDIRECT_TO_PICK_PASSENGER.getCode()) {
                dgPayment.setNegativeButtonText(Strings.getString(R.string.Credit));
                dgPayment.setPositiveButtonText(Strings.getString(R.string.BuyMoreMiles));
                dgPayment.showCloseButton();
            } else if (errorModel.getStatusCode() == StatusCode.REDIRECT_TO_PURCHASING.getCode()) {
                dgPayment.setNegativeButtonText(Strings.getString(R.string.Cancel));
                dgPayment.setPositiveButtonText(Strings.getString(R.string.BuyMoreMiles));
            }

            dgPayment.setOnDialogListener(listener);
            dgPayment.show();
        }
    }

    /**
     * Shown with no listener; the card info response is handed straight to the dialog.
     */
    public static void showInstallmentOptionsDialog(Context context, GetCardInfoResponse cardInfoResponse) {
        DGInstallmentOptions dgInstallmentOptions = new DGInstallmentOptions(context, cardInfoResponse);
        dgInstallmentOptions.show();
    }

    /**
     * Both flags go to the constructor unchanged, and no listener is attached.
     */
    public static void showDGModifyBooking(Context context, boolean isAward, boolean canShowBusinessUpgrade) {
        DGModifyBooking modifyBooking = new DGModifyBooking(context, isAward, canShowBusinessUpgrade);
        modifyBooking.show();
    }

    /**
     * The third constructor argument is passed as null.
     */
    public static void showDGEmdCode(Context context, ArrayList<THYEMDInfo> emdInfos) {
        DGEMDCode dgemdCode = new DGEMDCode(context, emdInfos, null);
        dgemdCode.show();
    }

    /**
     * The fragment and listener are passed into the constructor instead of being set afterwards.
     */
    public static void showDGPassportScanAnimation(Context context, BaseFragment fragment, DGBase.OnDialogListener listener) {
        DGPassportScanAnimation animation = new DGPassportScanAnimation(context, fragment, listener);
        animation.show();
    }


    /**
     * The icon resource is applied with setView only when isThyAnimatedLottieVisible is false;
     * otherwise it is ignored. The title goes through setTitle(int), while the two button
     * arguments are Strings. All three callbacks forward first and then dismiss, unlike
     * showIRRWarningDialog, which installs the listener as is.
     */
    public static void showDGWarning(Context context, String cancelMessageText, int icIrrRefund, int titleID, String positiveButtonId, String negativeButtonId, DGBase.OnDialogListener listener, boolean isThyAnimatedLottieVisible) {
        DGWarningIRR dialog = new DGWarningIRR(context);
        dialog.setTopText(cancelMessageText);

        if (!isThyAnimatedLottieVisible) {
            dialog.setView(icIrrRefund);
        }

        dialog.setTitle(titleID);
        dialog.setPositiveButtonText(positiveButtonId);
        dialog.setNegativeButtonText(negativeButtonId);

        dialog.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                if (listener != null) {
                    listener.onPositiveClicked();
                }
                dialog.dismiss();
            }

            @Override
            public void onNegativeClicked() {
                if (listener != null) {
                    listener.onNegativeClicked();
                }
                dialog.dismiss();
            }

            @Override
            public void onClosedDialog() {
                if (listener != null) {
                    listener.onClosedDialog();
                }
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Only the content is set; the title and buttons keep DGCancelConfirmation's own values. Each
     * callback forwards first and then dismisses.
     */
    public static void showDGCancelConfirmation(Context context, String contextText, DGBase.OnDialogListener listener) {
        DGCancelConfirmation dialog = new DGCancelConfirmation(context);
        dialog.setContentText(contextText);
        dialog.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                if (listener != null) {
                    listener.onPositiveClicked();
                }
                dialog.dismiss();
            }

            @Override
            public void onNegativeClicked() {
                if (listener != null) {
                    listener.onNegativeClicked();
                }
                dialog.dismiss();
            }

            @Override
            public void onClosedDialog() {
                if (listener != null) {
                    listener.onClosedDialog();
                }
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Same wiring as the overload above, with title and button labels supplied by the caller.
     */
    public static void showDGCancelConfirmation(Context context, String title, String contextText, String positiveText, String negativeText, DGBase.OnDialogListener listener) {
        DGCancelConfirmation dialog = new DGCancelConfirmation(context);
        dialog.setTitle(title);
        dialog.setContentText(contextText);
        dialog.setPositiveButtonText(positiveText);
        dialog.setNegativeButtonText(negativeText);
        dialog.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                if (listener != null) {
                    listener.onPositiveClicked();
                }
                dialog.dismiss();
            }

            @Override
            public void onNegativeClicked() {
                if (listener != null) {
                    listener.onNegativeClicked();
                }
                dialog.dismiss();
            }

            @Override
            public void onClosedDialog() {
                if (listener != null) {
                    listener.onClosedDialog();
                }
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * The button labels are fixed to Agree and Cancel. A positive click forwards and dismisses,
     * while onNegativeClicked is not overridden here. A click inside the content goes to the
     * separate content listener and also dismisses.
     */
    public static void showDGMilesRulesDialog(Context context, String title, Spanned contextText, final DGBase.OnDialogListener positiveClickListener, final DGMilesRules.OnContentClickListener contentClickListener) {
        DGMilesRules dgRules = new DGMilesRules(context);
        dgRules.setTitle(title);
        dgRules.setPositiveButtonText(Strings.getString(R.string.Agree));
        dgRules.setNegativeButtonText(Strings.getString(R.string.Cancel));
        dgRules.setContentText(contextText);
        dgRules.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                if (positiveClickListener != null) {
                    positiveClickListener.onPositiveClicked();
                }
                dgRules.dismiss();
            }
        });

        dgRules.setOnContentClickListener(() -> {
            if (contentClickListener != null) {
                contentClickListener.onClickedContent();
            }
            dgRules.dismiss();
        });
        dgRules.show();
    }

    /**
     * The dialog receives the code, the response and the page data in its constructor, together
     * with true and R.string.PromoCodeBox. A positive click forwards and then dismisses.
     */
    public static void showDGConfirmationPromoDialog(Context context, String codeName, GetPromoCodeResponse getPromoCodeResponse,
                                                     BasePage pageData, final DGBase.OnDialogListener positiveClickListener) {
        DGConfirmationPromo dialog = new DGConfirmationPromo(context, codeName, getPromoCodeResponse, pageData, true, R.string.PromoCodeBox);
        dialog.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                if (positiveClickListener != null) {
                    positiveClickListener.onPositiveClicked();
                }
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * The two callbacks behave differently: positive only forwards and leaves the dialog open,
     * while close only dismisses and does not report to the listener.
     */
    public static void showMilesTransferConfirmation(Context context, String amount, THYFare fare, String memberName, String ffId, DGBase.OnDialogListener listener) {
        DGMilesTransferConfirmation dialog = new DGMilesTransferConfirmation(context, amount, fare, memberName, ffId);
        dialog.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                if (listener != null) {
                    listener.onPositiveClicked();
                }
            }

            @Override
            public void onClosedDialog() {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Choosing SMS or email opens a new contact-info dialog with the matching CommunicationType.
     * The menu itself is not dismissed in these callbacks.
     */
    public static void showBoardingPassMenuDialog(Context context) {
        DGBoardingPassMenu dgBoardingPassMenu = new DGBoardingPassMenu(context,
                new DGBoardingPassMenu.OnBoardingPassMenuSelectedListener() {
                    @Override
                    public void onSmsSelected() {
                        new DGBoardingPassContactInfo(context, CommunicationType.SMS).show();
                    }

                    @Override
                    public void onMailSelected() {
                        new DGBoardingPassContactInfo(context, CommunicationType.EMAIL).show();
                    }
                });

        dgBoardingPassMenu.show();
    }

    /**
     * The message resource goes to the constructor and is rendered by setContent. Dismissal
     * happens before the listener is told, so the listener runs with this dialog already closing.
     */
    public static void showNoPhoneNumberForWalletDialog(Context context, DGBase.OnDialogListener listener) {
        DGWalletErrorDialog dgErrorDialog = new DGWalletErrorDialog(context, R.string.NonPhoneNumberMessageForWallet);
        dgErrorDialog.setTitle(Strings.getString(R.string.PaymentWalletEmptyPhoneNumberInfoHeader));
        dgErrorDialog.setContent();
        dgErrorDialog.setPositiveButtonText(Strings.getString(R.string.Ok));
        dgErrorDialog.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                dgErrorDialog.dismiss();
                if (listener != null) {
                    listener.onPositiveClicked();
                }
            }
        });

        dgErrorDialog.show();
    }


    /**
     * The title is a resource id, resolved here. As with the wallet error dialog, a positive click
     * dismisses first and then forwards.
     */
    public static void showWalletSuccessDialog(Context context, int messageId, int title, DGBase.OnDialogListener listener) {
        DGWalletSuccessDialog dgSuccessDialog = new DGWalletSuccessDialog(context, messageId);
        dgSuccessDialog.setTitle(Strings.getString(title));
        dgSuccessDialog.setContent();
        dgSuccessDialog.setPositiveButtonText(Strings.getString(R.string.Ok));
        dgSuccessDialog.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                dgSuccessDialog.dismiss();
                if (listener != null) {
                    listener.onPositiveClicked();
                }
            }
        });

        dgSuccessDialog.show();
    }

    /**
     * Same as showWalletSuccessDialog, except the fare is passed to the constructor and the title
     * arrives as a ready String.
     */
    public static void showWalletSuccessDialogWithFare(Context context, int messageId, THYFare fare,
                                                       String title, DGBase.OnDialogListener listener) {
        DGWalletSuccessDialog dgSuccessDialog = new DGWalletSuccessDialog(context, messageId, fare);
        dgSuccessDialog.setTitle(title);
        dgSuccessDialog.setContent();
        dgSuccessDialog.setPositiveButtonText(Strings.getString(R.string.Ok));
        dgSuccessDialog.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                dgSuccessDialog.dismiss();
                if (listener != null) {
                    listener.onPositiveClicked();
                }
            }
        });

        dgSuccessDialog.show();
    }


    /**
     * Unlike the other showInfoDialog, this overload takes no listener: the positive button only
     * dismisses, and nothing is reported to the caller.
     */
    public static void showInfoDialog(Context context, String title, String positiveButtonName, String infoText) {
        DGWarning dgCurrencyInfoDialog = new DGWarning(context);
        dgCurrencyInfoDialog.setTitle(title);
        dgCurrencyInfoDialog.setPositiveButtonText(positiveButtonName);
        dgCurrencyInfoDialog.setContentText(infoText);

        dgCurrencyInfoDialog.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                dgCurrencyInfoDialog.dismiss();
            }
        });
        dgCurrencyInfoDialog.show();
    }


    /**
     * closableButton is unboxed, so it must be non-null, and the close button is shown only when
     * it is true. Positive and negative only forward, so the dialog stays open on them, and only
     * close dismisses. This differs from showMessageDialogWithButtons, where negative also
     * dismisses.
     */
    public static void showMessageDialogWithClosableCancelButton(Context context, String title, String message, String positiveButtonText, String negativeButtonText, Boolean closableButton, final DGBase.OnDialogListener listener) {
        if (context == null || !canShow(context)) {
            L.e(LOG_TAG, CONTEXT_ERROR_MESSAGE);
            return;
        }

        final DGWarning dgWarning = new DGWarning(context);
        dgWarning.setTitle(title);
        dgWarning.setStringContentText(message);
        dgWarning.setPositiveButtonText(positiveButtonText);
        dgWarning.setNegativeButtonText(negativeButtonText);

        if (closableButton) {
            dgWarning.showCloseButton();
        }

        dgWarning.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                if (listener != null) {
                    listener.onPositiveClicked();
                }
            }

            @Override
            public void onNegativeClicked() {
                if (listener != null) {
                    listener.onNegativeClicked();
                }
            }

            @Override
            public void onClosedDialog() {
                if (listener != null) {
                    listener.onClosedDialog();
                }
                dgWarning.dismiss();
            }

        });

        dgWarning.show();
    }

    /**
     * The checkbox state is passed in through the constructor. Negative forwards and dismisses;
     * positive only forwards, leaving the dialog open.
     */
    public static void showDialogForSeatRules(Context context, String title, String positiveButtonText, String negativeButtonText, Boolean isCheckedSelectSeat, final DGBase.OnDialogListener listener) {
        DGSeatRules dgSeatRules = new DGSeatRules(context, isCheckedSelectSeat);
        dgSeatRules.setPositiveButtonText(positiveButtonText);
        dgSeatRules.setNegativeButtonText(negativeButtonText);
        dgSeatRules.setTitle(title);

        dgSeatRules.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onNegativeClicked() {
                if (listener != null) {
                    listener.onNegativeClicked();
                }
                dgSeatRules.dismiss();
            }

            @Override
            public void onPositiveClicked() {
                if (listener != null) {
                    listener.onPositiveClicked();
                }
            }
        });

        dgSeatRules.show();
    }

    /**
     * Reuses the DGMilesRules dialog with caller-supplied labels. Neither the positive click nor a
     * content click dismisses it, and content clicks go to onContentClickListener on the same
     * listener instead of to a separate one.
     */
    public static void showDialogWithClickableSpannableContent(Context context, String title, Spanned spannedMessage,
                                                               String positiveButtonText, String negativeButtonText,
                                                               DGBase.OnDialogListener listener) {
        DGMilesRules dgRules = new DGMilesRules(context);
        dgRules.setTitle(title);
        dgRules.setPositiveButtonText(positiveButtonText);
        dgRules.setNegativeButtonText(negativeButtonText);
        dgRules.setContentText(spannedMessage);

        dgRules.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                if (listener != null) {
                    listener.onPositiveClicked();
                }
            }
        });

        dgRules.setOnContentClickListener(() -> {
            if (listener != null) {
                listener.onContentClickListener();
            }
        });
        dgRules.show();
    }

    /**
     * Despite its name, this builds and returns the dialog without calling show() and without a
     * listener; the caller must do both.
     */
    public static DGWarning showRhsDialog(Context context, String title, String positiveText, String negativeText, String detailText) {
        DGWarning dialog = new DGWarning(context);
        dialog.setTitle(title);
        dialog.setPositiveButtonText(positiveText);
        dialog.setNegativeButtonText(negativeText);
        dialog.setContentText(detailText);

        return dialog;
    }

    /**
     * Negative only dismisses. Positive calls onDialogListener without a null check and without
     * dismissing, so the listener must be non-null and must close the dialog itself if needed.
     */
    public static void showCancelExtraBaggageDialog(Context context, DGBase.OnDialogListener onDialogListener) {
        DGCancelExtraBaggage dialog = new DGCancelExtraBaggage(context);
        dialog.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onNegativeClicked() {
                dialog.dismiss();
            }

            @Override
            public void onPositiveClicked() {
                onDialogListener.onPositiveClicked();
            }
        });
        dialog.show();
    }

    /**
     * Must be called before the dialog is shown, because it only registers a show listener. It
     * replaces any show listener already set, since Dialog keeps a single one.
     */
    public static void onShowBsDialog(Dialog dialog) {
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The cast is outside the try block, so passing a dialog that is not a
                // BottomSheetDialog throws when it is shown, not when this method is called.
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                View bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    try {
                        // The height is read inside onShow, after the sheet has been laid out;
                        // setting the peek height to the full sheet height makes the sheet open
                        // with all its content visible. Requesting layout two parents up applies
                        // the change. Any failure here, including a null parent, is caught and
                        // passed to L.e.
                        bottomSheetDialog.getBehavior().setPeekHeight(bottomSheet.getHeight());
                        bottomSheet.getParent().getParent().requestLayout();
                    } catch (Exception e) {
                        L.e(e);
                    }
                }
            }
        });
    }

    /**
     * The two message strings go to setContent as separate parts. A positive click only dismisses,
     * and nothing is reported to the caller.
     */
    public static void showResetSuccessDialog(Context context, String positiveText, String title, String message1, String message2) {
        DGMultiContentDialog dialog = new DGMultiContentDialog(context);

        dialog.setTitle(title);
        dialog.setContent(message1, message2);
        dialog.setPositiveButtonText(positiveText);
        dialog.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Shown with no listener; reasonType is given to the constructor.
     */
    public static void showSendOtpDialog(Context context, ReasonType reasonType) {
        DGSendOTP otpDialog = new DGSendOTP(context, reasonType);
        otpDialog.show();
    }

    /**
     * No button text or listener is set here. The close button appears only when
     * closeButtonVisible is true.
     */
    public static void showWarningDialog(Context context, String title, String contentText, boolean closeButtonVisible) {
        DGWarning warningDialog = new DGWarning(context);
        warningDialog.setTitle(title);

        warningDialog.setContentText(contentText);
        if (closeButtonVisible) {
            warningDialog.showCloseButton();
        }
        warningDialog.show();
    }

    /**
     * Uses the Spanned overload of setContentText, so formatting in the content is kept. No
     * listener is set.
     */
    public static void showWarningDialogSpanned(Context context, String title, String buttonTitle,
                                                Spanned contentText) {
        DGWarning warningDialog = new DGWarning(context);
        warningDialog.setTitle(title);

        warningDialog.setContentText(contentText);
        warningDialog.setPositiveButtonText(buttonTitle);
        warningDialog.show();
    }

}
