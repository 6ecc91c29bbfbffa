/*
 * Runs the gift card payment screen: the user types a card number, which is reformatted as they
 * type, and a 6-digit PIN, then asks for the card balance through a ValidateGiftCardRequest. The
 * Otto-subscribed ValidateGiftCardResponse handler fills in the card details, stores a
 * GiftCardPrePaymentInfo in the shared pageData and records whether part of the price remains to
 * be paid by other means. Continue then either opens the payment method picker or starts payment.
 * After that, the pre-payment response leads to a fraud check request, and the fraud check
 * response leads to a purchase basket request. Each request is either enqueued or handed to
 * checkSDKStatus, depending on the PSP type in pageData.
 */
package com.weltatix.mobile.ui.payment;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.databinding.FrBookingGiftcardBinding;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.requests.BaseNewPaymentRequest;
import com.weltatix.mobile.network.requests.BookingPurchaseBasketRequest;
import com.weltatix.mobile.network.requests.GiftCardPrePaymentInfo;
import com.weltatix.mobile.network.requests.ValidateGiftCardRequest;
import com.weltatix.mobile.network.requests.model.THYPaymentInfo;
import com.weltatix.mobile.network.requests.model.TKGiftCardDetail;
import com.weltatix.mobile.network.responses.CreateReservationResponse;
import com.weltatix.mobile.network.responses.CreditCardFraudCheckResponse;
import com.weltatix.mobile.network.responses.GetFaresResponse;
import com.weltatix.mobile.network.responses.GetPromoCodeResponse;
import com.weltatix.mobile.network.responses.PrePaymentResponse;
import com.weltatix.mobile.network.responses.PromocodeAvailabilityResponse;
import com.weltatix.mobile.network.responses.PurchaseBasketResponse;
import com.weltatix.mobile.network.responses.ValidateGiftCardResponse;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.ui.booking.util.model.PaymentThreeDEvent;
import com.weltatix.mobile.ui.booking.util.model.PromoCodeModel;
import com.weltatix.mobile.ui.common.FRBaseBottomPrice;
import com.weltatix.mobile.ui.common.util.enums.AncillaryType;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.util.CreditCardFormatter;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.PaymentUtil;
import com.weltatix.mobile.util.PnrInfo;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.util.payment.PaymentRequestInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;

public class FRGiftCard extends FRPaymentBase {
    private FrBookingGiftcardBinding binding;
    private final CreditCardFormatter cardFormatter = new CreditCardFormatter();
    /**
     * Compared with the cursor position after formatting. 16 is the digit count of a full number
     * once its spaces are stripped.
     */
    private static final int GIFT_CARD_MAX_LENGTH_WITHOUT_SPACE = 16;
    /**
     * The formatted text must be exactly this long before inquiry is enabled. Longer input is not
     * reformatted.
     */
    private static final int GIFT_CARD_MAX_LENGTH = 19;
    /**
     * Set only by a successful validation response, from whether the card's cash amount is
     * nonzero. It decides where Continue leads.
     */
    private boolean isCreditCard;
    /**
     * Captured when inquiry starts, so the PIN stored in GiftCardPrePaymentInfo is the one that
     * was validated even if the field is edited later.
     */
    private String pin;

    public static FRGiftCard newInstance(PaymentTransactionType moduleType, FlowStarterModule flowStarterModule, HashSet<AncillaryType> selectedAncillaries) {
        FRGiftCard fragment = new FRGiftCard();
        // Arguments go into the fragment's bundle through the shared base helper, so the
        // transaction type, starter module and ancillaries can be read back through
        // getPaymentTransactionType and the related getters.
        FRBaseBottomPrice.setBaseArguments(fragment, moduleType, flowStarterModule, selectedAncillaries);
        return fragment;
    }

    @Override
    public PaymentType getPaymentType() {
        return PaymentType.GIFT_CARD;
    }

