/*
 * Handles installment selection and card-info handling for credit card payment screens, layered on
 * the credit card payment base. Once the view exists, the installment stepper starts at a single
 * payment. getInstallmentOptions sends a card-info request, and its GetCardInfoResponse handler
 * stores the offered installment list plus tax and PSP data on pageData, then re-enables the
 * stepper. The minus and plus handlers move currentInstallmentIndex through that list, and
 * processPayment copies the chosen count into pageData before delegating to the superclass. The
 * class also builds card-logo requests, renders the returned logos, and shows a currency dialog
 * that can re-price the flow in TRY; the two currency flags survive recreation through
 * LocalPersistence.
 */
package com.weltatix.mobile.ui.payment;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYAppData;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.application.page.ModuleType;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.dialog.DGWarning;
import com.weltatix.mobile.network.GetAncillaryAskResponse;
import com.weltatix.mobile.network.requests.ChangeReservationOptionCurrencyRequest;
import com.weltatix.mobile.network.requests.GetCardInfoRequest;
import com.weltatix.mobile.network.requests.GetCardLogoOrderRequest;
import com.weltatix.mobile.network.responses.ChangeReservationOptionsCurrencyResponse;
import com.weltatix.mobile.network.responses.GetCardInfoResponse;
import com.weltatix.mobile.network.responses.GetCardLogoOrderResponse;
import com.weltatix.mobile.network.responses.model.BundleOffer;
import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.network.responses.model.THYInstallmentOption;
import com.weltatix.mobile.network.responses.model.THYReservationOptionOfferItem;
import com.weltatix.mobile.network.responses.model.THYReservationOptionsInfo;
import com.weltatix.mobile.network.responses.model.THYTokenizationInfo;
import com.weltatix.mobile.network.responses.model.THYWebInfo;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.ui.miles.model.enums.TransactionType;
import com.weltatix.mobile.ui.reissue.PageDataReissue;
import com.weltatix.mobile.ui.wallet.util.enums.WalletPaymentActionType;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.DeviceUtil;
import com.weltatix.mobile.util.ReissueUtil;
import com.weltatix.mobile.util.StringsUtil;
import com.weltatix.mobile.util.analytics.ga4.GA4Util;
import com.weltatix.mobile.util.enums.CatalogType;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.util.enums.SourceType;
import com.weltatix.mobile.util.toolarge.LocalPersistence;
import com.weltatix.mobile.util.toolarge.LocalPersistenceObject;
import com.weltatix.mobile.widget.TTextView;

import java.util.ArrayList;

public abstract class FRInstallmentBase extends FRPaymentCreditCardBase {
    public static final String KEY_FRAGMENT_TAG_PICK_PAYMENT = "FRPickPaymentMethodSelection";
    public static final String BUNDLE_TAG_CURRENCY_OFFER = "bundleTagCurrencyOffer";
    public static final String BUNDLE_TAG_TRY_CURRENCY_OFFER = "bundleTagTryCurrencyOffer";
    public static final String WORLD_PAY = "WorldPay";

    /**
     * Position in installmentOption's installment list, with -1 meaning a single (one-shot)
     * payment. The minus and plus handlers keep it between -1 and size-1.
     */
    public int currentInstallmentIndex = -1;
    /**
     * Count currently shown in tvCount, read from the installment list at currentInstallmentIndex
     * whenever a step lands on a real index.
     */
    public int installmentCount = 0;
    /**
     * When true, showCurrencyOffer adds the foreign-card button and its positive button re-prices
     * the flow in TRY. It is restored by readBundleData.
     */
    public boolean currencyOffer;
    /**
     * Chooses the dialog texts in showCurrencyOffer. Its positive button clears it when
     * currencyOffer is false.
     */
    public boolean tryCurrencyOffer;
    public static final int TYPE_INSTALLMENT_ALL = 1;
    public static final int TYPE_INSTALLMENT_BIN = 2;
    public static final int TYPE_INSTALLMENT_VALIDATE = 3;
    /**
     * Set by getInstallmentOptions. In the request itself, only TYPE_INSTALLMENT_ALL changes
     * anything: it keeps the card number out.
     */
    public int installmentRequestType;

    /**
     * Null until a card-info response arrives or until it is copied from pageData in
     * onViewCreated. resetInstallmentLayout sets it back to null.
     */
    private THYInstallmentOption installmentOption;
    private TTextView tvCount;
    private ImageView imPlus;
    private ImageView imMinus;
    private LinearLayout installmentContainer;
    private LinearLayout llLogo;
    private HorizontalScrollView svLogo;
    private LinearLayout llTaxInfo;
    private TTextView tvTaxWarning;
    private TTextView tvInstallment;

