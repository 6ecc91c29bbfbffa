/*
 * Shows a saved credit card for a miles purchase, takes the CVV and expiry date, and drives the
 * payment from validation to the summary screen. A continue click validates input, may detour to
 * an address screen, then either tokenizes the card (then a terms dialog) or goes straight to
 * payment step 1. The step-1 reply either opens a 3-D Secure web page, whose result arrives as a
 * PaymentThreeDEvent, or sends step 2 at once; the step-2 reply opens the summary. Server replies
 * and errors arrive through the @Subscribe handlers. paymentInfo, built in onViewCreated, is the
 * shared state that validation and tokenization change before both steps send it.
 */
package com.weltatix.mobile.ui.miles;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.requests.GetMilePaymentStep1Request;
import com.weltatix.mobile.network.requests.GetMilePaymentStep2Request;
import com.weltatix.mobile.network.requests.GetPaymentBaseRequest;
import com.weltatix.mobile.network.requests.TokenRequest;
import com.weltatix.mobile.network.requests.TokenizeCreditCardRequest;
import com.weltatix.mobile.network.requests.model.THYCreditCardInfo;
import com.weltatix.mobile.network.requests.model.THYPaymentInfo;
import com.weltatix.mobile.network.requests.model.THYStartPaymentDetail;
import com.weltatix.mobile.network.requests.model.payment.PaymentWebViewParams;
import com.weltatix.mobile.network.responses.GetMilePaymentStep1Response;
import com.weltatix.mobile.network.responses.GetMilePaymentStep2Response;
import com.weltatix.mobile.network.responses.TokenizeCreditCardResponse;
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem;
import com.weltatix.mobile.network.responses.model.THYThreeDParam;
import com.weltatix.mobile.network.responses.model.THYTokenizationInfo;
import com.weltatix.mobile.network.responses.model.THYWebInfo;
import com.weltatix.mobile.ui.booking.util.enums.PaymentCaseType;
import com.weltatix.mobile.ui.booking.util.model.PaymentThreeDEvent;
import com.weltatix.mobile.ui.common.util.enums.CreditCardType;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.ui.payment.FRBookingWebPage;
import com.weltatix.mobile.ui.payment.FRPaymentFail;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

import shared.events.bus.Subscribe;
import shared.images.loader.ImageLoader;
import shared.mobile.core.base.WebInfoManager;
import shared.mobile.core.base.BaseFragment;
import shared.mobile.core.dialog.DialogBuilder;
import shared.mobile.core.handlers.miles.DialogCallback;
import shared.mobile.core.handlers.miles.CalculatorPageData;
import shared.mobile.core.util.AmountFormatter;
import shared.mobile.core.util.DateUtil;
import shared.mobile.core.util.AlertUtils;
import shared.mobile.core.util.StringResolver;
import shared.mobile.core.util.types.CardOriginType;
import shared.mobile.core.util.types.FontWeight;
import shared.mobile.core.util.types.CheckTokenStatus;
import shared.mobile.core.util.MilesFormatter;
import shared.mobile.core.util.toolbar.ToolbarProperties;
import shared.mobile.core.util.logging.AppLogger;
import shared.mobile.core.util.contact.ContactInfoMapper;
import shared.mobile.core.util.ClientBrowserDetails;
import shared.mobile.core.widgets.callbacks.ExpiryDateView;
import shared.mobile.core.widgets.ExpiryDatePicker;

import java.util.ArrayList;

