/*
 * Runs the buy-miles screen, where the user picks bonus or status miles, chooses themself or
 * another member, enters an amount and presses one button twice: first to get a calculated fare,
 * then to go on to payment. The checkbox handlers keep each pair of options mutually exclusive and
 * send a sell status request, and that response goes through bindMileSellOptions to set minMiles,
 * maxMiles, the amount input filter and the upgrade and protect rows. calculateMode, the mile
 * limits and mileOperationType are shared by the handlers, validation and payment steps. pageData
 * is read in onViewCreated, so it must run before any handler that writes to it, and
 * proceedToPayment copies the final values into it.
 */
package com.weltatix.mobile.ui.miles;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.requests.GetCalculatePurchasingMileRequest;
import com.weltatix.mobile.network.requests.GetMemberNameRequest;
import com.weltatix.mobile.network.requests.GetMileSellStatusRequest;
import com.weltatix.mobile.network.responses.GetCalculatePurchasingMileResponse;
import com.weltatix.mobile.network.responses.GetMemberNameResponse;
import com.weltatix.mobile.network.responses.GetMileSellStatusResponse;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYMileSellOption;
import com.weltatix.mobile.ui.miles.util.enums.MileOperationType;
import com.weltatix.mobile.ui.miles.util.enums.PurchasingType;
import com.weltatix.mobile.ui.miles.util.model.enums.TransactionDirectionType;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

import d.g.a.k;
import app.mobile.core.base.BaseFragment;
import app.mobile.core.dialog.BaseDialog;
import app.mobile.core.dialog.MessageDialog;
import app.mobile.core.ui.miles.CalculatorPageData;
import app.mobile.core.util.AmountFormatter;
import app.mobile.core.util.RangeInputFilter;
import app.mobile.core.util.StringResolver;
import app.mobile.core.util.enums.CardType;
import app.mobile.core.util.enums.FontWeight;
import app.mobile.core.util.toolbar.ToolbarProperties;

/**
 * Miles&Smiles purchasing screen
 */
public class FRPurchasing extends BaseFragment {

    /**
     * Obtained from getPageData in onViewCreated; collects the direction, base fare, operation
     * type, member number and amount before FRPickPaymentMethod is shown.
     */
    public CalculatorPageData pageData;

    @Bind(R.id.frPurchasing_tilMSNumber)
    public TTextInput tilMSNumber;
    @Bind(R.id.frPurchasing_etMSNumber)
    public TEdittext etMSNumber;
    @Bind(R.id.frPurchasing_tilAmount)
    public TTextInput tilAmount;
    @Bind(R.id.frPurchasing_etAmount)
    public TEdittext etAmount;
    @Bind(R.id.frPurchasing_cbBonusMiles)
    public TCheckBox cbBonusMiles;
    @Bind(R.id.frPurchasing_cbStatusMiles)
    public TCheckBox cbStatusMiles;

    @Bind(R.id.frPurchasing_cbForMe)
    public TCheckBox cbForMe;
    @Bind(R.id.frPurchasing_cbForAnother)
    public TCheckBox cbForAnother;

    @Bind(R.id.frPurchasing_cbUpgrade)
    public TCheckBox cbUpgrade;

    @Bind(R.id.frPurchasing_cbProtect)
    public TCheckBox cbProtect;

    @Bind(R.id.frPurchasing_tvTotal)
    public TTextView tvTotal;
    @Bind(R.id.frPurchasing_btnPay)
    public TButton btnPay;

    @Bind(R.id.frPurchasing_tvMinMaxError)
    public TextView tvMinMaxError;
    @Bind(R.id.frPurchasing_tvWhomError)
    public TTextView tvWhomError;
    @Bind(R.id.frPurchasing_tvMileError)
    public TTextView tvMileError;

    @Bind(R.id.frPurchasing_clMilesError)
    public ConstraintLayout clMilesError;


    @Bind(R.id.frPurchasing_llForAnother)
    public LinearLayout llForAnother;
    @Bind(R.id.frPurchasing_llUpgrade)
    public LinearLayout llUpgrade;

