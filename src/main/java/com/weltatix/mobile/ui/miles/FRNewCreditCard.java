/*
 * Screen where the user enters a new credit card to pay for a miles transaction, with most flow
 * state kept in the shared CalculatorPageData. After the view is created it prefills name and
 * email from the profile and requests the accepted card logos. A GetCardInfoResponse then sets
 * installmentOption and triggers a price check. Continue runs validation, requires that option,
 * and tokenizes the card or skips tokenizing; both paths end in continueWithPaymentInfo, which
 * builds paymentInfo and opens the save-card dialog, the terms dialog or the address screen. The
 * mile payment then runs as step 1, whose response fills paymentTrackId and startPaymentDetail,
 * followed by step 2, which a 3D event can also resend with payParams.
 */
package com.weltatix.mobile.ui.miles;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.requests.BaseRequest;
import com.weltatix.mobile.network.requests.GetCardInfoRequest;
import com.weltatix.mobile.network.requests.GetCardLogoOrderRequest;
import com.weltatix.mobile.network.requests.GetCheckPriceRequest;
import com.weltatix.mobile.network.requests.GetMilePaymentStep1Request;
import com.weltatix.mobile.network.requests.GetMilePaymentStep2Request;
import com.weltatix.mobile.network.requests.GetPaymentBaseRequest;
import com.weltatix.mobile.network.requests.model.THYCreditCardInfo;
import com.weltatix.mobile.network.requests.model.THYPaymentInfo;
import com.weltatix.mobile.network.requests.model.THYStartPaymentDetail;
import com.weltatix.mobile.network.responses.GetCardInfoResponse;
import com.weltatix.mobile.network.responses.GetCardLogoOrderResponse;
import com.weltatix.mobile.network.responses.GetCheckPriceResponse;
import com.weltatix.mobile.network.responses.GetMilePaymentStep1Response;
import com.weltatix.mobile.network.responses.GetMilePaymentStep2Response;
import com.weltatix.mobile.network.responses.PrePaymentResponse;
import com.weltatix.mobile.network.responses.PurchaseBasketResponse;
import com.weltatix.mobile.network.responses.TokenizeCreditCardResponse;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYIdentityInfo;
import com.weltatix.mobile.network.responses.model.THYInstallmentOption;
import com.weltatix.mobile.network.responses.model.THYPersonalInfo;
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem;
import com.weltatix.mobile.network.responses.model.THYThreeDParam;
import com.weltatix.mobile.network.responses.model.THYTokenizationInfo;
import com.weltatix.mobile.network.responses.model.THYWebInfo;
import com.weltatix.mobile.ui.booking.util.enums.PaymentCaseType;
import com.weltatix.mobile.ui.booking.util.model.PaymentThreeDEvent;
import com.weltatix.mobile.ui.common.FRBaseBottomPrice;
import com.weltatix.mobile.ui.common.util.enums.AncillaryType;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.ui.miles.util.enums.TransactionType;
import com.weltatix.mobile.ui.payment.FRCvcInfo;
import com.weltatix.mobile.ui.payment.FRPaymentBase;
import com.weltatix.mobile.ui.payment.FRPaymentFail;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;

import d.b.a.c_2;
import d.g.a.k;
import app.mobile.core.manager.WebInfoManager;
import app.mobile.core.manager.scan.CardScanner;
import app.mobile.core.manager.module.ModuleType;
import app.mobile.core.dialog.ConfirmDialog;
import app.mobile.core.dialog.DialogBuilder;
import app.mobile.core.ui.miles.CalculatorPageData;
import app.mobile.core.ui.miles.CardNumberWatcher;
import app.mobile.core.ui.miles.EditorActionListener;
import app.mobile.core.ui.miles.FocusChangeListener;
import app.mobile.core.ui.miles.SaveCardListener;
import app.mobile.core.ui.miles.ScanResultListener;
import app.mobile.core.ui.miles.TermsAcceptListener;
import app.mobile.core.util.AlertUtils;
import app.mobile.core.util.CardValidator;
import app.mobile.core.util.ClientBrowserDetails;
import app.mobile.core.util.DateUtil;
import app.mobile.core.util.InputValidationWatcher;
import app.mobile.core.util.MilesFormatter;
import app.mobile.core.util.PrivacyPreferences;
import app.mobile.core.util.ScreenUtils;
import app.mobile.core.util.StringResolver;
import app.mobile.core.util.date.ExpiryDateParts;
import app.mobile.core.util.enums.CardOriginType;
import app.mobile.core.util.enums.CheckTokenStatus;
import app.mobile.core.util.enums.FontWeight;
import app.mobile.core.util.toolbar.ToolbarProperties;
import app.mobile.core.util.log.AppLogger;
import app.mobile.core.util.contact.ContactInfoMapper;
import app.mobile.core.widget.ExpiryDatePicker;
import app.mobile.core.widget.callback.ExpiryDateView;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Implementing ExpiryDateView lets the ExpiryDatePicker created with this fragment hand the chosen
 * month and year back through setExpiryDate.
 */
