/*
 * Shows a saved credit card for review so the user can confirm its expiry date and CVV before
 * paying. The fragment reads the saved card from its arguments or persisted state and fills the
 * masked fields. It puts the card into the shared pageData and checks the input on continue. It
 * then goes to the currency offer, straight to payment, or to an address screen for non-domestic
 * cards that lack an address. Bus events are forwarded to the installment base class. The
 * GetFaresResponse and GetAncillaryAskResponse handlers also clear the currency-offer flags, and a
 * pending BIN-promotion back press is finished when the fares come back.
 */
package com.weltatix.mobile.ui.payment;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYAppData;
import com.weltatix.mobile.databinding.FrBookingCardDetailBinding;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.GetAncillaryAskResponse;
import com.weltatix.mobile.network.TimeOutModel;
import com.weltatix.mobile.network.requests.model.THYCreditCardInfo;
import com.weltatix.mobile.network.responses.AccessTokenCreditCardResponse;
import com.weltatix.mobile.network.responses.ChangeReservationOptionsCurrencyResponse;
import com.weltatix.mobile.network.responses.CreditCardFraudCheckResponse;
import com.weltatix.mobile.network.responses.GetCardInfoResponse;
import com.weltatix.mobile.network.responses.GetCardLogoOrderResponse;
import com.weltatix.mobile.network.responses.GetCurrencyRateListResponse;
import com.weltatix.mobile.network.responses.GetFaresResponse;
import com.weltatix.mobile.network.responses.GetProcessPaymentStep1Response;
import com.weltatix.mobile.network.responses.GetProcessPaymentStep2Response;
import com.weltatix.mobile.network.responses.GetProcessPaymentStep3Response;
import com.weltatix.mobile.network.responses.GetPromoCodeResponse;
import com.weltatix.mobile.network.responses.PrePaymentResponse;
import com.weltatix.mobile.network.responses.PromocodeAvailabilityResponse;
import com.weltatix.mobile.network.responses.PurchaseBasketResponse;
import com.weltatix.mobile.network.responses.PurchaseReservationResponse;
import com.weltatix.mobile.network.responses.TokenizeCreditCardResponse;
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem;
import com.weltatix.mobile.network.responses.model.THYWebInfo;
import com.weltatix.mobile.ui.booking.util.model.PaymentThreeDEvent;
import com.weltatix.mobile.ui.booking.util.model.PromoCodeModel;
import com.weltatix.mobile.ui.common.FRBaseBottomPrice;
import com.weltatix.mobile.ui.common.util.enums.AncillaryType;
import com.weltatix.mobile.ui.common.util.enums.CreditCardType;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.ui.payment.util.enums.CardSaveStatus;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.ImageUrlUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.analytics.adjust.AdjustUtil;
import com.weltatix.mobile.util.analytics.ga4.GA4Util;
import com.weltatix.mobile.util.enums.CardOrigin;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.util.extensions.SpannableStringExtKt;
import com.weltatix.mobile.util.fbcapi.CApiUtil;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.util.toolarge.LocalPersistence;
import com.weltatix.mobile.util.toolarge.LocalPersistenceObject;
import com.weltatix.mobile.widget.CreditCardExpireDateDialog;
import com.weltatix.mobile.widget.expriedate.ExpireDateListener;

import java.util.HashSet;

public class FRCardDetail extends FRInstallmentBase implements ExpireDateListener {
    /**
     * Key for the saved card item, used both in the arguments bundle and in the object persisted
     * on save, so either source can supply it in readBundleData.
     */
    private static final String BUNDLE_TAG_PAYMENT_INFO = "bundleTagPaymentInfo";

    private THYPreferencesPaymentInfoItem paymentInfoItem;
    /**
     * Expected CVV length; stays 3 unless the card info reports a nonzero count, and a value of 4
     * switches validation to the four-digit error text.
     */
    private int cvvDigitCount = 3;
    /**
     * Month and two-digit year last chosen or parsed from the card, handed back to the picker so
     * it opens on the current value.
     */
    private String selectedMonth, selectedYear;
    private FrBookingCardDetailBinding binding;
    /**
     * Set when back is pressed during a BIN promotion; the next GetFaresResponse then performs the
     * real back navigation and clears it.
     */
    private boolean goBackAfterFareNotes;

