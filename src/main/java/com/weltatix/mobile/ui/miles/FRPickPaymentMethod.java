/*
 * Lets the user choose how to pay in the miles flow and routes to the next card screen.
 * onViewCreated requests the payment types, or redraws a list kept from an earlier view. The
 * response either shows the types in rvMethod or, when credit card is the only type, goes straight
 * to FRPickCreditCard. Picking a type stores it in basePageData; for a logged-in user a
 * CREDIT_CARD or MILESANDSMILES pick requests payment preferences, and the reply opens
 * FRPickCreditCard or FRNewCreditCard, while a guest goes straight to FRNewCreditCard. A banner
 * from the payment-type response fills the sign-in area, and a miles login response reloads the
 * types.
 */
package com.weltatix.mobile.ui.miles;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.core.adapter.recycler.PaymentTypeAdapter;
import com.app.core.base.BaseFragment;
import com.app.core.base.page.ModuleType;
import com.app.core.ui.list.decoration.ItemDividerDecoration;
import com.app.core.ui.miles.PaymentTypeItemListener;
import com.app.core.util.CollectionUtils;
import com.app.core.util.ConnectionUtils;
import com.app.core.util.toolbar.ToolbarProperties;
import com.bumptech.glide.Glide;
import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.requests.GetPaymentPreferencesRequest;
import com.weltatix.mobile.network.requests.GetPaymentTypeRequest;
import com.weltatix.mobile.network.responses.GetMilesLoginResponse;
import com.weltatix.mobile.network.responses.GetPaymentPreferencesResponse;
import com.weltatix.mobile.network.responses.GetPaymentTypeResponse;
import com.weltatix.mobile.network.responses.model.THYBanner;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYPaymentTypeItem;
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem;
import com.weltatix.mobile.ui.common.FRBaseBottomPrice;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.ui.login.ACLogin;
import com.weltatix.mobile.ui.miles.util.enums.PurchasingRoute;

import java.util.ArrayList;
import java.util.Collection;

public class FRPickPaymentMethod extends FRBaseBottomPrice {
    @Bind(R.id.frPickPaymentMethod_rvMethod)
    public RecyclerView rvMethod;
    @Bind(R.id.frPickPaymentMethod_rlSignInMSLogo)
    public RelativeLayout rlSignInMSLogo;
    @Bind(R.id.frPickPaymentMethod_imSignInMSLogo)
    public ImageView imSignInMSLogo;
    @Bind(R.id.frPickPaymentMethod_tvTitle)
    public TextView tvTitle;
    @Bind(R.id.frPickPaymentMethod_tvContent)
    public TextView tvContent;

    public THYBanner banner;
    /**
     * Kept across view recreation. It stays null until the first payment-type response, and
     * onViewCreated uses that to decide whether to request again.
     */
    public ArrayList<THYPaymentTypeItem> paymentTypes;

    /**
     * Set only by onPaymentItemSelected. It is still null if the user has not picked from the
     * list, which makes the isMilesAndSmiles flags below false.
     */
    public PaymentType selectedPaymentType;

    // Called by the payment type list listener
    public static void notifyPaymentItemSelected(FRPickPaymentMethod method, THYPaymentTypeItem item) {
        method.onPaymentItemSelected(item);
    }

    public static FRPickPaymentMethod newInstance(String fromClass) {
        final Bundle args = new Bundle();

        final FRPickPaymentMethod fragment = new FRPickPaymentMethod();

        args.putString("fromClass", fromClass);

        fragment.setArguments(args);
        return fragment;
    }

    public static FRPickPaymentMethod createDefault() {
        // An empty origin makes getScreenName fall back to the base name, and it is passed on
        // unchanged to FRPickCreditCard.
        return newInstance("");
    }

    @Override
    public boolean isMileTransactionRoute() {
        // True only when page data exists, the route is MILE_TRANSACTIONS, the module is not EXIT
        // and the transaction list has at least one entry.
        return basePageData != null && basePageData.getPurchasingRoute() == PurchasingRoute.MILE_TRANSACTIONS
                && getModuleType() != ModuleType.EXIT
                && !CollectionUtils.isEmpty((Collection) basePageData.getTransactionList());
    }

    @Override
    public FRBaseBottomPrice.BottomType getBottomType() {
        return FRBaseBottomPrice.BottomType.NONE;
    }

    @Override
    public THYFare getFare() {
        return basePageData.getTotalFare();
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties properties = super.getToolbarProperties();
        properties.setToolbarColor(ToolbarProperties.ToolbarColor.WHITE);
        properties.setTitle(getLocalizedString(R.string.PickPaymentMethod, new Object[0]));
        properties.setDarkContent(true);
        return properties;
    }

