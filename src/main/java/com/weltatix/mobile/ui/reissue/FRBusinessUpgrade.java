/*
 * Shows the business-upgrade offers of a reissue flow and drives the purchase. It fills four
 * expandable sections (passengers, an offer covering all flights, per-flight offers and voucher
 * offers) and keeps the user's choice either in allOffer or in selectedOffers, never both,
 * refreshing the total, the discount line and the Continue button after each change. Continue
 * copies the choice into the shared BasePage and asks for merchandise pricing. The Otto @Subscribe
 * handlers then chain the next requests: pricing may show a mile warning, mile offers may need a
 * validation call, and mile payment runs as pre-payment followed by purchase basket before opening
 * the booking screen; money offers go to the payment-method picker instead.
 */
package com.weltatix.mobile.ui.reissue;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.BUPOfferAdapter;
import com.weltatix.mobile.adapter.list.ReissueTravelerPassengersAdapter;
import com.weltatix.mobile.application.BindableBaseFragment;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.application.THYAppData;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.application.page.ModuleType;
import com.weltatix.mobile.databinding.FrReissueBusinessUpgradeBinding;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.dialog.DGWarning;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.requests.CheckTokenRequest;
import com.weltatix.mobile.network.requests.GetMerchOfferPricingRequest;
import com.weltatix.mobile.network.requests.GetVoucherUpgradeOffersRequest;
import com.weltatix.mobile.network.requests.PrePaymentRequestWithMile;
import com.weltatix.mobile.network.requests.PurchaseBasketRequestWithMile;
import com.weltatix.mobile.network.requests.ValidateBupSellRequest;
import com.weltatix.mobile.network.requests.model.BundleOfferItem;
import com.weltatix.mobile.network.requests.model.ReservationIdentifier;
import com.weltatix.mobile.network.requests.model.THYBupOfferPayment;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.requests.model.emd.EmdFareItemInfoInterface;
import com.weltatix.mobile.network.responses.CheckTokenResponse;
import com.weltatix.mobile.network.responses.GetMerchOfferPricingResponse;
import com.weltatix.mobile.network.responses.GetVoucherUpgradeOffersResponse;
import com.weltatix.mobile.network.responses.PrePaymentResponse;
import com.weltatix.mobile.network.responses.PurchaseBasketResponse;
import com.weltatix.mobile.network.responses.ValidateBupSellResponse;
import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.network.responses.model.PassengerService;
import com.weltatix.mobile.network.responses.model.THYMiles;
import com.weltatix.mobile.network.responses.model.THYOffer;
import com.weltatix.mobile.network.responses.model.THYOffersInfo;
import com.weltatix.mobile.network.responses.model.THYPassengerBupInfo;
import com.weltatix.mobile.network.responses.model.THYService;
import com.weltatix.mobile.network.responses.model.THYVoucherOfferFlightSegment;
import com.weltatix.mobile.network.responses.model.THYWebInfo;
import com.weltatix.mobile.ui.common.FRManageBooking;
import com.weltatix.mobile.ui.common.FRWebPage;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.ui.login.ACLogin;
import com.weltatix.mobile.ui.login.DGAskLogin;
import com.weltatix.mobile.ui.login.LoginOperationType;
import com.weltatix.mobile.ui.payment.FRPickPaymentMethod;
import com.weltatix.mobile.ui.profile.ACProfile;
import com.weltatix.mobile.ui.reissue.util.enums.FlowType;
import com.weltatix.mobile.ui.reissue.viewholder.BaseBupAdapterItem;
import com.weltatix.mobile.util.BupUtil;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.PaymentUtil;
import com.weltatix.mobile.util.SpannableTextUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.StringsUtil;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.analytics.ga4.GA4Util;
import com.weltatix.mobile.util.analytics.ga4.model.LoginEventCategory;
import com.weltatix.mobile.util.ancillary.AncillaryUtil;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.util.enums.MissingConfirmationFlow;
import com.weltatix.mobile.util.enums.SaleItemType;
import com.weltatix.mobile.util.enums.SourceType;
import com.weltatix.mobile.util.enums.StatusCode;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.util.price.ParsedFare;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import net.cachapa.expandablelayout.ExpandableLayout;