public class FRCardDetail extends BaseFragment implements ExpiryDateView
{
	/**
	 * Read from the arguments in readArguments; supplies the masked values shown on screen and the
	 * full values copied into paymentInfo.
	 */
	public THYCreditCardInfo cardInfo;
	/**
	 * Built in onViewCreated; validateCardInputs writes the CVV and expiry into it, and
	 * tokenization sets its payment id or token, before both step requests send it.
	 */
	public THYPaymentInfo paymentInfo;
	public CalculatorPageData pageData;
	/**
	 * Two-digit month and year held apart from the field text; set from the card's date at start
	 * and replaced by the picker.
	 */
	public String expireMonth;
	public String expireYear;
	@Bind(R.id.frCardDetail_btnContinue)
	public TButton btnContinue;
	@Bind(R.id.frCardDetail_etAddName)
	public TEdittext etAddName;
	@Bind(R.id.frCardDetail_etCardType)
	public TEdittext etCardType;
	@Bind(R.id.frCardDetail_etAddCardNumber)
	public TEdittext etAddCardNumber;
	@Bind(R.id.frCardDetail_etExpiryDate)
	public TEdittext etExpiryDate;
	@Bind(R.id.frCardDetail_etCvv)
	public TEdittext etCvv;
	@Bind(R.id.frCardDetail_tiCvv)
	public TTextInput tiCvv;
	@Bind(R.id.frCardDetail_tiExpiryDate)
	public TTextInput tiExpiryDate;
	@Bind(R.id.frCardDetail_tvTotal)
	public TTextView tpvTotal;
	@Bind(R.id.frCardDetail_imDefaultPayment)
	public ImageView imDefaultPayment;
	/**
	 * Set by the step-1 reply and sent again with step 2, so step 2 must follow a step-1 reply.
	 */
	public String paymentTrackId;
	public THYStartPaymentDetail startPaymentDetail;
	/**
	 * Remains null until a PaymentThreeDEvent arrives, so a step 2 sent without 3-D Secure carries
	 * a null parameter list.
	 */
	public ArrayList<THYThreeDParam> threeDParams;
	/**
	 * Default of 3 is kept when the card reports 0; a value of 4 selects the four-digit error text
	 * and completion check.
	 */
	public int cvvDigitCount = 3;
	/**
	 * Only the two known status codes change this flag, so any other payment error code reuses the
	 * value left by an earlier error.
	 */
	public boolean dontAllowTryAgain = false;

	/**
	 * The card is stored under the key that readArguments reads back.
	 */
	public static FRCardDetail newInstance(THYCreditCardInfo cardInfo)
	{
		Bundle bundle = new Bundle();
		bundle.putSerializable("bundleTagCardInfo", cardInfo);
		FRCardDetail frCreditCardDetail = new FRCardDetail();
		frCreditCardDetail.setArguments(bundle);
		return frCreditCardDetail;
	}

	/**
	 * Starts step 1 directly with paymentInfo as it stands, skipping validation and tokenization.
	 */
	public static void requestPaymentStep1(FRCardDetail detail)
	{
		detail.sendPaymentStep1Request();
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.fr_miles_card_detail;
	}

	/**
	 * Shown after the tokenization reply; DialogCallback receives this fragment for the Yes/No
	 * answer, and a link in the message opens the terms page.
	 */
	public void showTermsDialog()
	{
		DialogBuilder dialogBuilder = new DialogBuilder(getContext());
		dialogBuilder.setTitle(getLocalizedString(R.string.Warning, new Object[0]));
		dialogBuilder.setPositiveButtonText(getLocalizedString(R.string.Yes, new Object[0]));
		dialogBuilder.setNegativeButtonText(getLocalizedString(R.string.No, new Object[0]));
		dialogBuilder.setMessage(StringResolver.resolve(getString(R.string.MilesTermsConditionsAnd)));
		dialogBuilder.setDialogListener(new DialogCallback(this));
		dialogBuilder.setOnLinkClickListener(() -> openTermsPage("TermsAndConditions", getLocalizedString(R.string.TermsAndConditions, new Object[0])));
		dialogBuilder.show();
	}