    @Bind(R.id.frPurchasing_rlUpgrade)
    public RelativeLayout rlUpgrade;

    @Bind(R.id.frPurchasing_rlProtect)
    public RelativeLayout rlProtect;

    /**
     * Defaults used for amount validation until a sell status response arrives;
     * bindMileSellOptions then sets minMiles from getMinMile and maxMiles from the first bonus
     * option or from the matching status or upgrade option.
     */
    public long maxMiles = 36000;
    public long minMiles = 1000;
    // true while the pay button calculates the fare, false once it leads to payment
    public boolean calculateMode = true;

    /**
     * Kept after the sell status response so that bindMileSellOptions can run again when upgrade
     * or protect is toggled, without a new request.
     */
    public GetMileSellStatusResponse mileSellStatusResponse;
    /**
     * Written by bindMileSellOptions and by the upgrade and protect handlers; proceedToPayment
     * reads it to fill the page data mile type.
     */
    public MileOperationType mileOperationType;
    /**
     * Set only in the status branch of bindMileSellOptions, from the option that matches
     * mileOperationType; shown as the total when upgrade or protect is checked.
     */
    public THYFare baseFare;
    /**
     * Read from the arguments and compared with PurchasingType values; it stays 0 when there are
     * no arguments and is set back to DEFAULT when the sell status request fails.
     */
    public int purchasingType;


    /**
     * Stores the type under the same "purchasingType" key that onViewCreated reads back.
     */
    public static FRPurchasing newInstance(int purchasingType) {
        Bundle bundle = new Bundle();

        bundle.putInt("purchasingType", purchasingType);

        FRPurchasing instance = new FRPurchasing();
        instance.setArguments(bundle);

        return instance;
    }

    /**
     * Sets no arguments, so purchasingType keeps its field default of 0.
     */
    public static FRPurchasing newInstance() {

        FRPurchasing instance = new FRPurchasing();
        return instance;

    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_miles_purchasing;
    }

    @Override
    public String getScreenName() {
        return "Miles_Smiles_My_Miles_Transactions_Buy_Miles";
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties props = super.getToolbarProperties();
        props.setTitle(getStrings(R.string.BuyMiles));
        props.setBackVisible(true);

        return props;
    }

    /**
     * Every toggle clears the amount, the member number and the upgrade and protect choices.
     * Status miles go only to the logged-in member, so checking forces "for me", makes it
     * unclickable, hides the other-member section and asks for status sell options under the
     * user's own number. Unchecking cbBonusMiles here runs its own handler only if its state
     * actually changes.
     */
    @OnCheckedChanged(R.id.frPurchasing_cbStatusMiles)
    public void onStatusMilesCheckedChanged(boolean checked) {
        tvMileError.setVisibility(View.GONE);
        etAmount.setText("");
        etMSNumber.setText("");
        cbUpgrade.setChecked(false);
        cbProtect.setChecked(false);

        if (cbStatusMiles.isChecked()) {
            cbBonusMiles.setChecked(false);
            tilMSNumber.setVisibility(View.GONE);
            llForAnother.setVisibility(View.GONE);
            cbForMe.setChecked(true);
            cbForMe.setClickable(false);

            etAmount.setEnabled(true);
            etAmount.setText("");

            GetMileSellStatusRequest request = new GetMileSellStatusRequest();
            request.setMileType(MileOperationType.STATU);
            request.setFfIDNumber(THYApp.getInstance().getLoginUser().getMsNumber());
            enqueue(request);

        } else {
            llForAnother.setVisibility(View.VISIBLE);
            cbForMe.setClickable(true);

        }

        // In the checked branch cbForMe was just forced on, so the upgrade section is shown
        // whenever status miles are checked and hidden otherwise.
        if (cbStatusMiles.isChecked() == true) {
            if (cbForMe.isChecked()) {
                llUpgrade.setVisibility(View.VISIBLE);
            } else {
                llUpgrade.setVisibility(View.GONE);
            }
        } else {
            llUpgrade.setVisibility(View.GONE);
        }
    }