public class FRNewCreditCard extends FRPaymentBase implements ExpiryDateView {
    /**
     * Assigned in onCreate by casting getPageData(); every later step reads or writes it, so it
     * must be non-null and of this type from onViewCreated on.
     */
    public CalculatorPageData pageData;
    /**
     * Passed to FRPaymentFail in onError; it keeps its earlier value when the status code matches
     * neither check there.
     */
    public boolean allowTryAgain;
    /**
     * Set from the first installment item of a validated GetCardInfoResponse and null until then;
     * onClickedContinue stops with a warning while it is null, and buildCreditCardInfo
     * dereferences it.
     */
    public THYInstallmentOption installmentOption;

    /**
     * Built in continueWithPaymentInfo; both the step 1 and step 2 requests send it, so it must be
     * set before either is created.
     */
    public THYPaymentInfo paymentInfo;
    /**
     * startPaymentDetail and paymentTrackId come from the step 1 response; payParams comes from a
     * 3D event; all three only feed the step 2 request.
     */
    public THYStartPaymentDetail startPaymentDetail;
    public ArrayList<THYThreeDParam> payParams;
    public String paymentTrackId;

    @Bind(R.id.frNewCreditCard_etAddName)
    public EditText etName;
    @Bind(R.id.frNewCreditCard_etAddSurname)
    public EditText etSurname;
    @Bind(R.id.frNewCreditCard_etAddEmail)
    public EditText etEmail;
    @Bind(R.id.frNewCreditCard_etAddCardNumber)
    public TEdittext etCardNumber;
    @Bind(R.id.frNewCreditCard_etExpiryDate)
    public EditText etExpiryDate;
    @Bind(R.id.frNewCreditCard_etAddCvc)
    public TEdittext etCvc;

    @Bind(R.id.frNewCreditCard_etName)
    public TTextInput tiName;
    @Bind(R.id.frNewCreditCard_etSurname)
    public TTextInput tiSurname;
    @Bind(R.id.frNewCreditCard_etEmail)
    public TTextInput tiEmail;
    @Bind(R.id.frNewCreditCard_etCardNumber)
    public TTextInput tiCardNumber;
    @Bind(R.id.frNewCreditCard_tiExpiryDate)
    public TTextInput tiExpiryDate;
    @Bind(R.id.frNewCreditCard_etCvc)
    public TTextInput tiCvc;

    @Bind(R.id.frNewCreditCard_svHorizontal)
    public HorizontalScrollView svLogo;
    @Bind(R.id.frNewCreditCard_llLogo)
    public LinearLayout llLogo;

    /**
     * This class only queries the validator for card type and validity; handleTextChange,
     * onTextChangedCvc and validateInputs all depend on its current card type.
     */
    public CardValidator cardValidator = new CardValidator();
    /**
     * Built with this fragment and added to the card number field in onViewCreated.
     */
    public TextWatcher cardNumberWatcher = new CardNumberWatcher(this);