    /**
     * Stores the card item and both currency-offer flags in the arguments, then lets the base
     * class add transaction type, starting module and selected ancillaries to the same fragment.
     */
    public static FRCardDetail newInstance(THYPreferencesPaymentInfoItem paymentInfoItem, boolean currencyOffer,
                                           boolean tryCurrencyOffer, PaymentTransactionType transactionType,
                                           FlowStarterModule starterModule, HashSet<AncillaryType> selectedAncillaries) {
        FRCardDetail fragment = new FRCardDetail();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_TAG_PAYMENT_INFO, paymentInfoItem);
        bundle.putBoolean("bundleTagCurrencyOffer", currencyOffer);
        bundle.putBoolean("bundleTagTryCurrencyOffer", tryCurrencyOffer);
        fragment.setArguments(bundle);
        FRBaseBottomPrice.setBaseArguments(fragment, transactionType, starterModule, selectedAncillaries);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_booking_card_detail;
    }

    @Override
    public void onBindFragment(@NonNull ViewDataBinding viewDataBinding) {
        super.onBindFragment(viewDataBinding);
        binding = (FrBookingCardDetailBinding) viewDataBinding;
    }

    @Override
    public boolean isBindingEnable() {
        return true;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setTitle(getStrings(R.string.CardDetail));
        return toolbarProperties;
    }

    @NonNull
    @Override
    public PaymentType getPaymentType() {
        return PaymentType.CREDIT_CARD;
    }

    @Override
    public void onPayWithForeignCardClicked() {
        getBaseActivity().onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // During a BIN promotion the promotion is cancelled and the screen stays; leaving waits
        // for the fares response, which sees goBackAfterFareNotes.
        super.onBackPressed();
        if (pageData.isBinPromotion()) {
            cancelBinNumberPromotion();
            goBackAfterFareNotes = true;
            return;
        }

        // Undoes an expiry date changed by validateAndSetCardDetails, so the shared card data goes
        // back to the saved date when the user leaves.
        THYCreditCardInfo creditCardInfo = pageData.getCreditCardData();
        if (creditCardInfo.getOldExpireDate() != null) {
            creditCardInfo.setExpireDate(creditCardInfo.getOldExpireDate());
            creditCardInfo.setOldExpireDate(null);
        }
    }

    @Override
    public boolean isBackEnable() {
        // Back is always allowed while a BIN promotion is active, so onBackPressed can cancel it;
        // otherwise the base class decides.
        if (pageData.isBinPromotion()) {
            return true;
        } else {
            return super.isBackEnable();
        }
    }

    @Override
    public String getGAScreenName() {
        return getGTMEventByModule("-PaymentMethod_CreditCard_Detail");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same expiry restore as in onBackPressed, with null checks because pageData or its card
        // data may be absent when the fragment is destroyed.
        if (pageData != null) {
            THYCreditCardInfo creditCardInfo = pageData.getCreditCardData();
            if (creditCardInfo != null && creditCardInfo.getOldExpireDate() != null) {
                creditCardInfo.setExpireDate(creditCardInfo.getOldExpireDate());
                creditCardInfo.setOldExpireDate(null);
            }
        }
    }

    /**
     * Handles the date picked in the expire date dialog
     *
     * @param month expire month
     * @param year  expire year
     */
    @Override
    public void onExpireDateSelected(String month, String year) {
        // Picks with an empty month or year are ignored. A four-digit year is cut to its last two
        // digits, for example "2027" becomes "27", so the field shows "05/27".
        if (!TextUtils.isEmpty(month) && !TextUtils.isEmpty(year)) {
            this.selectedMonth = month;
            if (year.length() > 2) {
                this.selectedYear = year.substring(2, year.length());
            }
            binding.frCardDetailEtExpiryDate.setText(selectedMonth + "/" + selectedYear);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The card item goes through LocalPersistence instead of straight into outState, keyed by
        // this fragment; readBundleData gets it back from the restored state.
        LocalPersistenceObject.Builder builder = new LocalPersistenceObject.Builder()
                .putSerializable(BUNDLE_TAG_PAYMENT_INFO, paymentInfoItem);

        LocalPersistence.getInstance(getBaseContext()).put(this, outState, builder.build());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readBundleData(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Logo, masked name, type, number and expiry are only filled when card info exists; the
        // logo needs both a logo key and a non-empty resolved URL.
        if (paymentInfoItem.getCreditCardInfo() != null) {
            if (!TextUtils.isEmpty(paymentInfoItem.getCreditCardInfo().getLogo())) {
                THYWebInfo webInfo = THYAppData.getInstance().getWebUrl(paymentInfoItem.getCreditCardInfo().getLogo());
                if (webInfo != null && !TextUtils.isEmpty(webInfo.getUrl())) {
                    ImageUrlUtil.loadImageIntoView(requireContext(), binding.frCardDetailImDefaultPayment, webInfo.getUrl());
                }
            }

            SpannableString spannableString = new SpannableString(Strings.getString(R.string.SeeAllInstallmentOptions));
            SpannableStringExtKt.setSpanSafely(spannableString, new UnderlineSpan(), 0, spannableString.length(), 0);
            binding.frCardDetailTvSeeOptions.setText(spannableString);

            binding.frCardDetailEtAddName.setText(paymentInfoItem.getCreditCardInfo().getMaskedFullName());
            binding.frCardDetailEtCardType.setText(paymentInfoItem.getCreditCardInfo().getCardType());
            binding.frCardDetailEtAddCardNumber.setText(paymentInfoItem.getCreditCardInfo().getMaskedCardNo());
            String expireDate = paymentInfoItem.getCreditCardInfo().getExpireDate();
            binding.frCardDetailEtExpiryDate.setText(expireDate);

            // Seeds the picker's month and year from the stored expiry; if the date can't be
            // parsed they stay null.
            String[] yearMonth = DateUtil.getMonthYear(expireDate);
            if (yearMonth != null) {
                selectedMonth = yearMonth[0];
                selectedYear = yearMonth[1];
            }

            // Focus is requested on CVV and then on the expiry field, so it ends on the expiry
            // field.
            binding.frCardDetailEtCvv.requestFocus();
            binding.frCardDetailEtExpiryDate.requestFocus();

            if (paymentInfoItem.getCreditCardInfo().getCvvDigitCount() != 0) {
                cvvDigitCount = paymentInfoItem.getCreditCardInfo().getCvvDigitCount();
            }
        }

        // Marks the card as already saved and makes it the card data shared with the rest of the
        // payment flow in pageData.
        paymentInfoItem.getCreditCardInfo().setCardSaveStatus(CardSaveStatus.SAVED.getSaveType());
        pageData.setCreditCardData(paymentInfoItem.getCreditCardInfo());

        // UATP cards take no CVV, so the field is hidden and continue is enabled at once; for
        // other cards continue stays disabled until a CVV is typed.
        if (TextUtils.equals(paymentInfoItem.getCreditCardInfo().getCardType(), CreditCardType.UATP.name())) {
            binding.frCardDetailTiCvv.setVisibility(View.GONE);
            setActionButtonState(true);
        } else {
            setActionButtonState(false);
            binding.frCardDetailTiCvv.setVisibility(View.VISIBLE);
        }
        // The logo order request is answered by the GetCardLogoOrderResponse handler below.
        getCardLogoOrder();
        setListeners();
    }

    private void showExpireDatePicker() {
        CreditCardExpireDateDialog expireDateDialog = new CreditCardExpireDateDialog(getContext(), this, selectedMonth,
                selectedYear);
        expireDateDialog.showAsBottomDialog();
    }

    private void setListeners() {
        // "See options" sends installment request type 1 with no card number; the
        // GetCardInfoResponse handler shows only a dialog for that type.
        binding.frCardDetailLlBottom.layoutGenericBottomBtnContinue.setOnClickListener(view -> onClickedContinue());
        binding.frPaymentBtnFreePromo.setOnClickListener(view -> onClickedFreePromo());
        binding.frCardDetailTvSeeOptions.setOnClickListener(view -> getInstallmentOptions(1, null));
        binding.frCardDetailEtCvv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onCvvTextChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // A touch listener instead of a click listener lets the non-editable date field open the
        // picker on the first tap.
        binding.frCardDetailEtExpiryDate.setOnTouchListener((view, event) -> onTouchedDatePicker(view, event));
    }

    public void onClickedContinue() {
        // Nothing goes forward until CVV and expiry pass and are written into pageData.
        if (!validateAndSetCardDetails()) {
            return;
        }

        // The currency offer is shown when it is set directly, or when it should be tried and the
        // page is not GC; otherwise payment goes on at once.
        if (currencyOffer || (tryCurrencyOffer && !pageData.isGC())) {
            showCurrencyOffer();
        } else {
            continuePayment();
        }
    }

    public void onClickedFreePromo() {
        sendFreePromoCodeRequest(pageData.getFreePromoCode());
    }

    public void onCvvTextChanged() {
        // Runs on every CVV change: reapplies the length limit and enables continue for any
        // non-blank input, even before the CVV is complete.
        Utils.setEditTextLength(binding.frCardDetailEtCvv, cvvDigitCount);
        int cvvLength = binding.frCardDetailEtCvv.getText().toString().trim().length();
        setActionButtonState(cvvLength != 0);

        // Text style shows completeness. Empty or complete uses Gray, partial uses SoftGray. With
        // cvvDigitCount 4, three digits fall to the last branch (SoftGray) and four give Gray;
        // with 3, three digits give Gray.
        if (cvvLength < 3) {
            if (cvvLength == 0) {
                binding.frCardDetailEtCvv.setTextAppearance(R.style.TextNormal_Bold_Gray, FontType.BOLD);
            } else {
                binding.frCardDetailEtCvv.setTextAppearance(R.style.TextNormal_Bold_SoftGray, FontType.BOLD);
            }
        } else if ((cvvDigitCount == 4) && (cvvLength == 4) || ((cvvDigitCount != 4) && (cvvLength == 3))) {
            binding.frCardDetailEtCvv.setTextAppearance(R.style.TextNormal_Bold_Gray, FontType.BOLD);
        } else {
            binding.frCardDetailEtCvv.setTextAppearance(R.style.TextNormal_Bold_SoftGray, FontType.BOLD);
        }
    }

    public boolean onTouchedDatePicker(View view, MotionEvent motionEvent) {
        // Opens the picker only on finger lift, so one tap opens one dialog; returning false
        // leaves the event unconsumed for the view's own handling.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            showExpireDatePicker();
        }
        return false;
    }

    private void readBundleData(Bundle savedInstanceState) {
        // Arguments are copied first and persisted state second, so after a restore the persisted
        // card item replaces the one from the arguments.
        Bundle bundle = new Bundle();
        if (getArguments() != null) {
            bundle.putAll(getArguments());
        }
        Bundle bundlePersistObject = LocalPersistence.getInstance(getBaseContext()).get(savedInstanceState);
        if (bundlePersistObject != null) {
            bundle.putAll(bundlePersistObject);
        }

        paymentInfoItem = ((THYPreferencesPaymentInfoItem) bundle.getSerializable(BUNDLE_TAG_PAYMENT_INFO));
    }

    /**
     * Checks the card origin and address, then continues the payment process
     */

    public void continuePayment() {
        // Domestic cards pay straight away. Other cards need a stored address with a country and a
        // city whose name is not empty; otherwise the user is sent to FRAddAddressDetails.
        if (TextUtils.equals(pageData.getInstallmentOption().getCardOrigin(), CardOrigin.Domestic.name())) {
            processPayment();
        } else {
            if ((paymentInfoItem.getCreditCardInfo().getAddress() != null)
                    && (paymentInfoItem.getCreditCardInfo().getAddress().getCountry() != null)
                    && (paymentInfoItem.getCreditCardInfo().getAddress().getCity() != null)
                    && (!TextUtils.isEmpty(paymentInfoItem.getCreditCardInfo().getAddress().getCity().getName()))) {
                processPayment();
            } else {
                // Before leaving for the address screen, the save popup is turned off and the
                // chosen installment count is kept, and the same transaction type, module and
                // ancillaries are passed on.
                paymentInfoItem.setDontShowSavePopup(true);
                setInstallationCount();
                showFragment(FRAddAddressDetails.newInstance(paymentInfoItem, getPaymentTransactionType(), getFlowStarterModule(), getSelectedAncillaries()));
            }
        }
    }

    private boolean validateAndSetCardDetails() {
        // The CVV is only checked when its field is visible, so UATP cards skip it. A four-digit
        // card with 3 digits gets the four-digit error, and any card with fewer than 3 gets the
        // general error.
        if (binding.frCardDetailTiCvv.getVisibility() == View.VISIBLE) {
            if (cvvDigitCount == 4 && binding.frCardDetailEtCvv.getText().length() < 4) {
                binding.frCardDetailTiCvv.setError(getStrings(R.string.FormAmexCvcErrorText));
                return false;
            } else if (binding.frCardDetailEtCvv.getText().length() < 3) {
                binding.frCardDetailTiCvv.setError(getStrings(R.string.FormCvcErrorText));
                return false;
            }
            binding.frCardDetailTiCvv.setError(null);

            // A CVV that passes is written into the shared card data as its series code before the
            // expiry is checked, so it is stored even if the expiry then fails.
            pageData.getCreditCardData().setSeriesCode(binding.frCardDetailEtCvv.getText().toString());

        }
        String expireDate = binding.frCardDetailEtExpiryDate.getText().toString();

        // An empty expiry and an expired one show the same error; a valid date clears it.
        if (TextUtils.isEmpty(expireDate)) {
            binding.frCardDetailTiExpiryDate.setErrorEnabled(true);
            binding.frCardDetailTiExpiryDate.setError(getStrings(R.string.FormCreditCardExpireDateError));
            return false;
        } else {
            binding.frCardDetailTiExpiryDate.setErrorEnabled(false);
            binding.frCardDetailTiExpiryDate.setError(null);
        }
        if (DateUtil.isCardNotExpired(expireDate)) {
            binding.frCardDetailTiExpiryDate.setErrorEnabled(false);
            binding.frCardDetailTiExpiryDate.setError(null);

            // If the user changed the date, the saved one is kept as the old expiry so
            // onBackPressed or onDestroy can restore it.
            if (!paymentInfoItem.getCreditCardInfo().getExpireDate().equals(expireDate)) {
                pageData.getCreditCardData().setOldExpireDate(paymentInfoItem.getCreditCardInfo().getExpireDate());
            }

            pageData.getCreditCardData().setExpireDate(expireDate);
            return true;
        } else {
            binding.frCardDetailTiExpiryDate.setErrorEnabled(true);
            binding.frCardDetailTiExpiryDate.setError(getStrings(R.string.FormCreditCardExpireDateError));
            return false;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Request & Response
    ///////////////////////////////////////////////////////////////////////////
    @Override
    @Subscribe
    public void onError(ErrorModel errorModel) {
        super.onError(errorModel);
    }

    @Override
    @Subscribe
    public void onEventReceived(PaymentThreeDEvent event) {
        super.onEventReceived(event);
    }

    @Override
    @Subscribe
    public void onEventReceived(PromoCodeModel promoCodeModel) {
        super.onEventReceived(promoCodeModel);
    }

    @Override
    @Subscribe
    public void onResponse(GetPromoCodeResponse getPromoCodeResponse) {
        // After a promo code is applied, the installment area is cleared and options are fetched
        // again as type 2 with the masked card number, so they match the new price.
        super.onResponse(getPromoCodeResponse);
        resetInstallmentLayout();
        if (paymentInfoItem.getCreditCardInfo() != null) {
            getInstallmentOptions(2, paymentInfoItem.getCreditCardInfo().getMaskedCardNo());
        }
    }

    @Override
    @Subscribe
    public void onResponse(PromocodeAvailabilityResponse promocodeAvailabilityResponse) {
        super.onResponse(promocodeAvailabilityResponse);
    }

    @Override
    @Subscribe
    public void onResponse(GetFaresResponse getFaresResponse) {
        super.onResponse(getFaresResponse);
        // Clearing both flags makes the next continue skip the currency offer and go straight to
        // continuePayment.
        currencyOffer = false;
        tryCurrencyOffer = false;

        // A back press held for a BIN promotion is finished here; otherwise installment options
        // are refreshed as after a promo code.
        if (goBackAfterFareNotes) {
            getBaseActivity().onBackPressed();
            goBackAfterFareNotes = false;
        } else {
            resetInstallmentLayout();
            if (paymentInfoItem.getCreditCardInfo() != null) {
                getInstallmentOptions(2, paymentInfoItem.getCreditCardInfo().getMaskedCardNo());
            }
        }

        // Every fares response also asks for rates in the current currency, which the handler
        // below receives.
        sendCurrencyRateListRequest(pageData.getCurrencyCode());
    }

    @Subscribe
    public void onResponse(GetCurrencyRateListResponse getCurrencyRateListResponse) {
        // Rates go to the GA4, conversions API and Adjust helpers only when the list is present
        // and not empty; a null or empty response leaves earlier lists as they were.
        if((getCurrencyRateListResponse != null) && (getCurrencyRateListResponse.getCurrencyConversion() != null)
                && (getCurrencyRateListResponse.getCurrencyConversion().getCurrencyConversionRateList() != null)
                && !getCurrencyRateListResponse.getCurrencyConversion().getCurrencyConversionRateList().isEmpty()) {
            GA4Util.currencyConversionRateList = getCurrencyRateListResponse.getCurrencyConversion().getCurrencyConversionRateList();
            CApiUtil.Factory.setCurrencyConversionRateList(getCurrencyRateListResponse.getCurrencyConversion()
                    .getCurrencyConversionRateList());
            AdjustUtil.INSTANCE.setCurrencyConversionRateList(getCurrencyRateListResponse.getCurrencyConversion()
                    .getCurrencyConversionRateList());
        }
    }

    @Override
    @Subscribe
    public void onResponse(GetProcessPaymentStep1Response getProcessPaymentStep1Response) {
        super.onResponse(getProcessPaymentStep1Response);
    }

    @Override
    @Subscribe
    public void onResponse(GetProcessPaymentStep2Response getProcessPaymentStep2Response) {
        super.onResponse(getProcessPaymentStep2Response);
    }

    @Override
    @Subscribe
    public void onResponse(GetProcessPaymentStep3Response getProcessPaymentStep3Response) {
        super.onResponse(getProcessPaymentStep3Response);
    }

    @Subscribe
    public void onResponse(GetCardLogoOrderResponse response) {
        // The card logo order answers the request made in onViewCreated; the other two logo
        // arguments are passed as null.
        super.setCardLogos(response, null, null);
    }

    @Override
    @Subscribe
    public void onResponse(GetCardInfoResponse cardInfoResponse) {
        // Request type 1 only shows the installment options
        if (installmentRequestType == 1) {
            DialogUtils.showInstallmentOptionsDialog(getContext(), cardInfoResponse);
        } else {
            // Any other request type, such as 2 after a promo or fare update, goes to the base
            // class.
            super.onResponse(cardInfoResponse);
        }
    }

    @Override
    @Subscribe
    public void onResponse(GetAncillaryAskResponse getAncillaryAskResponse) {
        super.onResponse(getAncillaryAskResponse);
        // As with fares, an ancillary answer ends the currency offer for this screen.
        currencyOffer = false;
        tryCurrencyOffer = false;
    }

    @Override
    @Subscribe
    public void onResponse(AccessTokenCreditCardResponse accessTokenCreditCardResponse) {
        super.onResponse(accessTokenCreditCardResponse);
    }

    @Override
    @Subscribe
    public void onResponse(TokenizeCreditCardResponse tokenizeCreditCardResponse) {
        super.onResponse(tokenizeCreditCardResponse);
    }

    @Subscribe
    public void onResponse(PurchaseReservationResponse purchaseReservationResponse) {
        // Purchase reservation results go to the base class's own purchase handler, not a plain
        // onResponse.
        super.onPurchaseReservationResponse(purchaseReservationResponse);
    }

    @Override
    @Subscribe
    public void onTimeOutReceived(TimeOutModel event) {
        super.onTimeOutReceived(event);
    }

    @Override
    @Subscribe
    public void onPrePaymentResponse(final PrePaymentResponse response) {
        super.onPrePaymentResponse(response);
    }

    @Override
    @Subscribe
    public void onFraudCheckResponse(final CreditCardFraudCheckResponse response) {
        super.onFraudCheckResponse(response);
    }

    @Override
    @Subscribe
    public void onPurchaseBasketResponse(final PurchaseBasketResponse response) {
        super.onPurchaseBasketResponse(response);
    }

    @Override
    @Subscribe
    public void onResponse(final ChangeReservationOptionsCurrencyResponse response) {
        super.onResponse(response);
    }
}