    /**
     * Checking bonus miles unchecks status and "for me" and opens the recipient choice. The member
     * number field is shown only if "for another" is already checked. The sell status request for
     * bonus miles is sent from the "for me" handler or from the member number watcher, not from
     * here.
     */
    @OnCheckedChanged(R.id.frPurchasing_cbBonusMiles)
    public void onBonusMilesCheckedChanged(boolean checked) {
        tvMileError.setVisibility(View.GONE);
        etAmount.setText("");
        etMSNumber.setText("");

        if (cbBonusMiles.isChecked()) {
            cbStatusMiles.setChecked(false);
            cbForMe.setChecked(false);

            llForAnother.setVisibility(View.VISIBLE);

            if (cbForAnother.isChecked()) {
                tilMSNumber.setVisibility(View.VISIBLE);
            } else {
                tilMSNumber.setVisibility(View.GONE);
            }


        } else {
            tilMSNumber.setVisibility(View.GONE);
        }
        cbForMe.setClickable(true);
        llUpgrade.setVisibility(View.GONE);

        // Screens opened for upgrade or protect switch back to status miles for the user themself.
        // onViewCreated also replays this handler, so such a screen starts in status mode.
        if (purchasingType == PurchasingType.UPGRADE.getType() || purchasingType == PurchasingType.PROTECT.getType()) {

            cbStatusMiles.setChecked(true);
            cbForMe.setChecked(true);
        }
    }

    /**
     * A member number is asked for only when bonus miles go to another member; status miles cannot
     * be bought for someone else. The amount is cleared and enabled again because limits fetched
     * for the previous recipient no longer apply.
     */
    @OnCheckedChanged(R.id.frPurchasing_cbForAnother)
    public void onForAnotherCheckedChanged(boolean checked) {
        tvWhomError.setVisibility(View.GONE);
        if (cbForAnother.isChecked()) {
            cbForMe.setChecked(false);

            if (cbBonusMiles.isChecked()) {
                etMSNumber.setText("");
                tilMSNumber.setVisibility(View.VISIBLE);
            } else {
                tilMSNumber.setVisibility(View.GONE);
            }
        } else {
            tilMSNumber.setVisibility(View.GONE);
        }
        llUpgrade.setVisibility(View.GONE);
        etAmount.setEnabled(true);
        etAmount.setText("");
    }

    /**
     * Clears the upgrade and protect choices each time. The upgrade section depends only on status
     * miles being checked. Only the bonus-for-me case sends a request here, because the status
     * case is already requested by the status handler.
     */
    @OnCheckedChanged(R.id.frPurchasing_cbForMe)
    public void onForMeCheckedChanged(boolean checked) {
        tvWhomError.setVisibility(View.GONE);
        cbUpgrade.setChecked(false);
        cbProtect.setChecked(false);
        if (cbForMe.isChecked()) {
            cbForAnother.setChecked(false);
            tilMSNumber.setVisibility(View.GONE);
        }

        if (cbStatusMiles.isChecked()) {
            llUpgrade.setVisibility(View.VISIBLE);
        } else {
            llUpgrade.setVisibility(View.GONE);
        }

        if (cbForMe.isChecked()) {
            if (cbBonusMiles.isChecked()) {
                etAmount.setEnabled(true);
                etAmount.setText("");

                GetMileSellStatusRequest request = new GetMileSellStatusRequest();
                request.setMileType(MileOperationType.BONUS);
                request.setFfIDNumber(THYApp.getInstance().getLoginUser().getMsNumber());
                enqueue(request);
            }
        }
    }

