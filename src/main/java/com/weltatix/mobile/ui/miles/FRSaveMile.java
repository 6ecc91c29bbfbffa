/*
 * Shows the user's expiring miles and their expiry date, and lets the user choose how many of them
 * to protect. The pay button works in two stages. While needsCalculation is true, a valid tap
 * enqueues a fee calculation request; onResponse then stores the base fare in the shared
 * CalculatorPageData and switches the button to pay. The next tap copies the member number and
 * miles into that page data and opens the payment method picker. validateMiles runs on every value
 * the input filter reports, sends the flow back to the calculation stage, and greys the button out
 * below minMile. paymentStarted outlives the view, so a rebuilt view shows the stored fare and the
 * pay stage again.
 */
package com.weltatix.mobile.ui.miles;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.requests.GetCalculateMileOperationRequest;
import com.weltatix.mobile.network.responses.GetCalculateMileOperationResponse;
import com.weltatix.mobile.network.responses.model.THYExpiredMile;
import com.weltatix.mobile.ui.miles.util.enums.MileOperationType;
import com.weltatix.mobile.ui.miles.util.model.enums.TransactionDirectionType;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

import d.g.a.k;
import app.shared.core.base.BaseFragment;
import app.shared.core.ui.miles.CalculatorPageData;
import app.shared.core.util.AlertUtils;
import app.shared.core.util.AmountFormatter;
import app.shared.core.util.DateUtil;
import app.shared.core.util.MilesFormatter;
import app.shared.core.util.MinMaxInputFilter;
import app.shared.core.util.enums.FontWeight;
import app.shared.core.util.enums.TransitionType;
import app.shared.core.util.page.Page.PageBuilder;
import app.shared.core.util.page.ToolbarProperties;

import java.util.Calendar;
import java.util.List;

public class FRSaveMile extends BaseFragment {

    @Bind(R.id.frSaveMile_tvMile)
    public TTextView tvMiles;
    @Bind(R.id.frSaveMile_tvDate)
    public TTextView tvDate;
    @Bind(R.id.frMilesSave_tiAmount)
    public TTextInput tilAmount;
    @Bind(R.id.frMilesSave_etMilesSave)
    public TEdittext etMilesSave;
    @Bind(R.id.frMilesSave_btnPay)
    public TButton btnPay;
    @Bind(R.id.frMilesSave_tvTotal)
    public TTextView tvTotal;

    /**
     * The next three fields are copied from the arguments in onViewCreated.
     */
    public String miles;
    public String date;
    public int minMile;

    /**
     * getTrackingName reads this, so it relies on onViewCreated having assigned it first.
     */
    public CalculatorPageData pageData;
    /**
     * Set to true only when navigating to payment. onViewCreated then uses it to restore the fare
     * and the pay label on return.
     */
    public boolean paymentStarted;
    /**
     * When true, the next valid tap requests a fee. When false, it goes on to payment.
     */
    public boolean needsCalculation = true;

    /**
     * Only the first list entry is used, and an empty list makes get(0) throw
     * IndexOutOfBoundsException. The keys must match the ones read back in onViewCreated.
     */
    public static FRSaveMile newInstance(List<THYExpiredMile> list, int minMile) {
        Bundle bundle = new Bundle();
        bundle.putString("keyMile", list.get(0).getMile());
        bundle.putString("keyDate", list.get(0).getDate());
        bundle.putInt("keyMinMile", minMile);
        FRSaveMile frSaveMile = new FRSaveMile();
        frSaveMile.setArguments(bundle);
        return frSaveMile;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fr_miles_save_mile;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setTitle(getStrings(R.string.MilesToSave));
        return toolbarProperties;
    }