    public static FRNewCreditCard newInstance(PaymentTransactionType paymentTransactionType,
                                              FlowStarterModule moduleType,
                                              HashSet<AncillaryType> allowedModules) {

        // The transaction type, starter module and allowed ancillary set travel as fragment
        // arguments packed by FRBaseBottomPrice.setArguments.
        FRNewCreditCard frNewCreditCard = new FRNewCreditCard();
        FRBaseBottomPrice.setArguments(frNewCreditCard, paymentTransactionType, moduleType, allowedModules);
        return frNewCreditCard;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_booking_new_credit_card;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        // Starts from the base toolbar settings and overrides only the colour and the localized
        // title.
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setToolbarColor(ToolbarProperties.ToolbarColor.WHITE);
        toolbarProperties.setTitle(getLocalizedString(R.string.CreditDebitCard));
        return toolbarProperties;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A ClassCastException is thrown here if the page data is of another type.
        pageData = (CalculatorPageData) getPageData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Drops any checked fare from an earlier card, so no card-specific price applies until a
        // new card info lookup and price check succeed.
        pageData.setCheckedFare((THYFare) null);

        // Name and surname get inline validation that shows the localized check-your-information
        // text on their TTextInput wrappers.
        etName.addTextChangedListener(new InputValidationWatcher(tiName, true, getLocalizedString(R.string.CheckYourInformation)));
        etSurname.addTextChangedListener(new InputValidationWatcher(tiSurname, true, getLocalizedString(R.string.CheckYourInformation)));

        // Sent as soon as the view exists; the GetCardLogoOrderResponse handler fills llLogo with
        // the result.
        requestCardLogoOrder();

        etCardNumber.addTextChangedListener(cardNumberWatcher);

        // Prefilling needs the profile, its personal info and its identity info all present. Names
        // are set only when non-empty, but the email is set whatever its value. Because the
        // watchers are added above, these setText calls already run them.
        if (pageData.getProfileInfo() != null
                && pageData.getProfileInfo().getPersonalInfo() != null
                && pageData.getProfileInfo().getIdentityInfo() != null) {
            THYPersonalInfo personalInfo = pageData.getProfileInfo().getPersonalInfo();
            THYIdentityInfo identityInfo = pageData.getProfileInfo().getIdentityInfo();
            if (!TextUtils.isEmpty(identityInfo.getName())) {
                etName.setText(identityInfo.getName());
            }

            if (!TextUtils.isEmpty(identityInfo.getSurname())) {
                etSurname.setText(identityInfo.getSurname());
            }

            etEmail.setText(personalInfo.getEmail());
        }

        // Both listeners are built with this fragment.
        etCardNumber.setOnEditorActionListener(new EditorActionListener(this));
        etCardNumber.setOnFocusChangeListener(new FocusChangeListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used when starting the card scanner
        if (requestCode == 100) {
            // The scan result is passed to a ScanResultListener built with this fragment.
            CardScanner.handleResult(data, new ScanResultListener(this));
        }
    }

    /**
     * Builds the logo order request from the page currency with no option list. A transaction type
     * is sent only in the MILES module: MILESANDSMILES payments send MS_CREDIT_CARD, other payment
     * types send the page's transaction type, and other modules send none.
     */
    public final void requestCardLogoOrder() {
        GetCardLogoOrderRequest getCardLogoOrderRequest = new GetCardLogoOrderRequest();
        getCardLogoOrderRequest.setCurrency(pageData.getCurrency());
        getCardLogoOrderRequest.setOptionList(null);

        if (getModuleType() == ModuleType.MILES) {
            if (pageData.getPaymentType() == PaymentType.MILESANDSMILES) {
                getCardLogoOrderRequest.setTransactionType(TransactionType.MS_CREDIT_CARD);
            } else {
                getCardLogoOrderRequest.setTransactionType(pageData.getTransactionType());
            }
        }

        enqueue(getCardLogoOrderRequest);
    }

    /**
     * A missing token info is logged and then treated like a skip flag, both leading to
     * continueWithPaymentInfo(true). Otherwise the number goes to tokenization with spaces
     * stripped, "4111 1111 1111 1111" becoming "4111111111111111". Errors tagged
     * TOKENIZE_CREDIT_CARD come back through onError to handleTokenizeError.
     */
    public final void tokenizeCard() {
        THYTokenizationInfo tokenInfo = pageData.getTokenizationInfo();
        if (tokenInfo == null) {
            AppLogger.log("Token info could not be found");
        }

        if (tokenInfo == null || tokenInfo.isSkip()) {
            continueWithPaymentInfo(true);
        } else {
            tokenizeCreditCard(etCardNumber.getText().toString().replace(" ", ""), tokenInfo);
        }
    }

    /**
     * Enables Continue only when name, surname, email, card number and expiry are all non-empty,
     * and the CVC is non-empty or the card type needs none. It then restyles the CVC field by its
     * trimmed length.
     */
    @OnTextChanged(value = {R.id.frNewCreditCard_etAddName,
            R.id.frNewCreditCard_etAddSurname,
            R.id.frNewCreditCard_etAddEmail,
            R.id.frNewCreditCard_etAddCardNumber,
            R.id.frNewCreditCard_etExpiryDate,
            R.id.frNewCreditCard_etAddCvc})
    public void handleTextChange(Editable s) {
        boolean isEnable;

        if (etName.getText().length() > 0
                && etSurname.getText().length() > 0
                && etEmail.getText().length() > 0
                && etCardNumber.getText().length() > 0
                && etExpiryDate.getText().length() > 0) {

            // UATP and both Bancontact types are accepted without a CVC, matching the skip in
            // validateInputs.
            if (cardValidator.getCardType() == CardValidator.CardType.UATP
                    || cardValidator.getCardType() == CardValidator.CardType.BANCONTACT16
                    || cardValidator.getCardType() == CardValidator.CardType.BANCONTACT17) {
                isEnable = true;
            } else {
                isEnable = etCvc.getText().length() > 0;
            }

        } else {
            isEnable = false;
        }

        setContinueEnabled(isEnable);

        // A trimmed length of 0 gives the Gray style and 1 or 2 give SoftGray. Exactly 4 on an
        // Amex, or exactly 3 on any other type, gives Gray. Any other length gives SoftGray, so 3
        // digits on an Amex stays SoftGray.
        int cvcTextLength = etCvc.getText().toString().trim().length();

        if (cvcTextLength < 3) {
            if (cvcTextLength == 0) {
                etCvc.setTextStyle(R.style.TextSmall_Bold_Gray, FontWeight.BOLD);
            } else {
                etCvc.setTextStyle(R.style.TextSmall_Bold_SoftGray, FontWeight.BOLD);
            }
        } else if (cardValidator.getCardType().isAmex() && cvcTextLength == 4) {
            etCvc.setTextStyle(R.style.TextSmall_Bold_Gray, FontWeight.BOLD);
        } else if (!cardValidator.getCardType().isAmex() && cvcTextLength == 3) {
            etCvc.setTextStyle(R.style.TextSmall_Bold_Gray, FontWeight.BOLD);
        } else {
            etCvc.setTextStyle(R.style.TextSmall_Bold_SoftGray, FontWeight.BOLD);
        }
    }

    /**
     * The CVC limit is 4 characters for Amex and 3 otherwise, recomputed only when the CVC text
     * changes. If the card type changes after a CVC is entered, the limit catches up on the next
     * CVC edit.
     */
    @OnTextChanged(R.id.frNewCreditCard_etAddCvc)
    public void onTextChangedCvc(Editable s) {
        if (cardValidator.getCardType().isAmex()) {
            MilesFormatter.setMaxLength(etCvc, 4);
        } else {
            MilesFormatter.setMaxLength(etCvc, 3);
        }
    }

    /**
     * Needs at least six digits once spaces are removed, or substring throws
     * StringIndexOutOfBoundsException; "5412 7534 5678 9010" sends "541275". Validation is
     * requested so that the response handler acts on it.
     */
    public final void callRequestCardInfo() {
        String cardNumber = etCardNumber.getText().toString().replace(" ", "");

        GetCardInfoRequest getCardInfoRequest = new GetCardInfoRequest();
        getCardInfoRequest.setAmount(pageData.getPaymentAmount());
        // Card info is looked up by the first six digits of the card number
        getCardInfoRequest.setCardNo(cardNumber.substring(0, 6));
        getCardInfoRequest.setValidation(true);

        // The transaction type and the currency are sent only when the page has them; otherwise
        // these request fields keep their defaults.
        if (pageData.getTransactionType() != null) {
            getCardInfoRequest.setTransactionType(pageData.getTransactionType());
        }
        if (pageData.getBaseFare() != null) {
            getCardInfoRequest.setCurrency(pageData.getBaseFare().getCurrencyCode());
        }
        enqueue(getCardInfoRequest);
    }

    public final void callShowCvcInfo() {
        showFragment(FRCvcInfo.newInstance());
    }

    /**
     * If the current text parses as an expiry date, the picker opens on that month and year; empty
     * or unparsable text opens it without a preselection.
     */
    public final void callShowExpiryDatePicker() {
        ExpiryDateParts selectedExpiryDate = DateUtil.parseExpiryDate(etExpiryDate.getText().toString());
        ExpiryDatePicker expiryDatePicker;
        if (selectedExpiryDate == null) {
            expiryDatePicker = new ExpiryDatePicker(getContext(), this);
        } else {
            expiryDatePicker = new ExpiryDatePicker(getContext(), this, selectedExpiryDate.getMonth(), selectedExpiryDate.getYear());
        }

        expiryDatePicker.show();
    }

    @OnTouch(R.id.frNewCreditCard_etExpiryDate)
    public boolean onTouchedDatePicker(View view, MotionEvent event) {
        // Only ACTION_UP opens the picker, so one tap opens one dialog. Returning false leaves the
        // event unconsumed, so the EditText still handles the touch itself.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            callShowExpiryDatePicker();
        }
        return false;
    }