    @OnTextChanged(R.id.frPurchasing_etMSNumber)
    public void onMSNumberChanged(CharSequence sequence) {
        // a complete member number asks for the bonus mile options of that member
        if (sequence.length() == 11 && cbBonusMiles.isChecked() && cbForAnother.isChecked()) {
            etAmount.setEnabled(true);
            etAmount.setText("");

            GetMileSellStatusRequest request = new GetMileSellStatusRequest();
            request.setMileType(MileOperationType.BONUS);
            request.setFfIDNumber(sequence.toString());
            enqueue(request);
        }
        // The member number error is cleared on every change, whatever the length.
        tilMSNumber.setErrorEnabled(false);
        tilMSNumber.setError(null);
    }

    /**
     * Checking runs bindMileSellOptions with UPGRADE, so its matching loop takes maxMiles and
     * baseFare from the upgrade option. The amount is then fixed to maxMiles and calculateMode is
     * set to false, so the next press of the pay button skips calculation.
     */
    @OnCheckedChanged(R.id.frPurchasing_cbUpgrade)
    public void onUpgradeCheckedChanged(boolean checked) {
        if (cbUpgrade.isChecked()) {

            cbProtect.setChecked(false);

            etAmount.setEnabled(false);
            mileOperationType = MileOperationType.UPGRADE;
            bindMileSellOptions();

            // bindMileSellOptions ends by setting STATU, so UPGRADE is set again here; otherwise
            // proceedToPayment would send the status type.
            mileOperationType = MileOperationType.UPGRADE;
            etAmount.setText(String.valueOf(maxMiles));
            tvTotal.setText(AmountFormatter.format(baseFare));
            calculateMode = false;

            btnPay.setText(getStrings(R.string.PayMiles));
            btnPay.setTextStyle(R.style.TextNormal, FontWeight.BOLD);
            btnPay.setBackgroundResource(R.drawable.button_red);
            btnPay.setClickable(true);
        } else {

            // Unchecking clears the amount, the member number and the total.
            etAmount.setText("");
            etMSNumber.setText("");
            tvTotal.setText("");
        }
    }

    /**
     * Works like the upgrade handler, but it sets STATU before binding so that the loop picks the
     * status option's miles and fare. Unchecking clears the same fields.
     */
    @OnCheckedChanged(R.id.frPurchasing_cbProtect)
    public void onProtectCheckedChanged(boolean checked) {
        if (cbProtect.isChecked()) {

            cbUpgrade.setChecked(false);

            etAmount.setEnabled(false);
            mileOperationType = MileOperationType.STATU;
            pageData.setMileOperationType(mileOperationType);
            bindMileSellOptions();

            etAmount.setText(String.valueOf(maxMiles));
            tvTotal.setText(AmountFormatter.format(baseFare));
            calculateMode = false;

            btnPay.setText(getStrings(R.string.PayMiles));
            btnPay.setTextStyle(R.style.TextNormal, FontWeight.BOLD);
            btnPay.setBackgroundResource(R.drawable.button_red);
            btnPay.setClickable(true);
        } else {

            etAmount.setText("");
            etMSNumber.setText("");
            tvTotal.setText("");
        }
    }

    @SuppressWarnings("unused")
    @k
    public void onResponse(GetMileSellStatusResponse response) {
        mileSellStatusResponse = response;
        bindMileSellOptions();
    }

    @SuppressWarnings("unused")
    @k
    public void onError(ErrorModel error) {

        if (error.getServiceMethod() == ServiceMethod.GET_MILE_SELL_STATUS.getMethodId()) {
            resetPurchaseOptions();
        }
    }

