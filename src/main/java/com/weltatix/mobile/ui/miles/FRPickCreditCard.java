/*
 * Shows the saved payment cards of the current flow as a list of rows, then drives the steps that
 * follow a card choice. onViewCreated fills in the total from the shared CalculatorPageData. It
 * then draws the cards at once from a cached payment list, or requests payment preferences and
 * draws them when the reply arrives. The card row listeners store the chosen card through
 * selectCardInfo. A card-info response then sends a check-price request, and the check-price
 * response stores the fare and opens FRCardDetail. With no credit card in the preferences, or on a
 * tap of the add-new row, the user goes to FRNewCreditCard instead.
 */
package com.weltatix.mobile.ui.miles;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.core.base.BaseFragment;
import com.app.core.ui.miles.AddCardViewRunnable;
import com.app.core.ui.miles.CalculatorPageData;
import com.app.core.ui.miles.CardSelectListener;
import com.app.core.util.AmountFormatter;
import com.app.core.util.enums.CardOriginType;
import com.app.core.util.toolbar.ToolbarProperties;
import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.network.requests.GetCheckPriceRequest;
import com.weltatix.mobile.network.requests.GetPaymentPreferencesRequest;
import com.weltatix.mobile.network.requests.model.THYCreditCardInfo;
import com.weltatix.mobile.network.responses.GetCardInfoResponse;
import com.weltatix.mobile.network.responses.GetCheckPriceResponse;
import com.weltatix.mobile.network.responses.GetPaymentPreferencesResponse;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYInstallmentOption;
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.widget.TTextView;

import java.util.ArrayList;

public class FRPickCreditCard extends BaseFragment {
    @Bind(R.id.frPickCreditCard_llCreditCard)
    public LinearLayout llCreditCard;
    @Bind(R.id.frPickCreditCard_llBottom)
    public LinearLayout llBottom;
    @Bind(R.id.frPickCreditCard_tvTotal)
    public TTextView tvTotal;

    /**
     * Chooses which entries showCreditCards lists: true keeps MILESANDSMILES entries and false
     * keeps CREDIT_CARD entries.
     */
    public boolean isMilesAndSmiles;

    public LayoutInflater inflater;
    /**
     * Shared page state, taken from getPageData in onViewCreated. It holds the payment list, the
     * total fare, the check-price fare and the tokenization data used across the steps.
     */
    public CalculatorPageData pageData;
    /**
     * The card last picked in the list. It stays null until selectCardInfo runs, and both the
     * card-info and check-price responses read it.
     */
    public THYCreditCardInfo cardInfo;
    public String title;

    /**
     * Set by the preferences response when any entry is a credit card, and reset in onViewCreated
     * so a result from an earlier view is not reused.
     */
    public boolean hasCreditCard = false;

    // Stores the card picked from the list; called by the card row listener
    public static THYCreditCardInfo selectCardInfo(FRPickCreditCard card, THYCreditCardInfo info) {
        card.cardInfo = info;
        return info;
    }

    /**
     * Stores the three arguments under the keys that getScreenName, getToolbarProperties and
     * onViewCreated read later.
     */
    public static FRPickCreditCard newInstance(String fromClass, String title, boolean isMilesAndSmiles) {
        final Bundle args = new Bundle();
        args.putString("fromClass", fromClass);
        args.putString("FRAGMENT_TITLE", title);
        args.putBoolean("isMilesAndSmiles", isMilesAndSmiles);

        final FRPickCreditCard fragment = new FRPickCreditCard();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        // The title is read from the arguments on each call and also kept in the title field.
        title = getArguments().getString("FRAGMENT_TITLE");

        ToolbarProperties properties = super.getToolbarProperties();
        properties.setTitle(title);

        return properties;
    }

    @Override
    public String getScreenName() {
        final String fromClass = getArguments().getString("fromClass", null);
        // A missing or empty origin, or one that is neither FRPurchasing nor FRTransfer, falls
        // back to the base screen name.
        if (!TextUtils.isEmpty(fromClass)) {
            if (TextUtils.equals(fromClass, FRPurchasing.class.getName())) {
                return "Miles_Smiles_My_Miles_Transactions_Buy_Miles_Payment_Select_Different_Card";
            } else if (TextUtils.equals(fromClass, FRTransfer.class.getName())) {
                return "Miles_Smiles_My_Miles_Transactions_Transfer_Payment_Select_Different_Card";
            }
        }

        return super.getScreenName();
    }

    @OnClick(R.id.frPickCreditCard_llAddNew)
    public void onClickedAddNew() {
        showFragment(FRNewCreditCard.newInstance(PaymentTransactionType.NONE, FlowStarterModule.MILES_AND_SMILES, null));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_profile_pick_credit_card;
    }