    public String mSessionId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restoring after super means getArguments and any saved state are available before the
        // view is built.
        super.onCreate(savedInstanceState);
        readBundleData(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The flags go through LocalPersistence instead of directly into outState. readBundleData
        // reads them back with LocalPersistence.get on the saved bundle.
        LocalPersistenceObject.Builder builder = new LocalPersistenceObject.Builder();

        builder.putBoolean(BUNDLE_TAG_CURRENCY_OFFER, currencyOffer)
                .putBoolean(BUNDLE_TAG_TRY_CURRENCY_OFFER, tryCurrencyOffer);

        LocalPersistence.getInstance(getBaseContext()).put(this,
                outState, builder.build());

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before resetInstallmentLayout, which writes to tvCount and the plus/minus
        // buttons found here.
        setUpView(view);

        // pageData is assigned here, and every request builder and handler below reads it, so they
        // assume the view has been created.
        pageData = (BasePage) getPageData();

        // Layouts without an installment container skip stepper setup entirely.
        if (installmentContainer != null) {
            // The reset nulls installmentOption, so the option is reloaded from pageData only
            // afterwards. Swapping these two lines would lose it.
            resetInstallmentLayout();

            installmentOption = pageData.getInstallmentOption();
            populateInstallmentLayout();
            installmentContainer.setVisibility(View.VISIBLE);
        }
    }

    private void setUpView(View view) {
        tvCount = view.findViewById(R.id.frPaymentContinue_tvCount);
        imPlus = view.findViewById(R.id.frPaymentContinue_imPlus);
        imMinus = view.findViewById(R.id.frPaymentContinue_imMinus);
        svLogo = view.findViewById(R.id.frPaymentContinue_svHorizontal);

        llLogo = view.findViewById(R.id.frPaymentContinue_llLogo);
        installmentContainer = view.findViewById(R.id.installment_container);
        llTaxInfo = view.findViewById(R.id.frPaymentContinue_llTaxInfo);
        tvTaxWarning = view.findViewById(R.id.frPaymentContinue_tvTaxWarning);
        tvInstallment = view.findViewById(R.id.frPaymentContinue_tvInstallment);

        // Null checks let layouts without stepper buttons reuse this fragment.
        if (imMinus != null) {
            imMinus.setOnClickListener(view1 -> onClickedMinus());
        }

        if (imPlus != null) {
            imPlus.setOnClickListener(view12 -> onClickedPlus());
        }
    }

    private void readBundleData(Bundle savedInstanceState) {
        // Arguments are merged first and restored state second, so a saved flag overrides the
        // value passed in the arguments. If neither bundle has a key, the flag defaults to false.
        Bundle arguments = new Bundle();
        if (getArguments() != null) {
            arguments.putAll(getArguments());
        }

        Bundle restoredInstanceState = LocalPersistence.getInstance(getBaseContext()).get(savedInstanceState);
        if (restoredInstanceState != null) {
            arguments.putAll(restoredInstanceState);
        }

        currencyOffer = arguments.getBoolean(BUNDLE_TAG_CURRENCY_OFFER, false);
        tryCurrencyOffer = arguments.getBoolean(BUNDLE_TAG_TRY_CURRENCY_OFFER, false);
    }

    @Override
    public void processPayment() {
        // Maps the stepper position to a count. At -1 both the installment count and the external
        // payment code become 0. Example: list [2, 3, 6] at index 1 gives count 3 and code 3. With
        // a null option or an empty list and an index other than -1, nothing is written and
        // earlier values stay.
        if (currentInstallmentIndex == -1) {
            pageData.setInstallmentCount(0);
            pageData.getCreditCardData().setExtPaymentCode(0);
        } else if (installmentOption != null && !CollectionUtil.isNullOrEmpty(installmentOption.getInstallmentList())) {
            pageData.setInstallmentCount(installmentOption.getInstallmentList().get(currentInstallmentIndex));
            pageData.getCreditCardData().setExtPaymentCode(installmentOption.getInstallmentList().get(currentInstallmentIndex));
        }

        // Runs after the count is stored so the superclass payment sees the chosen installment.
        super.processPayment();
    }

    /**
     * Performs the same index-to-count mapping as processPayment but without submitting, so
     * callers can sync pageData on their own.
     */
    public void setInstallationCount() {
        if (currentInstallmentIndex == -1) {
            pageData.setInstallmentCount(0);
            pageData.getCreditCardData().setExtPaymentCode(0);
        } else if (!CollectionUtil.isNullOrEmpty(installmentOption.getInstallmentList())) {
            pageData.setInstallmentCount(installmentOption.getInstallmentList().get(currentInstallmentIndex));
            pageData.getCreditCardData().setExtPaymentCode(installmentOption.getInstallmentList().get(currentInstallmentIndex));
        }
    }