    @OnClick(R.id.frPurchasing_btnPay)
    public void onPayClicked() {

        if (cbBonusMiles.isChecked() && cbForAnother.isChecked()) {
            if (TextUtils.equals(etMSNumber.getText(), THYApp.getInstance().getLoginUser().getMsNumber())) {
                MessageDialog similarNumberDialog = new MessageDialog(getContext());
                similarNumberDialog.setTitle(StringResolver.getString(R.string.Warning));
                similarNumberDialog.setPositiveButtonText(StringResolver.getString(R.string.Ok));
                similarNumberDialog.setContentText(StringResolver.getString(R.string.SimiliarMSNumberForBuyingAlert));
                similarNumberDialog.show();
                return;
            }
        }

        // In calculate mode the amount is sent with its dots removed, so "5.000" is sent as
        // "5000". Any choice other than bonus miles is sent as STATU.
        if (calculateMode == true) {
            if (isInputValid()) {
                GetCalculatePurchasingMileRequest request = new GetCalculatePurchasingMileRequest();
                request.setMile(etAmount.getText().toString().replace(".", ""));
                if (cbBonusMiles.isChecked()) {
                    request.setMileOperationType(MileOperationType.BONUS);
                } else {
                    request.setMileOperationType(MileOperationType.STATU);
                }

                enqueue(request);
            }
        } else {
            // In payment mode, a purchase for another member (neither status miles nor bonus for
            // the user) first looks up the member name for a confirmation dialog; purchases for
            // the user go straight to payment.
            if (isInputValid()) {
                if (!cbStatusMiles.isChecked() && !(cbBonusMiles.isChecked() && cbForMe.isChecked())) {
                    GetMemberNameRequest request = new GetMemberNameRequest();
                    request.setMemberFfID(etMSNumber.getText().toString());
                    enqueue(request);
                } else {
                    proceedToPayment();
                }
            }
        }
    }

    @SuppressWarnings("unused")
    @k
    public void onResponse(GetCalculatePurchasingMileResponse response) {

        if (response == null || response.getResultInfo() == null) {
            return;
        }

        calculateMode = false;

        tvTotal.setText(AmountFormatter.format(response.getResultInfo().getBaseFare()));
        pageData.setBaseFare(response.getResultInfo().getBaseFare());
        btnPay.setText(getStrings(R.string.PayMiles));
        trackEvent("Miles_Smiles_My_Miles_Transactions_Buy_Miles_Calculated");
    }