	/**
	 * Sends paymentInfo as it is at the time of the call, so the payment id or token must already
	 * be set; the reply reaches onResponse(GetMilePaymentStep1Response), and a failure reaches
	 * onError.
	 */
	public final void sendPaymentStep1Request()
	{
		GetMilePaymentStep1Request getMilePaymentStep1Request = new GetMilePaymentStep1Request();
		getMilePaymentStep1Request.setFfId(THYApp.getInstance().getUserSession().getMsNumber());
		getMilePaymentStep1Request.setTargetFfId(pageData.getTargetFfId());
		getMilePaymentStep1Request.setMileTransaction(pageData.getMileTransaction());
		getMilePaymentStep1Request.setMileAmount(pageData.getMileAmount());
		getMilePaymentStep1Request.setPaymentInfo(paymentInfo);
		getMilePaymentStep1Request.setOriginalBaseFare(pageData.getOriginalBaseFare());
		getMilePaymentStep1Request.setContactInfo(ContactInfoMapper.toContactInfo(getContactSource()));
		getMilePaymentStep1Request.setClientBrowserDetail(ClientBrowserDetails.create(getContext(), pageData.getBrowserInfo()));
		getMilePaymentStep1Request.setPspTypeInfo(pageData.getPspTypeInfo());
		sendRequest(getMilePaymentStep1Request);
	}


	@Override
	public ToolbarProperties getToolbarProperties()
	{
		ToolbarProperties toolbarProperties = super.getToolbarProperties();
		toolbarProperties.setTitle(getLocalizedString(R.string.CardDetail, new Object[0]));
		return toolbarProperties;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// Must run first because cardInfo is read throughout the rest of this method; the fragment
		// is expected to come from newInstance.
		readArguments();
		pageData = (CalculatorPageData) this.getPageData();
		tpvTotal.setText(AmountFormatter.format(pageData.getTotalFare()));

		// The logo is loaded only when the card has a logo key, web info exists for it and its URL
		// is not empty; otherwise the image keeps its layout default.
		if(!TextUtils.isEmpty(cardInfo.getLogo())){
			THYWebInfo webInfo = WebInfoManager.getInstance().getWebInfo(cardInfo.getLogo());
			if (webInfo != null) {
				if (!TextUtils.isEmpty(webInfo.getUrl())) {
					ImageLoader.from(getContext()).load(webInfo.getUrl()).into(imDefaultPayment);
				}
			}
		}

		etAddName.setText(cardInfo.getMaskedFullName());
		etCardType.setText(cardInfo.getCardType());
		pageData.setBankName((cardInfo.getBankName()));
		etAddCardNumber.setText(cardInfo.getMaskedCardNo());
		String expireDate = cardInfo.getExpireDate();
		etExpiryDate.setText(expireDate);
		String[] strExpireDate = DateUtil.splitExpireDate(expireDate);

		// If the date cannot be split, month and year stay null and the picker opens with no
		// preset.
		if(strExpireDate != null) {
            expireMonth = strExpireDate[0];
            expireYear = strExpireDate[1];
        }

		// A count of 0 means the card gives none, so the default of 3 stays.
		if(cardInfo.getCvvDigitCount() != 0)
		{
			cvvDigitCount = cardInfo.getCvvDigitCount();
		}
		pageData.setMaskedCardNo(cardInfo.getMaskedCardNo());

		this.paymentInfo = new THYPaymentInfo();
		// The amount becomes text through string concatenation, so the amount's own string form is
		// what is sent.
		this.paymentInfo.setAmount("" + pageData.getTotalFare().getAmount());
		this.paymentInfo.setCurrency(pageData.getTotalFare().getCurrencyCode());
		this.paymentInfo.setPaymentType(PaymentType.CREDIT_CARD.getType());
		// A fresh card record for the request, carrying the full card number rather than the
		// masked one shown on screen.
		THYCreditCardInfo creditCardInfo = new THYCreditCardInfo();
		creditCardInfo.setCardNo(cardInfo.getCardNo());
		creditCardInfo.setExpireDate(cardInfo.getExpireDate());
		// Email is filled only when both the profile and its personal info are present.
		if ((pageData.getProfile() != null) && (pageData.getProfile().getPersonalInfo() != null))
		{
			creditCardInfo.setEmail(pageData.getProfile().getPersonalInfo().getEmail());
		}
		creditCardInfo.setExtPaymentCode(1);
		creditCardInfo.setName(cardInfo.getName());
		creditCardInfo.setSurname(cardInfo.getSurname());
		creditCardInfo.setBankIndex(cardInfo.getBankIndex());
		creditCardInfo.setAddress(cardInfo.getAddress());
		creditCardInfo.setBankName(cardInfo.getBankName());
		creditCardInfo.setCardType(cardInfo.getCardType());
		this.paymentInfo.setCreditCardInfo(creditCardInfo);
		pageData.setCreditCardInfo(creditCardInfo);

		// UATP cards take no CVV, so the CVV field is hidden, continue is enabled at once, and
		// validateCardInputs skips the CVV check; other cards start with continue disabled until
		// onCvvTextChanged sees a character.
		if(TextUtils.equals(creditCardInfo.getCardType(), CreditCardType.UATP.name())){
		    tiCvv.setVisibility(View.GONE);
			btnContinue.setStyle(R.style.TextNormal, FontWeight.BOLD);
			btnContinue.setBackgroundResource(R.drawable.button_red);
			btnContinue.setClickable(true);
		}else{
			btnContinue.setStyle(R.style.TextNormal_Gray, FontWeight.BOLD);
			btnContinue.setBackgroundResource(R.drawable.button_gray);
			btnContinue.setClickable(false);
			tiCvv.setVisibility(View.VISIBLE);
		}

	}