    private void populateInstallmentLayout() {
        // Plus is enabled only when at least one installment exists. Minus starts disabled because
        // the index starts at one-shot. The displayed text is left to resetInstallmentLayout,
        // which callers run first.
        plusButtonPassiveControl(installmentOption == null || installmentOption.getInstallmentList() == null || installmentOption.getInstallmentList().size() == 0);
        minusButtonPassiveControl(true);
        currentInstallmentIndex = -1;
    }

    public void getCardLogoOrder() {
        GetCardLogoOrderRequest request = new GetCardLogoOrderRequest();
        setCardLogoOrderRequest(request);
        enqueue(request);
    }

    private void setCardLogoOrderRequest(GetCardLogoOrderRequest request) {
        // Currency follows the active flow. The payment-kind checks come before the module checks,
        // and the first matching branch decides the transaction type and option list.
        request.setCurrency(getCurrencyByFlow());

        if (isReservationTicketingPayment()) {
            request.setOptionList(pageData.getOptionList());
            request.setTransactionType(TransactionType.PAY_FLY);
        } else if (isReservationOptionPayment()) {
            request.setTransactionType(TransactionType.RESERVATION_OPTION);
            request.setOptionList(pageData.getOptionList());
        } else if (isBusinessUpgradePayment()) {
            request.setTransactionType(TransactionType.BUP);
            request.setOptionList(pageData.getOptionList());
        } else if (isMyTripsAncillaryPayment()) {
            request.setTransactionType(TransactionType.ANCILLARY_SELL);
            request.setOptionList(pageData.getOptionList());
        } else if (getModuleType() == ModuleType.BOOKING) {
            // In booking, two or more paid ancillaries count as a general ancillary sale before
            // single baggage or seat sales are considered. Plain bookings fall back to ticketing.
            if (pageData.hasPaymentAtLeastTwoAncillary()) {
                request.setTransactionType(TransactionType.ANCILLARY_SELL);
            } else if (pageData.hasPaymentForBaggage()) {
                request.setTransactionType(TransactionType.BAGGAGE_SELL);
            } else if (pageData.hasPaymentForSeat()) {
                request.setTransactionType(TransactionType.SEAT_SELL);
            } else {
                request.setTransactionType(TransactionType.TICKETING);
            }

            request.setOptionList(pageData.getOptionList());
        } else if (getModuleType() == ModuleType.REISSUE) {
            // Reissue also checks for paid meals, and otherwise derives the type from the reissue
            // type, ticketed state and award flag. The option list always comes from the
            // reissue-type helper, even for ancillary sales.
            if (pageData.hasPaymentAtLeastTwoAncillary()) {
                request.setTransactionType(TransactionType.ANCILLARY_SELL);
            } else if (pageData.hasPaymentForBaggage()) {
                request.setTransactionType(TransactionType.BAGGAGE_SELL);
            } else if (pageData.hasPaymentForPaidMeal()) {
                request.setTransactionType(TransactionType.PAID_MEAL_SELL);
            } else if (pageData.hasPaymentForSeat()) {
                request.setTransactionType(TransactionType.SEAT_SELL);
            } else {
                request.setTransactionType(ReissueUtil.Companion.getTransactionTypeByReissueType(pageData.getReissueType(),
                        pageData.isTicketed(), pageData.isAward()));
            }
            request.setOptionList(ReissueUtil.Companion.getOptionListByReissueType(pageData.getReissueType(), pageData));
        } else if (getModuleType() == ModuleType.SEAT) {
            if (isMenuFlow() || pageData.hasPaymentForSeat()) {
                request.setTransactionType(TransactionType.SEAT_SELL);
            } else {
                request.setTransactionType(TransactionType.TICKETING);
            }
            // An exit from a reissue flow into seat selection takes its options from the reissue
            // helper instead of pageData's option list.
            if (pageData.isReissueExitFlow()) {
                request.setOptionList(ReissueUtil.Companion.getOptionListByReissueType(pageData.getReissueType(), pageData));
            } else {
                request.setOptionList(pageData.getOptionList());
            }
        } else if (getModuleType() == ModuleType.MILES) {
            request.setTransactionType(TransactionType.AWARD_TICKET);
            request.setOptionList(pageData.getOptionList());
        } else if (getModuleType() == ModuleType.EXTRA_BAGGAGE) {
            request.setTransactionType(TransactionType.BAGGAGE_SELL);
            request.setOptionList(pageData.getCurrentFlights());
        } else if (getModuleType() == ModuleType.PAID_MEAL) {
            request.setTransactionType(TransactionType.PAID_MEAL_SELL);
            request.setOptionList(pageData.getCurrentFlights());
        } else if (getModuleType() == ModuleType.CHECK_IN) {
            // Check-in sets only the transaction type and sends no option list.
            request.setTransactionType(TransactionType.CHECKIN_SEAT_SELL);
        } else if (getModuleType() == ModuleType.SPEQ) {
            request.setTransactionType(TransactionType.SPORTS_EQUIPMENT);
            request.setOptionList(pageData.getCurrentFlights());
        } else if (getModuleType() == ModuleType.LOUNGE) {
            request.setTransactionType(TransactionType.LOUNGE_SELL);
            request.setOptionList(pageData.getCurrentFlights());
        } else if (getModuleType() == ModuleType.PETC_AVIH) {
            request.setOptionList(pageData.getCurrentFlights());
            request.setTransactionType(TransactionType.PETC_AVIH_SELL);
        }

        // Miles&Smiles replaces whatever transaction type was chosen above but keeps the option
        // list already set.
        if (isMilesAndSmiles()) {
            request.setTransactionType(TransactionType.MS_CREDIT_CARD);
        }
    }

