/*
 * Runs a two-step miles transfer screen: the user enters an amount and a member number, a first
 * button tap sends a calculation request, and a later tap opens a confirmation dialog.
 * needsCalculation switches between the two steps. The calculate response clears it and stores
 * baseFare, and applyAmountState sets it back whenever the amount filter accepts new input.
 * onViewCreated fills in the balance and the total from the page data and installs a range filter
 * on the amount. memberName, set by the member name response, and baseFare are both handed to
 * BuyMilesDialog in the second step.
 */
package com.weltatix.mobile.ui.miles;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.requests.GetCalculateMileOperationRequest;
import com.weltatix.mobile.network.responses.GetCalculateMileOperationResponse;
import com.weltatix.mobile.network.responses.GetMemberNameResponse;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.ui.miles.util.enums.MileOperationType;
import com.weltatix.mobile.ui.miles.util.model.enums.TransactionDirectionType;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

import app.shared.core.base.BaseFragment;
import app.shared.core.dialog.BuyMilesDialog;
import app.shared.core.dialog.InfoDialog;
import app.shared.core.ui.miles.CalculatorPageData;
import app.shared.core.util.AlertUtils;
import app.shared.core.util.AmountFormatter;
import app.shared.core.util.MilesFormatter;
import app.shared.core.util.MinMaxInputFilter;
import app.shared.core.util.StringResolver;
import app.shared.core.util.enums.FontWeight;
import app.shared.core.util.model.ToolbarProperties;
import d.g.a.k;

public class FRTransfer extends BaseFragment {
    /**
     * Set only by newInstance, directly on the instance; it decides whether onViewCreated writes
     * the page data's total fare into tvTotal.
     */
    public boolean showTotal;
    /**
     * Digit cap for the amount, used for both the counter and the LengthFilter that are installed
     * once a member number is typed.
     */
    public final int maxAmountLength = 11;
    public String memberName;
    public THYFare baseFare;
    public CalculatorPageData transferData;
    /**
     * True means the next button tap sends a calculation request; the calculate response sets it
     * to false and applyAmountState sets it back to true.
     */
    public boolean needsCalculation = true;

    @Bind(R.id.frTransfer_etAmountTransfer) public TEdittext etAmount;
    @Bind(R.id.frTransfer_etYourMiles) public TEdittext etYourMiles;
    @Bind(R.id.frTransfer_btnTransfer) public TButton btnTransfer;
    @Bind(R.id.frTransfer_tvTotal) public TTextView tvTotal;
    @Bind(R.id.frTransfer_etMsNo) public TEdittext etMsNo;