	@Subscribe
	public void onResponse(GetMilePaymentStep1Response response)
	{
		// Track id and start detail are kept for buildStep2Request; browser session and order id
		// go to pageData, where step 2 reads the order id.
		this.paymentTrackId = response.getProcessPaymentInfo().getPaymentTrackId();
		this.startPaymentDetail = response.getProcessPaymentInfo().getStartPaymentDetail();
		pageData.setBrowserSessionId(response.getProcessPaymentInfo().getBrowserSessionId());
		pageData.setOrderId(response.getProcessPaymentInfo().getOrderId());

		// With 3-D Secure, step 2 waits for the web page's PaymentThreeDEvent; without it, step 2
		// is sent immediately with no 3-D parameters.
		if(response.getProcessPaymentInfo().isThreeDRes())
		{
			FRBookingWebPage frBookingWebPage = FRBookingWebPage.newInstance(PaymentWebViewParams.newInstance(response), PaymentType.CREDIT_CARD);
			showFragment(frBookingWebPage);
		}
		else
		{
			GetPaymentBaseRequest step2Request = buildStep2Request();
			sendRequest(step2Request);
		}
	}

	@Subscribe
	public void onResponse(GetMilePaymentStep2Response getMilePaymentStep2Response)
	{
		// Transaction date and EMD id are saved on pageData before the summary screen is shown.
		pageData.setTransactionDate(getMilePaymentStep2Response.getTransactionDate());
		pageData.setEmdId(getMilePaymentStep2Response.getEmdId());

		showFragment(FRSummary.newInstance(true));
	}

	@OnClick(R.id.frCardDetail_btnContinue)
	public void onClickedContinue(){

		// Nothing proceeds unless validation passes, and validation also copies the CVV and expiry
		// into paymentInfo.
		if(!validateCardInputs()){
			return;
		}

        // Domestic cards skip the address check; other cards need an address with country, city
        // and a non-empty city name, or the card goes into a payment info item on pageData and the
        // address screen opens instead.
        if (TextUtils.equals(cardInfo.getCardOrigin(), CardOriginType.Domestic.name())) {
            proceedWithTokenization();
        } else {
            if (paymentInfo.getCreditCardInfo().getAddress() != null && paymentInfo.getCreditCardInfo().getAddress().getCountry() != null &&
                    paymentInfo.getCreditCardInfo().getAddress().getCity() != null
                && !TextUtils.isEmpty(paymentInfo.getCreditCardInfo().getAddress().getCity().getName())){
                proceedWithTokenization();
            } else {
                THYPreferencesPaymentInfoItem preferencesPaymentInfoItem = new THYPreferencesPaymentInfoItem();
                preferencesPaymentInfoItem.setCreditCardInfo(paymentInfo.getCreditCardInfo());
                pageData.setPaymentInfoItem(preferencesPaymentInfoItem);
                showFragment(FRAddAddressDetails.newInstance());
            }
        }
	}