    /**
     * Copies each offer item of the re-priced response into a reservation option item, in the same
     * order.
     */
    private ArrayList<THYReservationOptionOfferItem> getOfferFromResponse(ChangeReservationOptionsCurrencyResponse response) {
        ArrayList<THYReservationOptionOfferItem> itemList = new ArrayList<>();

        for (int i = 0; i < response.getResultInfo().getOffer().getOfferItemList().size(); i++) {
            THYReservationOptionOfferItem item = new THYReservationOptionOfferItem();
            OfferItem offerItem = response.getResultInfo().getOffer().getOfferItemList().get(i);

            item.setOfferType(offerItem.getOfferType());
            item.setCatalogType(offerItem.getCatalogType());
            item.setOfferItemID(offerItem.getOfferItemID());
            item.setTotalFare(offerItem.getTotalFare());
            item.setAllowedActionList((ArrayList) offerItem.getAllowedActionList());

            // The fare is filled only when the total fare carries a base fare; otherwise the
            // item's fare stays unset.
            if (offerItem.getTotalFare() != null && offerItem.getTotalFare().getBaseFare() != null) {
                item.setFare(offerItem.getTotalFare().getBaseFare());
            }

            item.setOptDescription(offerItem.getOptDescription());
            item.setPassengerServiceList(offerItem.getPassengerServiceList());

            itemList.add(item);
        }

        return itemList;
    }

    public void onClickedMinus() {
        // Steps back one installment. Example with list [2, 3, 6]: index 2 goes to 1 and shows 3.
        // Index 0 drops to -1, shows the one-shot text in the smaller style, hides the installment
        // label and disables minus. Plus is re-enabled in both branches because stepping down
        // always leaves room above.
        if (currentInstallmentIndex - 1 >= 0) {
            currentInstallmentIndex--;
            plusButtonPassiveControl(false);
            installmentCount = installmentOption.getInstallmentList().get(currentInstallmentIndex);
            tvCount.setText(String.valueOf(installmentCount));
        } else {
            currentInstallmentIndex = -1;
            tvCount.setTextAppearance(R.style.TextLarge_Black, FontType.EXTRA_BOLD);
            tvCount.setText(getStrings(R.string.OneShot));
            tvInstallment.setVisibility(View.GONE);
            minusButtonPassiveControl(true);
            plusButtonPassiveControl(false);
        }
    }

    public void onClickedPlus() {
        // Does nothing once the last index is reached. This also guards the list lookup below
        // against going out of range.
        if (currentInstallmentIndex + 1 < installmentOption.getInstallmentList().size()) {
            currentInstallmentIndex++;
            installmentCount = installmentOption.getInstallmentList().get(currentInstallmentIndex);

            tvCount.setText(String.valueOf(installmentCount));
            // The number uses a larger style than the one-shot text shown at -1.
            tvCount.setTextAppearance(R.style.TextXXLarge_Black, FontType.EXTRA_BOLD);

            tvInstallment.setVisibility(View.VISIBLE);
            // Disables plus when the new index is the last one. Example: size 3 and index 2 gives
            // 3 > 2, so plus is disabled.
            if (currentInstallmentIndex + 1 > installmentOption.getInstallmentList().size() - 1) {
                plusButtonPassiveControl(true);
            }
            minusButtonPassiveControl(false);
        }
    }