    @Subscribe
    public void onResponse(GetPaymentPreferencesResponse response) {
        // A response without result info or a payment list is ignored, so the screen stays without
        // rows.
        if (response.getResultInfo() != null && response.getResultInfo().getPaymentInfoList() != null) {
            for (THYPreferencesPaymentInfoItem paymentPreferencesInfoItem : response.getResultInfo().getPaymentInfoList()) {
                // Each code is parsed as a decimal integer, and a non-numeric code makes
                // Integer.parseInt throw. Only CREDIT_CARD codes count here, whatever the value of
                // isMilesAndSmiles.
                if (PaymentType.parse(Integer.parseInt(paymentPreferencesInfoItem.getCode())) == PaymentType.CREDIT_CARD) {
                    hasCreditCard = true;
                    break;
                }
            }
            // The list is saved into pageData before showCreditCards runs, because that method
            // reads its entries from pageData and not from the response.
            pageData.setPaymentInfoList(response.getResultInfo().getPaymentInfoList());
            pageData.setFullSaved(response.getResultInfo().isFullSaved());
            if (hasCreditCard) {
                showCreditCards();
            } else {
                showFragment(FRNewCreditCard.newInstance(PaymentTransactionType.NONE, FlowStarterModule.MILES_AND_SMILES, null));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isMilesAndSmiles = getArguments().getBoolean("isMilesAndSmiles");
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        pageData = (CalculatorPageData) getPageData();
        // Clears any fare left by an earlier check-price call, so a new card choice must fetch it
        // again.
        pageData.setCheckPriceFare((THYFare) null);
        llBottom.setVisibility(View.VISIBLE);
        tvTotal.setText(AmountFormatter.format(pageData.getTotalFare()));
        hasCreditCard = false;

        // A payment list already in pageData is drawn directly. Otherwise the rows appear only
        // once onResponse(GetPaymentPreferencesResponse) handles the reply.
        if (pageData.getPaymentInfoList() == null) {
            sendRequest(new GetPaymentPreferencesRequest());
        } else {
            showCreditCards();
        }
    }

    public final void showCreditCards() {
        // The first pass keeps the entries that match isMilesAndSmiles and copies each entry's
        // default flag onto its card info. The second pass builds one row for each kept card.
        ArrayList<THYCreditCardInfo> creditCardInfoArrayList = new ArrayList<THYCreditCardInfo>();
        for (THYPreferencesPaymentInfoItem paymentPreferencesInfoItem : pageData.getPaymentInfoList()) {
            if ((!isMilesAndSmiles && PaymentType.parse(Integer.parseInt(paymentPreferencesInfoItem.getCode())) == PaymentType.CREDIT_CARD)
                    || isMilesAndSmiles && PaymentType.parse(Integer.parseInt(paymentPreferencesInfoItem.getCode())) == PaymentType.MILESANDSMILES) {
                paymentPreferencesInfoItem.getCreditCardInfo().setDefault(paymentPreferencesInfoItem.isDefault());
                creditCardInfoArrayList.add(paymentPreferencesInfoItem.getCreditCardInfo());
            }
        }

        for (final THYCreditCardInfo card : creditCardInfoArrayList) {
            // Inflated with a null parent, so the row is not attached to any layout at this point.
            View cardView = inflater.inflate(R.layout.list_adapter_credit_card, null);

            TextView tvCreditCardName = cardView.findViewById(R.id.itemAddCreditCard_tvCardName);
            TextView tvCardNumber = cardView.findViewById(R.id.itemAddCreditCard_tvCardNumber);

            tvCreditCardName.setText(card.getMaskedFullName());
            tvCardNumber.setText(card.getMaskedCardNo());

            cardView.setOnClickListener(new CardSelectListener(FRPickCreditCard.this, card));

            // View.post queues the runnable on the UI thread, so AddCardViewRunnable runs for this
            // row only after showCreditCards has returned.
            llCreditCard.post(new AddCardViewRunnable(FRPickCreditCard.this, cardView));
        }
    }

    // Gives the card row listener access to the page data
    public static CalculatorPageData pageDataOf(FRPickCreditCard card) {
        return card.pageData;
    }

    @Subscribe
    public void onResponse(GetCardInfoResponse response) {
        // Acts only when the installment info says the card passed validation; otherwise no
        // request is sent and the screen stays as it is.
        if (response != null && response.getInstallmentOptionsInfo() != null && response.getInstallmentOptionsInfo().isValidation()) {
            pageData.setPspTypeInfo(response.getInstallmentOptionsInfo().getPspTypeInfo());
            pageData.setCheckPriceFare((THYFare) null);
            // Tokenization data is replaced only when the response carries it; a missing value
            // leaves the earlier one in pageData.
            if (response.getInstallmentOptionsInfo().getTokenizationInfo() != null) {
                pageData.setTokenizationInfo(response.getInstallmentOptionsInfo().getTokenizationInfo());
            }
            // The first installment option decides the card origin. The list must hold at least
            // one item, because get(0) throws on an empty list.
            THYInstallmentOption installmentOption = response.getInstallmentOptionsInfo().getInstallmentItemList().get(0);
            // cardInfo is null when no card was picked through selectCardInfo, and in that case
            // the origin is not stored.
            if (cardInfo != null) {
                cardInfo.setCardOrigin(installmentOption.getCardOrigin());
            }
            final GetCheckPriceRequest request = new GetCheckPriceRequest();
            request.setBaseFare(pageData.getTotalFare());
            // The domestic flag follows the origin text. An origin equal to the enum name
            // "Domestic" gives true, and any other value or null gives false.
            if (TextUtils.equals(installmentOption.getCardOrigin(), CardOriginType.Domestic.name())) {
                request.setDomestic(true);
            } else {
                request.setDomestic(false);
            }
            sendRequest(request);
        }
    }

    @Subscribe
    public void onResponse(GetCheckPriceResponse response) {
        // Without result info or a base fare the flow stops here and the detail screen is not
        // opened.
        if (response.getResultInfo() != null && response.getResultInfo().getBaseFare() != null) {
            pageData.setCheckPriceFare(response.getResultInfo().getBaseFare());
            // The detail screen receives the card chosen earlier, with its card origin already set
            // by the card-info response.
            showFragment(FRCardDetail.newInstance(cardInfo));
        }
    }
}