    @Override
    public void setExpiryDate(String month, String year) {
        // Keeps the year from index 2 onward, so month "05" and year "2027" give "05/27"; a year
        // shorter than two characters throws.
        etExpiryDate.setText(month + "/" + year.substring(2, year.length()));
    }

    /**
     * Yes or No is handled by a TermsAcceptListener built with this fragment, and the link in the
     * text opens the terms web page with a localized title.
     */
    public void callShowTermsDialog() {
        DialogBuilder dialogBuilder = new DialogBuilder(getContext());
        dialogBuilder.setTitle(getLocalizedString(R.string.Warning));
        dialogBuilder.setPositiveButtonText(getLocalizedString(R.string.Yes));
        dialogBuilder.setNegativeButtonText(getLocalizedString(R.string.No));
        dialogBuilder.setContentText(StringResolver.toStyledText(getString(R.string.MilesTermsConditionsAnd)));
        dialogBuilder.setDialogListener(new TermsAcceptListener(this));
        dialogBuilder.setOnLinkClickListener(() -> showWebPage("TermsAndConditions", getLocalizedString(R.string.TermsAndConditions)));
        dialogBuilder.show();
    }

    /**
     * The frequent flyer id comes from the logged-in user's number. paymentInfo must already be
     * built by continueWithPaymentInfo, since it is sent as is.
     */
    public final void callRequestMilePaymentStep1() {
        GetMilePaymentStep1Request getMilePaymentStep1Request = new GetMilePaymentStep1Request();
        getMilePaymentStep1Request.setFfId(THYApp.getInstance().getLoginInfo().getMsNumber());
        getMilePaymentStep1Request.setTargetFfId(pageData.getTargetFfId());
        getMilePaymentStep1Request.setMileTransaction(pageData.getMileTransaction());
        getMilePaymentStep1Request.setMileAmount(pageData.getMileAmount());

        getMilePaymentStep1Request.setPaymentInfo(paymentInfo);
        getMilePaymentStep1Request.setOriginalBaseFare(pageData.getOriginalBaseFare());
        getMilePaymentStep1Request.setContactInfo(ContactInfoMapper.toContactInfo(getContactData()));
        getMilePaymentStep1Request.setClientBrowserDetail(ClientBrowserDetails.create(getContext(), pageData.getBrowserSessionId()));
        getMilePaymentStep1Request.setPspTypeInfo(pageData.getPspTypeInfo());

        enqueue((BaseRequest) getMilePaymentStep1Request);
    }