    @Subscribe
    public void onResponse(GetCardInfoResponse response) {
        // Clears the previous card's option and disables both buttons so stale installments are
        // not offered while the new list is applied. populateInstallmentLayout at the end resets
        // the index.
        resetInstallmentLayout();

        // Only the first installment item in the response drives the stepper.
        installmentOption = response.getInstallmentOptionsInfo().getInstallmentItemList().get(0);
        pageData.setPspTypeInfo(response.getInstallmentOptionsInfo().getPspTypeInfo());

        THYTokenizationInfo tokenizationInfo = response.getInstallmentOptionsInfo().getTokenizationInfo();

        // A previously stored tokenization info is kept when the response carries none.
        if (tokenizationInfo != null) {
            pageData.setTokenizationInfo(tokenizationInfo);
        }

        // The card origin from the installment option is copied onto both the newly entered card
        // and the saved card, whichever exists.
        if (pageData.getCreditCardData() != null && installmentOption != null) {
            pageData.getCreditCardData().setCardOrigin(installmentOption.getCardOrigin());
        }
        if (pageData.getSavedCreditCard() != null && pageData.getSavedCreditCard().getCreditCardInfo() != null &&
                installmentOption != null) {
            pageData.getSavedCreditCard().getCreditCardInfo().setCardOrigin(installmentOption.getCardOrigin());
        }
        pageData.setShowTaxId(response.getInstallmentOptionsInfo().isShowTaxId());

        // A non-empty tax warning is shown as HTML with clickable links and kept on pageData, so
        // resetInstallmentLayout can redisplay it. Otherwise the stored message is cleared and the
        // row hidden.
        if (response.getInstallmentOptionsInfo() != null && response.getInstallmentOptionsInfo().getTaxWarning() != null && !response.getInstallmentOptionsInfo().getTaxWarning().isEmpty()) {
            llTaxInfo.setVisibility(View.VISIBLE);
            pageData.setTaxMessage(response.getInstallmentOptionsInfo().getTaxWarning());
            tvTaxWarning.setText(StringsUtil.getHtmlText(response.getInstallmentOptionsInfo().getTaxWarning()));
            tvTaxWarning.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            pageData.setTaxMessage(null);
            if (llTaxInfo != null) {
                llTaxInfo.setVisibility(View.GONE);
            }
        }

        // The JWT and WorldPay session are cleared on every response. The JWT is set again below
        // only for the WorldPay PSP.
        pageData.setGetCardInfoJWTValue(null);
        pageData.setWorldPaySessionId(null);

        // The tax country is overwritten only by a non-empty card country; otherwise the earlier
        // value stays.
        if(response.getInstallmentOptionsInfo().getCardCountry() != null && !response.getInstallmentOptionsInfo().getCardCountry().isEmpty()){
            pageData.setTaxCountryCode(response.getInstallmentOptionsInfo().getCardCountry());
        }

        // When the PSP is WorldPay, its JWT is stored and the Cardinal initialization service is
        // started with it.
        if (pageData.getPspTypeInfo().getPspType() != null && response.getInstallmentOptionsInfo().getPspTypeInfo().getPspType().equals(WORLD_PAY)) {
            pageData.setGetCardInfoJWTValue(response.getInstallmentOptionsInfo().getPspTypeInfo().getJwtValue());
            executeCardinalInitService(pageData, response.getInstallmentOptionsInfo().getPspTypeInfo().getJwtValue(), getModuleType(), null);
        }

        // Runs last so the plus button reflects the newly received list.
        populateInstallmentLayout();
    }

    @Override
    public void onResponse(GetAncillaryAskResponse response) {
        super.onResponse(response);
    }

    private void sendChangeReservationOptionCurrencyRequest(String currency) {
        // Always identifies the reservation by PNR and last name as a booking-module, in-flow
        // request without a promo code.
        ChangeReservationOptionCurrencyRequest request = new ChangeReservationOptionCurrencyRequest();

        request.setCurrency(currency);
        request.setModuleType(ModuleType.BOOKING);
        request.setSourceType(SourceType.IN_FLOW);
        request.setPromoCode(null);
        request.setReservationIdentifier(pageData.getPnr(), pageData.getLastName());
        prepareReservationOptionCurrencyRequest(request);

        enqueue(request);
    }

    private void prepareReservationOptionCurrencyRequest(ChangeReservationOptionCurrencyRequest request) {
        // When no selected option of the reservation catalog exists, an empty OfferItem is still
        // attached to the request.
        OfferItem offerItem = new OfferItem();
        THYReservationOptionOfferItem reservationOfferItem = pageData.getSelectedReservationOption();

        if (reservationOfferItem != null && reservationOfferItem.getCatalogType().equals(CatalogType.RESERVATION.getCatalogType())) {
            offerItem.setOfferType(reservationOfferItem.getOfferType());
            offerItem.setCatalogType(reservationOfferItem.getCatalogType());
            offerItem.setOfferItemID(reservationOfferItem.getOfferItemID());
            offerItem.setTotalFare(reservationOfferItem.getTotalFare());
            offerItem.setPassengerServiceList(reservationOfferItem.getPassengerServiceList());
            // The catalog order is fixed at 0 and no unique id is sent for the single reservation
            // item.
            offerItem.setCatalogOrder(0);
            offerItem.setOfferItemUniqueID(null);
        }

        request.setReservationOfferItem(offerItem);
    }

