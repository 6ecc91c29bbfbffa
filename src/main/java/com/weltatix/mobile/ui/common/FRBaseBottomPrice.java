/*
 * Drives the bottom price bar shared by several payment fragments: it works out which fare to
 * show, fills the total text, builds the expandable price breakdown list and sets the action
 * button's label and look. The payment type is written into the fragment arguments by
 * setBaseArguments and read back in readBundleData during onCreate. Most fare choices then go
 * through ordered if-else chains over the payment type, the flow checks of the base class and
 * flags on the shared BasePage, where the first match wins. onViewCreated binds the views first,
 * then sets the price, the breakdown and the title, and subclasses later refresh them through the
 * update methods.
 */
package com.weltatix.mobile.ui.common;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.adapter.PriceBreakDownAdapter;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.dialog.DGPromoCode;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYFareOther;
import com.weltatix.mobile.ui.booking.view.CVPromoLayout;
import com.weltatix.mobile.ui.common.util.enums.AncillaryType;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType;
import com.weltatix.mobile.ui.common.util.model.PriceBreakDownViewModel;
import com.weltatix.mobile.ui.common.util.model.PriceItemInfoType;
import com.weltatix.mobile.ui.miles.model.enums.TransactionType;
import com.weltatix.mobile.ui.reissue.PageDataReissue;
import com.weltatix.mobile.ui.reissue.util.enums.FlowType;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.ReissueUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.TaxUtil;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.util.extensions.ViewExtensions;
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil;
import com.weltatix.mobile.util.price.PriceBreakDownClickListener;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Generic bottom bar for BUP, Ancillary, Check-in, Menu fragments
 */
public abstract class FRBaseBottomPrice extends FRBaseFlowAware implements PriceBreakDownClickListener {

    /**
     * Bundle key under which the payment type is kept as its enum ordinal, so the stored value
     * depends on the order of PaymentTransactionType's constants.
     */
    private static final String BUNDLE_TAG_PAYMENT_TYPE = "bundleTagPaymentType";

    /**
     * Shared page state, taken from getPageData in both onCreate and onViewCreated; almost every
     * price method reads it, so it must be set before any of them run.
     */
    public BasePage pageData;

    /**
     * Set only in readBundleData; it is null until onCreate has run, and every isXxxPayment check
     * compares against it.
     */
    private PaymentTransactionType paymentTransactionType;

    /**
     * The view references below are bound in setUpView by id. llPromoCode, clPrice, imTaxArrow and
     * btnAction are null-checked in some places, but updatePriceDetails and the progress methods
     * use clPrice, tvTotal and imTaxArrow directly.
     */
    public CVPromoLayout llPromoCode;
    public ExpandableLayout elTaxLayout;
    public RecyclerView rvPriceBreakDown;
    public ImageView imTaxArrow;
    public ConstraintLayout clPrice;
    public TTextView tvTotalTitle;
    public AutofitTextView tvTotal;
    public TButton btnAction;
    public ProgressBar pbTotal;

    /**
     * Reuses the fragment's existing arguments so that keys written earlier are kept. A null
     * payment type is stored as BOOKING. The call then passes on to the flow-aware base, which
     * stores the flow starter and ancillary set in the same bundle.
     */
    public static <T extends FRBaseBottomPrice> void setBaseArguments(T fragment, PaymentTransactionType paymentTransactionType, FlowStarterModule flowStarterModule, HashSet<AncillaryType> ancillaryTypeSet) {
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putInt(BUNDLE_TAG_PAYMENT_TYPE, paymentTransactionType == null ? PaymentTransactionType.BOOKING.ordinal() : paymentTransactionType.ordinal());
        fragment.setArguments(arguments);

        FRBaseFlowAware.setBaseArguments(fragment, flowStarterModule, ancillaryTypeSet);
    }

    /**
     * Subclasses override this to choose the button set by setActionButtonByType; NONE hides the
     * button.
     */
    public ButtonActionType getButtonActionType() {
        return ButtonActionType.NONE;
    }

    /**
     * Subclasses override this to show the promo code row, which onViewCreated also hides when
     * pageData asks for it.
     */
    public boolean isPromoCodeVisible() {
        return false;
    }

