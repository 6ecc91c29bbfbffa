/*
 * Runs the elite card gift screen, where the member enters a membership number, sees the matched
 * member's name and confirms the gift. The Treat button does nothing until memberFound is true.
 * After that, a valid number opens a ConfirmationDialog, and any other input sends a validating
 * GetGiftOperationRequest. A gift operation response either reports success and returns to
 * FRMileTransactions, when transactionConfirmed is set, or asks for the member name. The member
 * name response fills the matched name field, styles and enables the button, and sets memberFound.
 */
package com.weltatix.mobile.ui.miles;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.requests.GetGiftOperationRequest;
import com.weltatix.mobile.network.requests.GetMemberNameRequest;
import com.weltatix.mobile.network.responses.GetGiftOperationResponse;
import com.weltatix.mobile.network.responses.GetMemberNameResponse;
import com.weltatix.mobile.network.responses.model.THYExpiredMile;
import com.weltatix.mobile.ui.miles.util.model.enums.TransactionDirectionType;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

import app.bus.annotation.Subscribe;
import app.mobile.core.base.BaseFragment;
import app.mobile.core.dialog.ConfirmationDialog;
import app.mobile.core.ui.miles.MembershipNumberTextWatcher;
import app.mobile.core.ui.miles.EliteCardConfirmListener;
import app.mobile.core.ui.miles.CalculatorPageData;
import app.mobile.core.util.AlertUtils;
import app.mobile.core.util.StringResolver;
import app.mobile.core.util.font.FontWeight;
import app.mobile.core.util.toolbar.ToolbarProperties;

import java.util.List;

public class FREliteCard extends BaseFragment {


    @Bind(R.id.frEliteCard_etMatchedMemberShip)
    public TEdittext etMatchedMemberShip;
    @Bind(R.id.frEliteCard_btnTreat)
    public TButton btnTreat;
    @Bind(R.id.frEliteCard_etMembershipNumber)
    public TEdittext etMembershipNumber;
    @Bind(R.id.frEliteCard_tvTerms)
    public TTextView tvTerms;
    @Bind(R.id.frEliteCard_tilMatchedMemberShip)
    public TTextInput tilMatchedMemberShip;
    @Bind(R.id.frEliteCard_tilMembershipNumber)
    public TTextInput tilMembershipNumber;

    /**
     * This is public state read by the response handlers. Within this class only the member name
     * response sets memberFound to true, and transactionConfirmed is never set.
     */
    public boolean memberFound = false;
    public String memberName;
    public CalculatorPageData transactionPage;
    public boolean transactionConfirmed = false;

    /**
     * Only the first expired mile goes into the arguments, under latestMileInfo; a null or empty
     * list leaves the bundle empty.
     */
    public static FREliteCard newInstanceWithMileInfo(List<THYExpiredMile> expiredMiles){
        Bundle bundle = new Bundle();
        if(expiredMiles != null && !expiredMiles.isEmpty()){
            bundle.putSerializable("latestMileInfo", expiredMiles.get(0));
        }
        FREliteCard eliteCard = new FREliteCard();
        eliteCard.setArguments(bundle);
        return eliteCard;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties properties = super.getToolbarProperties();
        properties.setTitle(getLocalizedString(R.string.GiftEliteCard));
        properties.setBackVisible(true);
        return properties;
    }

    @Subscribe
    public void onResponse(GetMemberNameResponse response) {
        // The name is kept for the confirmation message and is also shown in the matched member
        // field, which becomes visible here.
        memberName = response.getResultInfo().getMemberName();
        etMatchedMemberShip.setText(response.getResultInfo().getMemberName());
        tilMatchedMemberShip.setVisibility(View.VISIBLE);
        btnTreat.setTextStyle(R.style.TextNormal, FontWeight.BOLD);
        btnTreat.setBackgroundResource(R.drawable.button_red);
        btnTreat.setClickable(true);
        memberFound = true;
    }