    public void onResponse(ChangeReservationOptionsCurrencyResponse response) {
        // A response without result info leaves pricing untouched.
        if (response.getResultInfo() == null)
            return;

        THYReservationOptionsInfo reservationOptionsInfo = pageData.getReservationOptionInfo();
        // The re-priced items replace the stored list, and the first one becomes the selected
        // option.
        reservationOptionsInfo.setItemList(getOfferFromResponse(response));

        pageData.setReservationOptionInfo(reservationOptionsInfo);

        pageData.setSelectedReservationOption(pageData.getReservationOptionInfo().getItemList().get(0));

        // The bundle offers are rebuilt from the re-priced first item before setFares recomputes
        // totals.
        pageData.setBundleOfferList(updateBundleOfferList(reservationOptionsInfo));

        setFares();

        // When the currency dialog triggered this switch in a cash-and-miles flow, the
        // cash-and-miles picker opens. The flag is then cleared so later responses do not reopen
        // it.
        if (pageData.isCM() && isForeinChangeTurkish) {
            showFragment(FRCashAndMiles.newInstance(getPaymentTransactionType(), getFlowStarterModule(), getSelectedAncillaries()), KEY_FRAGMENT_TAG_PICK_PAYMENT);
            isForeinChangeTurkish = false;
        }
    }

    private ArrayList<BundleOffer> updateBundleOfferList(THYReservationOptionsInfo reservationOptionsInfo) {
        // Keeps the id and owner of the first existing bundle offer and replaces its items with
        // one item built from the first re-priced reservation option. Any other bundle offers are
        // dropped. Both the existing bundle list and the item list need at least one entry.
        BundleOffer currentBundleOffer = new BundleOffer();
        currentBundleOffer.setOfferId(pageData.getBundleOfferList().get(0).getOfferId());
        currentBundleOffer.setOwner(pageData.getBundleOfferList().get(0).getOwner());

        OfferItem currentOfferItem = new OfferItem();

        currentOfferItem.setOfferItemID(reservationOptionsInfo.getItemList().get(0).getOfferItemID());
        currentOfferItem.setOfferType(reservationOptionsInfo.getItemList().get(0).getOfferType());
        currentOfferItem.setTotalFare(reservationOptionsInfo.getItemList().get(0).getTotalFare());
        currentOfferItem.setCatalogType(reservationOptionsInfo.getItemList().get(0).getCatalogType());
        currentOfferItem.setPassengerServiceList(reservationOptionsInfo.getItemList().get(0).getPassengerServiceList());

        ArrayList<OfferItem> currentOfferItemList = new ArrayList<>();
        currentOfferItemList.add(currentOfferItem);

        currentBundleOffer.setOfferItemList(currentOfferItemList);

        ArrayList<BundleOffer> bundleOfferList = new ArrayList<>();
        bundleOfferList.add(currentBundleOffer);

        return bundleOfferList;
    }

    private void setFares() {
        // A price specific to the payment transaction type is preferred. Otherwise the general
        // total and mile price are used.
        if (getTotalPriceByPaymentTransactionType() != null) {
            updateTotalPrice(getTotalPriceByPaymentTransactionType());
        } else
            updateTotalPrice(getTotalPrice(), getTotalMilePrice());

        // Price details are refreshed only for ticketing, pay-and-fly and award-ticket flows.
        if (isTicketingFlow() || isPayAndFlyFlow() || isAwardTicketFlow()) {
            updatePriceDetails();
        }
    }

    public void showCurrencyOffer() {
        String title = getStrings(R.string.Warning);
        // With tryCurrencyOffer the dialog offers to continue with a foreign-currency warning.
        // Otherwise it offers to pay in TRY with the card-currency warning.
        String btnPositive = tryCurrencyOffer ? getStrings(R.string.PaymentContinue) : getStrings(R.string.PayInTRY);
        String btnNegative = getStrings(R.string.PayWithForeignCard);
        String content = tryCurrencyOffer ? getStrings(R.string.CardForeignCurrencyWarning) : getStrings(R.string.TRCardForeignCurrencyWarning);

        final DGWarning dgCurrencyOffer = new DGWarning(getContext());
        dgCurrencyOffer.setTitle(title);
        dgCurrencyOffer.setPositiveButtonText(btnPositive);
        // The foreign-card button appears only when a currency change is on offer.
        if (currencyOffer)
            dgCurrencyOffer.setNegativeButtonText(btnNegative);
        dgCurrencyOffer.setContentText(content);
        dgCurrencyOffer.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                // Marks the change to Turkish currency, then re-prices in TRY. Extra-service flows
                // use the ancillary ask, reservation-option payments use the currency-change
                // request, and all other flows use a fares request. Only the fares path converts
                // analytics leg prices and flags the currency code as changed.
                if (currencyOffer) {
                    isForeinChangeTurkish = true;
                    if (isExtraFlow()) {
                        sendAncillaryAskRequest("try".toUpperCase());
                    } else if (isReservationOptionPayment()) {
                        sendChangeReservationOptionCurrencyRequest("try".toUpperCase());
                    } else {
                        GA4Util.convertLegPriceList(pageData.getCurrencyCode(), "try".toUpperCase());
                        sendFaresRequest("try".toUpperCase());
                        pageData.setCurrencyCodeChanged(true);
                    }
                } else if (tryCurrencyOffer) {
                    // Without a currency change, confirming only clears the flag and closes the
                    // dialog.
                    tryCurrencyOffer = false;
                    dgCurrencyOffer.dismiss();
                }
            }