    /**
     * All three conditions must hold. For example, a booking payment with no passenger fares only
     * shows details in the check-in flow.
     */
    public boolean canShowPriceDetail() {
        return canShowPriceDetails() &&
                !isReservationOptionPayment() &&
                (isCheckInFlow() || !CollectionUtil.isNullOrEmpty(pageData.getPassengerFares()));
    }

    /**
     * The order of checks matters. CM and my-trips ancillary payments return true before the
     * business upgrade, reissue and wallet exclusions are looked at, and a booking payment on a
     * reissued page returns false because the reissue check comes first. Any other case shows
     * details unless it is an extra or reissue flow.
     */
    private boolean canShowPriceDetails() {
        if (pageData.isCM()) {
            return true;
        }

        if (isMyTripsAncillaryPayment()) {
            return true;
        }

        if (pageData.isBusinessUpgradePayment()
                || pageData.isReissued()) {
            return false;
        }

        if (pageData.isCreditCardForWallet()) {
            return false;
        }

        if (isBookingPayment()) {
            return true;
        }

        return !(isExtraFlow() || isReissueFlow());
    }

    /**
     * This method returns the currency of the relevant fare.
     * For details, please take a look at {@link #getTotalPrice()} method
     *
     * @return currency code
     */
    public String getCurrencyByFlow() {
        // getTotalPrice is evaluated twice, once for the null check and once for the currency, so
        // both calls must give the same result.
        if (getTotalPrice() == null)
            return null;

        return getTotalPrice().getCurrencyCode();
    }

    public String getTotalPriceTitle() {
        // The reservation option gets its own title; every other payment type shows the generic
        // total label.
        if (isReservationOptionPayment()) {
            return getStrings(R.string.ReservationPriceTitle);
        } else
            return getStrings(R.string.Total);
    }

    /**
     * This method is used to return the fare of the relevant page data by flow
     *
     * @return {@link THYFare}
     */
    public THYFare getTotalPrice() {
        // Branches are tried in order and the first match decides the fare. For a reservation
        // option, a missing option or a missing total fare returns null, which setPrice shows as a
        // free reservation.
        if (isReservationOptionPayment()) {
            if (pageData.getSelectedReservationOption() == null)
                return null;

            if (pageData.getSelectedReservationOption().getTotalFare() == null) {
                return null;
            }
            return pageData.getSelectedReservationOption().getTotalFare().getBaseFare();
        } else if (isBupFlow()) {
            // For business upgrades the offer price is preferred, with the grand total as
            // fallback.
            return pageData.getOfferPriceFare() == null ? pageData.getGrandTotal() : pageData.getOfferPriceFare();
        } else if (isReissueFlow() && !pageData.isGoToPayment()) {
            // Reissue before payment, check-in, menu (unless wallet), my-trips ancillary, sports
            // equipment and lounge all show the ancillary cash total, without miles.
            return pageData.getAncillaryTotalFareWithoutMile();
        } else if (isCheckInFlow()) {
            return pageData.getAncillaryTotalFareWithoutMile();
        } else if (isMenuFlow() && !isWalletPayment()) {
            return pageData.getAncillaryTotalFareWithoutMile();
        } else if (isMyTripsAncillaryPayment()) {
            return pageData.getAncillaryTotalFareWithoutMile();
        } else if (isSportsEquipmentPayment() || isLoungePayment()) {
            return pageData.getAncillaryTotalFareWithoutMile();
        } else if(pageData.isCM()){
            return pageData.getCmPriceFare();
        }else if (isWalletPayment()) {
            return pageData.getSelectedWalletBalanceFare();
        } else if (pageData.isCreditCardForWallet() &&
                pageData.getWalletInfo() != null &&
                pageData.getWalletInfo().getCreditCardCost() != null &&
                pageData.getWalletInfo().getCreditCardCost().getAmount() != 0) {
            return pageData.getWalletInfo().getCreditCardCost();
        } else {
            THYFare totalFare = pageData.getTotalFare();

            // For gift card pages a new fare is built with the gift card price taken off, e.g. a
            // total of 500 and a card price of 120 give 380 in the same currency and sign.
            if (pageData.isGC() && pageData.getGiftCardInfo() != null && pageData.getGiftCardInfo().getPrice() != null) {
                if (totalFare != null) {
                    totalFare = new THYFare(totalFare.getCurrencyCode(), totalFare.getCurrencySign(),
                            totalFare.getAmount() - pageData.getGiftCardInfo().getPrice().getAmount());
                }
            } else {
                // Deduct the gift card amount of a not yet reissued reservation
                if (pageData instanceof PageDataReissue && !pageData.isReissued() && pageData.getReissueType() == null) {
                    // Only for reissue page data that is not yet reissued and has no reissue type.
                    // The amount of the reservation's other fare is subtracted when that fare's
                    // currency code is "GC".
                    if (((PageDataReissue) pageData).getThyReservationDetailInfo() != null) {
                        THYFareOther other = ((PageDataReissue) pageData).getThyReservationDetailInfo().getFareOther();
                        if (totalFare != null && other != null && "GC".equals(other.getCurrencyCode())) {
                            totalFare.setAmount(totalFare.getAmount() - other.getAmount());
                        }
                    }
                }
            }
            return totalFare;
        }
    }