    @Override
    public void onBindFragment(ViewDataBinding binding) {
        super.onBindFragment(binding);
        // Kept until onDestroyView clears it. Listeners and bus handlers that touch it assume the
        // view is still alive.
        this.binding = (FrBookingGiftcardBinding) binding;
        this.binding.setLifecycleOwner(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Inquire, Continue and the gift card flag all start off, and only a successful validation
        // response turns Continue and the flag on.
        binding.frGiftCardBInquire.setEnabled(false);
        btnAction.setEnabled(false);
        pageData.setGC(false);
        // Tints the spinner white so it shows on the inquire button while its text is cleared
        // during a request.
        binding.frGiftCardPbInquire.getIndeterminateDrawable().setColorFilter(Color.WHITE,
                PorterDuff.Mode.SRC_IN);

        binding.frGiftCardEtCardNumber.addTextChangedListener(new TextWatcher() {
            // Remembered between onTextChanged and afterTextChanged so that removals, where count
            // is 0, skip reformatting and the user can delete spaces freely.
            private boolean isDeleting = false;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                /* DO NOTHING */

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               // Checks the PIN field too, so inquiry is enabled only when the card text is 19
               // characters and the PIN is 6 characters, whichever field is edited last.
               binding.frGiftCardBInquire.setEnabled(s.length() == GIFT_CARD_MAX_LENGTH && Objects.requireNonNull(binding.frGiftCardEtPinNumber.getText()).toString().length() == 6);

                // If user is deleting a character, a flag must be raised
                isDeleting = count == 0;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Input longer than GIFT_CARD_MAX_LENGTH is ignored
                if(s.length() > GIFT_CARD_MAX_LENGTH) {
                    return;
                }

                // Set card type so that card formatter class know how to format card number with space
                cardFormatter.setCardTypeGC(s.toString());

                // Skip formatting while deleting
                if(!isDeleting) {
                    // The method returns gift card number formatted with space
                    String formattedCardNumber = cardFormatter.formatCardNumber();

                    // Only rewrite the text when formatting changed it
                    if (!TextUtils.equals(formattedCardNumber, cardFormatter.getOriginalCardNumber())) {
                        // Get the cursor position to restore it after the new text is set
                        int cursorPosition = binding.frGiftCardEtCardNumber.getSelectionStart();

                        // Set given editText with formatted text
                        binding.frGiftCardEtCardNumber.setText(formattedCardNumber);

                        // Move the cursor to the end once the card number is complete, otherwise one step forward
                        if (formattedCardNumber.length() == GIFT_CARD_MAX_LENGTH && cursorPosition == GIFT_CARD_MAX_LENGTH_WITHOUT_SPACE) {
                            // setText re-enters this watcher, and the equality check above is what
                            // stops the re-entry once formatting leaves the text unchanged. When
                            // the cursor sat at 16 and the result reaches 19 characters, it jumps
                            // to the end. Otherwise it steps one place past the inserted space.
                            binding.frGiftCardEtCardNumber.setSelection(formattedCardNumber.length());
                        }
                        else {
                            binding.frGiftCardEtCardNumber.setSelection(cursorPosition + 1);
                        }
                    }
                }
            }
        });

        binding.frGiftCardEtPinNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirror of the card-number check, so typing the PIN last can also enable inquiry.
                binding.frGiftCardBInquire.setEnabled(s.length() == 6 && Objects.requireNonNull(binding.frGiftCardEtCardNumber.getText()).toString().length() == GIFT_CARD_MAX_LENGTH);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        setListeners();
    }

    private void setListeners() {
        // Inquire starts validation, Continue routes payment and the free promo button sends the
        // promo code stored in pageData.
        binding.frGiftCardBInquire.setOnClickListener(view -> onClickInquireCardBalance());
        binding.frGiftCardLlBottom.layoutGenericBottomBtnContinue.setOnClickListener(view -> onClickedContinue());
        binding.frPaymentBtnFreePromo.setOnClickListener(view -> onClickedFreePromo());
    }

    /**
     * Shows the spinner, blanks the button and disables it, so repeated taps can't send duplicate
     * requests. The response or error handler restores it.
     */
    public void onClickInquireCardBalance() {
        validateGiftCard();
        binding.frGiftCardPbInquire.setVisibility(View.VISIBLE);
        binding.frGiftCardBInquire.setText("");
        binding.frGiftCardBInquire.setEnabled(false);
    }