    /**
     * Carries the same member, mile and payment fields as step 1, plus the track id, start detail
     * and order id from the step 1 response and any 3D parameters. Both the step 1 response and
     * the 3D event build their request here.
     */
    public final GetMilePaymentStep2Request createMilePaymentStep2Request() {
        GetMilePaymentStep2Request getMilePaymentStep2Request = new GetMilePaymentStep2Request();

        getMilePaymentStep2Request.setFfId(THYApp.getInstance().getLoginInfo().getMsNumber());
        getMilePaymentStep2Request.setTargetFfId(pageData.getTargetFfId());
        getMilePaymentStep2Request.setMileTransaction(pageData.getMileTransaction());
        getMilePaymentStep2Request.setMileAmount(pageData.getMileAmount());

        getMilePaymentStep2Request.setPaymentInfo(paymentInfo);
        getMilePaymentStep2Request.setPaymentTrackId(paymentTrackId);
        getMilePaymentStep2Request.setPayParamList(payParams);
        getMilePaymentStep2Request.setStartPaymentDetail(startPaymentDetail);
        getMilePaymentStep2Request.setOriginalBaseFare(pageData.getOriginalBaseFare());
        getMilePaymentStep2Request.setContactInfo(ContactInfoMapper.toContactInfo(getContactData()));
        getMilePaymentStep2Request.setClientBrowserDetail(ClientBrowserDetails.create(getContext(), pageData.getBrowserSessionId()));
        getMilePaymentStep2Request.setPspTypeInfo(pageData.getPspTypeInfo());

        getMilePaymentStep2Request.setOrderId(pageData.getOrderId());

        return getMilePaymentStep2Request;
    }

    /**
     * Copies the fields as typed, except that spaces are removed from the card number. Bank index,
     * bank name, card type and origin come from installmentOption, which must be non-null here.
     * With the skip flag set, the payment id is the bare card number.
     */
    public final THYCreditCardInfo buildCreditCardInfo(boolean isTokenizationSkip) {
        THYCreditCardInfo card = new THYCreditCardInfo();
        card.setName(etName.getText().toString());
        card.setSurname(etSurname.getText().toString());
        card.setEmail(etEmail.getText().toString());
        card.setCardNo(etCardNumber.getText().toString().replace(" ", ""));
        card.setExpireDate(etExpiryDate.getText().toString());
        card.setSeriesCode(etCvc.getText().toString());
        card.setBankIndex(installmentOption.getBankIndex());
        card.setBankName(installmentOption.getBankName());
        card.setCardType(installmentOption.getCardType());
        card.setCardOrigin(installmentOption.getCardOrigin());

        if (isTokenizationSkip) {
            card.setPaymentId(card.getCardNo());
        }

        return card;
    }

    /**
     * With the flag true, no token is attached and the card number doubles as the payment id; with
     * false, the token stored in pageData is attached. The card info goes into pageData, into
     * paymentInfo with the base fare amount and currency, and into creditCardItem.
     */
    public final void continueWithPaymentInfo(boolean isTokenizationFail) {
        THYPreferencesPaymentInfoItem creditCardItem = new THYPreferencesPaymentInfoItem();
        // String concatenation turns the numeric payment type into the code string the item
        // expects.
        creditCardItem.setCode("" + PaymentType.CREDIT_CARD.getType());

        THYCreditCardInfo cardInfo = buildCreditCardInfo(isTokenizationFail);
        if (!isTokenizationFail) {
            cardInfo.setPaymentToken(pageData.getPaymentToken());
        }
        if (installmentOption != null) {
            cardInfo.setCardOrigin(installmentOption.getCardOrigin());
        }
        pageData.setCreditCardInfo(cardInfo);

        paymentInfo = new THYPaymentInfo();
        paymentInfo.setAmount("" + pageData.getBaseFare().getAmount());
        paymentInfo.setCurrency(pageData.getBaseFare().getCurrencyCode());
        paymentInfo.setPaymentType(PaymentType.CREDIT_CARD.getType());
        paymentInfo.setCreditCardInfo(cardInfo);

        creditCardItem.setCreditCardInfo(cardInfo);

        // Saving the card is offered only for domestic cards.
        if (installmentOption != null && TextUtils.equals(installmentOption.getCardOrigin(), CardOriginType.Domestic.name()) && PrivacyPreferences.isCardSaveEnabled()) {

            // If the user has not already chosen to save the card, a confirm dialog is shown whose
            // SaveCardListener keeps creditCardItem. Otherwise the terms dialog opens directly. In
            // either of these branches the item is not stored in pageData here.
            if (!pageData.isSaveCardSelected()) {
                ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
                confirmDialog.setTitle(getLocalizedString(R.string.SaveCreditCard));
                confirmDialog.setContentText(getLocalizedString(R.string.SaveCreditCardMessageMS));
                confirmDialog.setPositiveButtonText(getLocalizedString(R.string.Yes));
                confirmDialog.setNegativeButtonText(getLocalizedString(R.string.No));
                confirmDialog.setDialogListener(new SaveCardListener(this, creditCardItem));
                confirmDialog.show();
            } else {
                callShowTermsDialog();
            }

        } else {
            // For cards where saving is not offered, the item is stored at once and the flow moves
            // to the address details screen.
            pageData.setPaymentInfoItem(creditCardItem);
            showFragment(FRAddAddressDetails.newInstance());
        }
    }