    /**
     * Method for showing if there is any mile selected on Ancillary Page.
     */
    public THYFare getTotalMilePrice() {
        // The chain is ordered like getTotalPrice. Reservation option, manage menu, award reissue,
        // banner and manage flight flows show no miles.
        THYFare totalMilePrice;

        if (isReservationOptionPayment()) {
            totalMilePrice = null;
        } else if (pageData.isManageMenu()) {
            totalMilePrice = null;
        } else if (pageData.isBusinessUpgradePayment()) {
            totalMilePrice = pageData.getOfferMileFare() == null ? pageData.getGrandMile() : pageData.getOfferMileFare();
        } else if (isAwardReissue()) {
            totalMilePrice = null;
        } else if (isBannerFlow()) {
            totalMilePrice = null;
        } else if (isManageFlightFlow()) {
            totalMilePrice = null;
        } else if (pageData.getAncillaryTotalFareWithMile() != null && !isReissueFlow()) {
            // Ancillary miles are added to the grand mile total only in the award ticket flow,
            // e.g. 2000 plus 30000 gives 32000, using the ancillary fare's currency code and sign.
            // Reissue flows skip this and fall to the grand mile.
            double totalMileAmount = pageData.getAncillaryTotalFareWithMile().getAmount() + (isAwardTicketFlow() && pageData.getGrandMile() != null ? pageData.getGrandMile().getAmount() : 0);
            totalMilePrice = new THYFare(pageData.getAncillaryTotalFareWithMile().getCurrencyCode(),
                    pageData.getAncillaryTotalFareWithMile().getCurrencySign(),
                    totalMileAmount);
        } else {
            totalMilePrice = pageData.getGrandMile();
        }

        return totalMilePrice;
    }

    public THYFare getTotalMilFare() {
        // Starts from 0 and folds in ancillary miles (only when PriceUtil.hasAmount accepts them)
        // and then the grand mile through PriceUtil.sumDoublePrices. When both exist, the currency
        // comes from the grand mile, which is assigned last.
        THYFare mileAncillary = null;
        double incMilPriceAmount = 0;
        if (PriceUtil.hasAmount(pageData.getAncillaryTotalFareWithMile())) {
            mileAncillary = pageData.getAncillaryTotalFareWithMile();
            incMilPriceAmount = PriceUtil.sumDoublePrices(pageData.getAncillaryTotalFareWithMile().getAmount(), incMilPriceAmount);
        }

        THYFare getGrandMile = pageData.getGrandMile();
        if (getGrandMile != null) {
            incMilPriceAmount = PriceUtil.sumDoublePrices(pageData.getGrandMile().getAmount(), incMilPriceAmount);
            mileAncillary = getGrandMile;
        }

        // Null only when neither fare was taken; unselectOtherAncillaries uses this instead of
        // getTotalMilePrice.
        return mileAncillary == null ? null : new THYFare(mileAncillary.getCurrencyCode(), mileAncillary.getCurrencySign(), incMilPriceAmount);
    }


    /**
     * Check whether the reissued flight is bought with award or not.
     *
     * @return true if it is an award flight, false otherwise
     */
    private boolean isAwardReissue() {
        // True only for a reissue (non-null reissue type) on an award booking.
        return pageData.getReissueType() != null && pageData.isAward();
    }

    public PaymentTransactionType getPaymentTransactionType() {
        return paymentTransactionType;
    }