    private void validateGiftCard() {
        // Read again below for the request itself. Both reads come from the same field at the same
        // moment.
        pin = Objects.requireNonNull(binding.frGiftCardEtPinNumber.getText()).toString();
        final ValidateGiftCardRequest request = new ValidateGiftCardRequest();
        request.setSurname(pageData.getLastName());
        request.setPnr(pageData.getPnr());
        final TKGiftCardDetail detail = new TKGiftCardDetail();
        // Spaces are removed before sending, for example "1234 5678 9012 3456" (19 characters)
        // becomes 16 digits.
        detail.setCardNumber(cardFormatter.getOriginalCardNumber().replace(" ", ""));
        detail.setPin(binding.frGiftCardEtPinNumber.getText().toString());
        request.setGiftCardDetail(detail);
        final THYFare fare = new THYFare();
        // Validates the card against the grand total including seats, in the booking currency from
        // pageData.
        fare.setAmount(pageData.getGrandTotalAmountWithSeatTotal());
        fare.setCurrencyCode(pageData.getCurrencyCode());
        request.setPrice(fare);
        request.setTransactionType("TICKETING");
        request.setSourceType("IN_FLOW");
        request.setModuleType(getPaymentTransactionType().name());
        request.setAsync(true);

        // The result arrives in onResponse(ValidateGiftCardResponse) on success or in onError on
        // failure.
        enqueue(request);
    }

    @Subscribe
    public void onResponse(ValidateGiftCardResponse response) {
        // Without card info, the inquiry form stays visible and no card details are shown.
        if (response.getTkGiftCardInfo() != null) {
            Utils.hideKeyboard(getContext());
            binding.frGiftCardLlInquire.setVisibility(View.GONE);
            binding.frGiftCardLlCardDetail.setVisibility(View.VISIBLE);
            binding.frGiftCardTvCardNumber.setText(cardFormatter.getOriginalCardNumber());

            // Expiry is converted from day-month-year with time to month/year, for example
            // "25-12-2030 10:00" becomes "12/30". If parsing fails, the expiry text is left
            // unchanged and the error is only logged.
            SimpleDateFormat sourceFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm", Locale.ENGLISH);
            SimpleDateFormat targetFormat = new SimpleDateFormat("MM/yy", Locale.ENGLISH);
            try {
                Date date = Objects.requireNonNull(sourceFormat.parse(response.getTkGiftCardInfo().getExpireDate()));
                binding.frGiftCardTvCardExpireDate.setText(targetFormat.format(date));
            } catch (ParseException e) {
                Log.e("ValidateGCResponse", e.toString());
            }

            // Balance, gift card amount and cash amount are all shown in the card's own currency.
            binding.frGiftCardTvCardBalance.setText(PriceUtil.getSpannableAmount(new THYFare(
                    response.getTkGiftCardInfo().getCardCurrency(), null,
                    response.getTkGiftCardInfo().getTotalCardBalance())));

            binding.frGiftCardTvCardTotalCash.setText(PriceUtil.getSpannableAmount(new THYFare(
                    response.getTkGiftCardInfo().getCardCurrency(), null,
                    response.getTkGiftCardInfo().getGcAmount())));

            binding.frGiftCardTvCardExtraCash.setText(PriceUtil.getSpannableAmount(new THYFare(
                    response.getTkGiftCardInfo().getCardCurrency(), null,
                    response.getTkGiftCardInfo().getCashAmount())));
        }

        // Spinner and button text are restored for both outcomes, so the user can inquire again.
        binding.frGiftCardPbInquire.setVisibility(View.GONE);
        binding.frGiftCardBInquire.setText(Strings.getString(R.string.InquireCardBalance));
        binding.frGiftCardBInquire.setEnabled(true);
        // Without card info, Continue stays disabled and pageData is not marked as using a gift
        // card.
        if (response.getTkGiftCardInfo() == null) {
            return;
        }
        btnAction.setEnabled(true);

        pageData.setGC(true);

        GiftCardPrePaymentInfo giftCardInfo = new GiftCardPrePaymentInfo();
        giftCardInfo.setCardNumber(cardFormatter.getOriginalCardNumber().replace(" ", ""));
        giftCardInfo.setPin(pin);
        // The stored price is the card's gcAmount paired with the booking currency from pageData,
        // not the card currency used for display.
        giftCardInfo.setPrice(new THYFare(pageData.getCurrencyCode(), null,
                response.getTkGiftCardInfo().getGcAmount()));
        pageData.setGiftCardInfo(giftCardInfo);

        // Refresh price details with the gift card applied
        updateAndSetPriceDetails();

        // An exact 0.0 cash amount sends Continue straight to startPayment. Any other value sends
        // it to the payment method picker and flags the remainder as a card payment in pageData,
        // which the fraud check and purchase basket requests read.
        if (response.getTkGiftCardInfo().getCashAmount() == 0.0) {
            isCreditCard = false;
            pageData.setGCCreditCard(false);
        } else {
            isCreditCard = true;
            pageData.setGCCreditCard(true);
        }
    }