    @Override
    public boolean isBackEnable() {
        // With no payment option list, whether null or empty, back is always allowed; otherwise
        // the base class decides.
        if (pageData.getPaymentOptionList() != null && pageData.getPaymentOptionList().size() > 0) {
            return super.isBackEnable();
        } else {
            return true;
        }
    }

    @Override
    public PaymentType getPaymentType() {
        return PaymentType.CREDIT_CARD;
    }

    @OnClick(R.id.layoutGenericBottom_btnContinue)
    public void onClickedContinue() {
        if (!validateInputs()) {
            return;
        }
        if (installmentOption == null) {
            AlertUtils.showWarning(getContext(), getLocalizedString(R.string.CanNotPayMilesWithThisCard));
            return;
        }
        tokenizeCard();
    }

    @OnClick(R.id.frNewCreditCard_ivCvc)
    public void onClickedCvcInfo() {
        callShowCvcInfo();
    }

    @OnClick(R.id.frNewCreditCard_ivCreditCardPhoto)
    public void onClickedScanArrow() {
        // The request code 100 matches the check in onActivityResult.
        CardScanner.startScan(this, 100);
    }

    @Override
    public void onBackPressed() {
        // Clears the payment option list before returning to the fragment tagged
        // FRPickPaymentMethodSelection.
        pageData.setPaymentOptionList((ArrayList) null);
        returnToFragment("FRPickPaymentMethodSelection");
    }

    /**
     * Every tokenization error is logged and reported. With token info present and fallback off,
     * the payment stops with an error dialog showing the styled status description, or the generic
     * HTTP error text when styling yields null. Without token info, or with fallback on, the flow
     * continues untokenized.
     */
    public final void handleTokenizeError(ErrorModel error) {
        AppLogger.logError(error);
        AppLogger.reportError(error);
        THYTokenizationInfo tokenInfo = pageData.getTokenizationInfo();
        if (tokenInfo == null) {
            AppLogger.log("Token info could not be found");
        }

        if (tokenInfo != null && !tokenInfo.isFallback()) {
            AppLogger.log("Token error failed, fallback is false payment failed");

            if (!tokenInfo.isFallback()) {
                String errorMessage = StringResolver.toStyledText(error.getStatusDesc()) != null ? StringResolver.toStyledText(error.getStatusDesc()).toString() : getLocalizedString(R.string.HTTPRequestError);
                AlertUtils.showError(getContext(), errorMessage);
            }
        } else {
            continueWithPaymentInfo(true);
        }
    }