	/**
	 * Tokenizes only when token info exists and is not marked skip, clearing the payment id;
	 * otherwise, including when token info is missing, the card number becomes the payment id and
	 * step 1 is sent without the terms dialog.
	 */
	public final void proceedWithTokenization() {
		THYTokenizationInfo tokenInfo = pageData.getTokenizationInfo();

		if (tokenInfo == null) {
			AppLogger.logWarning("Token info could not be found");
		}

		if (tokenInfo != null && !tokenInfo.isSkip()) {
			paymentInfo.getCreditCardInfo().setPaymentId(null);
			requestTokenization(tokenInfo);
		} else {
			paymentInfo.getCreditCardInfo().setPaymentId(paymentInfo.getCreditCardInfo().getCardNo());
            sendPaymentStep1Request();
        }
	}

	public final void requestTokenization(THYTokenizationInfo tokenInfo) {
		// The token request carries the full card number from cardInfo, and the URL, key and
		// secret come from the token info.
		TokenRequest request = new TokenRequest(cardInfo.getCardNo());
		TokenizeCreditCardRequest creditCardRequest = new TokenizeCreditCardRequest(request, tokenInfo.getUrl(), tokenInfo.getApiKey(), tokenInfo.getApiSecret());
        sendRequest(creditCardRequest);
    }

	@Subscribe
	public void onResponse(TokenizeCreditCardResponse response) {
		// The token is stored only when result info is present, yet the terms dialog opens either
		// way.
		if (response.getResultInfo() != null) {
			String paymentToken = response.getResultInfo().getPaymentToken();
			pageData.setPaymentToken(paymentToken);
			paymentInfo.getCreditCardInfo().setPaymentToken(paymentToken);
		}
		showTermsDialog();
	}

    @Subscribe
    public void onError (ErrorModel errorModel) {
        // Step-1 and step-2 service errors open the failure screen, tokenization errors go to
        // handleTokenizeError, and errors from any other service are ignored here.
        if((errorModel.getServiceMethod() == ServiceMethod.PRE_PAYMENT_MILES.getMethodId()) ||
				(errorModel.getServiceMethod() == ServiceMethod.PURCHASE_MILES.getMethodId()) ) {
			if (errorModel.getStatusCode() == CheckTokenStatus.FAILED_PAYMENT_ALLOW_TRY_AGAIN.getCode()) {
				dontAllowTryAgain = false;
			}

			if (errorModel.getStatusCode() == CheckTokenStatus.FAILED_PAYMENT_DONT_ALLOW_TRY_AGAIN.getCode()) {
				dontAllowTryAgain = true;
			}

			// An empty or null secondary description is passed as an empty string.
			showFragment(FRPaymentFail.newInstance(dontAllowTryAgain, errorModel.getStatusDesc(), TextUtils.isEmpty(errorModel.getSecondaryDesc()) ? "" : errorModel.getSecondaryDesc()));
		} else if (errorModel.getServiceMethod() == ServiceMethod.TOKENIZE_CREDIT_CARD.getMethodId()) {
            handleTokenizeError(errorModel);
		}
    }

	@Subscribe
	public void onEventReceived(PaymentThreeDEvent event)
	{
        // The query parameters from the web page are stored so buildStep2Request includes them,
        // and step 2 is sent for both success and failure, only the payment case differing.
        threeDParams = event.getQueryParams();
        GetPaymentBaseRequest buildStep2Request = buildStep2Request();
        if (event.isSuccess()) {
            buildStep2Request.setPaymentCase(PaymentCaseType.PRESENTATION_SUCCES.getCase());
        } else {
            buildStep2Request.setPaymentCase(PaymentCaseType.ERROR.getCase());
        }
        sendRequest(buildStep2Request);
	}

