/*
 * Shows a push notification's title and body in a dialog and, when the positive button is pressed,
 * opens the screen its action type names. The constructor stores the notification and the
 * isActionRequired flag, then setUI fills the text, sets the button labels and attaches the
 * listeners. A positive click first records the campaign id and maybe the label on THYApp. It then
 * copies param1 and param2 into the pnr and surname fields and dispatches on the action type to a
 * helper. Each helper builds an Intent and starts it through the base activity, and the dialog is
 * then dismissed.
 */
package com.weltatix.mobile.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.ui.booking.ACBooking;
import com.weltatix.mobile.ui.checkin.ACCheckin;
import com.weltatix.mobile.ui.common.FRWebPage;
import com.weltatix.mobile.ui.common.util.enums.PushNotificationActionType;
import com.weltatix.mobile.ui.main.MainActivity;
import com.weltatix.mobile.ui.reissue.ACReissue;
import com.weltatix.mobile.ui.reissue.util.enums.FlowType;
import com.weltatix.mobile.ui.voucher.ACVoucherUpgrade;
import com.weltatix.mobile.util.IntentUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.notification.models.THYNotification;
import com.weltatix.mobile.widget.TTextView;

public class DGNotification extends DGBase {
    private final THYNotification thyNotification;
    /**
     * Closes the dialog without recording a campaign id or label and without navigating.
     */
    private final View.OnClickListener negativeButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };
    private final View.OnClickListener positiveButtonClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            //region Push Notification CampaignId && Label
            setCampaignId(thyNotification);
            // The label is recorded once. If isActionRequired is false it was already set in
            // setUI. If it is true, it is set here only while the negative button is visible, so
            // after setNegativeButtonGone no label is recorded.
            if (isActionRequired && btnNegative.getVisibility() == View.VISIBLE) {
                setLabel(thyNotification);
            }
            //endregion

            if (thyNotification.getActionType() != null) {
                // The null check above keeps the switch from running on a null enum; with no
                // action type the dialog is just dismissed.
                PushNotificationActionType actionType = thyNotification.getActionType();

                // A null param leaves the field at its earlier value, which is "" at first, so the
                // helpers get empty strings rather than null.
                if (thyNotification.getParam1() != null) {
                    pnr = thyNotification.getParam1();
                }

                if (thyNotification.getParam2() != null) {
                    surname = thyNotification.getParam2();
                }

                // Action types without a case fall to default and only dismiss. BROWSER and
                // WEBVIEW share openWebView, which tells them apart itself.
                switch (actionType) {
                    case MY_TRIPS:
                        getMyTripsPage(pnr, surname);
                        break;
                    case CHECKIN:
                        getCheckinPage(pnr, surname);
                        break;
                    case BOOKER:
                        // BOOKER and STORYLY read param1 and param2 from the notification directly
                        // instead of from the pnr and surname fields.
                        getBookerPage(thyNotification);
                        break;
                    case XBAG:
                        getXbagPage(pnr, surname);
                        break;
                    case BUP:
                        getBupPage(pnr, surname);
                        break;
                    case SEAT:
                        getSeatPage(pnr, surname);
                        break;
                    case VOUCHER:
                        getVoucherPage();
                        break;
                    case STORYLY:
                        getStorylyPage(thyNotification);
                        break;
                    case BROWSER:
                    case WEBVIEW:
                        openWebView();
                        break;
                    default:
                        break;
                }
            }

            // Runs on every path, including after a helper that navigated nowhere.
            dismiss();
        }
    };
    private final boolean isActionRequired;
    /**
     * These fields default to "" and are filled from param1 and param2 in the positive click
     * handler.
     */
    private String url = "";
    private String pnr = "";
    private String surname = "";

    public DGNotification(Context context, THYNotification thyNotification, boolean isActionRequired) {
        super(context);
        this.thyNotification = thyNotification;
        this.isActionRequired = isActionRequired;

        setUI();
    }

    /**
     * For these types param1 is the URL. If it is missing or empty, no page opens and the caller
     * still dismisses. BROWSER hands the URL to IntentUtil.startActionViewIntent. WEBVIEW shows it
     * in an FRWebPage fragment titled with the notification title.
     */
    private void openWebView() {
        if (thyNotification.getParam1() != null) {
            url = thyNotification.getParam1();
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (thyNotification.getActionType() != null && thyNotification.getActionType() == PushNotificationActionType.BROWSER) {
            IntentUtil.startActionViewIntent(getContext(), url);
        } else {
            getBaseActivity().showFragment(
                    FRWebPage.newInstance(
                            thyNotification.getTitle(),
                            url,
                            true,
                            null,
                            null,
                            false,
                            false));
        }
    }

    private void setUI() {
        // The view is cast to TTextView, so the layout must hold that widget under this id.
        TextView tvContent = (TTextView) findViewById(R.id.dgNotification_tvContent);

        setTitle(thyNotification.getTitle());
        tvContent.setText(thyNotification.getBody());

        // Notifications that need no action record their label as soon as the dialog is built, not
        // on click.
        if (!isActionRequired) {
            setLabel(thyNotification);
        }

        btnNegative.setOnClickListener(negativeButtonClickListener);
        btnPositive.setOnClickListener(positiveButtonClickListener);

        // BROWSER and WEBVIEW get a Continue button because pressing it opens a page; every other
        // type gets Ok.
        if (thyNotification.getActionType() != null && (thyNotification.getActionType().equals(PushNotificationActionType.BROWSER)
                || thyNotification.getActionType().equals(PushNotificationActionType.WEBVIEW))) {
            setPositiveButtonText(Strings.getString(R.string.Continue));
        } else {
            setPositiveButtonText(Strings.getString(R.string.Ok));
        }
    }

    /**
     * Hiding the negative button also stops the positive click from recording the label when
     * isActionRequired is true.
     */
    @Override
    public void setNegativeButtonGone() {
        btnNegative.setVisibility(View.GONE);
    }

    /**
     * Every navigation helper starts its Intent through the base activity, not the dialog's own
     * context.
     */
    private void startRedirectedActivity(Intent intent) {
        getBaseActivity().startActivity(intent);
    }

    private void getVoucherPage() {
        Intent intent = new Intent(getBaseActivity(), ACVoucherUpgrade.class);
        startRedirectedActivity(intent);
    }

    /**
     * This helper opens the story only when param1 is non-empty and contains the storyly link
     * fragment. Otherwise nothing opens, and the caller dismisses anyway.
     */
    private void getStorylyPage(THYNotification thyNotification) {
        if (thyNotification.getParam1() != null
                && !thyNotification.getParam1().isEmpty()
                && (thyNotification.getParam1().contains("shortlinks.example/storyly") || thyNotification.getParam1().contains("shortlinks.example/storyly/"))) {
            Intent storylyIntent = MainActivity.newStorylyIntent(getContext(), thyNotification.getParam1());
            startRedirectedActivity(storylyIntent);
            dismiss();
        }
    }

    /**
     * Like the seat, baggage, check-in and trips helpers, this opens the detail flow only when
     * Utils.checkParam1AndParam2 accepts the pnr and surname pair. Otherwise it opens the form
     * variant, which asks for them.
     */
    private void getBupPage(String notificationPnr, String notificationSurname) {
        Intent intent;
        if (Utils.checkParam1AndParam2(notificationPnr, notificationSurname)) {
            intent = ACReissue.Companion.newIntentForBusinessUpgradeFromNotificationPage(getBaseActivity(), notificationPnr, notificationSurname);
        } else {
            intent = ACReissue.Companion.newIntentForBusinessUpgradePnrForm(getBaseActivity(), FlowType.BUSINESS_UPGRADE, true);
        }
        startRedirectedActivity(intent);
    }

    private void getSeatPage(String notificationPnr, String notificationSurname) {
        Intent intent;
        if (Utils.checkParam1AndParam2(notificationPnr, notificationSurname)) {
            intent = ACReissue.Companion.newIntentForSeat(
                    getBaseActivity(),
                    notificationPnr,
                    notificationSurname,
                    FlowType.SELECT_ONLY_SEAT,
                    true
            );
        } else {
            intent = ACReissue.Companion.newIntentForSeat(getBaseActivity(), true);
        }
        startRedirectedActivity(intent);
    }

    private void getXbagPage(String notificationPnr, String notificationSurname) {
        Intent intent;
        if (Utils.checkParam1AndParam2(notificationPnr, notificationSurname)) {
            intent = ACReissue.Companion.newIntentForExtraBaggage(
                    getBaseActivity(),
                    notificationPnr,
                    notificationSurname,
                    FlowType.EXTRA_BAGGAGE,
                    true
            );
        } else {
            intent = ACReissue.Companion.newIntentForExtraBaggage(getBaseActivity());
        }
        startRedirectedActivity(intent);
    }

    private void getCheckinPage(String notificationPnr, String notificationSurname) {
        Intent intent;
        boolean checkinPage = Utils.checkParam1AndParam2(notificationPnr, notificationSurname);
        if (checkinPage) {
            intent = ACCheckin.Companion.newIntent(getBaseActivity(), notificationPnr, notificationSurname);
        } else {
            intent = ACCheckin.Companion.newIntentPnrForm(getBaseActivity());
        }
        startRedirectedActivity(intent);
    }

    private void getMyTripsPage(String notificationPnr, String notificationSurname) {
        Intent intent;
        boolean singleFlightPage = Utils.checkParam1AndParam2(notificationPnr, notificationSurname);
        if (singleFlightPage) {
            intent = ACReissue.Companion.newNotificationIntentPnrForm(getBaseActivity(), notificationPnr, notificationSurname);
        } else {
            intent = ACReissue.Companion.newIntentPnrForm(getBaseActivity());
        }
        startRedirectedActivity(intent);
    }

    private void getBookerPage(THYNotification thyNotification) {
        Intent intent;
        boolean isDetailPage = Utils.checkParam1AndParam2(thyNotification.getParam1(), thyNotification.getParam2());
        if (isDetailPage) {
            String pnr = thyNotification.getParam1();
            String surname = thyNotification.getParam2();
            intent = ACBooking.newIntentForDashboard(getBaseActivity(), pnr, surname);
        } else {
            // Without a valid pair it opens the booking screen with a cleared back stack instead
            // of a booking dashboard.
            intent = ACBooking.newClearBackStackIntent(getContext());
        }
        startRedirectedActivity(intent);
    }

    private void setCampaignId(THYNotification thyNotification) {
        // An empty campaign id leaves whatever value THYApp already holds.
        if (!TextUtils.isEmpty(thyNotification.getCampaignId())) {
            THYApp.getInstance().setCampaignId(thyNotification.getCampaignId());
        }
    }

    private void setLabel(THYNotification thyNotification) {
        // A null notification or an empty label leaves the stored push label unchanged.
        if (thyNotification != null && !TextUtils.isEmpty(thyNotification.getLabel())) {
            THYApp.getInstance().setPushLabel(thyNotification.getLabel());
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dg_notification;
    }
}