    /**
     * Checks name, surname, email, card number, expiry and CVC in that order and returns at the
     * first failure. Fields before it have their errors cleared, and later fields are left
     * untouched. A valid name with an empty surname clears tiName, shows AddPassengerAlert1 on
     * tiSurname and leaves the rest as they were.
     */
    public final boolean validateInputs() {
        String name = etName.getText().toString();
        String surname = etSurname.getText().toString();
        String email = etEmail.getText().toString();
        String cvvCode = etCvc.getText().toString();

        if (TextUtils.isEmpty(name)) {
            tiName.setErrorEnabled(true);
            tiName.setError(getLocalizedString(R.string.AddPassengerAlert0));
            return false;
        } else {
            if (!MilesFormatter.isValidName(name, true)) {
                tiName.setErrorEnabled(true);
                tiName.setError(getLocalizedString(R.string.CheckYourInformation));
                return false;
            } else {
                tiName.setErrorEnabled(false);
                tiName.setError(null);
            }
        }

        if (TextUtils.isEmpty(surname)) {
            tiSurname.setErrorEnabled(true);
            tiSurname.setError(getLocalizedString(R.string.AddPassengerAlert1));
            return false;
        } else {
            if (!MilesFormatter.isValidName(surname, true)) {
                tiSurname.setErrorEnabled(true);
                tiSurname.setError(getLocalizedString(R.string.CheckYourInformation));
                return false;
            } else {
                tiSurname.setErrorEnabled(false);
                tiSurname.setError(null);
            }
        }

        if (TextUtils.isEmpty(email) || !MilesFormatter.isValidEmail((CharSequence) email)) {
            tiEmail.setErrorEnabled(true);
            tiEmail.setError(getLocalizedString(R.string.AddPassengerAlert4));
            return false;
        } else {
            tiEmail.setErrorEnabled(false);
            tiEmail.setError(null);
        }

        // The card number must be non-empty without spaces, and the validator must also report it
        // valid.
        if (TextUtils.isEmpty(etCardNumber.getText().toString().replace(" ", ""))
                || !cardValidator.isValid()) {
            tiCardNumber.setErrorEnabled(true);
            tiCardNumber.setError(getLocalizedString(R.string.EnterValidCardNumber));
            return false;
        } else {
            tiCardNumber.setErrorEnabled(false);
            tiCardNumber.setError(null);
        }

        // Only emptiness is checked for the expiry date here.
        if (TextUtils.isEmpty(etExpiryDate.getText().toString())) {
            tiExpiryDate.setErrorEnabled(true);
            tiExpiryDate.setError(getLocalizedString(R.string.FormCreditCardExpireDateError));
            return false;
        } else {
            tiExpiryDate.setErrorEnabled(false);
            tiExpiryDate.setError(null);
        }

        // No CVC is required for UATP or Bancontact cards. Amex needs exactly 4 characters and
        // other types exactly 3. Length is measured untrimmed, so "12 " counts as 3, unlike the
        // trimmed length used for styling.
        if (!(cardValidator.getCardType() == CardValidator.CardType.UATP
                || cardValidator.getCardType() == CardValidator.CardType.BANCONTACT16
                || cardValidator.getCardType() == CardValidator.CardType.BANCONTACT17)) {
            if (cardValidator.getCardType().isAmex()) {
                if (cvvCode.length() != 4) {
                    tiCvc.setErrorEnabled(true);
                    tiCvc.setError(getLocalizedString(R.string.FormAmexCvcErrorText));
                    return false;
                } else {
                    tiCvc.setErrorEnabled(false);
                    tiCvc.setError(null);
                }
            } else {
                if (cvvCode.length() != 3) {
                    tiCvc.setErrorEnabled(true);
                    tiCvc.setError(getLocalizedString(R.string.FormCvcErrorText));
                    return false;
                } else {
                    tiCvc.setErrorEnabled(false);
                    tiCvc.setError(null);
                }
            }
        }
        return true;
    }

    @k
    public void onResponse(GetMilePaymentStep1Response response) {
        // The track id, start detail, browser session id and order id must be stored before
        // createMilePaymentStep2Request runs, because step 2 is sent straight away and reads all
        // four.
        paymentTrackId = response.getProcessPaymentInfo().getPaymentTrackId();
        startPaymentDetail = response.getProcessPaymentInfo().getStartPaymentDetail();

        pageData.setBrowserSessionId(response.getProcessPaymentInfo().getBrowserSessionId());
        pageData.setOrderId(response.getProcessPaymentInfo().getOrderId());

        enqueue((BaseRequest) createMilePaymentStep2Request());
    }

    @k
    public void onResponse(GetMilePaymentStep2Response response) {
        // Stores the transaction date and EMD id for the summary screen that follows.
        pageData.setTransactionDate(response.getTransactionDate());
        pageData.setEmdId(response.getEmdId());

        showFragment(FRSummary.newInstance(true));
    }

    @k
    public void onResponse(TokenizeCreditCardResponse response) {
        // The token is stored only when result info is present; the flow continues in either case,
        // so a missing result leaves whatever token pageData already held.
        if (response.getResultInfo() != null) {
            pageData.setPaymentToken(response.getResultInfo().getPaymentToken());
        }

        continueWithPaymentInfo(false);
    }

    @k
    public void onResponse(GetCardInfoResponse response) {
        // Acts only on a validated response. It takes the first installment item, so an empty item
        // list throws here. New tokenization info replaces the stored one only when present, and
        // the price check then tells the server whether the card is domestic.
        if (response != null && response.getInstallmentOptionsInfo() != null
                && response.getInstallmentOptionsInfo().isValidation()) {
            pageData.setCheckedFare((THYFare) null);
            pageData.setPspTypeInfo(response.getInstallmentOptionsInfo().getPspTypeInfo());
            installmentOption = (THYInstallmentOption) response.getInstallmentOptionsInfo().getInstallmentItemList().get(0);
            if (response.getInstallmentOptionsInfo().getTokenizationInfo() != null) {
                pageData.setTokenizationInfo(response.getInstallmentOptionsInfo().getTokenizationInfo());
            }

            GetCheckPriceRequest getCheckPriceRequest = new GetCheckPriceRequest();
            getCheckPriceRequest.setBaseFare(pageData.getBaseFare());
            getCheckPriceRequest.setDomestic(TextUtils.equals(installmentOption.getCardOrigin(), CardOriginType.Domestic.name()));
            enqueue(getCheckPriceRequest);
        }
    }