    @Bind(R.id.frTransfer_tiAmount) public TTextInput tilAmount;

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setTitle(getStrings(R.string.Transfer));
        return toolbarProperties;
    }

    public FRTransfer() {
    }

    /**
     * The arguments Bundle is left empty; showTotal is passed by setting the field directly.
     */
    public static FRTransfer newInstance(boolean showTotal) {
        Bundle args = new Bundle();
        FRTransfer fragment = new FRTransfer();
        fragment.showTotal = showTotal;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        transferData = (CalculatorPageData) getPageData();
        transferData.setTransactionDirection(TransactionDirectionType.TRANSFER);

        if (transferData!=null) {
            if (transferData.getMilesInfo() != null) {
                if (transferData.getMilesInfo().getMyMiles()!=null) {
                    // Shows the balance as total miles run through MilesFormatter, but only when
                    // the miles info and its own-miles part are both present.
                    etYourMiles.setText(MilesFormatter.formatMilesText(Integer.toString(transferData.getMilesInfo().getMyMiles().getTotalMiles())));
                }
            }
        }

        if (transferData.getTotalFare()!=null) {
            if (showTotal) {
                tvTotal.setText(AmountFormatter.formatFare(transferData.getTotalFare()));
            }
        }

        // Starts from a zero amount, so the button is disabled and labelled Calculate before any
        // input.
        applyAmountState(0);

        // With a non-zero balance, the amount gets a MinMaxInputFilter with bounds 1 and that
        // balance, and each value reported valid goes to applyAmountState; for example, a balance
        // of 5000 gives bounds 1 to 5000. With a zero balance the field is disabled instead.
        if (transferData.getMilesInfo().getMyMiles().getTotalMiles() != 0) {
            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = new MinMaxInputFilter(1L, transferData.getMilesInfo().getMyMiles().getTotalMiles(), new MinMaxInputFilter.RangeListener() {
                @Override
                public void valid(int input) {
                    applyAmountState(input);
                }

                @Override
                public void invalid(boolean isMin) {

                }
            });
            etAmount.setFilters(filterArray);
        } else {
            etAmount.setEnabled(false);
        }


        // The field starts with this two-character prefix, which is why afterTextChanged counts a
        // member number only when the text is longer than 2: "TK" gives false and "TK1" gives
        // true.
        etMsNo.setText("TK");
        etMsNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reacts only once a calculation has finished; before that, the button state is
                // left to applyAmountState.
                if (!needsCalculation) {
                    boolean hasMsNo = s != null && s.length() > 2;
                    setButtonEnabled(hasMsNo);
                    if (hasMsNo) {
                        tilAmount.setCounterMaxLength(maxAmountLength);
                        // Replaces the amount filters with the same range filter plus an
                        // 11-character LengthFilter.
                        InputFilter[] filterArray = new InputFilter[2];
                        filterArray[0] = new MinMaxInputFilter(1L, transferData.getMilesInfo().getMyMiles().getTotalMiles(), new MinMaxInputFilter.RangeListener() {
                            @Override
                            public void valid(int input) {
                                applyAmountState(input);
                            }

                            @Override
                            public void invalid(boolean isMin) {

                            }
                        });
                        filterArray[1] = new InputFilter.LengthFilter(maxAmountLength);
                        etAmount.setFilters(filterArray);
                    }
                }
            }
        });
    }

    /**
     * Any accepted amount change invalidates the last calculation, so the button is relabelled
     * Calculate. It is enabled and the error cleared only for input above 0; for example, the 0
     * from onViewCreated leaves it disabled.
     */
    public final void applyAmountState(int input){
        needsCalculation = true;

        if (input > 0) {
            tilAmount.setErrorEnabled(false);
            tilAmount.setError(null);
            setButtonEnabled(true);
        } else {
            setButtonEnabled(false);
        }

        btnTransfer.setText(getStrings(R.string.Calculate));
    }

    /**
     * Changes clickability and switches between the red and gray look; setEnabled is not called,
     * so the view's enabled state is left untouched.
     */
    public void setButtonEnabled(boolean hasEnabled) {
        btnTransfer.setClickable(hasEnabled);

        if (hasEnabled)
            btnTransfer.applyTextStyle(R.style.TextNormal, FontWeight.BOLD);
        else
            btnTransfer.applyTextStyle(R.style.TextNormal_Gray, FontWeight.BOLD);

        btnTransfer.setBackgroundResource(hasEnabled ? R.drawable.button_red : R.drawable.button_gray);
    }

    @OnClick(R.id.frTransfer_btnTransfer)
    public void onClickedTransfer() {
        // An unparsable or non-positive amount shows an error dialog before anything else is
        // checked.
        if (isAmountValid()) {
            if (needsCalculation) {
                GetCalculateMileOperationRequest request = new GetCalculateMileOperationRequest();
                // Removes '.' characters from the amount text before sending it; for example,
                // "1.500" becomes "1500".
                request.setMile(etAmount.getText().toString().replace(".", ""));
                request.setMileOperationType(MileOperationType.MILE_TRANSFER);
                request.setSponsoredffID(etMsNo.getText().toString());
                enqueue(request);
            }else {
                // A transfer to the logged-in user's own member number is stopped with a warning
                // dialog.
                if (TextUtils.equals(etMsNo.getText(),THYApp.getInstance().getUserInfo().getMsNumber())){
                    InfoDialog warningDialog = new InfoDialog(getContext());
                    warningDialog.setTitle(StringResolver.getString(R.string.Warning));
                    warningDialog.setPositiveButtonText(StringResolver.getString(R.string.Ok));
                    warningDialog.setContentText(StringResolver.getString(R.string.SimiliarMSNumberForBuyingAlert));
                    warningDialog.show();
                }else{
                    // Opens the confirmation with the raw amount text, the base fare from the last
                    // calculation, the stored member name and the member number; its approve
                    // listener only dismisses it.
                    BuyMilesDialog buyMilesDialog =
                            new BuyMilesDialog(getContext(), etAmount.getText().toString(), baseFare,memberName, etMsNo.getText().toString());
                    buyMilesDialog.setApproveListener(new BuyMilesDialog.ApproveListener() {
                        @Override
                        public void onBuyMilesDialogApproveClick(BuyMilesDialog buyMilesDialog) {
                            buyMilesDialog.dismiss();
                        }
                    });
                    buyMilesDialog.show();
                }
            }
        }else {
            AlertUtils.showErrorDialog(getContext(), getStrings(R.string.MileActivateErrorFrom));
        }
    }

    @k
    public void onError(ErrorModel errorModel) {
        // Uses the server's status description when there is one, and falls back to a generic
        // error when the model is null or the description is empty.
        if (errorModel != null && !TextUtils.isEmpty(errorModel.getStatusDesc())) {
            InfoDialog warningDialog = new InfoDialog(getContext());
            warningDialog.setTitle(StringResolver.getString(R.string.Warning));
            warningDialog.setPositiveButtonText(StringResolver.getString(R.string.Ok));
            warningDialog.setContentText(errorModel.getStatusDesc());
            warningDialog.show();

        } else {
            AlertUtils.showErrorDialog(getContext(), getStrings(R.string.error_something_wrong));
        }
    }

    /**
     * Stores the member name and makes the amount field clickable and focusable; the button is
     * enabled only if an amount is already typed.
     */
    @k
    public void onResponse(GetMemberNameResponse getMemberNameResponse){
        if (getMemberNameResponse!=null){
            if (getMemberNameResponse.getResultInfo()!=null){
                memberName = getMemberNameResponse.getResultInfo().getMemberName();
                etAmount.setClickable(true);
                etAmount.setFocusable(true);
                etAmount.setFocusableInTouchMode(true);
                if (!TextUtils.isEmpty(etAmount.getText().toString())) {
                    setButtonEnabled(true);
                }
            }
        }
    }

    /**
     * Any parse failure counts as invalid, including empty text, non-digits, '.' separators and
     * values beyond int range; "0" parses but fails the >= 1 check, while "250" passes.
     */
    public final boolean isAmountValid() {
        int amount;
        try {
            amount = Integer.parseInt(etAmount.getText().toString());
        } catch (Exception e) {
            return false;
        }
        return amount >= 1;
    }

    /**
     * Completes the first step. It keeps the base fare in both the field and the page data, shows
     * it in tvTotal regardless of showTotal, relabels the button Transfer and clears
     * needsCalculation so the next tap opens the dialog.
     */
    @k
    public void onResponse(GetCalculateMileOperationResponse getCalculateTransferMileResponse) {
        if (getCalculateTransferMileResponse != null && getCalculateTransferMileResponse.getResultInfo() != null) {
            baseFare = getCalculateTransferMileResponse.getResultInfo().getBaseFare();
            transferData.setBaseFare(baseFare);
            tvTotal.setText(AmountFormatter.formatFare(baseFare));
            btnTransfer.setText(getStrings(R.string.Transfer));
            needsCalculation = false;
            sendAnalyticsEvent("Miles_Smiles_My_Miles_Transactions_Transfer_Calculated");
        }
    }

    @Override
    public String getScreenName() {
        return "Miles_Smiles_My_Miles_Transactions_Transfer";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_miles_transfer;
    }
}
