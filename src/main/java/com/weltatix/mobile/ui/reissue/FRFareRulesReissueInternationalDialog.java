/*
 * Shows a reissue fare-rules dialog in one of two modes fixed at creation. Terms mode shows the
 * terms links and the agree and cancel buttons. Fare-rules mode hides them and may put the fare
 * class of a chosen flight option in front of the title. One of three rule cards is visible at a
 * time, starting with economy, and each tab button swaps the card and restyles the tabs. A single
 * click handler routes taps by view identity, and agreeing notifies the listener passed to
 * newInstance before dismissing.
 */
package com.weltatix.mobile.ui.reissue;

import android.view.View;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseActivity;
import com.weltatix.mobile.application.BindableBaseDialogFragment;
import com.weltatix.mobile.application.THYAppData;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.databinding.FrFareRulesReissueInternationalDialogBinding;
import com.weltatix.mobile.network.responses.model.THYWebInfo;
import com.weltatix.mobile.ui.common.FRWebPage;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.enums.AnimationType;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.util.fragment.FragmentFactory;

public class FRFareRulesReissueInternationalDialog extends BindableBaseDialogFragment<FrFareRulesReissueInternationalDialogBinding>
        implements View.OnClickListener {

    /**
     * Chooses the mode: true shows the terms rows and action buttons and titles the dialog as
     * terms and conditions.
     */
    private boolean isTermConditions;
    /**
     * Index into the page's option list; -1 means no particular flight, so the plain fare-rules
     * title is kept.
     */
    public int flightIndex;
    /**
     * Called with no null check when agree is tapped, so it must be set whenever the agree button
     * can be shown, which is terms mode only.
     */
    public OnDialogListener onDialogListener;

    /**
     * Copies the three values straight into fields on the new instance; nothing else initialises
     * them.
     */
    public static FRFareRulesReissueInternationalDialog newInstance(int flightIndex, boolean isTermConditions, OnDialogListener onDialogListener) {
        FRFareRulesReissueInternationalDialog dialog = new FRFareRulesReissueInternationalDialog();
        dialog.isTermConditions = isTermConditions;
        dialog.flightIndex = flightIndex;
        dialog.onDialogListener = onDialogListener;
        return dialog;
    }

    @Override
    public String getGAScreenName() {
        return null;
    }

    @Override
    public int getDialogStyle() {
        return R.style.Dialog_Fragment_Transparent;
    }

    @Override
    public int getCustomLayoutId() {
        return R.layout.fr_fare_rules_reissue_international_dialog;
    }

    @Override
    public void onDialogViewCreated() {
        // The activity's page data must be a BasePage, because the cast runs in both modes even
        // though only fare-rules mode reads it.
        BasePage pageData = (BasePage) getBaseActivity().getPageData();
        String toolbarTitle = Strings.getString(R.string.FareRules);
        if (isTermConditions) {
            toolbarTitle = getStrings(R.string.TermsAndConditionsTitle);
            getBinding().dgRulesLlTerms.setVisibility(View.VISIBLE);
            getBinding().dgRulesLlButtons.setVisibility(View.VISIBLE);
        } else {
            // The check against -1 comes first, so the list is not read when there is no flight.
            // Example: with flightIndex 2 and a price type set, the title becomes the resolved
            // booking-status text for that option, given the domestic flag, followed by a space
            // and the fare-rules string.
            if (flightIndex != -1 && pageData.getOptionList().get(flightIndex).getPriceType() != null) {
                toolbarTitle = getStrings(pageData.getOptionList().get(flightIndex).getPriceType().getBookDesigStatusCodeType(pageData.isDomesticFlight())) + " " + getStrings(R.string.FareRules);
            }
            getBinding().dgRulesLlTerms.setVisibility(View.GONE);
            getBinding().dgRulesLlButtons.setVisibility(View.GONE);
        }
        getBinding().dgRulesTvToolbarTitle.setText(toolbarTitle);
        // Both terms texts are set in either mode, even though their row is hidden in fare-rules
        // mode.
        getBinding().dgRulesTvTerms1.setText(Strings.getStringHtml(R.string.TermsAnd));
        getBinding().dgRulesTvTerms2.setText(Strings.getStringHtml(R.string.ConditionsAnd));
        setListeners();
        // Starts on the economy card and highlights the economy tab so that the card and the tab
        // styling agree from the first frame.
        getBinding().dgRulesCvEconomy.setVisibility(View.VISIBLE);
        getBinding().dgRulesCvBusiness.setVisibility(View.GONE);
        getBinding().dgRulesCvAJet.setVisibility(View.GONE);
        setButtonsState(InternationalFareRulesType.ECONOMY);
    }

    private void setListeners() {
        getBinding().dgRulesTvTerms1.setOnClickListener(this);
        getBinding().dgRulesTvTerms2.setOnClickListener(this);
        getBinding().dgRulesBtnAgree.setOnClickListener(this);
        getBinding().dgRulesBtnBusiness.setOnClickListener(this);
        getBinding().dgRulesBtnAJet.setOnClickListener(this);
        getBinding().dgRulesBtnCancel.setOnClickListener(this);
        getBinding().dgRulesIvClose.setOnClickListener(this);
        getBinding().dgRulesBtnEconomy.setOnClickListener(this);
    }

    /**
     * Highlights the given tab with blue text on white and resets the other two to normal text on
     * gray, so exactly one tab looks selected.
     */
    private void setButtonsState(InternationalFareRulesType type) {
        switch (type) {
            case ECONOMY:
                getBinding().dgRulesBtnEconomy.setTextAppearance(R.style.TextNormal_Blue, FontType.NORMAL);
                getBinding().dgRulesBtnEconomy.setBackgroundColor(getResources().getColor(R.color.white));
                getBinding().dgRulesBtnBusiness.setTextAppearance(R.style.TextNormal, FontType.NORMAL);
                getBinding().dgRulesBtnBusiness.setBackgroundColor(getResources().getColor(R.color.gray));
                getBinding().dgRulesBtnAJet.setTextAppearance(R.style.TextNormal, FontType.NORMAL);
                getBinding().dgRulesBtnAJet.setBackgroundColor(getResources().getColor(R.color.gray));
                break;
            case BUSINESS:
                getBinding().dgRulesBtnBusiness.setTextAppearance(R.style.TextNormal_Blue, FontType.NORMAL);
                getBinding().dgRulesBtnBusiness.setBackgroundColor(getResources().getColor(R.color.white));
                getBinding().dgRulesBtnEconomy.setTextAppearance(R.style.TextNormal, FontType.NORMAL);
                getBinding().dgRulesBtnEconomy.setBackgroundColor(getResources().getColor(R.color.gray));
                getBinding().dgRulesBtnAJet.setTextAppearance(R.style.TextNormal, FontType.NORMAL);
                getBinding().dgRulesBtnAJet.setBackgroundColor(getResources().getColor(R.color.gray));
                break;
            case AJET:
                getBinding().dgRulesBtnAJet.setTextAppearance(R.style.TextNormal_Blue, FontType.NORMAL);
                getBinding().dgRulesBtnAJet.setBackgroundColor(getResources().getColor(R.color.white));
                getBinding().dgRulesBtnEconomy.setTextAppearance(R.style.TextNormal, FontType.NORMAL);
                getBinding().dgRulesBtnEconomy.setBackgroundColor(getResources().getColor(R.color.gray));
                getBinding().dgRulesBtnBusiness.setTextAppearance(R.style.TextNormal, FontType.NORMAL);
                getBinding().dgRulesBtnBusiness.setBackgroundColor(getResources().getColor(R.color.gray));
                break;
        }
    }

    /**
     * Opens the page configured under "UserAgreement" in a web page slid in from the right. If no
     * URL is configured, it returns before anything is shown. The dialog itself stays open.
     */
    private void onClickedTerms1() {
        THYWebInfo thyWebInfo = THYAppData.getInstance().getWebUrl("UserAgreement");
        if (thyWebInfo == null) {
            return;
        }
        String title = Strings.getString(R.string.TermsAndConditions);
        String url = thyWebInfo.getUrl();
        FragmentFactory fragmentFactory = new FragmentFactory
                .Builder(FRWebPage.newInstance(title, url, true))
                .setAnimation(AnimationType.ENTER_FROM_RIGHT)
                .build();
        ((BaseActivity) getContext()).showFragment(fragmentFactory);
        // The analytics event is sent only in terms mode, after the page has been requested.
        if (isTermConditions) {
            this.sendGTMEvent("OB-FareRules_TermsAndConditions");
        }
    }


    /**
     * Works like the first terms link but uses the "FareRulesLuggage" entry. It keeps the same
     * terms-and-conditions title and sends a different event.
     */
    private void onClickedTerms2() {
        THYWebInfo thyWebInfo = THYAppData.getInstance().getWebUrl("FareRulesLuggage");
        if (thyWebInfo == null) {
            return;
        }


        String title = Strings.getString(R.string.TermsAndConditions);
        String url = thyWebInfo.getUrl();


        FragmentFactory fragmentFactory = new FragmentFactory
                .Builder(FRWebPage.newInstance(title, url, true))
                .setAnimation(AnimationType.ENTER_FROM_RIGHT)
                .build();
        ((BaseActivity) getContext()).showFragment(fragmentFactory);
        if (isTermConditions) {
            this.sendGTMEvent("OB-FareRules_PassengerAndBaggage");
        }
    }

    /**
     * Notifies the listener before dismissing, so the caller reacts while this dialog is still
     * attached.
     */
    public void onClickedAgree() {
        onDialogListener.onPositiveClicked();
        dismiss();
    }

    /**
     * The visibility check makes tapping the already active tab a no-op. Otherwise this tab's card
     * is shown, the other two are hidden, and the tab styling is updated to match.
     */
    public void onClickedBusiness() {
        if (getBinding().dgRulesCvBusiness.getVisibility() != View.VISIBLE) {
            getBinding().dgRulesCvBusiness.setVisibility(View.VISIBLE);
            getBinding().dgRulesCvEconomy.setVisibility(View.GONE);
            getBinding().dgRulesCvAJet.setVisibility(View.GONE);
            setButtonsState(InternationalFareRulesType.BUSINESS);
        }

    }

    /**
     * Same swap as the business tab, but for the AJet card.
     */
    public void onClickedAJet() {
        if (getBinding().dgRulesCvAJet.getVisibility() != View.VISIBLE) {
            getBinding().dgRulesCvAJet.setVisibility(View.VISIBLE);
            getBinding().dgRulesCvBusiness.setVisibility(View.GONE);
            getBinding().dgRulesCvEconomy.setVisibility(View.GONE);
            setButtonsState(InternationalFareRulesType.AJET);
        }
    }

    /**
     * Cancel and close both just dismiss. The listener is not called, so the caller sees no
     * agreement.
     */
    public void onClickedCancel() {
        dismiss();
    }

    public void onClickedClose() {
        dismiss();
    }

    /**
     * Same swap as the business tab, returning to the card shown at start.
     */
    public void onClickedEconomy() {
        if (getBinding().dgRulesCvEconomy.getVisibility() != View.VISIBLE) {
            getBinding().dgRulesCvEconomy.setVisibility(View.VISIBLE);
            getBinding().dgRulesCvBusiness.setVisibility(View.GONE);
            getBinding().dgRulesCvAJet.setVisibility(View.GONE);
            setButtonsState(InternationalFareRulesType.ECONOMY);
        }
    }

    /**
     * Matches the tapped view by reference against the binding's fields, and views that match none
     * are ignored. Each branch corresponds to one listener registered in setListeners.
     */
    @Override
    public void onClick(View v) {
        if (v == getBinding().dgRulesTvTerms1) {
            onClickedTerms1();
        } else if (v == getBinding().dgRulesTvTerms2) {
            onClickedTerms2();
        } else if (v == getBinding().dgRulesBtnAgree) {
            onClickedAgree();
        } else if (v == getBinding().dgRulesBtnBusiness) {
            onClickedBusiness();
        } else if (v == getBinding().dgRulesBtnAJet) {
            onClickedAJet();
        } else if (v == getBinding().dgRulesBtnCancel) {
            onClickedCancel();
        } else if (v == getBinding().dgRulesIvClose) {
            onClickedClose();
        } else if (v == getBinding().dgRulesBtnEconomy) {
            onClickedEconomy();
        }
    }

    /**
     * Selects which tab setButtonsState highlights, one value per rule card.
     */
    public enum InternationalFareRulesType {
        ECONOMY, BUSINESS, AJET
    }

    /**
     * Callback for the caller, invoked only from the agree button before the dialog dismisses.
     */
    public interface OnDialogListener {
        void onPositiveClicked();
    }

}