    /**
     * Logs and reports the error; when token info exists and has no fallback, it shows an error
     * dialog and stops, and otherwise, including when token info is missing, it uses the card
     * number as payment id and sends step 1.
     */
    public final void handleTokenizeError(ErrorModel errorModel) {
        AppLogger.logServiceError(errorModel);
        AppLogger.reportServiceError(errorModel);
        THYTokenizationInfo tokenInfo = pageData.getTokenizationInfo();

		if (tokenInfo == null) {
			AppLogger.logWarning("Token info could not be found");
		}

        if (tokenInfo != null && !tokenInfo.isFallback()) {
			paymentInfo.getCreditCardInfo().setPaymentId(null);
			AppLogger.logWarning("Token error failed, fallback is false payment failed");
            if (!tokenInfo.isFallback()) {
                // The resolved status description is used when it resolves to non-null; otherwise
                // the generic request error text is shown.
                String message = StringResolver.resolve(errorModel.getStatusDesc()) != null ?
                        StringResolver.resolve(errorModel.getStatusDesc()).toString() :
                        getLocalizedString(R.string.HTTPRequestError, new Object[0]);
                AlertUtils.showErrorDialog(getContext(), message);
            }
        } else {
            paymentInfo.getCreditCardInfo().setPaymentId(paymentInfo.getCreditCardInfo().getCardNo());
            sendPaymentStep1Request();
        }
    }

	/**
	 * Repeats the step-1 fields and adds the track id, start detail and order id from the step-1
	 * reply plus any 3-D parameters, so values not yet received are sent as whatever the fields
	 * hold.
	 */
	public final GetMilePaymentStep2Request buildStep2Request(){
		GetMilePaymentStep2Request getMilePaymentStep2Request = new GetMilePaymentStep2Request();
		getMilePaymentStep2Request.setFfId(THYApp.getInstance().getUserSession().getMsNumber());
		getMilePaymentStep2Request.setTargetFfId(pageData.getTargetFfId());
		getMilePaymentStep2Request.setMileTransaction(pageData.getMileTransaction());
		getMilePaymentStep2Request.setMileAmount(pageData.getMileAmount());
		getMilePaymentStep2Request.setPaymentInfo(paymentInfo);
		getMilePaymentStep2Request.setPaymentTrackId(paymentTrackId);
		getMilePaymentStep2Request.setPayParamList(threeDParams);
		getMilePaymentStep2Request.setStartPaymentDetail(startPaymentDetail);
		getMilePaymentStep2Request.setOriginalBaseFare(pageData.getOriginalBaseFare());
		getMilePaymentStep2Request.setContactInfo(ContactInfoMapper.toContactInfo(getContactSource()));
		getMilePaymentStep2Request.setClientBrowserDetail(ClientBrowserDetails.create(getContext(), pageData.getBrowserInfo()));
		getMilePaymentStep2Request.setPspTypeInfo(pageData.getPspTypeInfo());
		getMilePaymentStep2Request.setOrderId(pageData.getOrderId());
		return  getMilePaymentStep2Request;
	}
	
	/**
	 * Without arguments cardInfo keeps its previous value.
	 */
	public final void readArguments()
	{
		if (getArguments() == null)
			return;

		cardInfo = (THYCreditCardInfo) getArguments().getSerializable("bundleTagCardInfo");
	}

	@OnTouch(R.id.frCardDetail_etExpiryDate)
	public boolean onTouchedDatePicker(View v, MotionEvent event)
	{
		// The picker opens only when the finger lifts, so one tap opens it once.
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP)
		{
			showDatePicker();
		}