    @SuppressWarnings("unused")
    @k
    public void onResponse(GetMemberNameResponse response) {
        final MessageDialog confirmDialog = new MessageDialog(getActivity());
        confirmDialog.setTitle(getStrings(R.string.Warning));
        confirmDialog.setNegativeButtonText(getStrings(R.string.Cancel));
        confirmDialog.setPositiveButtonText(getStrings(R.string.Agree));
        confirmDialog.setContentText(getStrings(R.string.PurchasingConfirmationDescAnd, response.getResultInfo().getMemberName(), etAmount.getText().toString()));
        confirmDialog.setDialogListener(new BaseDialog.DialogButtonListener() {
            @Override
            public void onRightClicked() {
                proceedToPayment();
                confirmDialog.dismiss();
            }

            @Override
            public void onLeftClicked() {
                confirmDialog.dismiss();
            }

            @Override
            public void onCancelClicked() {

            }
        });
        confirmDialog.show();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        if (getArguments() != null) {
            purchasingType = getArguments().getInt("purchasingType", 0);
        }

        pageData = (CalculatorPageData) getPageData();
        pageData.setTransactionDirectionType(TransactionDirectionType.BUY);

        etMSNumber.setText("TK");

        // keeps the member number prefixed with "TK"
        etMSNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (text.contains("Tk")) {
                    text = text.toString().replace("Tk", "TK");
                    etMSNumber.setText(text);
                }
                if (!text.startsWith("TK")) {
                    etMSNumber.setText("TK" + text.replace("TK", ""));
                    Selection.setSelection(etMSNumber.getText(), etMSNumber.getText().length());
                }

            }
        });

        if (pageData != null && pageData.getMilesInfo() != null) {

            if (pageData != null && pageData.getMilesInfo() != null && pageData.getMilesInfo().getMyMiles() != null && pageData.getMilesInfo().getMyMiles().getCardType() != null && pageData.getMilesInfo().getMyMiles().getCardType().getCode() != null) {
                // A CC card hides the protect row and an EP card hides the upgrade row; other card
                // types show both.
                if (CardType.valueOf(pageData.getMilesInfo().getMyMiles().getCardType().getCode()) == CardType.CC) {
                    rlProtect.setVisibility(View.GONE);
                } else if (CardType.valueOf(pageData.getMilesInfo().getMyMiles().getCardType().getCode()) == CardType.EP) {
                    rlUpgrade.setVisibility(View.GONE);
                }

            }
        }

        // Posted so it runs after onViewCreated returns; applyAmount(0) starts the pay button grey
        // and unclickable.
        etAmount.post(new Runnable() {
            @Override
            public void run() {
                applyAmount(0L);
            }
        });

        // Replays the bonus handler once the view is ready, so the starting checkbox state takes
        // effect, including the switch to status miles for upgrade and protect launches.
        cbBonusMiles.post(new Runnable() {
            @Override
            public void run() {
                onBonusMilesCheckedChanged(cbBonusMiles.isChecked());
            }
        });
    }

    /**
     * Checks in a fixed order and stops at the first failure: mile type, recipient, member number
     * (only for bonus miles to another member), then amount. Each failed check shows its own
     * error.
     */
    public final boolean isInputValid() {
        if (!cbBonusMiles.isChecked() && !cbStatusMiles.isChecked()) {
            tvMileError.setVisibility(View.VISIBLE);
            return false;
        } else {
            tvMileError.setVisibility(View.GONE);
        }

        if (!cbForMe.isChecked() && !cbForAnother.isChecked()) {
            tvWhomError.setVisibility(View.VISIBLE);
            return false;
        } else {
            tvWhomError.setVisibility(View.GONE);
        }

        if (cbBonusMiles.isChecked() && cbForAnother.isChecked()) {
            // Length 2 means only the "TK" prefix is present, so the "required" message is shown;
            // any other length under 8 gets the format message.
            if (etMSNumber.getText().toString().length() == 2) {
                tilMSNumber.setErrorEnabled(true);
                tilMSNumber.setError(getStrings(R.string.FormMSNumberErrorText));
                return false;
            } else if (etMSNumber.getText().toString().length() < 8) {
                tilMSNumber.setErrorEnabled(true);
                tilMSNumber.setError(getStrings(R.string.FormMSNumberMustErrorText));
                return false;
            } else {
                tilMSNumber.setErrorEnabled(false);
            }
        }

        // With minMiles 1000 and maxMiles 36000, "500" fails the minimum, "40.000" becomes 40000
        // and fails the maximum, and "5.000" becomes 5000 and passes.
        String amount = etAmount.getText().toString().replace(".", "");
        if (TextUtils.isEmpty(amount)) {
            tilAmount.setErrorEnabled(true);
            tilAmount.setError(getStrings(R.string.FormAmountMustErrorText));
            return false;
        }

        if (minMiles > Long.parseLong(amount)) {
            tilAmount.setErrorEnabled(true);
            tilAmount.setError(getStrings(R.string.EnterLeastMilesAnd, minMiles));
            return false;
        }
        if (maxMiles < Long.parseLong(amount)) {
            tilAmount.setErrorEnabled(true);
            tilAmount.setError(getStrings(R.string.EnterUpToMilesAnd, maxMiles));
            return false;
        }
        tilAmount.setErrorEnabled(false);
        return true;
    }

    /**
     * Runs after a failed sell status request. It hides the protect and upgrade rows and the
     * amount field, leaves payment mode and sets purchasingType to DEFAULT, so a later bind does
     * not choose upgrade or protect from it.
     */
    public final void resetPurchaseOptions() {

        if (rlProtect.getVisibility() == View.VISIBLE) {
            rlProtect.setVisibility(View.GONE);
        }
        if (rlUpgrade.getVisibility() == View.VISIBLE) {
            rlUpgrade.setVisibility(View.GONE);
        }

        tilAmount.setVisibility(View.GONE);
        calculateMode = false;
        purchasingType = PurchasingType.DEFAULT.getType();
    }

    /**
     * The amount field is shown before the response checks, so it appears even when there is no
     * usable response. minMiles is taken from the response before the mile type is checked. The
     * bonus branch takes maxMiles from the first option. The status branch picks the upgrade or
     * protect rows and, when a non-bonus operation is already chosen, takes the limits from the
     * matching option.
     */
    public final void bindMileSellOptions() {

        tilAmount.setVisibility(View.VISIBLE);

        if (mileSellStatusResponse == null || mileSellStatusResponse.getResultInfo() == null) {
            return;
        }

        if (mileSellStatusResponse == null || mileSellStatusResponse.getResultInfo().getMileSellOptionList() == null || mileSellStatusResponse.getResultInfo().getMileSellOptionList().isEmpty()) {
            return;
        }

        MileOperationType mileType = MileOperationType.parse(mileSellStatusResponse.getResultInfo().getMileType());
        clMilesError.setVisibility(View.VISIBLE);
        minMiles = mileSellStatusResponse.getResultInfo().getMinMile();

        if (mileType == null) {
            return;
        }

        if (mileType == MileOperationType.BONUS && mileSellStatusResponse.getResultInfo().getMileSellOptionList() != null && mileSellStatusResponse.getResultInfo().getMileSellOptionList().size() > 0) {
            llUpgrade.setVisibility(View.GONE);
            THYMileSellOption option = mileSellStatusResponse.getResultInfo().getMileSellOptionList().get(0);
            maxMiles = option.getMile();
            // The bonus filter accepts 1 up to the option's miles; minMiles is enforced later by
            // isInputValid. The listener sends each accepted amount to applyAmount.
            etAmount.setFilters(new InputFilter[]{new RangeInputFilter(1, option.getMile(), new RangeInputFilter.Listener() {
                @Override
                public void onItemSelected(long amount) {
                    applyAmount(amount);
                }
            })});
            etAmount.setEnabled(true);
            tvTotal.setText(AmountFormatter.format(option.getBaseFare()));
            pageData.setBaseFare(option.getBaseFare());
            tvMinMaxError.setText(getStrings(R.string.BonusMileErrorTextDescAnd, String.valueOf(minMiles), String.valueOf(maxMiles)));
            mileOperationType = MileOperationType.BONUS;
            pageData.setMileOperationType(mileOperationType);
            tvTotal.setText("");
        } else if (mileType == MileOperationType.STATU) {

            rlProtect.setVisibility(View.VISIBLE);
            llUpgrade.setVisibility(View.VISIBLE);

            // With a single option, its type decides the row: a status option means protect,
            // anything else means upgrade. With two or more options, purchasingType decides.
            if (mileSellStatusResponse.getResultInfo().getMileSellOptionList() != null && mileSellStatusResponse.getResultInfo().getMileSellOptionList().size() < 2) {

                if (MileOperationType.parse(mileSellStatusResponse.getResultInfo().getMileSellOptionList().get(0).getMileType()) == MileOperationType.STATU) {
                    rlUpgrade.setVisibility(View.GONE);
                    rlProtect.setVisibility(View.VISIBLE);

                    // Checking cbProtect runs onProtectCheckedChanged, which sets STATU and calls
                    // this method again, so the nested call fills maxMiles and baseFare from the
                    // status option.
                    cbProtect.setChecked(true);
                } else {
                    rlProtect.setVisibility(View.GONE);
                    rlUpgrade.setVisibility(View.VISIBLE);
                }
            }
            else if (purchasingType == PurchasingType.UPGRADE.getType()) {
                rlUpgrade.setVisibility(View.VISIBLE);
            } else if (purchasingType == PurchasingType.PROTECT.getType()) {
                rlProtect.setVisibility(View.VISIBLE);

                cbProtect.setChecked(true);
            }

            // options without miles are hidden
            for (THYMileSellOption miles : mileSellStatusResponse.getResultInfo().getMileSellOptionList()) {

                MileOperationType type = MileOperationType.parse(miles.getMileType());

                if (type == MileOperationType.STATU && miles.getMile() == 0) {
                    rlProtect.setVisibility(View.GONE);
                } else if (type == MileOperationType.UPGRADE && miles.getMile() == 0) {
                    rlUpgrade.setVisibility(View.GONE);
                }


            }

            // mileOperationType is already STATU or UPGRADE only when the upgrade or protect
            // handler set it before calling. The first option of that type fixes maxMiles and the
            // base fare and locks the amount field.
            if (mileOperationType != null && mileOperationType != MileOperationType.BONUS) {
                for (THYMileSellOption miles : mileSellStatusResponse.getResultInfo().getMileSellOptionList()) {
                    MileOperationType type = MileOperationType.parse(miles.getMileType());
                    if (mileOperationType == type) {
                        if (type == MileOperationType.STATU || type == MileOperationType.UPGRADE) {
                            maxMiles = miles.getMile();
                            baseFare = miles.getBaseFare();
                            pageData.setBaseFare(baseFare);
                            etAmount.setEnabled(false);

                            calculateMode = false;

                            String text = mileOperationType == MileOperationType.STATU ? getStrings(R.string.MilesStatuDescAnd, String.valueOf(maxMiles)) :
                                    getStrings(R.string.MilesUpgradeDescAnd, String.valueOf(maxMiles));
                            tvMinMaxError.setText(text);

                            break;
                        }
                    }
                }

                // The value is always left as STATU, whichever type matched; the upgrade handler
                // sets UPGRADE again after this call. The filter then allows minMiles up to
                // maxMiles.
                mileOperationType = MileOperationType.STATU;
                pageData.setMileOperationType(mileOperationType);
                etAmount.setFilters(new InputFilter[]{new RangeInputFilter(minMiles, maxMiles, new RangeInputFilter.Listener() {
                    @Override
                    public void onItemSelected(long amount) {
                        applyAmount(amount);
                    }
                })});
            } else {
                // With no operation chosen, or with bonus, the status limits box stays hidden
                // until upgrade or protect is picked.
                clMilesError.setVisibility(View.GONE);
            }

        }
    }

    public final void proceedToPayment() {
        // Status miles and bonus-for-me use the logged-in member's number; otherwise the typed
        // number is used, prefix included. The amount has its dots removed, as in the calculate
        // request.
        if (cbStatusMiles.isChecked() || (cbBonusMiles.isChecked() && cbForMe.isChecked())) {
            pageData.setFfIdNumber(THYApp.getInstance().getLoginUser().getMsNumber());
        } else {
            pageData.setFfIdNumber(etMSNumber.getText().toString());
        }

        pageData.setMileAmount(etAmount.getText().toString().replace(".", ""));
        // Reads mileOperationType, so it must already have been set by bindMileSellOptions or by
        // the upgrade or protect handler.
        pageData.setMileType(mileOperationType.getType());

        showFragment(FRPickPaymentMethod.newInstance(FRPurchasing.class.getName()));
    }

    /**
     * Called from the RangeInputFilter listeners and once with 0 at start. Any positive amount
     * re-enables the pay button, clears the total and sets calculate mode again, so each edit
     * needs a new calculation. For example, with maxMiles 36000 an amount of 40000 shows the
     * maximum error but still enables the button.
     */
    public final void applyAmount(long amount) {
        tilAmount.setErrorEnabled(false);
        tilAmount.setError(null);
        if (amount > 0) {

            if (amount > maxMiles) {
                tilAmount.setErrorEnabled(true);
                tilAmount.setError(getStrings(R.string.EnterUpToMilesAnd, maxMiles));
            } else {
                tilAmount.setErrorEnabled(false);
                tilAmount.setError(null);
            }

            btnPay.setTextStyle(R.style.TextNormal, FontWeight.BOLD);
            btnPay.setBackgroundResource(R.drawable.button_red);
            btnPay.setClickable(true);
            tvTotal.setText("");
            btnPay.setText(getStrings(R.string.Calculate));
            calculateMode = true;
        } else {
            // Zero greys out and disables the pay button and leaves calculateMode unchanged.
            btnPay.setTextStyle(R.style.TextNormal_Gray, FontWeight.BOLD);
            btnPay.setBackgroundResource(R.drawable.button_gray);
            btnPay.setClickable(false);
        }
    }
}
