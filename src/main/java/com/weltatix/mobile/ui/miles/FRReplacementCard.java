/*
 * Lets the member request a replacement card. It shows a mailing address built from the page
 * data's personal info plus an info text, opens the address editor on edit, and sends a member
 * card request on send. onEventRecived rebuilds the address when an edit event arrives. onResponse
 * tracks the request and shows a confirmation dialog once a result returns.
 */
package com.weltatix.mobile.ui.miles;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.requests.GetMemberCardRequest;
import com.weltatix.mobile.network.responses.GetMemberCardResponse;
import com.weltatix.mobile.network.responses.model.THYPersonalInfo;
import com.weltatix.mobile.ui.miles.util.model.EditAddressEvent;
import com.weltatix.mobile.widget.TTextView;

import d.g.a.k;
import app.mobile.core.base.BaseFragment;
import app.mobile.core.dialog.RequestSentDialog;
import app.mobile.core.ui.miles.CalculatorPageData;
import app.mobile.core.util.StringResolver;
import app.mobile.core.util.page.Page;
import app.mobile.core.util.page.ToolbarProperties;

import java.util.Locale;

public class FRReplacementCard extends BaseFragment {

    @Bind(R.id.frMilesReplacemenetCard_tvReplacement)
    public TTextView tvReplacement;
    @Bind(R.id.frMilesReplacemenetCard_tvAddress)
    public TTextView tvAddress;

    /**
     * Stays null unless onViewCreated finds personal info in the page data; onEventRecived
     * refreshes it from pageData.
     */
    public THYPersonalInfo personalInfo;
    public CalculatorPageData pageData;

    public static FRReplacementCard newInstance() {
        Bundle bundle = new Bundle();
        FRReplacementCard frReplacementCard = new FRReplacementCard();
        frReplacementCard.setArguments(bundle);
        return frReplacementCard;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setTitle(getLocalizedString(R.string.ReplacementCard));
        return toolbarProperties;
    }

    @Override
    public String getScreenName() {
        return "Miles_Smiles_Do_You_Need_New_Card";
    }

    @OnClick(R.id.frMilesReplacemenetCard_btnEdit)
    public void onClickedEdit() {
        showPage(new Page.PageBuilder(FREditAddress.newInstance()).build());
    }

    @OnClick(R.id.frMilesReplacemenetCard_btnSend)
    public void onClickedSend() {

        sendRequest(new GetMemberCardRequest());
    }

    @k
    public void onEventRecived(EditAddressEvent editAddressEvent) {
        // Unlike onViewCreated, this skips missing parts instead of leaving blanks. With no
        // street, area A, no city and country D the text is " A/D", where onViewCreated gives " A
        // /D". Null personal info leaves the text unchanged.
        if (pageData.getPersonalInfo() != null) {
            personalInfo = pageData.getPersonalInfo();
            String address = "";
            if (personalInfo.getAddress() != null)
                address = personalInfo.getAddress();
            if (personalInfo.getArea() != null)
                address += " " + personalInfo.getArea().getName();
            if (personalInfo.getCity() != null)
                address += " " + personalInfo.getCity().getName();
            if (personalInfo.getCountry() != null)
                address += "/" + personalInfo.getCountry().getName();
            tvAddress.setText(address);
        }
    }

    @k
    public void onResponse(GetMemberCardResponse getMemberCardResponse) {
        // Tracking and the dialog need both a response and its result info; otherwise nothing
        // visible happens.
        if (getMemberCardResponse != null && getMemberCardResponse.getResultInfo() != null) {
            trackEvent("Miles_Smiles_Do_You_Need_New_Card_Requested");
            new RequestSentDialog(getContext()).show();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pageData = (CalculatorPageData) getPageData();
        // Without page data or personal info, personalInfo stays null and the address view keeps
        // its layout text.
        if (pageData != null && pageData.getPersonalInfo() != null)
            personalInfo = pageData.getPersonalInfo();

        if (personalInfo != null) {
            String street = personalInfo.getAddress() == null ? "" : personalInfo.getAddress();
            String region = personalInfo.getArea() == null ? "" : personalInfo.getArea().getName();
            String city = personalInfo.getCity() == null ? "" : personalInfo.getCity().getName();
            String country = personalInfo.getCountry() == null ? "" : personalInfo.getCountry().getName();

            // Missing parts become empty strings but the separators stay, e.g. street S, no area,
            // city C, country D gives "S  C/D" with a double space.
            tvAddress.setText(String.format(Locale.ENGLISH, "%s %s %s/%s", street, region, city, country));
        }

        tvReplacement.setText(StringResolver.getString(R.string.ReplacmentInfo));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_miles_replacement_card;
    }
}