    @OnClick(R.id.frEliteCard_llTerms)
    public void onTermsClicked() {
        showWebPage("UserAgreement", getLocalizedString(R.string.TermsAndConditionsTitle));
    }

    @OnTextChanged(R.id.frEliteCard_etMembershipNumber)
    public void onTextChanged() {
        // Clears only the matched member field's error on each edit; the membership number field's
        // own error stays until the next validation.
        tilMatchedMemberShip.setErrorEnabled(false);
    }

    @OnClick(R.id.frEliteCard_btnTreat)
    public void onTreatClicked() {
        if (memberFound) {
            if (validateMembershipNumber()) {
                // Every "TK" is removed before parsing, so TK12345678901 becomes 12345678901 and
                // that value goes into the message. Any other non-digit left in the text makes
                // Long.parseLong throw NumberFormatException.
                long point = Long.parseLong(etMembershipNumber.getText().toString().replace("TK",""));
                ConfirmationDialog transactionDialog = new ConfirmationDialog(getActivity());
                transactionDialog.setTitle(getLocalizedString(R.string.GiftEliteCard));
                transactionDialog.setNegativeButtonText(getLocalizedString(R.string.Cancel));
                transactionDialog.setPositiveButtonText(getLocalizedString(R.string.Agree));
                transactionDialog.setMessageText(getLocalizedString(R.string.EliteCardConfirmationAnd, point,memberName));
                transactionDialog.setDialogListener(new EliteCardConfirmListener(this, transactionDialog));
                transactionDialog.show();
            } else {
                // When a member is found but the number fails validation, a request with validate
                // set goes out, and its response leads back to a member name lookup.
                GetGiftOperationRequest request = new GetGiftOperationRequest();
                request.setTo(etMembershipNumber.getText().toString());
                request.setValidate(true);
                enqueueRequest(request);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        transactionPage = (CalculatorPageData) getPageData();
        // Marks the page data as a gift card transaction before any request is sent from this
        // screen.
        transactionPage.setTransactionDirectionType(TransactionDirectionType.GIFT_CARD);
        tvTerms.setText(StringResolver.getHtml(R.string.BookingTermTextHtmlAnd));
        etMatchedMemberShip.setText("TK");
        // This watcher runs alongside the one attached by the view binder, so each edit triggers
        // both.
        etMembershipNumber.addTextChangedListener(new MembershipNumberTextWatcher(this));
    }

    public final boolean validateMembershipNumber() {
        // A length of exactly 2 gets one message, lengths 3 to 10 get another, and 11 or more
        // passes; for example, TK123 (5 characters) fails with the second message. Both failures
        // turn the error display on, and only success turns it off.
        if (etMembershipNumber.getText().toString().length() == 2) {
            tilMembershipNumber.setErrorEnabled(true);
            tilMembershipNumber.setError(getLocalizedString(R.string.FormMSNumberErrorText));
            return false;
        } else if (etMembershipNumber.getText().toString().length() < 11) {
            tilMembershipNumber.setErrorEnabled(true);
            tilMembershipNumber.setError(getLocalizedString(R.string.FormMSNumberMustErrorText2));
            return false;
        } else {
            tilMembershipNumber.setErrorEnabled(false);
            return true;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fr_miles_elite_card;
    }

    @Subscribe
    public void onResponse(GetGiftOperationResponse response) {
        if (response != null) {
            // Any non-null response counts here; its content is not inspected.
            if (transactionConfirmed) {
                AlertUtils.showMessage(getContext(), StringResolver.getString(R.string.SuccessfullTransaction));
                popBackStackTo("FRMileTransactions");
            } else {
                GetMemberNameRequest memberNameRequest = new GetMemberNameRequest();
                // The member name lookup uses the number text as typed, prefix included.
                memberNameRequest.setMemberFfID(etMembershipNumber.getText().toString());
                enqueueRequest(memberNameRequest);
            }
        }
    }

    @Override
    public String getAnalyticsName() {
        return "Miles_Smiles_My_Miles_Transactions_Reactivate";
    }
}