    @k
    public void onResponse(GetCheckPriceResponse response) {
        // The checked fare and the displayed price change only when the response carries a base
        // fare.
        if (response.getResultInfo() != null && response.getResultInfo().getBaseFare() != null) {
            pageData.setCheckedFare(response.getResultInfo().getBaseFare());

            updatePrice(response.getResultInfo().getBaseFare());
        }
    }

    @Override
    @k
    public void onError(ErrorModel errorModel) {
        // Errors from the miles pre-payment and purchase services open FRPaymentFail, errors from
        // tokenization go to handleTokenizeError, and errors from any other service are not
        // handled here.
        if (errorModel.getServiceMethod() != ServiceMethod.PRE_PAYMENT_MILES.getMethodId()
                && errorModel.getServiceMethod() != ServiceMethod.PURCHASE_MILES.getMethodId()) {
            if (errorModel.getServiceMethod() == ServiceMethod.TOKENIZE_CREDIT_CARD.getMethodId()) {
                handleTokenizeError(errorModel);
            }
        } else {
            if (errorModel.getStatusCode() == CheckTokenStatus.FAILED_PAYMENT_ALLOW_TRY_AGAIN.getCode()) {
                allowTryAgain = false;
            }

            if (errorModel.getStatusCode() == CheckTokenStatus.FAILED_PAYMENT_DONT_ALLOW_TRY_AGAIN.getCode()) {
                allowTryAgain = true;
            }

            // A null or empty secondary description is sent as an empty string.
            showFragment(FRPaymentFail.newInstance(allowTryAgain, errorModel.getStatusDesc(), TextUtils.isEmpty(errorModel.getSecondaryDesc()) ? "" : errorModel.getSecondaryDesc()));
        }
    }

    @Override
    @k
    public void onEventReceived(PaymentThreeDEvent paymentThreeDEvent) {
        // The 3D query parameters are stored first so that the rebuilt step 2 request includes
        // them. The payment case then records whether the 3D step succeeded.
        payParams = paymentThreeDEvent.getQueryParams();
        GetPaymentBaseRequest getPaymentBaseRequest = createMilePaymentStep2Request();

        if (paymentThreeDEvent.isSuccess()) {
            getPaymentBaseRequest.setPaymentCase(PaymentCaseType.PRESENTATION_SUCCES.getCase());
        } else {
            getPaymentBaseRequest.setPaymentCase(PaymentCaseType.ERROR.getCase());
        }
        enqueue((BaseRequest) getPaymentBaseRequest);
    }

    @Override
    @k
    public void onPrePaymentResponse(PrePaymentResponse prePaymentResponse) {
        super.onPrePaymentResponse(prePaymentResponse);
    }

    @Override
    @k
    public void onPurchaseBasketResponse(PurchaseBasketResponse purchaseBasketResponse) {
        super.onPurchaseBasketResponse(purchaseBasketResponse);
    }

    @k
    public void onResponse(GetCardLogoOrderResponse response) {
        // Each logo key is looked up in WebInfoManager, and keys with no entry or an empty URL add
        // no image.
        if (response != null && response.getResultInfo() != null && response.getResultInfo().getLogoList() != null) {
            for (String logo : response.getResultInfo().getLogoList()) {
                ImageView ivLogo = new ImageView(getContext());
                THYWebInfo webInfo = WebInfoManager.getInstance().getWebInfo(logo);
                if (webInfo != null && !TextUtils.isEmpty(webInfo.getUrl())) {
                    c_2.e(getContext()).a(webInfo.getUrl()).a(ivLogo);

                    llLogo.addView(ivLogo);
                    // The layout params are read after addView because the row supplies default
                    // params when the view is added; each logo is 70 by 35 dp with 8 dp of
                    // horizontal padding.
                    ViewGroup.LayoutParams layoutParams = ivLogo.getLayoutParams();
                    layoutParams.width = ScreenUtils.dpToPx(getContext(), 70.0F);
                    layoutParams.height = ScreenUtils.dpToPx(getContext(), 35.0F);

                    int paddingLeftRight = ScreenUtils.dpToPx(getContext(), 8.0F);
                    ivLogo.setPadding(paddingLeftRight, 0, paddingLeftRight, 0);

                    ivLogo.setLayoutParams(layoutParams);
                }
            }
            // The strip is shown whenever a logo list arrived, even if none of its entries
            // produced an image.
            svLogo.setVisibility(View.VISIBLE);
        }
    }

}