    @Override
    @Subscribe
    public void onError(ErrorModel error) {
        // The toast appears only when the error carries no response. In both cases the inquire
        // button is restored.
        if (error.getResponse() == null) {
            DialogUtils.showToast(getContext(), getStrings(R.string.error_something_wrong));
        }

        binding.frGiftCardPbInquire.setVisibility(View.GONE);
        binding.frGiftCardBInquire.setText(Strings.getString(R.string.InquireCardBalance));
        binding.frGiftCardBInquire.setEnabled(true);
    }

    @Subscribe
    @Override
    public void onEventReceived(PromoCodeModel model) {
        super.onEventReceived(model);
    }

    @Subscribe
    @Override
    public void onEventReceived(PaymentThreeDEvent event) {
        super.onEventReceived(event);
    }

    @Subscribe
    @Override
    public void onResponse(GetPromoCodeResponse response) {
        super.onResponse(response);
    }

    @Subscribe
    @Override
    public void onResponse(PromocodeAvailabilityResponse response) {
        super.onResponse(response);
    }


    @Subscribe
    @Override
    public void onResponse(GetFaresResponse response) {
        super.onResponse(response);
    }

    @Subscribe
    public void onResponse(CreateReservationResponse response) {
        // A created reservation goes straight to the manage booking screen with the returned info.
        showManageBooking(response.getInfo());
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        // Starts from the base toolbar settings and overrides only the colour and the title.
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.WHITE);
        toolbarProperties.setTitle(getStrings(R.string.GiftCard));
        return toolbarProperties;
    }

    @Override
    public String getGAScreenName() {
        // The screen name comes from the module-specific GTM event built on this screen's key.
        return getGTMEventByModule(getGAMainScreenKey());
    }

    public void onClickedContinue() {
        // Relies on isCreditCard from the last successful validation. Before one, it is false, but
        // Continue is disabled until then.
        if (isCreditCard) {
            showFragment(FRPickPaymentMethod.Companion.newInstance(getPaymentTransactionType(),
                    getFlowStarterModule(), getSelectedAncillaries(), false, true));
        } else {
            startPayment();
        }
    }

    public void onClickedFreePromo() {
        // Uses the free promo code already held in pageData.
        sendFreePromoCodeRequest(pageData.getFreePromoCode());
    }

    @Subscribe
    @Override
    public void onPrePaymentResponse(PrePaymentResponse response) {
        // Builds a fraud check request for a gift card payment with card submission off. It
        // includes the gift card info, the remainder-by-card flag, wallet fields and stop-over
        // info from pageData.
        PaymentRequestInfo paymentRequestInfo = createPaymentInfoForRequest(getPaymentInfoForCreditCard());
        paymentRequestInfo.setCardSubmissionAccepted(Boolean.FALSE);
        BaseNewPaymentRequest request = PaymentUtil.createFraudCheckRequest(paymentRequestInfo,
                createPnrInfoForRequest(), getFlowStarterModule(), false, null, null,
                true, pageData.isGCCreditCard(), pageData.getGiftCardInfo(),
                pageData.getRequestTYSCurrencyForMile(),pageData.getWalletId(),
                pageData.getWalletSelectedActionType(),pageData.getTkWalletInfo(),isWalletPayment(),
                PaymentUtil.getStopOverInfo(pageData.getStopOverAdapterViewModels(),
                        pageData.getStopOverNumberOfDays()));
        // The track id from the pre-payment result is carried into the fraud check request so the
        // steps stay linked.
        request.setPaymentTrackId(response.getResultInfo().getPaymentTrackId());

        if (response.getResultInfo() != null &&
                response.getResultInfo().getReservationDetailsInfo() != null) {
            // Hotel reservation info is stored only when the result provides reservation details.
            pageData.setHotelReservationInfo(response.getResultInfo()
                    .getReservationDetailsInfo().getHotelReservationInfo());
        }

        // SDK-based PSPs go through checkSDKStatus with the built request. All others are enqueued
        // directly.
        if (pageData.getPspTypeInfo() != null && Utils.isSDKPayment(pageData.getPspTypeInfo().getPspType())) {
            checkSDKStatus(pageData, getModuleType(), request);
        } else {
            enqueue(request);
        }
    }

    @Subscribe
    public void onResponse(CreditCardFraudCheckResponse response) {
        // The fraud check result leads to the purchase basket request, built from the same gift
        // card payment info and PNR data as the previous step.
        PaymentRequestInfo paymentRequestInfo = createPaymentInfoForRequest(getPaymentInfoForCreditCard());
        paymentRequestInfo.setCardSubmissionAccepted(Boolean.FALSE);
        PnrInfo pnrInfo = createPnrInfoForRequest();
        BaseNewPaymentRequest request = PaymentUtil.createPurchaseBasketRequest(new BookingPurchaseBasketRequest(),
                paymentRequestInfo, pnrInfo, getFlowStarterModule(),
                PaymentUtil.getStopOverInfo(pageData.getStopOverAdapterViewModels(),
                        pageData.getStopOverNumberOfDays()));
        // Marks the basket request as a mile operation and attaches the stored gift card info, the
        // remainder flag and the fraud check's track id.
        request.setMileOperation(true);
        request.setGiftCardDetailInfo(pageData.getGiftCardInfo());
        request.setGCCredidCard(pageData.isGCCreditCard());
        request.setPaymentTrackId(response.getResultInfo().getPaymentTrackId());
        if (response.getResultInfo().getReservationDetailsInfo() != null) {
            pageData.setHotelReservationInfo(response.getResultInfo()
                    .getReservationDetailsInfo().getHotelReservationInfo());
        }

        // Same PSP routing as the pre-payment step, so SDK payments are handled through
        // checkSDKStatus here too.
        if (pageData.getPspTypeInfo() != null && Utils.isSDKPayment(pageData.getPspTypeInfo().getPspType())) {
            checkSDKStatus(pageData, getModuleType(), request);
        } else {
            enqueue(request);
        }
    }

    /**
     * Carries only the gift card payment type. Card details reach the requests separately through
     * pageData's GiftCardPrePaymentInfo.
     */
    private THYPaymentInfo getPaymentInfoForCreditCard() {
        THYPaymentInfo thyPaymentInfo = new THYPaymentInfo();
        thyPaymentInfo.setPaymentType(PaymentType.GIFT_CARD.getType());
        return thyPaymentInfo;
    }

    @Subscribe
    @Override
    public void onPurchaseBasketResponse(PurchaseBasketResponse response) {
        // Re-declared only so Otto registers it on this class. The handling itself happens in the
        // base class.
        super.onPurchaseBasketResponse(response);
    }

    @Override
    public void onDestroyView() {
        // Cleared before the base teardown so the destroyed view hierarchy is not kept alive by
        // this field.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public String getGAMainScreenKey() {
        // Suffix used by getGAScreenName to build the module-specific screen name.
        return "-PaymentMethod_GiftCard";
    }

    @Override
    public int getLayoutId() {
        // The layout whose generated binding is cast to FrBookingGiftcardBinding in
        // onBindFragment.
        return R.layout.fr_booking_giftcard;
    }

    @Override
    public boolean isBindingEnable() {
        // Turns on data binding, which is what routes the inflated view through onBindFragment.
        return true;
    }
}