    @Override
    public String getTrackingName() {
        // Only the two reactivate operation types have tracking names; any other type yields null.
        switch (pageData.getOperationType()) {
            case MILE_REAKTIVATE:
                return "Miles_Smiles_My_Miles_Transactions_Protect_Miles";
            case EXPIRE_MILE_REAKTIVATE:
                return "Miles_Smiles_My_Miles_Transactions_Reactivate";
            default:
                return null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        miles = getArguments().getString("keyMile");
        date = getArguments().getString("keyDate");
        minMile = getArguments().getInt("keyMinMile");

        // The cast assumes the page data is a CalculatorPageData. SAVE_MILES marks the direction
        // for later pages that share it.
        pageData = (CalculatorPageData)getPageData();
        pageData.setTransactionDirectionType(TransactionDirectionType.SAVE_MILES);

        Calendar cal = DateUtil.toCalendar(date);
        tvMiles.setText(MilesFormatter.format(miles));

        // Turkish puts the day before the month. Every other language, including a missing
        // language or code, falls back to month, day, year.
        if (THYApp.getInstance().getLanguage() != null && !TextUtils.isEmpty(THYApp.getInstance().getLanguage().getCode())) {
            if (THYApp.getInstance().getLanguage().getCode().equalsIgnoreCase("tr")) {
                tvDate.setText(getStrings(R.string.MilesExpiringV2And, DateUtil.getDay(cal), DateUtil.getMonth(cal), DateUtil.getYear(cal)));
            } else {
                tvDate.setText(getStrings(R.string.MilesExpiringV2And, DateUtil.getMonth(cal), DateUtil.getDay(cal), DateUtil.getYear(cal)));
            }
        } else {
            tvDate.setText(getStrings(R.string.MilesExpiringV2And, DateUtil.getMonth(cal), DateUtil.getDay(cal), DateUtil.getYear(cal)));
        }

        // Pre-fills the input with all the expiring miles.
        etMilesSave.setText(miles);

        if (paymentStarted) {
            tvTotal.setText(AmountFormatter.format(pageData.getBaseFare()));
        } else {
            tvTotal.setText("");
        }

        // With nothing to protect, this clears the text set just above, shows a hint instead, and
        // disables both the input and the button.
        if (TextUtils.isEmpty(miles) || miles.equals("0")) {
            etMilesSave.setEnabled(false);
            tilAmount.setHint(getStrings(R.string.NoMilesToProtect));
            etMilesSave.setText(null);
            btnPay.setEnabled(false);
            btnPay.setBackgroundResource(R.drawable.button_gray);
        } else {
            // The filter is built with the range 1 to the parsed miles and forwards each current
            // value to validateMiles.
            etMilesSave.setFilters(new InputFilter[]{new MinMaxInputFilter(1L, Integer.parseInt(miles),
                    new MinMaxInputFilter.OnRangeChangeListener() {
                        @Override
                        public void onRangeChange(int currentRange) {
                            validateMiles(currentRange);
                        }
                    })});
            // The order inside this run matters. validateMiles always resets the stage to
            // Calculate, so the pay stage is restored after it; otherwise the reset would undo it.
            // For example, returning from payment with 500 miles first shows Calculate, and the
            // label then switches back to pay.
            btnPay.post(new Runnable() {
                @Override
                public void run() {
                    validateMiles(Integer.parseInt(miles));
                    if (paymentStarted) {
                        needsCalculation = false;
                        btnPay.setText(getStrings(R.string.PayAndSave));
                    }
                }
            });
        }
    }

    @OnClick(R.id.frMilesSave_btnPay)
    public void onClickedTransfer() {
        // This only checks that the value is at least 1. The minMile limit is enforced by
        // validateMiles making the button unclickable.
        if (isMilesValid()) {
            // First tap calculates the fee, the next one goes on to payment
            if (needsCalculation) {
                GetCalculateMileOperationRequest calculateRequest = new GetCalculateMileOperationRequest();
                // Dots are stripped before sending, so "1.500" becomes "1500".
                calculateRequest.setMile(etMilesSave.getText().toString().replace(".", ""));
                calculateRequest.setMileOperationType(MileOperationType.MILE_REAKTIVATE);
                enqueue(calculateRequest);
            } else {
                // paymentStarted is set before navigating so that a rebuilt view restores the pay
                // stage.
                pageData.setMsNumber(THYApp.getInstance().getLoginInfo().getMsNumber());
                pageData.setMile(etMilesSave.getText().toString().replace(".", ""));
                pageData.setOperationType(MileOperationType.MILE_REAKTIVATE.getType());
                paymentStarted = true;
                PageBuilder pageBuilder = new PageBuilder(FRPickPaymentMethod.createDefault());
                pageBuilder.setTransitionType(TransitionType.ENTER_FROM_RIGHT);
                showFragment(pageBuilder.build());
            }
        } else {
            // Shown when the text is empty, not a whole number, or below 1.
            AlertUtils.showErrorDialog(getContext(), getStrings(R.string.MileActivateErrorFrom));
        }
    }

    @k
    public void onResponse(GetCalculateMileOperationResponse response) {
        // A null response or missing result info leaves needsCalculation true, so the next tap
        // calculates again.
        if (response != null && response.getResultInfo() != null) {
            pageData.setBaseFare(response.getResultInfo().getBaseFare());
            tvTotal.setText(AmountFormatter.format(response.getResultInfo().getBaseFare()));
            trackEvent("Miles_Smiles_My_Miles_Transactions_Protect_Miles_Calculated");
            btnPay.setText(getStrings(R.string.PayAndSave));
            needsCalculation = false;
        }
    }

    public final void validateMiles(int currentMile) {
        // For example, with minMile 100, a value of 50 shows the error naming 100 and leaves a
        // grey, unclickable button.
        if (currentMile >= minMile) {
            tilAmount.setErrorEnabled(false);
            tilAmount.setError(null);
            btnPay.setTextStyle(R.style.TextNormal, FontWeight.BOLD);
            btnPay.setBackgroundResource(R.drawable.button_red);
            btnPay.setClickable(true);
        } else {
            tilAmount.setErrorEnabled(true);
            tilAmount.setError(getStrings(R.string.EnterMinMileAnd, minMile));
            btnPay.setTextStyle(R.style.TextNormal_Gray, FontWeight.BOLD);
            btnPay.setBackgroundResource(R.drawable.button_gray);
            btnPay.setClickable(false);
        }

        // Any change to the amount invalidates the earlier fee, so the flow always returns to the
        // calculation stage.
        needsCalculation = true;
        btnPay.setText(getStrings(R.string.Calculate));
    }

    public final boolean isMilesValid() {
        // The catch turns empty or non-numeric text into false instead of a NumberFormatException.
        try {
            return Integer.parseInt(etMilesSave.getText().toString()) >= 1;
        } catch (Exception e) {
            return false;
        }
    }
}