    @Override
    public String getScreenName() {
        final String fromClass = getArguments().getString("fromClass", null);
        if (!TextUtils.isEmpty(fromClass)) {
            if (TextUtils.equals(fromClass, FRPurchasing.class.getName())) {
                return "Miles_Smiles_My_Miles_Transactions_Buy_Miles_Payment";
            } else if (TextUtils.equals(fromClass, FRTransfer.class.getName())) {
                return "Miles_Smiles_My_Miles_Transactions_Transfer_Payment";
            }
        }

        return super.getScreenName();
    }

    @OnClick(R.id.frPickPaymentMethod_rlSignInMSLogo)
    public void onClickedSignIn() {
        // Opens login only for a guest who is online; a logged-in user or an offline device gets
        // no reaction.
        if (THYApp.getInstance().getCurrentUser() == null) {
            if (ConnectionUtils.isOnline(getContext())) {
                final Bundle args = new Bundle();
                args.putBoolean("from_booking", true);

                openActivity(ACLogin.class, args);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_booking_pick_payment_method;
    }

    @Subscribe
    public void onResponse(GetPaymentTypeResponse response) {
        if (response.getPaymentTypeInfo() != null && response.getPaymentTypeInfo().getPaymentTypeList() != null) {
            paymentTypes = response.getPaymentTypeInfo().getPaymentTypeList();
            // Example: a list holding just one CREDIT_CARD item skips the list and opens
            // FRPickCreditCard. A list of two items, or a single item of another type, is shown
            // for picking.
            if (paymentTypes.size() == 1 && PaymentType.parse(paymentTypes.get(0).getPaymentTypeId()) == PaymentType.CREDIT_CARD) {
                PaymentType paymentType = PaymentType.parse(paymentTypes.get(0).getPaymentTypeId());
                basePageData.setPaymentType(paymentType);
                basePageData.setPromoCodeAvailable(paymentTypes.get(0).isPromoCodeAvailable());
                // On this path selectedPaymentType holds whatever an earlier pick left, or null,
                // so the flag is false unless MILESANDSMILES was picked before.
                boolean isMilesAndSmiles = selectedPaymentType == PaymentType.MILESANDSMILES;
                showFragmentWithTag(FRPickCreditCard.newInstance(getArguments().getString("fromClass", null), getLocalizedString(R.string.PickCreditCard, new Object[0]), isMilesAndSmiles), "FRPickPaymentMethodSelection");
            } else {
                showPaymentTypes();
            }

            // A response without a banner keeps any banner from before, and loadBanner runs either
            // way.
            if (response.getPaymentTypeInfo().getBanner() != null) {
                banner = response.getPaymentTypeInfo().getBanner();
            }

            loadBanner();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Drops a fare from any earlier check-price call so the next card step computes it again.
        basePageData.setCheckPriceFare((THYFare) null);
        // The field outlives the view, so on a return to this fragment the stored list is redrawn
        // without a new request.
        if (paymentTypes == null) {
            requestPaymentTypes();
        } else {
            showPaymentTypes();
        }

        // On the first pass banner is still null and this call does nothing; the payment-type
        // response calls it again.
        loadBanner();
    }

    public final void requestPaymentPreferences() {
        sendRequest(new GetPaymentPreferencesRequest());
    }

    public final void requestPaymentTypes() {
        GetPaymentTypeRequest paymentTypeRequest = new GetPaymentTypeRequest();
        paymentTypeRequest.setCurrency(basePageData.getCurrency());
        paymentTypeRequest.setTripType(basePageData.getTripType().getValue());
        paymentTypeRequest.setTicket(basePageData.getTicket());
        paymentTypeRequest.setTransactionType(basePageData.getTransactionType());
        paymentTypeRequest.setOptionList(null);

        sendRequest(paymentTypeRequest);
    }

    public final void showPaymentTypes() {
        // A new layout manager is set on each call, but the divider is added only when none
        // exists, so repeated calls do not stack dividers.
        rvMethod.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        if (rvMethod.getItemDecorationCount() == 0) {
            ItemDividerDecoration dividerDecoration = new ItemDividerDecoration(getContext());
            dividerDecoration.setDrawable(ContextCompat.getDrawable(getActivityContext(), R.drawable.line_recyclerview_divider));
            rvMethod.addItemDecoration(dividerDecoration);
        }
        // The adapter is rebuilt from the current paymentTypes on every call.
        PaymentTypeAdapter adapter = new PaymentTypeAdapter(paymentTypes, new PaymentTypeItemListener(FRPickPaymentMethod.this));
        rvMethod.setAdapter(adapter);
    }

    public final void loadBanner() {
        // Nothing changes without a non-empty image URL. Title and content are each set only when
        // non-empty; otherwise the layout's own text stays.
        if (banner != null && !TextUtils.isEmpty(banner.getUrl())) {
            Glide.with(getContext()).load(banner.getUrl()).into(imSignInMSLogo);
            if (!TextUtils.isEmpty(banner.getTitle())) {
                tvTitle.setText(banner.getTitle());
            }
            if (!TextUtils.isEmpty(banner.getContent())) {
                tvContent.setText(banner.getContent());
            }
        }
    }

    public final void onPaymentItemSelected(THYPaymentTypeItem paymentType) {
        // Without page data the pick is ignored, so neither the type nor the promo flag is stored.
        if (basePageData == null) {
            return;
        }

        selectedPaymentType = PaymentType.parse(paymentType.getPaymentTypeId());
        basePageData.setPaymentType(selectedPaymentType);
        basePageData.setPromoCodeAvailable(paymentType.isPromoCodeAvailable());

        proceedWithPaymentType(selectedPaymentType);
    }

    public final void proceedWithPaymentType(PaymentType paymentType) {
        BaseFragment fragment = null;
        // Only CREDIT_CARD and MILESANDSMILES lead anywhere; any other type leaves fragment null
        // and no screen is shown.
        if (paymentType == PaymentType.CREDIT_CARD || paymentType == PaymentType.MILESANDSMILES) {
            if (isUserLoggedIn()) {
                // For a logged-in user no screen is chosen here, because the preferences response
                // makes that choice.
                requestPaymentPreferences();
            } else {
                fragment = FRNewCreditCard.newInstance(PaymentTransactionType.MILE_TRANSACTION, FlowStarterModule.MILES_AND_SMILES, null);
            }
        }

        if (fragment != null) {
            showFragmentWithTag(fragment, "FRPickPaymentMethodSelection");
        }
    }

    @Subscribe
    public void onResponse(GetMilesLoginResponse response) {
        // A login reply that carries login info re-sends the payment-type request, so the list and
        // banner are rebuilt from the new reply.
        if (response.getLoginInfo() != null) {
            requestPaymentTypes();
        }
    }

    @Subscribe
    public void onResponse(GetPaymentPreferencesResponse response) {
        BaseFragment fragment;
        // Example: a null response, or one without result info or a payment list, goes straight to
        // adding a new card.
        if (response == null || response.getResultInfo() == null || response.getResultInfo().getPaymentInfoList() == null) {
            fragment = FRNewCreditCard.newInstance(PaymentTransactionType.MILE_TRANSACTION, FlowStarterModule.MILES_AND_SMILES, null);
        } else {
            ArrayList<THYPreferencesPaymentInfoItem> creditCardList = new ArrayList<THYPreferencesPaymentInfoItem>();
            for (THYPreferencesPaymentInfoItem paymentInfoItem : response.getResultInfo().getPaymentInfoList()) {
                // Only CREDIT_CARD entries count, even when MILESANDSMILES was chosen. Each code
                // must be a decimal integer, or Integer.parseInt throws.
                if (PaymentType.parse(Integer.parseInt(paymentInfoItem.getCode())) == PaymentType.CREDIT_CARD) {
                    paymentInfoItem.getCreditCardInfo().setDefault(paymentInfoItem.isDefault());
                    creditCardList.add(paymentInfoItem);
                }
            }

            // The full list is stored together with the full-saved flag, not just the credit-card
            // entries.
            basePageData.setPaymentInfoList(response.getResultInfo().getPaymentInfoList());
            basePageData.setFullSaved(response.getResultInfo().isFullSaved());
            // One or more credit cards lead to the card picker, flagged by whether MILESANDSMILES
            // was chosen; none leads to a new-card screen.
            if (creditCardList.size() > 0) {
                boolean isMilesAndSmiles = (selectedPaymentType == PaymentType.MILESANDSMILES);
                fragment = FRPickCreditCard.newInstance(getArguments().getString("fromClass", null), getLocalizedString(R.string.PickCreditCard, new Object[0]), isMilesAndSmiles);
            } else {
                fragment = FRNewCreditCard.newInstance(PaymentTransactionType.MILE_TRANSACTION, FlowStarterModule.MILES_AND_SMILES, null);
            }
        }

        // Every branch sets fragment, and all of them use the same tag as the other routes from
        // this screen.
        showFragmentWithTag(fragment, "FRPickPaymentMethodSelection");
    }
}