    public THYFare getTotalPriceForPayment() {
        // Business upgrade without usable wallet info pays the offer price. The NONE type and
        // reissue flows pay the grand total, wallet pages pay the card cost, and anything else
        // falls back to the displayed total.
        if (isBupFlow() && (!pageData.isWallet() || pageData.getWalletInfo() == null)) {
            return pageData.getOfferPriceFare();
        } else if (isDefaultPaymentType() || isReissueFlow()) {
            return pageData.getGrandTotal();
        } else if (pageData.isWallet() && pageData.getWalletInfo() != null) {
            return pageData.getWalletInfo().getCreditCardCost();
        } else {
            return getTotalPrice();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pageData must be assigned before readBundleData, which writes the package breakdown flag
        // into it when it is non-null.
        pageData = (BasePage) getPageData();
        readBundleData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before any of the steps below touch them.
        pageData = (BasePage) getPageData();
        setUpView(view);

        if (llPromoCode != null)
            Utils.setViewVisibility(llPromoCode, isPromoCodeVisible() && !pageData.isHidePromoCode());

        // The button is set up before the price, so the MANAGE_FLIGHT case reads pageData's
        // extra-seat flag as it stands at this point.
        setActionButtonByType(getButtonActionType());

        // Use the manage booking price details when the sheet is opened from manage booking
        if (getButtonActionType() == ButtonActionType.MANAGE_FLIGHT && pageData.isManageBookingOpened() && pageData.getManageBookingTotalFare() != null) {
            // These values are copied into the grand total, tax and passenger fares before
            // setPrice and updatePriceDetails read them, so the sheet shows the manage booking
            // amounts.
            pageData.setGrandTotal(pageData.getManageBookingTotalFare());
            pageData.setTax(pageData.getManageBookingTax());
            pageData.setPassengerFares(pageData.getManageBookingPassengerFares());
        }

        // Wallet top-up leaves the total, breakdown and title untouched here.
        if (getPaymentTransactionType() != PaymentTransactionType.WALLET_TOP_UP) {
            setPrice();
            updatePriceDetails();
            tvTotalTitle.setText(getTotalPriceTitle());
        }
    }

    private void setUpView(View view) {
        llPromoCode = view.findViewById(R.id.layoutGenericBottom_llPromoCode);
        elTaxLayout = view.findViewById(R.id.layoutGenericBottom_elTaxLayout);
        rvPriceBreakDown = view.findViewById(R.id.layoutGenericBottom_rvPriceBreakDown);
        imTaxArrow = view.findViewById(R.id.layoutGenericBottom_imTaxArrow);
        clPrice = view.findViewById(R.id.layoutGenericBottom_clPrice);
        tvTotalTitle = view.findViewById(R.id.layoutGenericBottom_tvTotalTitle);
        tvTotal = view.findViewById(R.id.layoutGenericBottom_tvTotal);
        btnAction = view.findViewById(R.id.layoutGenericBottom_btnContinue);
        pbTotal = view.findViewById(R.id.layoutGenericBottom_pbTotal);

        // Stored for toggleArrow so that the arrow rotation uses the same duration resource as the
        // expand animation.
        expandAnimDuration = getResources().getInteger(R.integer.bup_view_expand_duration);

        // Tapping either the price area or the arrow toggles the breakdown.
        if (clPrice != null)
            clPrice.setOnClickListener(v -> onClickPriceDetails());
        if (imTaxArrow != null)
            imTaxArrow.setOnClickListener(v -> onClickPriceDetails());
    }

    /**
     * Milliseconds for the arrow rotation; it stays 0 until setUpView reads it.
     */
    public int expandAnimDuration;

    private void setPrice() {
        // Shows the flow-specific cash total together with the flow-specific mile total.
        setPrice(getTotalPrice(), getTotalMilePrice());
    }

    public void setPrice(THYFare totalPriceStr) {
        // Passes null as the cash argument and the given fare as the mile argument of
        // PriceUtil.getSpannableAmountWithMile.
        ViewExtensions.setTextForMultiLine(tvTotal, PriceUtil.getSpannableAmountWithMile(null, totalPriceStr));
    }

    private void setPrice(THYFare totalPriceStr, THYFare totalMileStr) {
        // A selected reservation option with no fare is shown as a free reservation text instead
        // of an amount.
        if (isReservationOptionPayment() && pageData.getSelectedReservationOption() != null && totalPriceStr == null) {
            tvTotal.setText(getStrings(R.string.FreeReservation));
        } else {
            ViewExtensions.setTextForMultiLine(tvTotal, PriceUtil.getSpannableAmountWithMile(totalPriceStr, totalMileStr));
        }
    }

    @Override
    public void readBundleData() {
        super.readBundleData();
        // Missing arguments act as an empty bundle, so the default index 0 selects the first
        // PaymentTransactionType constant.
        Bundle bundle = getArguments() == null ? new Bundle() : getArguments();
        int paymentDtypeType = bundle.getInt(BUNDLE_TAG_PAYMENT_TYPE, 0);
        paymentTransactionType = PaymentTransactionType.values()[paymentDtypeType];

        if (pageData != null) {
            // Package fares go into the breakdown for every fragment except FRManageBooking, which
            // gets them only in booking, my-trips ancillary, award ticket or pay-and-fly flows.
            pageData.setAddPackageFareBreakdown(!(this instanceof FRManageBooking) || isBookingFlow() || isMyTripsAncillaryPayment() || isAwardTicketFlow() || isPayAndFlyFlow());
        }
    }

    public void hasDiscountedPassengerType() {
        // Discounted passenger types first see a disclaimer, and the promo code dialog opens only
        // after its positive button; other passengers get the promo dialog directly.
        if (pageData.isDiscountedPassengerType()) {
            showPrivatePassengerDiscountMessage();
        } else {
            new DGPromoCode(getContext(), R.string.AncillaryPromoCodeBox).show();
        }
    }

    private void showPrivatePassengerDiscountMessage() {
        DialogUtils.showInfoDialog(getContext(), Strings.getString(R.string.SpecialPassengerDiscountDisclaimerMessage), new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                super.onPositiveClicked();
                new DGPromoCode(FRBaseBottomPrice.this.getContext(), R.string.AncillaryPromoCodeBox).show();
            }
        });
    }

    public void onClickPriceDetails() {
        // The expand hook runs only when going from collapsed to expanded, and before the toggle
        // starts.
        if (!elTaxLayout.isExpanded()) {
            onTaxLayoutExpanded();
        }
        // The arrow gets the state from before the toggle: if it was expanded it rotates 180 to 0,
        // if it was collapsed it rotates 0 to 180.
        toggleArrow(imTaxArrow, elTaxLayout.isExpanded());
        elTaxLayout.toggle(true);
    }

    /**
     * Empty hook that subclasses override to react when the breakdown opens.
     */
    public void onTaxLayoutExpanded() {
    }


    @Override
    public void onClickCloseButton() {
        // The breakdown's close control collapses it through the same toggle path.
        onClickPriceDetails();
    }

    @Override
    public void onClickInfoItem(PriceItemInfoType type) {
        // Only the ANCILLARY info type opens a dialog, which shows the ancillary breakdown text
        // from pageData; other types do nothing.
        if (type == PriceItemInfoType.ANCILLARY) {
            DialogUtils.showMessageDialogWithOKButton(getContext(), getStrings(R.string.Detail), pageData.getAncillaryPriceBreakDownPopUpText(), getStrings(R.string.Done), null);
        }
    }

    public void toggleArrow(ImageView view, boolean isExpanded) {
        if (isExpanded) {
            Utils.rotateView(view, 180, 0, expandAnimDuration);
        } else {
            Utils.rotateView(view, 0, 180, expandAnimDuration);
        }

        // setStateDescription exists only from API level 30, so older devices get the rotation
        // without the accessibility state text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (isExpanded) {
                view.setStateDescription(getString(R.string.StateShrinkCD));
            } else {
                view.setStateDescription(getString(R.string.StateExpandCD));
            }
        }
    }

    private void setActionButtonByType(ButtonActionType type) {
        // Does nothing when the layout has no action button.
        if (btnAction == null)
            return;

        switch (type) {
            case CONTINUE:
            case ANCILLARY:
                btnAction.setVisibility(View.VISIBLE);
                btnAction.setText(getStrings(R.string.Continue));
                btnAction.setBackgroundResource(R.drawable.bg_button_selector);
                break;
            case WALLET:
                btnAction.setVisibility(View.VISIBLE);
                btnAction.setText(getStrings(R.string.CreateWallet));
                btnAction.setBackgroundResource(R.drawable.bg_button_selector);
                break;
            case MANAGE_FLIGHT:
                // For manage flight the button is disabled when an extra seat is selected; nothing
                // here enables it again.
                if (pageData != null && pageData.isExtraSeatSelected()) {
                    btnAction.setEnabled(false);
                }
                btnAction.setVisibility(View.VISIBLE);
                btnAction.setText(getStrings(R.string.ManageBooking));
                btnAction.setBackgroundResource(R.drawable.bg_button_selector);
                break;
            case PAY_AND_FLY:
                btnAction.setVisibility(View.VISIBLE);
                btnAction.setText(getStrings(R.string.PayAndFly));
                btnAction.setBackgroundResource(R.drawable.bg_button_selector);
                break;
            case OTHER_OPTIONS:
                btnAction.setVisibility(View.VISIBLE);
                btnAction.setText(getStrings(R.string.OtherOptions));
                btnAction.setBackgroundResource(R.drawable.bg_button_selector);
                break;
            case CURRENCY_EXCHANGE:
                btnAction.setVisibility(View.VISIBLE);
                btnAction.setText(getStrings(R.string.ChangeCurrency));
                btnAction.setBackgroundResource(R.drawable.button_blue);
                break;
            case SEAT:
                btnAction.setVisibility(View.VISIBLE);
                btnAction.setText(getStrings(R.string.SelectSeat));
                btnAction.setBackgroundResource(R.drawable.button_gray);
                break;
            // NONE, and any constant without a case, hides the button.
            default:
                btnAction.setVisibility(View.GONE);
                break;
        }
    }

    public boolean isCheckInPayment() {
        return getPaymentTransactionType() == PaymentTransactionType.CHECK_IN;
    }

    public boolean isReservationOptionPayment() {
        return getPaymentTransactionType() == PaymentTransactionType.RESERVATION;
    }

    public boolean isReservationTicketingPayment() {
        return getPaymentTransactionType() == PaymentTransactionType.RESERVATION_TICKETING;
    }

    public boolean isBookingPayment() {
        return getPaymentTransactionType() == PaymentTransactionType.BOOKING;
    }

    public boolean isMyTripsAncillaryPayment() {
        return getPaymentTransactionType() == PaymentTransactionType.MY_TRIPS_ANCILLARY;
    }

    public boolean isAwardTicketPayment() {
        return getPaymentTransactionType() == PaymentTransactionType.AWARD_TICKET;
    }

    public boolean isBusinessUpgradePayment() {
        return getPaymentTransactionType() == PaymentTransactionType.BUP;
    }

    public boolean isSeatPayment() {
        return getPaymentTransactionType() == PaymentTransactionType.SEAT;
    }

    public boolean isBaggagePayment() {
        return getPaymentTransactionType() == PaymentTransactionType.BAGGAGE;
    }

    public boolean isPaidMealPayment() {
        return getPaymentTransactionType() == PaymentTransactionType.PAID_MEAL;
    }

    public boolean isLoungePayment() {
        return getPaymentTransactionType() == PaymentTransactionType.LOUNGE;
    }

    public boolean isPetcAvihPayment() {
        return getPaymentTransactionType() == PaymentTransactionType.PETC_AVIH_SELL;
    }

    public boolean isSportsEquipmentPayment() {
        return getPaymentTransactionType() == PaymentTransactionType.SPORTS_EQUIPMENT;
    }

    public boolean isDefaultPaymentType() {
        return getPaymentTransactionType() == PaymentTransactionType.NONE;
    }

    public boolean isWalletPayment() {
        return getPaymentTransactionType() == PaymentTransactionType.WALLET_TOP_UP;
    }

    public boolean isGcPayment() {
        // True only for reissue page data whose reservation details carry an other fare with
        // currency code "GC".
        if (pageData instanceof PageDataReissue && ((PageDataReissue) pageData).getThyReservationDetailInfo()!= null) {
            THYFareOther other = ((PageDataReissue) pageData).getThyReservationDetailInfo().getFareOther();
            if (other != null) {
                return "GC".equals(other.getCurrencyCode());
            }
        }
        return false;
    }

    public TransactionType setTransActionType() {
        // Checks run in order and the first match wins, with payment type checks placed before the
        // reissue, award ticket and check-in flow checks. Returns null when nothing matches.
        if (isReservationTicketingPayment()) {
            return TransactionType.PAY_FLY;
        } else if (isReservationOptionPayment()) {
            return TransactionType.RESERVATION_OPTION;
        } else if (isBusinessUpgradePayment()) {
            return TransactionType.BUP;
        } else if (isMyTripsAncillaryPayment()) {
            return TransactionType.ANCILLARY_SELL;
        } else if (isPetcAvihPayment()) {
            return TransactionType.PETC_AVIH_SELL;
        } else if (isSportsEquipmentPayment()) {
            return TransactionType.SPORTS_EQUIPMENT;
        } else if (isLoungePayment()) {
            return TransactionType.LOUNGE_SELL;
        } else if (isBookingPayment()) {
            return TransactionType.TICKETING;
        } else if (isSeatPayment()) {
            // A seat payment with no seat charge outside the menu flow is sent as ticketing
            // instead of a seat sale.
            if (!pageData.hasPaymentForSeat() && !isMenuFlow())
                return TransactionType.TICKETING;
            else
                return TransactionType.SEAT_SELL;
        } else if (isReissueFlow()) {
            // For reissues the type comes from the reissue type, ticketed state and award flag.
            return ReissueUtil.Companion.getTransactionTypeByReissueType(pageData.getReissueType(), pageData.isTicketed(), pageData.isAward());
        } else if (isAwardTicketFlow()) {
            return TransactionType.AWARD_TICKET;
        } else if (isBaggagePayment()) {
            return TransactionType.BAGGAGE_SELL;
        } else if (isCheckInFlow()) {
            return TransactionType.CHECKIN_SEAT_SELL;
        } else {
            return null;
        }
    }

    public void setActionButtonStateWithBackground(boolean flag) {
        // Enabled uses the red background and disabled uses the gray one; both set the same bold
        // text style.
        if (flag) {
            btnAction.setEnabled(true);
            btnAction.setTextAppearance(R.style.TextNormal, FontType.BOLD);
            btnAction.setBackgroundResource(R.drawable.button_red);
        } else {
            btnAction.setEnabled(false);
            btnAction.setTextAppearance(R.style.TextNormal, FontType.BOLD);
            btnAction.setBackgroundResource(R.drawable.button_gray);
        }
    }

    public void setFromAccessibilityFlow(FlowType type) {
        pageData.setFromAccessibilityFlow(type);
    }

    public void setFromAncillaryBannerFlow(FlowType type) {
        pageData.setFromAncillaryBannerFlow(type);
    }

    public void setActionButtonState(boolean flag) {
        // Changes only the enabled state and leaves the background as it is.
        btnAction.setEnabled(flag);
    }

    public void updateTotalPrice(THYFare totalPrice) {
        // Clears the mile part of the total.
        setPrice(totalPrice, null);
    }

    public void updateTotalPrice(THYFare totalPrice, THYFare totalMilePrice) {
        setPrice(totalPrice, totalMilePrice);
    }

    public void updatePriceDetails() {
        // Shows the arrow and makes the price area clickable only when details are allowed; the
        // list is rebuilt only in that case.
        boolean canShowPriceDetails = canShowPriceDetail();
        Utils.setViewVisibility(imTaxArrow, canShowPriceDetails);
        clPrice.setClickable(canShowPriceDetails);
        if (canShowPriceDetails) {
            setTaxItemsAndListener(pageData);
        }
    }

    public void updateAndSetPriceDetails() {
        updatePriceDetails();
        setPrice();
    }

    public void updatePriceDetails(BasePage clonePageData) {
        // Visibility is still decided from this fragment's pageData through canShowPriceDetail,
        // while the list items come from the given page data.
        boolean canShowPriceDetails = canShowPriceDetail();
        Utils.setViewVisibility(imTaxArrow, canShowPriceDetails);
        clPrice.setClickable(canShowPriceDetails);
        if (canShowPriceDetails) {
            setTaxItemsAndListener(clonePageData);
        }
    }

    public void updatePriceDetailsForAward() {
        // Skips canShowPriceDetail, so award screens always get the arrow, the clickable price
        // area and the breakdown.
        Utils.setViewVisibility(imTaxArrow, true);
        clPrice.setClickable(true);
        setTaxItemsAndListener(pageData);
    }

    public THYFare getTotalPriceByPaymentTransactionType() {
        // Only baggage, seat and pet/AVIH types give a fare; every other type returns null. Cash
        // fares are preferred over mile fares.
        final PaymentTransactionType paymentTransactionType = getPaymentTransactionType();
        switch (paymentTransactionType) {
            case BAGGAGE:
                return pageData.getBaggageFare() != null ? pageData.getBaggageFare() : pageData.getBaggageFareMile();
            case SEAT:
                return getTotalPricesForSeat();
            case PETC_AVIH_SELL:
                return pageData.getPetcAvihFare();
        }
        return null;
    }

    private THYFare getTotalPricesForSeat() {
        // Adds five entries (seat, seat package offer, baggage, sports equipment, CIP), each
        // taking the cash fare before the mile fare. The package offer has no mile fallback, so an
        // entry can be null when both fares are missing.
        List<THYFare> faresToSumList = new ArrayList<>();
        faresToSumList.add(pageData.getSeatFare() != null ? pageData.getSeatFare() : pageData.getSeatFareMile());
        faresToSumList.add(pageData.getSeatPackageOfferFare());
        faresToSumList.add(pageData.getBaggageFare() != null ? pageData.getBaggageFare() : pageData.getBaggageFareMile());
        faresToSumList.add(pageData.getSpeqFare() != null ? pageData.getSpeqFare() : pageData.getSpeqFareMile());
        faresToSumList.add(pageData.getCipFare() != null ? pageData.getCipFare() : pageData.getCipFareMile());
        return PriceUtil.sumPrices(faresToSumList);
    }

    private void setTaxItemsAndListener(BasePage clonePageData) {
        // This fragment is passed as the click listener, so close and info taps from the list come
        // back to onClickCloseButton and onClickInfoItem.
        ArrayList<PriceBreakDownViewModel> items = TaxUtil.getPriceBreakDownItems(clonePageData, this, canShowTicketPrice(), isMyTripsAncillaryPayment());

        // An empty or null list leaves any adapter set earlier in place.
        if (CollectionUtil.isNullOrEmpty(items)) {
            return;
        }
        PriceBreakDownAdapter adapter = new PriceBreakDownAdapter(items);
        RecyclerAdapterUtil.setAdapter(rvPriceBreakDown, adapter, null, null, false, false);
    }

    private boolean canShowTicketPrice() {
        // Ticket price lines are hidden for my-trips ancillary payments unless they came from the
        // my-trips flow, and for either free seat change case.
        return (!isMyTripsAncillaryPayment() || pageData.isCameFromMyTripsFlow()) && !pageData.isFreeSeatChangeFromAccessibility() && !pageData.isFreeSeatChangeFromStandalone();
    }


    /**
     * Button modes read by setActionButtonByType.
     */
    public enum ButtonActionType {
        OTHER_OPTIONS,
        CONTINUE,
        PAY_AND_FLY,
        CURRENCY_EXCHANGE,
        ANCILLARY,
        NONE,
        MANAGE_FLIGHT,
        WALLET,
        SEAT
    }

    /**
     * Text and progress bar that are available for showing some price related progress
     */

    public void showProgress() {
        // Swaps the total, title and arrow for the spinner while a price is being computed.
        Utils.setViewVisibility(pbTotal, true);
        Utils.setViewVisibility(tvTotal, false);
        Utils.setViewVisibility(tvTotalTitle, false);
        Utils.setViewVisibility(imTaxArrow, false);
    }

    public void hideProgress() {
        Utils.setViewVisibility(pbTotal, false);
        Utils.setViewVisibility(tvTotal, true);
        Utils.setViewVisibility(tvTotalTitle, true);
        // The arrow is made visible here, but updatePriceDetails may hide it again when details
        // are not allowed.
        Utils.setViewVisibility(imTaxArrow, true);
        updatePriceDetails();
    }

    public void hidePriceDetails() {
        // Hides only the arrow; clPrice stays clickable, so the breakdown can still be toggled.
        Utils.setViewVisibility(imTaxArrow, false);
    }

    public void unselectOtherAncillaries() {
        // Removes the six listed ancillary types, marks them unselected and clears pageData's
        // ancillary, then redraws the total with getTotalMilFare so miles from both ancillaries
        // and the grand total are shown.
        removeAncillariesIfExist(new AncillaryType[]{AncillaryType.BAGGAGE, AncillaryType.SEAT, AncillaryType.SPEQ, AncillaryType.LOUNGE, AncillaryType.PACKAGE_OFFER, AncillaryType.PETC_AVIH});
        pageData.setOtherAncillariesUnselected(true);
        pageData.clearAncillary();
        updateTotalPrice(getTotalPrice(), getTotalMilFare());
        updatePriceDetails();
    }


}