public class FRBusinessUpgrade extends BindableBaseFragment<FrReissueBusinessUpgradeBinding>
        implements SpannableTextUtil.OnSpannableTextClickListener, View.OnClickListener {
    /**
     * Key under which newInstance stores the FlowStarterModule and under which readBundle looks
     * for it, in both the arguments and a saved state.
     */
    private static final String BUNDLE_TAG_FLOW_INFO = "bundleTagFlowInfo";
    // steps of the mile payment: pre-payment first, then purchase basket
    private static final int REQUEST_PREPAYMENT_FOR_MILE = 1;
    /**
     * Value handed to sendMilePayment for the second step; sendMilePayment only tests for
     * REQUEST_PREPAYMENT_FOR_MILE, so any other value builds the purchase-basket request.
     */
    private static final int PURCHASE_MILE_PAYMENT = 3;
    /**
     * Shared page state taken from getPageData in onViewCreated; this screen writes the chosen
     * offers, fares, order id and flow values back into it so the payment requests and later
     * screens can read them.
     */
    private BasePage pageData;
    /**
     * Per-flight choices keyed by BupUtil.getOfferKey, filled by selectOffer for single-flight
     * offers; emptied when an all-flights offer is picked, when back is checked, and when the
     * single list is reset.
     */
    private HashMap<String, THYOffer> selectedOffers = new HashMap<>();
    /**
     * Offer chosen for all flights, or null when none is chosen; selectOffer clears it whenever a
     * single-flight offer is picked.
     */
    private THYOffer allOffer = null;
    /**
     * May be null; then the all-flights and single-flight sections are hidden and
     * setCalculatedPrice reads its total from allOffer.
     */
    private THYOffersInfo offersInfo;
    /**
     * Adapter items of the single-flight list; clearSelectionInList indexes into it with the
     * adapter position of a tapped item.
     */
    private ArrayList<BaseBupAdapterItem> singleOffers;
    /**
     * Adapter items of the all-flights list, indexed by clearSelectionInList the same way as
     * singleOffers.
     */
    private ArrayList<BaseBupAdapterItem> allOffers;
    /**
     * Offers sent with the latest pricing request, rebuilt on each sendGetMerchOfferPricingRequest
     * call.
     */
    private ArrayList<THYOffer> offers;
    /**
     * Alacarte offer items matched to the chosen offers by getBupInfo; they become the payload of
     * the mile validation request.
     */
    private ArrayList<OfferItem> offerItems;
    private ArrayList<BaseBupAdapterItem> voucherItems;
    private FlowStarterModule flowStarterModule;
    /**
     * Package offer items of offersInfo, or null when there is no package offer;
     * BupUtil.isBundleOfferSelected compares the choice against them to pick the bundle or the
     * alacarte path in pricing and payment.
     */
    private List<BundleOfferItem> bundleOffers;

    @Override
    public int getLayoutId() {
        return R.layout.fr_reissue_business_upgrade;
    }

    /**
     * The flow info travels in the fragment arguments, so it is still there when the fragment is
     * recreated by the system.
     */
    public static FRBusinessUpgrade newInstance(FlowStarterModule flowInfo) {
        FRBusinessUpgrade fragment = new FRBusinessUpgrade();
        Bundle args = new Bundle();
        args.putSerializable(BUNDLE_TAG_FLOW_INFO, flowInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties properties = super.getToolbarProperties();
        properties.setColor(ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL);
        properties.setIconType(ToolbarProperties.IconType.BACK);
        properties.setActionType(ToolbarProperties.ActionType.CANCEL);
        properties.setTitle(getStrings(R.string.MenuBusinessUpgrade));
        return properties;
    }

    /**
     * Leaving through back wipes the flow values in pageData and the per-flight choices; this
     * happens as a side effect each time back availability is queried.
     */
    @Override
    public boolean isBackEnable() {
        BupUtil.clearFlowValues(pageData);
        selectedOffers.clear();
        return super.isBackEnable();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Reopens the single-flight section when no other section is open, and redraws the miles box
     * so a login made from proceedToLogin shows up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        expandSingleOffersIfOthersCollapsed();
        setMemberMilesInfo();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: pageData must be read before anything else touches it, and
        // refreshSelectedOffers runs before setCalculatedPrice so the first total is built from
        // the current offer objects; with no choice the Continue button starts disabled.
        readBundle(savedInstanceState);
        pageData = (BasePage) getPageData();
        offersInfo = pageData.getOffersInfo();
        refreshSelectedOffers(offersInfo, selectedOffers);
        setCalculatedPrice(false);
        setPassengers();
        setOfferForAllFlights();
        setOffersForSingleFlights();
        setMemberMilesInfo();
        setListeners();

        // The terms text carries a clickable span whose click arrives at
        // onSpannableTextClickListener with "BupTermsAndConditions" as the web info type;
        // LinkMovementMethod is what lets a TextView deliver span clicks.
        getBinding().frReissueBupTvTermsAndConditions.setText(
                SpannableTextUtil.getSpannableString(this,
                        R.string.OmsTermsAndConditionsText,
                        R.string.OmsTermsAndConditionsTextAnd,
                        "BupTermsAndConditions", R.string.Oms));
        getBinding().frReissueBupTvTermsAndConditions.setClickable(true);
        getBinding().frReissueBupTvTermsAndConditions.setMovementMethod(LinkMovementMethod.getInstance());
        // The machine-learning campaign banner shows only when offersInfo exists and reports such
        // an offer.
        if (offersInfo != null)
            getBinding().frReissueBupCLMLCampaign.setVisibility(offersInfo.isMachineLearningOfferExist() ? View.VISIBLE : View.GONE);
        else
            getBinding().frReissueBupCLMLCampaign.setVisibility(View.GONE);
    }


    /**
     * Merges the arguments first and the saved state second into one bundle, so a key found in
     * both takes the saved-state value; with neither present flowStarterModule ends up null.
     */
    private void readBundle(@Nullable Bundle savedInstanceState) {
        Bundle bundle = new Bundle();

        if (getArguments() != null) {
            bundle.putAll(getArguments());
        }

        if (savedInstanceState != null) {
            bundle.putAll(savedInstanceState);
        }
        flowStarterModule = (FlowStarterModule) bundle.getSerializable(BUNDLE_TAG_FLOW_INFO);
    }

    /**
     * Dispatches by identity against the bound views; a click from any other view is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v == getBinding().frReissueBupClPassenger) {
            onClickPassengerCount();
        } else if (v == getBinding().frReissueBupClAllOffers) {
            onClickAllOffers();
        } else if (v == getBinding().frReissueBupClVoucherOffers) {
            onClickVoucherOffers();
        } else if (v == getBinding().frReissueBupClSingleOffer) {
            onClickSingleOffers();
        } else if (v == getBinding().frReissueBupBtnContinue) {
            onClickContinue();
        }

    }

    private void setListeners() {
        getBinding().frReissueBupClPassenger.setOnClickListener(this);
        getBinding().frReissueBupClAllOffers.setOnClickListener(this);
        getBinding().frReissueBupClVoucherOffers.setOnClickListener(this);
        getBinding().frReissueBupBtnContinue.setOnClickListener(this);
        getBinding().frReissueBupClSingleOffer.setOnClickListener(this);
    }

    /**
     * Swaps each stored choice for the object with the same id found in the current single or
     * all-segment offer lists; putting under an existing key does not change the HashMap's
     * structure, so writing while iterating keySet is allowed.
     */
    private void refreshSelectedOffers(THYOffersInfo offersInfo, HashMap<String, THYOffer> selectedOffers) {
        if (offersInfo == null) {
            return;
        }
        if (CollectionUtil.isNullOrEmpty(selectedOffers)) {
            return;
        }

        for (String offerKey : selectedOffers.keySet()) {
            selectedOffers.put(offerKey, BupUtil.findOfferInListsById(selectedOffers.get(offerKey), offersInfo.getSingleOfferList(), offersInfo.getAllSegmentsOfferList()));
        }
    }

    /**
     * The boolean chooses which list to reset: true resets singleOffers and empties
     * selectedOffers, false resets allOffers and always nulls allOffer. A position of -1 clears
     * every item in that list, any other position clears only that item. The redraw is posted so
     * it runs after the current event handling ends.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void clearSelectionInList(boolean singleFlightOffer, int selectedPosition) {
        if (singleFlightOffer) {
            if (selectedPosition == -1) {
                removeSelectionsAdapterInList(singleOffers);
                selectedOffers.clear();
            } else {
                singleOffers.get(selectedPosition).removeChoice();
            }
            getBinding().frReissueBupRvSingleOffers.post(() -> Objects.requireNonNull(getBinding().frReissueBupRvSingleOffers.getAdapter()).notifyDataSetChanged());
        } else {
            if (selectedPosition == -1) {
                removeSelectionsAdapterInList(allOffers);
            } else {
                allOffers.get(selectedPosition).removeChoice();
            }
            getBinding().frReissueBupRvAllOffers.post(() -> Objects.requireNonNull(getBinding().frReissueBupRvAllOffers.getAdapter()).notifyDataSetChanged());
            allOffer = null;
        }
    }

    /**
     * Only the all-flights, passenger and single-flight sections are checked; an open voucher
     * section does not stop the single-flight section from opening.
     */
    private void expandSingleOffersIfOthersCollapsed() {
        if (!getBinding().frReissueBupElAllOffers.isExpanded() &&
                !getBinding().frReissueBupElPassenger.isExpanded() && !getBinding().frReissueBupElSingleOffer.isExpanded())
            onClickSingleOffers();
    }

    /**
     * The GA4 login category is set before the login screen starts so the login event is counted
     * under this business-upgrade entry point.
     */
    private void proceedToLogin() {
        GA4Util.setLoginEventCategory(LoginEventCategory.MANAGE_BOOKING_BUSINESS_UPGRADE);
        startActivity(new Intent(getBaseActivity(), ACLogin.class).putExtra(LoginOperationType.BUSINESS_UPGRADE.name(), true));
    }

    /**
     * Mile offers start the two-step mile payment with no track id yet, since the track id only
     * comes from the pre-payment response; money offers open the payment-method picker.
     */
    private void proceedToPayment(boolean isMileOffer) {
        if (isMileOffer)
            sendMilePayment(REQUEST_PREPAYMENT_FOR_MILE, null);
        else
            showFragment(FRPickPaymentMethod.Companion.newInstance(PaymentTransactionType.BUP, flowStarterModule, AncillaryUtil.getBupAncillaryType()));
    }

    /**
     * A per-flight removal recomputes the key with BupUtil.getOfferKey, so it only removes the
     * entry when that key matches the one selectOffer stored; the total is then redrawn for the
     * kind that changed.
     */
    private void removeOffer(boolean isAllSegmentOffer, THYOffer offer) {
        if (isAllSegmentOffer)
            allOffer = null;
        else {
            String offerId = BupUtil.getOfferKey(offer);
            selectedOffers.remove(offerId);
        }
        setCalculatedPrice(isAllSegmentOffer);
    }

    /**
     * A null or empty list is tolerated and nothing is cleared.
     */
    private void removeSelectionsAdapterInList(ArrayList<BaseBupAdapterItem> list) {
        if (CollectionUtil.isNullOrEmpty(list)) {
            return;
        }
        for (BaseBupAdapterItem item : list) {
            item.removeChoice();
        }
    }

    private void selectOffer(boolean isAllSegmentOffer, THYOffer offer, int position) {
        if (BupUtil.isMileOffer(offer) && !isMsUserLoggedIn()) { // mile offers need a logged-in member
            showLoginWarningDialog();
            // The flag is inverted on purpose: an all-flights tap is undone in allOffers and a
            // single-flight tap in singleOffers, each at the tapped position.
            clearSelectionInList(!isAllSegmentOffer, position);
            return;
        }

        if (isAllSegmentOffer)
            allOffer = offer;
        else {
            String offerId = BupUtil.getOfferKey(offer);
            // The key is also written onto the offer object itself before the offer is stored
            // under that key.
            offer.setOfferKey(offerId);
            selectedOffers.put(offerId, offer);
        }
        // Keeps the two kinds of choice exclusive. Example: picking an all-flights offer passes
        // true, which clears every single-flight choice and empties selectedOffers; picking a
        // single-flight offer passes false, which clears the all-flights list and sets allOffer
        // back to null.
        clearSelectionInList(isAllSegmentOffer, -1);
        setCalculatedPrice(isAllSegmentOffer);
    }

    /**
     * Looks up voucher upgrades by PNR and the contact passenger's last name; the answer arrives
     * in onResponse(GetVoucherUpgradeOffersResponse).
     */
    private void sendVoucherUpgradeRequest() {
        GetVoucherUpgradeOffersRequest request = new GetVoucherUpgradeOffersRequest(pageData.getPnr(),
                pageData.getContactPassenger().getLastName());
        enqueue(request);
    }

    @Subscribe
    public void onResponse(GetVoucherUpgradeOffersResponse response) {
        if (response.getResultInfo() != null) {
            // Boolean.TRUE.equals treats a null flag as false, which hides the voucher section; a
            // null resultInfo leaves the section untouched.
            if (Boolean.TRUE.equals(response.getResultInfo().getShowVoucherUpgradeOffers())) {
                if (!CollectionUtil.isNullOrEmpty(response.getResultInfo().getVoucherApplicableFlightSegmentInfoList()))
                    setOffersForVoucher(response.getResultInfo().getVoucherApplicableFlightSegmentInfoList());
            } else {
                getBinding().frReissueBupClVoucherOffers.setVisibility(View.GONE);
            }
        }
    }

    /**
     * First mile step answered: the order id goes into pageData, where the purchase-basket request
     * reads it, while the track id is passed straight to the second step.
     */
    @Subscribe
    public void onResponse(PrePaymentResponse prePaymentResponse) {
        if (prePaymentResponse.getResultInfo() != null) {
            String paymentTrackId = prePaymentResponse.getResultInfo().getPaymentTrackId();
            pageData.setOrderId(prePaymentResponse.getResultInfo().getOrderId());
            sendMilePayment(PURCHASE_MILE_PAYMENT, paymentTrackId);
        }

    }

    @Subscribe
    public void onResponse(PurchaseBasketResponse purchaseBasketResponse) {
        // On success the remaining miles are written both to pageData and, when a user is logged
        // in, to that user's mile total before the booking screen opens; otherwise an empty
        // ErrorModel is passed to onError.
        if (purchaseBasketResponse.getResultInfo() != null &&
                purchaseBasketResponse.getResultInfo().isPaymentSuccessful()) {
            pageData.setRemainingMileAmount(purchaseBasketResponse.getResultInfo().getRemainingMileAmount());
            if (THYApp.getInstance().getLoginInfo() != null)
                THYApp.getInstance().getLoginInfo().getMyMiles().setTotalMiles(purchaseBasketResponse.getResultInfo().getRemainingMileAmount());
            showFragment(FRManageBooking.Companion.newInstance(purchaseBasketResponse.getResultInfo().getReservationDetailsInfo()
                    , PaymentTransactionType.BUP, FlowStarterModule.REISSUE, AncillaryUtil.getBupAncillaryType()));
        } else {
            ErrorModel errorModel = new ErrorModel();
            onError(errorModel);
        }
    }

    /**
     * Builds both mile requests from the same sale type and EMD fare items; the EMD items come
     * from the priced bundle offers when a bundle is chosen, otherwise from the passenger upgrade
     * info and alacarte offer stored by the pricing step.
     */
    private void sendMilePayment(int callStep, String paymentTrackId) {
        List<SaleItemType> saleItemTypes = new ArrayList<>();
        saleItemTypes.add(SaleItemType.BUP);

        List<EmdFareItemInfoInterface> emdFareItemInfos = new ArrayList<>();

        ArrayList<THYTravelerPassenger> travelerPassengers = pageData.getTravelerPassengers();

        if (BupUtil.isBundleOfferSelected(pageData.getSelectedOffers(), bundleOffers))
            emdFareItemInfos.addAll(AncillaryUtil.getEmdFareItemByBundleOffer(pageData.getBundleOfferList(), travelerPassengers));
        else
            emdFareItemInfos.addAll(AncillaryUtil.createEmdInfoForBup(travelerPassengers,
                    pageData.getPassengerBupInfo(), pageData.getAlacarteOffer()));

        // This override is kept in the field, so it also applies to any later request that reads
        // flowStarterModule.
        if (pageData.getFlowType() != null && pageData.getFlowType().equals(FlowType.OUTBOUND))
            flowStarterModule = FlowStarterModule.OUTBOUND;

        // Step one asks for pre-payment; the else branch is step two and additionally carries the
        // order id, the track id and, when stored, the currency saved during pricing.
        if (callStep == REQUEST_PREPAYMENT_FOR_MILE) {
            PrePaymentRequestWithMile request = new PrePaymentRequestWithMile();
            PaymentUtil.createPaymentRequest(request, pageData, flowStarterModule, PaymentTransactionType.BUP, PaymentType.AWARD_WITH_MIL, saleItemTypes);
            request.setEmdFareItems(emdFareItemInfos);
            request.setInsurancePrice(null);
            request.setMileOperation(true);
            request.setInfantTcknMap(null);
            request.setStopOverInfo(PaymentUtil.getStopOverInfo(pageData.getStopOverAdapterViewModels(), pageData.getStopOverNumberOfDays()));
            enqueue(request);
        } else {
            PurchaseBasketRequestWithMile requestWithMile = new PurchaseBasketRequestWithMile();
            requestWithMile.setOrderId(pageData.getOrderId());
            requestWithMile.setPaymentTrackId(paymentTrackId);
            PaymentUtil.createPaymentRequest(requestWithMile, pageData, flowStarterModule, PaymentTransactionType.BUP, PaymentType.AWARD_WITH_MIL, saleItemTypes);
            if (pageData.getRequestTYSCurrencyForMile() != null) {
                requestWithMile.setRequestTYSCurrencyForMile(pageData.getRequestTYSCurrencyForMile());
            }
            requestWithMile.setEmdFareItems(emdFareItemInfos);
            requestWithMile.setInsurancePrice(null);
            requestWithMile.setMileOperation(true);
            requestWithMile.setInfantTcknMap(null);
            requestWithMile.setStopOverInfo(PaymentUtil.getStopOverInfo(pageData.getStopOverAdapterViewModels(), pageData.getStopOverNumberOfDays()));
            enqueue(requestWithMile);
        }
    }

    /**
     * An all-flights choice, or a missing offersInfo, prices from allOffer alone, which may be
     * null; otherwise the total and the discount are computed over selectedOffers through the
     * combined offer map. Button state is refreshed last because it depends on both selections.
     */
    private void setCalculatedPrice(boolean isAllSegmentOfferSelected) {
        SpannableString discountDiff;
        if (isAllSegmentOfferSelected || offersInfo == null) {
            getBinding().frReissueBupTvTotal.setText(BupUtil.getReadableOfferPrice(allOffer));
            discountDiff = BupUtil.getReadableDiscountDiff(allOffer);
        } else {
            getBinding().frReissueBupTvTotal.setText(BupUtil.calculatePriceForSelectedOffers(selectedOffers, offersInfo.getCombinedOfferMap()));
            discountDiff = BupUtil.getReadableDiscountDiff(selectedOffers, offersInfo.getCombinedOfferMap());
        }

        setDiscountView(discountDiff);
        setContinueButtonAndToolbarState();
    }

    private void setContinueButtonAndToolbarState() {
        // Continue is enabled, and shown red instead of gray, as soon as either a per-flight
        // choice or an all-flights choice exists.
        boolean isAllOffersAndSingleOffersEmpty = selectedOffers.isEmpty() && null == allOffer;
        getBinding().frReissueBupBtnContinue.setEnabled(!isAllOffersAndSingleOffersEmpty);
        if (isAllOffersAndSingleOffersEmpty) {
            getBinding().frReissueBupBtnContinue.setBackgroundResource(R.drawable.button_gray);
        } else {
            getBinding().frReissueBupBtnContinue.setBackgroundResource(R.drawable.button_red);
        }
    }

    private void setDiscountView(SpannableString discountDiff) {
        // The discount line is shown only when BupUtil.hasDiscount accepts the plain-text form of
        // the difference.
        if (BupUtil.hasDiscount(discountDiff.toString())) {
            getBinding().frReissueBupTvDiscount.setVisibility(View.VISIBLE);
            getBinding().frReissueBupTvDiscount.setText(Strings.getString(R.string.OmsDiscountPriceAnd, discountDiff));
        } else {
            getBinding().frReissueBupTvDiscount.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the passenger count to style and icon: 0 uses black text and the navy icon, 1 to 3 each
     * have their own blue icon, and 4 or more use the plus icon. The multiple-passenger note is
     * shown above 1 and is never hidden here.
     */
    @SuppressLint("SetTextI18n")
    private void setPassengerCount() {
        int passengerCount = pageData.getPassengersByPnrType().size();
        if (passengerCount > 1) {
            getBinding().frReissueBupClMultiplePassInfo.setVisibility(View.VISIBLE);
        }

        getBinding().frReissueBupTvPassengerCount.setText(passengerCount + "");
        if (passengerCount == 0)
            getBinding().frReissueBupTvPassengerCount.setTextAppearance(R.style.TextXXXLarge_Black, FontType.EXTRA_BOLD);
        else
            getBinding().frReissueBupTvPassengerCount.setTextAppearance(R.style.TextXXXLarge_Blue, FontType.EXTRA_BOLD);

        if (passengerCount == 0)
            getBinding().frReissueBupImPassenger.setImageResource(R.drawable.ic_man_navy);
        else if (passengerCount == 1)
            getBinding().frReissueBupImPassenger.setImageResource(R.drawable.ic_man_blue);
        else if (passengerCount == 2)
            getBinding().frReissueBupImPassenger.setImageResource(R.drawable.ic_man_blue_2);
        else if (passengerCount == 3)
            getBinding().frReissueBupImPassenger.setImageResource(R.drawable.ic_man_blue_3);
        else
            getBinding().frReissueBupImPassenger.setImageResource(R.drawable.ic_man_blue_plus);
    }

    /**
     * The miles box appears only for a logged-in member whose miles object exists; it is not
     * hidden again when that is no longer true.
     */
    private void setMemberMilesInfo() {
        if (isMsUserLoggedIn()) {
            THYMiles myMiles = getLoginUserInfo().getMyMiles();
            if (myMiles != null) {
                getBinding().frReissueBupClMemberMiles.setVisibility(View.VISIBLE);
                getBinding().frReissueBupTvMemberMileCount.setText(String.format("%s %s", Utils.getDotedString(myMiles.getTotalMiles())
                        , Strings.getString(R.string.Miles)));
            }
        }
    }

    /**
     * An empty or null list hides the voucher section; voucher taps go through the same
     * all-segment path as the all-flights list.
     */
    private void setOffersForVoucher(ArrayList<THYVoucherOfferFlightSegment> voucherApplicableFlightSegmentInfoList) {
        if (CollectionUtil.isNullOrEmpty(voucherApplicableFlightSegmentInfoList)) {
            getBinding().frReissueBupElVoucherOffers.setVisibility(View.GONE);
            return;
        }
        voucherItems = BupUtil.parseVoucherOffers(voucherApplicableFlightSegmentInfoList);

        getBinding().frReissueBupElVoucherOffers.setVisibility(View.VISIBLE);
        getBinding().frReissueBupRvVoucherOffers.setNestedScrollingEnabled(false);
        getBinding().frReissueBupRvVoucherOffers.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().frReissueBupRvVoucherOffers.setAdapter(new BUPOfferAdapter(voucherItems, new BUPOfferAdapter.BUPOfferAdapterListener() {
            @Override
            public void onOfferSelected(THYOffer offer, int actionViewPosition) {
                selectOffer(true, offer, actionViewPosition);
            }

            @Override
            public void onOfferSelectionRemoved(THYOffer offer, int actionViewPosition) {
                removeOffer(true, offer);
            }

        }, false));
    }

    /**
     * Without offersInfo the all-flights section is hidden and allOffers stays null, which
     * clearSelectionInList and removeSelectionsAdapterInList tolerate only in the -1 case.
     */
    private void setOfferForAllFlights() {
        if (offersInfo == null) {
            getBinding().frReissueBupElAllOffers.setVisibility(View.GONE);
            return;
        }

        bundleOffers = offersInfo.getPackageOffer() != null ? offersInfo.getPackageOffer().getOfferItemList() : null;

        // Earlier choices from pageData are passed in so the parsed items can reflect what was
        // already selected.
        allOffers = BupUtil.parseOfferForAll(bundleOffers, pageData.getCurrentFlights(), pageData.getSelectedOffers());

        getBinding().frReissueBupElAllOffers.setVisibility(View.VISIBLE);
        getBinding().frReissueBupRvAllOffers.setNestedScrollingEnabled(false);
        getBinding().frReissueBupRvAllOffers.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().frReissueBupRvAllOffers.setAdapter(new BUPOfferAdapter(allOffers, new BUPOfferAdapter.BUPOfferAdapterListener() {
            @Override
            public void onOfferSelected(THYOffer offer, int actionViewPosition) {
                selectOffer(true, offer, actionViewPosition);
            }

            @Override
            public void onOfferSelectionRemoved(THYOffer offer, int actionViewPosition) {
                removeOffer(true, offer);
            }
        }, false));
    }

    private void setOffersForSingleFlights() {
        // The description texts are set before the null check, so they are in place even when the
        // section is hidden.
        setSingleFlightInfo();
        if (offersInfo == null || offersInfo.getSingleOfferList() == null) {
            getBinding().frReissueBupElSingleOffer.setVisibility(View.GONE);
            return;
        }
        singleOffers = BupUtil.parseSingleOffers(offersInfo.getSingleOfferList(),
                pageData.getCurrentFlights(), pageData.getSelectedOffers());
        getBinding().frReissueBupElSingleOffer.setVisibility(View.VISIBLE);
        getBinding().frReissueBupRvSingleOffers.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().frReissueBupRvSingleOffers.setNestedScrollingEnabled(false);
        // The machine-learning flag is passed to this adapter only; the all-flights and voucher
        // adapters always get false.
        getBinding().frReissueBupRvSingleOffers.setAdapter(new BUPOfferAdapter(singleOffers,
                new BUPOfferAdapter.BUPOfferAdapterListener() {
                    @Override
                    public void onOfferSelected(THYOffer offer, int clickedOfferPosition) {
                        selectOffer(false, offer, clickedOfferPosition);
                    }

                    @Override
                    public void onOfferSelectionRemoved(THYOffer offer, int actionViewPosition) {
                        removeOffer(false, offer);
                    }
                }, offersInfo.isMachineLearningOfferExist()));
    }

    private void setPassengers() {
        // With no passengers for the PNR type the section is hidden and the count and icon are not
        // set.
        if (CollectionUtil.isNullOrEmpty(pageData.getPassengersByPnrType())) {
            getBinding().frReissueBupElPassenger.setVisibility(View.GONE);
            return;
        }

        getBinding().frReissueBupElPassenger.setVisibility(View.VISIBLE);
        setPassengerCount();
        getBinding().frReissueBupRvPassenger.setHasFixedSize(true);
        getBinding().frReissueBupRvPassenger.setNestedScrollingEnabled(false);
        getBinding().frReissueBupRvPassenger.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().frReissueBupRvPassenger.setAdapter(
                new ReissueTravelerPassengersAdapter(pageData.getPassengersByPnrType()));
    }

    private void setSingleFlightInfo() {
        getBinding().frReissueBupTvSingleOfferSubDesc.setText(StringsUtil.getHtmlText(R.string.OmsSingleRoundTripFlightDescriptionAnd));
        getBinding().frReissueBupTvSingleOfferDesc.setText(StringsUtil.getHtmlText(R.string.OmsSingleFlightDescriptionAnd));
    }

    private void showLoginWarningDialog() {
        // Without a context the dialog is skipped; cancel does nothing more because selectOffer
        // has already undone the tapped choice.
        if (getContext() == null)
            return;
        DGAskLogin dialog = new DGAskLogin(getContext(), new DGAskLogin.AskLoginListener() {
            @Override
            public void onLoginClicked() {
                proceedToLogin();
            }

            @Override
            public void onCancelClicked() {
            }
        });
        dialog.show();
    }

    private void showMilePaymentWarning() {
        // The fare comes from the all-flights offer when one is stored in pageData, otherwise from
        // the stored per-flight choices priced through the combined offer map.
        ParsedFare offerFare = pageData.getAllOffer() != null ? BupUtil.getOfferFare(pageData.getAllOffer())
                : BupUtil.parseFaresForSelectedOffers(pageData.getSelectedOffer(), offersInfo.getCombinedOfferMap());
        // With no mile fare the method returns without a dialog, and the flow does not continue
        // from here.
        if (offerFare.getMileFare() == null)
            return;

        String description = Strings.getString(R.string.OmsBuyWithMileDescAnd, String.valueOf(offerFare.getMileFare().getFirstAmount()));
        DGWarning dialog = new DGWarning(getContext());
        dialog.setContentText(description);
        dialog.setPositiveButtonText(getStrings(R.string.Agree));
        dialog.setNegativeButtonText(getStrings(R.string.Cancel));
        dialog.showCloseButton();
        dialog.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                // Agreeing continues as a mile purchase.
                proceedBySelectedOfferType(true);
            }
        });
        dialog.show();
    }

    /**
     * isExpanded is the state before the toggle. Closing rotates the arrow from 180 back to 0;
     * opening first collapses the other offer sections, unless the passenger section is the one
     * opening, then rotates from 0 to 180.
     */
    private void toggleArrow(@NonNull AppCompatImageView iv, boolean isExpanded) {
        int duration = getResources().getInteger(R.integer.bup_view_expand_duration);
        if (isExpanded) {
            Utils.rotateView(iv, 180, 0, duration);
        } else {
            if (iv.getId() != R.id.frReissueBup_ivPassengerArrow) {
                collapseOtherExpandableViews(iv.getId());
            }
            Utils.rotateView(iv, 0, 180, duration);
        }
    }

    private void toggleViewStatusForPassengerList(boolean isExpanded) {
        if (isExpanded) {
            getBinding().frReissueBupTvPassengerList.setText(Strings.getString(R.string.ClosePassengerList));
        } else {
            getBinding().frReissueBupTvPassengerList.setText(Strings.getString(R.string.ViewPassengerList));
        }
    }

    /**
     * Switching on resource ids needs the lint suppression because R ids are not compile-time
     * constants in library modules.
     */
    @SuppressLint("NonConstantResourceId")
    private void collapseOtherExpandableViews(int newlyExpandedViewArrowId) {
        final HashSet<Integer> arrowIds = new HashSet<>(Arrays.asList(
                R.id.frReissueBup_ivPassengerArrow,
                R.id.frReissueBup_ivAllOffersArrow,
                R.id.frReissueBup_ivSingleOfferArrow,
                R.id.frReissueBup_ivVoucherOffersArrow));
        // Removing the newly opened section's id ensures it is not collapsed by its own expansion.
        arrowIds.remove(newlyExpandedViewArrowId);
        for (int id : arrowIds) {
            switch (id) {
                case R.id.frReissueBup_ivPassengerArrow: {
                    // the passenger list stays as it is
                    break;
                }
                case R.id.frReissueBup_ivAllOffersArrow: {
                    collapseViewAndToggleArrow(
                            getBinding().frReissueBupElAllOffers,
                            getBinding().frReissueBupIvAllOffersArrow);
                    break;
                }
                case R.id.frReissueBup_ivSingleOfferArrow: {
                    collapseViewAndToggleArrow(
                            getBinding().frReissueBupElSingleOffer,
                            getBinding().frReissueBupIvSingleOfferArrow);
                    break;
                }
                case R.id.frReissueBup_ivVoucherOffersArrow: {
                    collapseViewAndToggleArrow(
                            getBinding().frReissueBupElVoucherOffers,
                            getBinding().frReissueBupIvVoucherOffersArrow);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Acts only on an open section; passing true rotates its arrow back and takes the closing
     * branch of toggleArrow, so it never triggers another collapse pass.
     */
    private void collapseViewAndToggleArrow(@NonNull ExpandableLayout elView, AppCompatImageView iv) {
        if (elView.isExpanded()) {
            elView.collapse();
            toggleArrow(iv, true);
        }
    }

    /**
     * A status description is shown in a message dialog; a null model or an empty description
     * falls back to a generic toast.
     */
    @Subscribe
    public void onError(ErrorModel errorModel) {
        if (errorModel != null && !TextUtils.isEmpty(errorModel.getStatusDesc())) {
            DialogUtils.showMessageDialog(getBaseActivity(), errorModel.getStatusDesc());
        } else {
            DialogUtils.showToast(getContext(), getStrings(R.string.error_something_wrong));
        }
    }


    /**
     * The response body is not examined; getting it is enough to continue. Mile payment is chosen
     * only when every chosen offer is a mile offer: with 2 chosen and 1 of them mile, 1 != 2, so
     * the payment picker opens.
     */
    @Subscribe
    public void onResponse(ValidateBupSellResponse validateBupSellResponse) {
        proceedToPayment(BupUtil.getMileOffers(pageData.getSelectedOffers()).size()
                == pageData.getSelectedOffers().size());
    }

    public void onClickPassengerCount() {
        // The arrow reads the state before toggling; the label reads it after, so it names the new
        // state of the list.
        toggleArrow(getBinding().frReissueBupIvPassengerArrow, getBinding().frReissueBupElPassenger.isExpanded());
        getBinding().frReissueBupElPassenger.toggle();
        toggleViewStatusForPassengerList(getBinding().frReissueBupElPassenger.isExpanded());
    }

    public void onClickAllOffers() {
        toggleArrow(getBinding().frReissueBupIvAllOffersArrow, getBinding().frReissueBupElAllOffers.isExpanded());
        getBinding().frReissueBupElAllOffers.toggle();
    }

    public void onClickVoucherOffers() {
        toggleArrow(getBinding().frReissueBupIvVoucherOffersArrow, getBinding().frReissueBupElVoucherOffers.isExpanded());
        getBinding().frReissueBupElVoucherOffers.toggle();
    }

    public void onClickSingleOffers() {
        toggleArrow(getBinding().frReissueBupIvSingleOfferArrow, getBinding().frReissueBupElSingleOffer.isExpanded());
        getBinding().frReissueBupElSingleOffer.toggle();
    }

    /**
     * With terms unchecked the checkbox shakes for 200 ms through shrinking offsets from 25 down
     * to 6 and nothing else happens; otherwise the choices are copied into pageData, where every
     * later step reads them.
     */
    public void onClickContinue() {
        if (!getBinding().frReissueBupCbTermsAndConditions.isChecked()) {
            ObjectAnimator shake = ObjectAnimator.ofFloat(getBinding().frReissueBupCbTermsAndConditions, "translationX",
                    0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(200);
            shake.start();
            getBinding().frReissueBupCbTermsAndConditions.setVisibility(View.VISIBLE);
            return;
        }
        pageData.setAllOffer(allOffer);
        pageData.setSelectedOffer(selectedOffers);
        sendGetMerchOfferPricingRequest();
    }

    public void sendGetMerchOfferPricingRequest() {
        GetMerchOfferPricingRequest merchOfferPricingRequest = new GetMerchOfferPricingRequest();
        // The currency prefers the default currency code, then the page currency code, and
        // otherwise stays an empty string; it is also kept for the mile purchase request.
        String currencyCode = "";
        if (!TextUtils.isEmpty(pageData.getDefaultCurrencyCode())) {
            currencyCode = pageData.getDefaultCurrencyCode();
        } else if (!TextUtils.isEmpty(pageData.getCurrencyCode())) {
            currencyCode = pageData.getCurrencyCode();
        }
        merchOfferPricingRequest.setCurrency(currencyCode);
        merchOfferPricingRequest.setModuleType(ModuleType.BOOKING.name());
        // An outbound flow is priced with the OUTBOUND source type; every other flow, including a
        // null flow type, uses MENU.
        if (pageData.getFlowType() != null && pageData.getFlowType().equals(FlowType.OUTBOUND)) {
            merchOfferPricingRequest.setSourceType(SourceType.OUTBOUND.name());
        } else {
            merchOfferPricingRequest.setSourceType(SourceType.MENU.name());
        }
        merchOfferPricingRequest.setReservationIdentifier(new ReservationIdentifier(pageData.getPnr(), pageData.getLastName()));
        ParsedFare offerFare;
        offers = new ArrayList<>();
        // An all-flights choice is priced on its own; otherwise the fares of all per-flight
        // choices are combined, and the flow values in pageData are rebuilt from that fare and
        // offer list.
        if (pageData.getAllOffer() != null) {
            offerFare = BupUtil.getOfferFare(pageData.getAllOffer());
            offers.add(pageData.getAllOffer());
        } else {
            offerFare = BupUtil.getPricesForSelectedOffers(pageData.getSelectedOffer().values());
            offers.addAll(pageData.getSelectedOffer().values());
        }
        BupUtil.setFlowValues(pageData, offerFare, offers, pageData.getOffersInfo());
        pageData.setRequestTYSCurrencyForMile(currencyCode);
        // A bundle choice sends bundle items; otherwise alacarte passenger services are sent and
        // also saved in pageData.
        if (BupUtil.isBundleOfferSelected(pageData.getSelectedOffers(), bundleOffers))
            merchOfferPricingRequest.setBundleOfferItemList(BupUtil.getBundleOfferListForBusinessUpgrade(pageData.getSelectedOffers(), bundleOffers));
        else {
            merchOfferPricingRequest.setAlacartePassengerServiceList(BupUtil.getAlacartePassengerServiceForBusinessUpgrade(pageData.getSelectedOffers()));
            pageData.setAlacartePassengerServiceList(BupUtil.getAlacartePassengerServiceForBusinessUpgrade(pageData.getSelectedOffers()));
        }
        enqueue(merchOfferPricingRequest);
    }

    @Subscribe
    public void onResponse(GetMerchOfferPricingResponse getMerchOfferPricingResponse) {
        // Bundle offers and the alacarte offer are stored only when present, so values from an
        // earlier pricing survive an answer that lacks them.
        if (getMerchOfferPricingResponse != null && getMerchOfferPricingResponse.getResultInfo() != null) {
            if (getMerchOfferPricingResponse.getResultInfo().getBundleOfferList() != null
                    && !getMerchOfferPricingResponse.getResultInfo().getBundleOfferList().isEmpty())
                pageData.setBundleOfferList(getMerchOfferPricingResponse.getResultInfo().getBundleOfferList());

            if (getMerchOfferPricingResponse.getResultInfo().getAlacarteOffer() != null)
                pageData.setAlacarteOffer(getMerchOfferPricingResponse.getResultInfo().getAlacarteOffer());

            // The warning shows when any of the three missing lists has an item; it only informs,
            // and the flow goes on below either way.
            if (!(CollectionUtil.isNullOrEmpty(getMerchOfferPricingResponse.getResultInfo().getMissingAlacartePassengerServiceList())
                    && CollectionUtil.isNullOrEmpty(getMerchOfferPricingResponse.getResultInfo().getMissingBundleOfferItemList())
                    && CollectionUtil.isNullOrEmpty(getMerchOfferPricingResponse.getResultInfo().getMissingCampaignOfferItemList())))
                DialogUtils.showMessageDialogWithOKButton(getContext(),
                        Strings.getString(R.string.Warning),
                        Strings.getString(R.string.PassBookAnErrorOccurred),
                        Strings.getString(R.string.Ok), new DGBase.OnDialogListener() {
                        });

            setOfferItems(getMerchOfferPricingResponse);

            // A mile offer among the per-flight choices or as the all-flights choice routes
            // through the mile warning; otherwise the flow continues as a money purchase.
            if (BupUtil.isMileOffer(pageData.getSelectedOffer()) || (pageData.getAllOffer() != null && BupUtil.isMileOffer(pageData.getAllOffer()))) {
                showMilePaymentWarning();
            } else {
                proceedBySelectedOfferType(false);
            }
        } else {
            DialogUtils.showToast(getContext(), getStrings(R.string.error_something_wrong));
        }
    }

    /**
     * offerItems is reset on each pricing answer; when bundle offers came back it stays empty and
     * no passenger upgrade info is built, so the method expects an alacarte offer whenever the
     * bundle list is empty.
     */
    private void setOfferItems(@NonNull GetMerchOfferPricingResponse getMerchOfferPricingResponse) {
        offerItems = new ArrayList<>();
        if (getMerchOfferPricingResponse.getResultInfo().getBundleOfferList() != null &&
                !getMerchOfferPricingResponse.getResultInfo().getBundleOfferList().isEmpty())
            return;
        THYPassengerBupInfo passengerBupInfo = getBupInfo(getMerchOfferPricingResponse.getResultInfo().getAlacarteOffer().getOfferItemList());
        pageData.setPassengerBupInfo(passengerBupInfo);
    }

    /**
     * Keeps each alacarte item whose base-fare currency equals a chosen offer's currency; without
     * an all-flights choice the segment RPH of the item's first service must also equal the
     * offer's segment RPH. An item is added once per matching offer, so two matching offers add it
     * twice.
     */
    private THYPassengerBupInfo getBupInfo(@NonNull List<OfferItem> alacarteOfferItemList) {
        THYPassengerBupInfo passengerBupInfo = new THYPassengerBupInfo();
        ArrayList<OfferItem> offerItemList = new ArrayList<>();

        for (OfferItem offerItem : alacarteOfferItemList) {
            for (THYOffer offer : pageData.getSelectedOffers()) {
                if (offerItem.getTotalFare().getBaseFare().getCurrencyCode().equals(offer.getTotalAmount().getCurrencyCode())) {
                    if (allOffer != null) {
                        offerItemList.add(offerItem);
                        offerItems.add(offerItem);
                    } else {
                        PassengerService passengerService = offerItem.getPassengerServiceList().get(0);
                        THYService thyService = (THYService) passengerService.getService().get(0);
                        List<String> segmentRphList = thyService.getSegmentRphList();
                        if (segmentRphList.get(0).equals(offer.getSegmentRph())) {
                            offerItemList.add(offerItem);
                            offerItems.add(offerItem);
                        }
                    }
                }
            }
        }
        passengerBupInfo.setSelectedOfferItem(offerItemList);
        return passengerBupInfo;
    }

    /**
     * Rebuilds the fare and flow values from the stored choice, then goes straight to payment when
     * a bundle is chosen or no chosen offer is a mile offer; otherwise mile offers are validated
     * first, and onResponse(ValidateBupSellResponse) continues to payment.
     */
    private void proceedBySelectedOfferType(boolean isMileOffer) {
        ArrayList<THYOffer> thyOffers = new ArrayList<>();
        ParsedFare offerFare;
        if (pageData.getAllOffer() != null) {
            offerFare = BupUtil.getOfferFare(pageData.getAllOffer());
            thyOffers.add(pageData.getAllOffer());
        } else {
            offerFare = BupUtil.getPricesForSelectedOffers(pageData.getSelectedOffer().values());
            thyOffers.addAll(pageData.getSelectedOffer().values());
        }

        BupUtil.setFlowValues(pageData, offerFare, thyOffers, pageData.getOffersInfo());
        ArrayList<THYOffer> mileOffers = BupUtil.getMileOffers(thyOffers);
        if (BupUtil.isBundleOfferSelected(pageData.getSelectedOffers(), bundleOffers) || CollectionUtil.isNullOrEmpty(mileOffers))
            proceedToPayment(isMileOffer);
        else
            sendValidationRequest(offerItems);
    }

    private void sendValidationRequest(ArrayList<OfferItem> offerItemList) {
        // The payment method is sent as the literal "MILE", together with the offer id, owner and
        // flow kept in pageData and the matched offer items.
        THYBupOfferPayment thyBupOfferPayment = new THYBupOfferPayment(pageData.getOfferId(), pageData.getOfferOwner(), pageData.getOfferFlow(), "MILE", offerItemList);
        ValidateBupSellRequest validateBupSellRequest = new ValidateBupSellRequest(thyBupOfferPayment);
        enqueue(validateBupSellRequest);
    }

    /**
     * The answer is handled by onResponse(CheckTokenResponse).
     */
    public void sendCheckToken() {
        CheckTokenRequest tokenRequest = new CheckTokenRequest();
        enqueue(tokenRequest);
    }

    @Subscribe
    public void onResponse(CheckTokenResponse checkTokenResponse) {
        if (checkTokenResponse == null) {
            return;
        }
        // Only the profile-confirmation redirect status acts, opening the profile screen with a
        // TURN_BACK flag; every other status and a null response are ignored.
        if (checkTokenResponse.getStatusCode() == StatusCode.REDIRECT_PROFILE_CONFIRMATION.getCode()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("missingConfirmationCheck", MissingConfirmationFlow.TURN_BACK);
            startActivity(ACProfile.Companion.netIntentWithBundle(requireContext(), bundle));
        }
    }

    @Override
    public void onSpannableTextClickListener(String webInfoType, int title) {
        THYWebInfo webInfo = THYAppData.getInstance().getWebUrl(webInfoType);
        String headerTitle, url;
        // Without a configured web entry the URL is taken from Strings.getString on the type name,
        // and an empty type does nothing; the class name is passed so the web page knows which
        // screen opened it.
        if (webInfo == null) {
            if (TextUtils.isEmpty(webInfoType))
                return;
            headerTitle = getStrings(title);
            url = String.valueOf(Strings.getString(webInfoType));
        } else {
            headerTitle = getStrings(title);
            url = webInfo.getUrl();
        }

        getBaseActivity().showFragment(FRWebPage.newInstance(headerTitle, url, true, this.getClass().getName(), webInfoType));
    }
}