		// Returning false leaves the touch unconsumed, so the edit text still handles the event
		// normally.
		return false;
	}

	public final void showDatePicker(){
		// Seeded with the current month and year; this fragment, as ExpiryDateView, gets the
		// choice back through setExpireDate2.
		ExpiryDatePicker expiryDatePicker = new ExpiryDatePicker(getContext(), this, this.expireMonth, this.expireYear);
		expiryDatePicker.show();
	}

	@Override
	public void setExpireDate2(String expireDateMonth, String expireDateYear)
	{
		// Both parts are needed; a year longer than two characters keeps only its text from index
		// 2, so month "08" with year "2027" shows "08/27". paymentInfo is not changed here;
		// validateCardInputs copies the field text on continue.
		if (!TextUtils.isEmpty(expireDateMonth) && !TextUtils.isEmpty(expireDateYear))
		{
			this.expireMonth = expireDateMonth;

			if (expireDateYear.length() > 2)
				expireYear = expireDateYear.substring(2, expireDateYear.length());

			etExpiryDate.setText(expireMonth + "/" + expireYear);
		}
	}

	public final boolean validateCardInputs(){

		// The CVV is checked only while its field is visible, so hidden UATP cards pass this step.
		if(tiCvv.getVisibility() == View.VISIBLE){
			// With a digit count of 4, "123" gets the four-digit error; with the default of 3,
			// "12" gets the general CVV error.
			if(cvvDigitCount == 4 && etCvv.getText().length() < 4){
				tiCvv.setError(getLocalizedString(R.string.FormAmexCvcErrorText, new Object[0]));
				return false;
			}
			else if (etCvv.getText().length() < 3){
				tiCvv.setError(getLocalizedString(R.string.FormCvcErrorText, new Object[0]));
				return false;
			}
			else{
				tiCvv.setError(null);
				paymentInfo.getCreditCardInfo().setSeriesCode(etCvv.getText().toString());
			}
		}

		// The expiry text is stored in the card info before its validity is checked, so an invalid
		// date is still written even though false is returned.
		String expDate = etExpiryDate.getText().toString();

		if(TextUtils.isEmpty(expDate)){
			tiExpiryDate.setErrorEnabled(true);
			tiExpiryDate.setError(getLocalizedString(R.string.FormCreditCardExpireDateError, new Object[0]));

			return false;
		}else{
			tiExpiryDate.setErrorEnabled(false);
			tiExpiryDate.setError(null);
			paymentInfo.getCreditCardInfo().setExpireDate(expDate);
		}

		if(DateUtil.isValidExpireDate(expDate)){
			tiExpiryDate.setErrorEnabled(false);
			tiExpiryDate.setError(null);
            return true;
		}else{
			tiExpiryDate.setErrorEnabled(true);
			tiExpiryDate.setError(getLocalizedString(R.string.FormCreditCardExpireDateError, new Object[0]));
			return false;
		}
	}

	@OnTextChanged(R.id.frCardDetail_etCvv)
	public void onCvvTextChanged(){
		// Max length is applied on each change because cvvDigitCount is set only in onViewCreated,
		// after the watcher is attached.
		MilesFormatter.setMaxLength(etCvv, cvvDigitCount);
		int digitCountLength = etCvv.getText().toString().trim().length();
		// Any non-blank character enables continue; the minimum length is enforced later by
		// validateCardInputs.
		if(digitCountLength == 0) {
			btnContinue.setStyle(R.style.TextNormal_Gray, FontWeight.BOLD);
			btnContinue.setBackgroundResource(R.drawable.button_gray);
			btnContinue.setClickable(false);
		}else{
			btnContinue.setStyle(R.style.TextNormal, FontWeight.BOLD);
			btnContinue.setBackgroundResource(R.drawable.button_red);
			btnContinue.setClickable(true);
		}


		// Text style: empty is gray, one or two characters soft gray, a complete code (four when
		// the count is 4, otherwise three) gray, and anything else, such as three characters when
		// four are expected, soft gray.
		if(digitCountLength < 3){
			if(digitCountLength == 0){
				etCvv.setStyle(R.style.TextNormal_Bold_Gray, FontWeight.BOLD);
			}else{
				etCvv.setStyle(R.style.TextNormal_Bold_SoftGray, FontWeight.BOLD);
			}

		}
		else if((cvvDigitCount == 4 && digitCountLength == 4) || (cvvDigitCount != 4 && digitCountLength == 3) ){
			etCvv.setStyle(R.style.TextNormal_Bold_Gray, FontWeight.BOLD);
		}
		else{
			etCvv.setStyle(R.style.TextNormal_Bold_SoftGray, FontWeight.BOLD);
		}
	}
}