            @Override
            public void onNegativeClicked() {
                super.onNegativeClicked();
                // Hands the choice to a hook that does nothing here and is overridden where a
                // foreign-card path exists.
                onPayWithForeignCardClicked();
            }
        });
        dgCurrencyOffer.show();
    }

    public void onPayWithForeignCardClicked() {
    }

    public void resetInstallmentLayout() {
            // Puts the stepper into one-shot state with both buttons disabled and the option
            // cleared. populateInstallmentLayout later re-enables plus if options exist.
            tvCount.setText(getStrings(R.string.OneShot));
            tvCount.setTextAppearance(R.style.TextLarge_Black, FontType.EXTRA_BOLD);
            minusButtonPassiveControl(true);
            plusButtonPassiveControl(true);
            installmentOption = null;

        // A stored tax message is redisplayed only for BRL or ARS totals. For other currencies the
        // row's visibility is left as it was.
        if (!TextUtils.isEmpty(pageData.getTaxMessage()) && ("BRL".equals(pageData.getCurrencyCode())||"ARS".equals(pageData.getCurrencyCode()))) {
            llTaxInfo.setVisibility(View.VISIBLE);
            tvTaxWarning.setText(StringsUtil.getHtmlText(pageData.getTaxMessage()));
            tvTaxWarning.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void setCardLogos(GetCardLogoOrderResponse response, HorizontalScrollView swScroller, LinearLayout llContainer) {
        // Draws nothing unless both the general and the secure logo lists are non-empty.
        if (response == null || response.getResultInfo() == null || CollectionUtil.isNullOrEmpty(response.getResultInfo().getLogoList()) || CollectionUtil.isNullOrEmpty(response.getResultInfo().getSecureLogoList()))
            return;

        // General logos go to the caller's container. Secure logos always go to this fragment's
        // own logo strip.
        if (swScroller != null && llContainer != null) {
            setCardLogos(response.getResultInfo().getLogoList(), swScroller, llContainer);
        }

        setCardLogos(response.getResultInfo().getSecureLogoList(), svLogo, llLogo);
    }

    private void setCardLogos(ArrayList<String> imgList, HorizontalScrollView swScroller, LinearLayout llContainer) {
        // Each entry is a key resolved to a URL through app data. Keys without a URL are skipped.
        for (String item : imgList) {
            ImageView img = new ImageView(getContext());
            THYWebInfo webInfo = THYAppData.getInstance().getWebUrl(item);
            if (webInfo == null || TextUtils.isEmpty(webInfo.getUrl()))
                continue;

            Glide.with(getContext()).load(webInfo.getUrl()).into(img);

            // Adding the view first gives the image layout params from its parent; a freshly
            // created ImageView has none, so the lookup below would be null.
            llContainer.addView(img);

            ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
            // Each logo is 80x40 dp with 8 dp horizontal padding, converted to pixels for the
            // device density.
            layoutParams.width = DeviceUtil.dp2px(getContext(), 80);
            layoutParams.height = DeviceUtil.dp2px(getContext(), 40);
            int margin = DeviceUtil.dp2px(getContext(), 8);
            img.setPadding(margin, 0, margin, 0);

            img.setLayoutParams(layoutParams);
        }

        // The scroller is shown even if every entry was skipped.
        swScroller.setVisibility(View.VISIBLE);
    }

    public void getInstallmentOptions(int requestType, String cardNumber) {
        installmentRequestType = requestType;
        GetCardInfoRequest request = new GetCardInfoRequest();

        // Wallet card payments send the card cost only when it is non-zero; otherwise the request
        // carries no amount. All other payments send the flow's total.
        if (pageData.getWalletSelectedActionType() == WalletPaymentActionType.WALLET_CARD) {
            if (pageData.getWalletInfo() != null && pageData.getWalletInfo().getCreditCardCost() != null
                    && pageData.getWalletInfo().getCreditCardCost().getAmount() != 0) {
                request.setAmount(pageData.getWalletInfo().getCreditCardCost().getAmount());
            }
        } else {
            request.setAmount(pageData.getTotalAmountByFlow());
        }

        request.setPnr(pageData.getPnr());
        request.setSurname(pageData.getLastName());

        // A PNR divide in reissue queries the card under the new PNR and surname.
        if (pageData instanceof PageDataReissue) {
            if (((PageDataReissue) pageData).isPnrDivideFlow()) {
                request.setPnr(((PageDataReissue) pageData).getNewPnrInfo().getPnr());
                request.setSurname(((PageDataReissue) pageData).getNewPnrInfo().getSurname());
            }
        }

        request.setDomestic(pageData.isDomesticFlight());

        if (pageData.isGC()) {
            request.setPaymentType(PaymentType.GIFT_CARD.getType());
        }

        // The card number is sent only for BIN or validation requests with more than five
        // characters. Example: "12345" has length 5 and is left out, so the response covers the
        // general options.
        if (requestType == TYPE_INSTALLMENT_ALL || TextUtils.isEmpty(cardNumber) || cardNumber.length() <= 5) {
        } else {
            request.setCardNo(cardNumber);
        }

        // Currency comes from the total price when one exists.
        if (getTotalPrice() != null) {
            request.setCurrency(getTotalPrice().getCurrencyCode());
        }

        // Mirrors the logo-order branching, but unticketed bookings go straight to ticketing.
        // Reissue uses only the reissue-type mapping, and modules not listed here send no
        // transaction type.
        if (isReservationTicketingPayment()) {
            request.setTransactionType(TransactionType.PAY_FLY);
        } else if (isReservationOptionPayment()) {
            request.setTransactionType(TransactionType.RESERVATION_OPTION);
        } else if (isBusinessUpgradePayment()) {
            request.setTransactionType(TransactionType.BUP);
        } else if (isMyTripsAncillaryPayment()) {
            request.setTransactionType(TransactionType.ANCILLARY_SELL);
        } else if (getModuleType() == ModuleType.BOOKING) {
            if (!pageData.isTicketed()) {
                request.setTransactionType(TransactionType.TICKETING);
            } else if (pageData.hasPaymentAtLeastTwoAncillary()) {
                request.setTransactionType(TransactionType.ANCILLARY_SELL);
            } else if (pageData.hasPaymentForBaggage()) {
                request.setTransactionType(TransactionType.BAGGAGE_SELL);
            }else if (pageData.hasPaymentForSeat()) {
                request.setTransactionType(TransactionType.SEAT_SELL);
            } else {
                request.setTransactionType(TransactionType.TICKETING);
            }
            // Booking marks a multiple payment when any paid ancillary or a selected insurance is
            // included. Seat only considers ancillaries.
            request.setMultiplePayment(pageData.hasPaymentAncillary() || hasSelectedInsurance());
        } else if (getModuleType() == ModuleType.SEAT) {
            if (isMenuFlow() || pageData.hasPaymentForSeat()) {
                request.setTransactionType(TransactionType.SEAT_SELL);
            } else {
                request.setTransactionType(TransactionType.TICKETING);
            }
            request.setMultiplePayment(pageData.hasPaymentAncillary());
        } else if (getModuleType() == ModuleType.REISSUE) {
            request.setTransactionType(ReissueUtil.Companion.getTransactionTypeByReissueType(pageData.getReissueType(), pageData.isTicketed(), pageData.isAward()));
        } else if (getModuleType() == ModuleType.MILES) {
            request.setTransactionType(TransactionType.AWARD_TICKET);
        } else if (getModuleType() == ModuleType.EXTRA_BAGGAGE) {
            request.setTransactionType(TransactionType.BAGGAGE_SELL);
        } else if (getModuleType() == ModuleType.CHECK_IN){
            request.setTransactionType(TransactionType.CHECKIN_SEAT_SELL);
        }

        enqueue(request);
    }

    private void minusButtonPassiveControl(boolean isPassive) {
        // A passive button is disabled, not clickable and dimmed to 70% opacity. An active one is
        // restored to full opacity.
        if (isPassive) {
            imMinus.setEnabled(false);
            imMinus.setClickable(false);
            imMinus.setAlpha(0.7f);
        } else {
            imMinus.setEnabled(true);
            imMinus.setClickable(true);
            imMinus.setAlpha(1f);
        }
    }

    private void plusButtonPassiveControl(boolean isPassive) {
        if (isPassive) {
            imPlus.setEnabled(false);
            imPlus.setClickable(false);
            imPlus.setAlpha(0.7f);
        } else {
            imPlus.setEnabled(true);
            imPlus.setClickable(true);
            imPlus.setAlpha(1f);
        }
    }
}
