/*
 * Collects a card holder's name, e-mail and card details, checks them locally, then asks the
 * backend for card information and tokenizes the card number before handing the card on. A
 * Continue click runs validateInputs and then sendInstallmentOptionsRequest. The
 * GetCardInfoResponse handler stores the tokenization settings and the first installment option.
 * tokenizeCard then either fetches an access token first or goes straight to the tokenize request,
 * and the TokenizeCreditCardResponse handler builds the card and either offers to save it or
 * stores it and opens the address form. Responses arrive on the @Subscribe methods matching their
 * type, and fromWallet decides whether pageData or pageDataWallet is read and written at every
 * step. One CreditCardFormatter, fed by the card-number watcher, supplies card type, length and
 * Luhn results to validation, CVC limits and the Continue button state.
 */
package com.weltatix.mobile.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.bumptech.glide.Glide;
import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseFragment;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.application.THYAppData;
import com.weltatix.mobile.application.exclusive.CardIOStarter;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.dialog.DGWarning;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.requests.AccessTokenCreditCardRequest;
import com.weltatix.mobile.network.requests.GetCardInfoRequest;
import com.weltatix.mobile.network.requests.GetCardLogoOrderRequest;
import com.weltatix.mobile.network.requests.SavePaymentPreferenceRequest;
import com.weltatix.mobile.network.requests.TokenRequest;
import com.weltatix.mobile.network.requests.TokenizeCreditCardRequest;
import com.weltatix.mobile.network.requests.model.THYCreditCardInfo;
import com.weltatix.mobile.network.responses.AccessTokenCreditCardResponse;
import com.weltatix.mobile.network.responses.GetCardInfoResponse;
import com.weltatix.mobile.network.responses.GetCardLogoOrderResponse;
import com.weltatix.mobile.network.responses.GetPaymentPreferencesResponse;
import com.weltatix.mobile.network.responses.TokenizeCreditCardResponse;
import com.weltatix.mobile.network.responses.model.THYIdentityInfo;
import com.weltatix.mobile.network.responses.model.THYInstallmentOption;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.network.responses.model.THYPersonalInfo;
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem;
import com.weltatix.mobile.network.responses.model.THYTokenizationInfo;
import com.weltatix.mobile.network.responses.model.THYWalletPassengerCard;
import com.weltatix.mobile.network.responses.model.THYWebInfo;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.ui.miles.model.enums.TransactionType;
import com.weltatix.mobile.ui.payment.FRCvcInfo;
import com.weltatix.mobile.ui.payment.util.enums.CardSaveStatus;
import com.weltatix.mobile.ui.wallet.PageDataWallet;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.CreditCardFormatter;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.DeviceUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.LetterTextWatcher;
import com.weltatix.mobile.util.PaymentUtil;
import com.weltatix.mobile.util.TTextWatcher;
import com.weltatix.mobile.util.UserPrivacySettings;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.creditcard.CreditCardExpireDate;
import com.weltatix.mobile.util.enums.CardOrigin;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.util.toolarge.LocalPersistence;
import com.weltatix.mobile.util.toolarge.LocalPersistenceObject;
import com.weltatix.mobile.widget.CreditCardExpireDateDialog;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.expriedate.ExpireDateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ExpireDateListener so the bottom expiry dialog can write its choice back through
 * onExpireDateSelected.
 */
public class FRNewCreditCard extends BaseFragment implements ExpireDateListener {
    private static final String BUNDLE_TAG_CARD_INS_INFO = "bundleTagCardInsInfo";
    private static final String BUNDLE_TAG_FROM_WALLET = "bundleTagFromWallet";
    /**
     * Set directly by newInstance and read back from the arguments in onViewCreated, because a
     * fragment recreated by the system comes back through the no-argument constructor and loses
     * plain field values.
     */
    private boolean fromWallet = false;

    /**
     * Stores the flag both in the field and in the arguments bundle, so the wallet-or-profile
     * choice survives recreation.
     */
    public static FRNewCreditCard newInstance(boolean isFromWallet) {
        FRNewCreditCard frNewCreditCard = new FRNewCreditCard();
        frNewCreditCard.fromWallet = isFromWallet;
        Bundle args = new Bundle();
        args.putBoolean(BUNDLE_TAG_FROM_WALLET, isFromWallet);
        frNewCreditCard.setArguments(args);
        return frNewCreditCard;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_profile_new_credit_card;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.WHITE);
        toolbarProperties.setTitle(getStrings(R.string.CreditDebitCard));
        return toolbarProperties;
    }

    /**
     * Matched in onActivityResult to recognise results from the card scanner started in
     * onClickedScanArrow.
     */
    private static final int CREDIT_CARD_SCAN_REQUEST_CODE = 100;

    @BindView(R.id.fr_profile_new_credit_card_et_name)
    public EditText etName;
    @BindView(R.id.fr_profile_new_credit_card_et_surname)
    public EditText etSurname;
    @BindView(R.id.fr_profile_new_credit_card_et_card_number)
    public TEdittext etCardNumber;
    @BindView(R.id.fr_profile_new_credit_card_et_expiry_date)
    public EditText etExpiryDate;
    @BindView(R.id.fr_profile_new_credit_card_et_cvc)
    public TEdittext etCvc;
    @BindView(R.id.fr_profile_new_credit_card_et_email)
    public EditText etEmail;

    @BindView(R.id.fr_profile_new_credit_card_ti_name)
    public TTextInput tiName;
    @BindView(R.id.fr_profile_new_credit_card_ti_surname)
    public TTextInput tiSurname;
    @BindView(R.id.fr_profile_new_credit_card_ti_card_number)
    public TTextInput tiCardNumber;
    @BindView(R.id.fr_profile_new_credit_card_ti_expiry_date)
    public TTextInput tiExpiryDate;
    @BindView(R.id.fr_profile_new_credit_card_ti_cvc)
    public TTextInput tiCvc;
    @BindView(R.id.fr_profile_new_credit_card_ti_email)
    public TTextInput tiEmail;

    @BindView(R.id.fr_profile_new_credit_card_btn_continue)
    public TButton btnContinue;

    @BindView(R.id.fr_profile_new_credit_card_sv_logo)
    public HorizontalScrollView svLogo;
    @BindView(R.id.fr_profile_new_credit_card_ll_logo)
    public LinearLayout llLogo;

    private PageDataProfile pageData;
    private PageDataWallet pageDataWallet;

    /**
     * First installment item from the card info response; getCreditCardInfo reads bank index, card
     * type and card origin from it, so it must be set before a card is built.
     */
    private THYInstallmentOption option;
    /**
     * Filled from the tokenize response and copied into the card info sent onward; it stays null
     * if the response carried no result info.
     */
    private String paymentToken;

    private CreditCardFormatter cardFormatter;

    /**
     * Kept so the payment preferences response can rebuild the wallet card after the user chose to
     * save it.
     */
    private THYPreferencesPaymentInfoItem addedNewWalletCreditCard;

    /**
     * One formatter per fragment instance, shared by the text watcher, validation, the CVC length
     * handler and the button state logic.
     */
    public FRNewCreditCard() {
        cardFormatter = new CreditCardFormatter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CREDIT_CARD_SCAN_REQUEST_CODE) {
            // The scanner result is parsed by CardIOStarter, which calls back with the number and
            // expiry and may also ask for a new maximum length for the number field.
            CardIOStarter.getCardInfo(data, new CardIOStarter.CardIOOnDataReadListener() {
                @Override
                public void onDataRead(String cardNumber, String expiryMonth, int expiryYear) {
                    // Setting the text runs creditCardTextWatcher, so card type, CVC visibility
                    // and spacing are updated as if the number had been typed.
                    etCardNumber.setText(cardNumber);
                    // An expiry year of -1 or an empty month means the scanner read no expiry, and
                    // the field is left as it was.
                    if (!TextUtils.isEmpty(expiryMonth) && expiryYear != -1) {
                        etExpiryDate.setText(expiryMonth + "/" + expiryYear);
                    }
                }

                @Override
                public void setEditTextLengthWith(int length) {
                    Utils.setEditTextLength(etCardNumber, length);
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments win over the field value, and the field only serves as the default when the
        // key is missing.
        if (getArguments() != null) {
            fromWallet = getArguments().getBoolean(BUNDLE_TAG_FROM_WALLET, fromWallet);
        }

        // pageData is set only on the profile path; on the wallet path it stays null and every
        // later branch on fromWallet uses pageDataWallet instead.
        if (!fromWallet && getPageData() instanceof PageDataProfile) {
            pageData = (PageDataProfile) getPageData();
        } else {
            pageDataWallet = (PageDataWallet) getPageData();
        }

        // Logos are requested early; the reply lands in onResponse(GetCardLogoOrderResponse),
        // which fills the logo strip.
        getCardLogoOrder();

        // Restores the installment option that onSaveInstanceState stored through
        // LocalPersistence, so a pending tokenize reply can still build the card after recreation.
        Bundle bundle = LocalPersistence.getInstance(getBaseContext()).get(savedInstanceState);
        if (bundle != null) {
            option = (THYInstallmentOption) bundle.getSerializable(BUNDLE_TAG_CARD_INS_INFO);
        }

        if (Utils.isRTL()) {
            etCardNumber.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
        }

        // Prefill runs before listeners are attached, so the name watchers do not fire on the
        // prefilled text.
        setUpMemberDetail();
        setUpListeners();
    }

    private void setUpMemberDetail() {
        THYMemberDetailInfo memberDetail;
        if (pageData != null) {
            memberDetail = pageData.getMemberDetail();
        } else {
            // Without profile page data (the wallet path), the logged-in member's details are used
            // for prefill.
            memberDetail = THYApp.getInstance().getLoginInfo();
        }

        // Prefill needs both personal and identity info; if either is missing, no field is
        // touched.
        if (memberDetail != null &&
                memberDetail.getPersonalInfo() != null &&
                memberDetail.getIdentityInfo() != null) {
            THYPersonalInfo personalInfo = memberDetail.getPersonalInfo();
            THYIdentityInfo identityInfo = memberDetail.getIdentityInfo();

            if (!TextUtils.isEmpty(identityInfo.getName())) {
                etName.setText(identityInfo.getName());
            }

            if (!TextUtils.isEmpty(identityInfo.getSurname())) {
                etSurname.setText(identityInfo.getSurname());
            }

            etEmail.setText(personalInfo.getEmail());
        }
    }

    private void setUpListeners() {
        // Name and surname get LetterTextWatcher with the CheckYourInformation message for invalid
        // input.
        etName.addTextChangedListener(new LetterTextWatcher(tiName, true, getStrings(R.string.CheckYourInformation)));
        etSurname.addTextChangedListener(new LetterTextWatcher(tiSurname, true, getStrings(R.string.CheckYourInformation)));

        etCardNumber.addTextChangedListener(creditCardTextWatcher);
        // On the keyboard's Next action, a number passing the Luhn check clears the error, moves
        // focus to the CVC, hides the keyboard and opens the expiry picker, consuming the event; a
        // failing number shows the error and returns false so the default action still runs.
        etCardNumber.setOnEditorActionListener((view, i, event) -> {
            if (i == EditorInfo.IME_ACTION_NEXT) {
                if (cardFormatter.canPassLuhn()) {
                    tiCardNumber.setErrorEnabled(false);
                    tiCardNumber.setError(null);
                    etCvc.requestFocus();
                    Utils.hideKeyboard(getContext(), etCardNumber);
                    showExpireDatePicker();
                    return true;
                } else {
                    tiCardNumber.setErrorEnabled(true);
                    tiCardNumber.setError(getStrings(R.string.EnterValidCardNumber));
                }
            }
            return false;
        });

        // When focus leaves the number field, the same Luhn check sets or clears the error, so a
        // bad number is flagged even without pressing Next.
        etCardNumber.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                if (cardFormatter.canPassLuhn()) {
                    tiCardNumber.setErrorEnabled(false);
                    tiCardNumber.setError(null);
                } else {
                    tiCardNumber.setErrorEnabled(true);
                    tiCardNumber.setError(getStrings(R.string.EnterValidCardNumber));
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only a non-null option is persisted; with no option nothing is stored and the restore in
        // onViewCreated finds no bundle value.
        if (option != null) {
            LocalPersistenceObject.Builder builder = new LocalPersistenceObject.Builder();
            builder.putSerializable(BUNDLE_TAG_CARD_INS_INFO, option);
            LocalPersistence.getInstance(getBaseContext()).put(this, outState, builder.build());
        }

        // The option is put into outState before the superclass saves, so it is part of the saved
        // state.
        super.onSaveInstanceState(outState);
    }

    private void getCardLogoOrder() {
        GetCardLogoOrderRequest getCardLogoOrderRequest = new GetCardLogoOrderRequest();
        // The logo order is always requested with this fixed currency string and the
        // MS_CREDIT_CARD transaction type, whatever path the fragment is on.
        getCardLogoOrderRequest.setCurrency("TRY");

        getCardLogoOrderRequest.setOptionList(null);

        getCardLogoOrderRequest.setTransactionType(TransactionType.MS_CREDIT_CARD);
        enqueue(getCardLogoOrderRequest);
    }

    /**
     * Builds one ImageView per logo key that resolves to a non-empty web URL and shows the scroll
     * strip even when the list is empty.
     */
    private void setCardLogos(GetCardLogoOrderResponse response, HorizontalScrollView svLogo,
                              LinearLayout llLogo) {
        List<String> tempLogoList = new ArrayList<>();
        // A missing response, result info or logo list falls back to an empty list, so the loop
        // runs zero times instead of failing.
        List<String> logoList = response != null && response.getResultInfo() != null && response.getResultInfo()
                .getLogoList() != null ? response.getResultInfo().getLogoList() : tempLogoList;

        for (String logoUrl : logoList) {
            ImageView imageView = new ImageView(getContext());
            // Each list entry is a key looked up in THYAppData; entries with no web info or an
            // empty URL are skipped and add no view.
            THYWebInfo tHYWebInfo = THYAppData.getInstance().getWebUrl(logoUrl);
            if (tHYWebInfo != null) {
                if (!TextUtils.isEmpty(tHYWebInfo.getUrl())) {
                    Glide.with(getContext())
                            .load(tHYWebInfo.getUrl())
                            .into(imageView);
                    // The view is added before its layout params are read, because a new ImageView
                    // has no params until a parent assigns default ones in addView.
                    llLogo.addView(imageView);

                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    // Each logo cell is 80 by 40 dp with 8 dp padding on the left and right,
                    // converted to pixels for the current screen.
                    layoutParams.width = DeviceUtil.dp2px(getContext(), 80.0F);
                    layoutParams.height = DeviceUtil.dp2px(getContext(), 40.0F);
                    int padding = DeviceUtil.dp2px(getContext(), 8.0F);
                    imageView.setPadding(padding, 0, padding, 0);
                    imageView.setLayoutParams(layoutParams);
                }
            }
        }
        svLogo.setVisibility(View.VISIBLE);
    }

    private void showExpireDatePicker() {
        CreditCardExpireDateDialog expDateDialog;

        // If the field already holds a parseable date, the dialog opens on that month and year;
        // otherwise it opens with no preset.
        CreditCardExpireDate creditCardExpireDate = DateUtil.getCardExpireDate(etExpiryDate.getText().toString());

        if (creditCardExpireDate == null) {
            expDateDialog = new CreditCardExpireDateDialog(getContext(), this);
        } else {
            expDateDialog = new CreditCardExpireDateDialog(getContext(), this, creditCardExpireDate.getMonth(),
                    creditCardExpireDate.getYear());
        }

        expDateDialog.showAsBottomDialog();
    }

    @Override
    public void onExpireDateSelected(String month, String year) {
        // The year is cut to its last two digits, so month "05" and year "2027" give "05/27".
        etExpiryDate.setText(month + "/" + year.substring(2, year.length()));
    }

    private void sendInstallmentOptionsRequest() {
        GetCardInfoRequest getCardInfoRequest = new GetCardInfoRequest();
        // Spaces added by the formatter are removed before sending, and validation is requested so
        // the response carries the validation flag checked in the handler.
        getCardInfoRequest.setCardNo(getCardNumberWithoutSpaces());
        getCardInfoRequest.setValidation(true);
        // The wallet path sends its own currency and the WALLET_TOP_UP type; the profile path
        // sends the domestic-flight flag and MS_PROFILE instead of a currency.
        if (fromWallet) {
            getCardInfoRequest.setAmount(pageDataWallet.getGrandTotalAmountWithSeatTotal());
            getCardInfoRequest.setCurrency(pageDataWallet.getWalletCurrency());
            getCardInfoRequest.setTransactionType(TransactionType.WALLET_TOP_UP);
        } else {
            getCardInfoRequest.setAmount(pageData.getGrandTotalAmountWithSeatTotal());
            getCardInfoRequest.setDomestic(pageData.isDomesticFlight());
            getCardInfoRequest.setTransactionType(TransactionType.MS_PROFILE);
        }
        enqueue(getCardInfoRequest);
    }

    private String getCardNumberWithoutSpaces() {
        // Turns the formatted text, for example "4111 1111 1111 1111", into "4111111111111111" for
        // requests and stored card info.
        return etCardNumber.getText().toString().replace(" ", "");
    }

    @Subscribe
    public void onResponse(AccessTokenCreditCardResponse accessTokenCreditCardResponse) {
        if (accessTokenCreditCardResponse != null) {
            // Second step of the two-step flow: the stored tokenization settings are reused and
            // the fresh access token is attached to the tokenize request.
            tokenizeCreditCard(getThyTokenizationInfo(), accessTokenCreditCardResponse.getAccessToken());
        }
    }

    @Subscribe
    public void onResponse(TokenizeCreditCardResponse tokenizeCreditCardResponse) {
        if (tokenizeCreditCardResponse.getResultInfo() != null) {
            paymentToken = tokenizeCreditCardResponse.getResultInfo().getPaymentToken();
        }

        // Without an installment option no card can be built, so an error toast is shown and the
        // flow stops here.
        if (option == null) {
            DialogUtils.showToast(getContext(), getStrings(R.string.Error));
            return;
        }

        THYPreferencesPaymentInfoItem newCreditCard = new THYPreferencesPaymentInfoItem();
        // The card is marked as a credit card payment, and its details come from the fields as
        // they are right now.
        newCreditCard.setCode(PaymentType.CREDIT_CARD.getType() + "");
        newCreditCard.setCreditCardInfo(getCreditCardInfo());

        // The save-card offer appears only when privacy settings allow it and the card origin is
        // Domestic; every other card is stored in page data and the address form opens.
        if (UserPrivacySettings.isAllowedToFunctionality() &&
                TextUtils.equals(option.getCardOrigin(), CardOrigin.Domestic.name())) {
            if (fromWallet) {
                addedNewWalletCreditCard = newCreditCard;
                pageDataWallet.setEnteredCardInfo(addedNewWalletCreditCard);
                // On the wallet path a full card list skips the save question and goes straight
                // back with the card; otherwise the user is asked first.
                if (!pageDataWallet.isCardListFull()) {
                    showWalletSaveCardDialog(addedNewWalletCreditCard);
                } else {
                    proceedToMyWallet(addedNewWalletCreditCard);
                }
            } else {
                showProfileSaveCardDialog(newCreditCard);
            }
        } else {
            if (fromWallet) {
                pageDataWallet.setEnteredCardInfo(newCreditCard);
            } else {
                pageData.setEnteredCardInfo(newCreditCard);
            }
            showFragment(FRAddAddressDetails.newInstance(fromWallet));
        }
    }

    /**
     * Reads the form fields at call time and needs option to be non-null; the card starts as
     * UNSAVED and the save dialogs switch it to NEW_SAVED.
     */
    private THYCreditCardInfo getCreditCardInfo() {
        THYCreditCardInfo tHYCreditCardInfo = new THYCreditCardInfo();
        tHYCreditCardInfo.setName(etName.getText().toString());
        tHYCreditCardInfo.setSurname(etSurname.getText().toString());
        tHYCreditCardInfo.setEmail(etEmail.getText().toString());
        tHYCreditCardInfo.setCardNo(getCardNumberWithoutSpaces());
        tHYCreditCardInfo.setExpireDate(etExpiryDate.getText().toString());
        tHYCreditCardInfo.setSeriesCode(etCvc.getText().toString());

        tHYCreditCardInfo.setBankIndex(option.getBankIndex());
        tHYCreditCardInfo.setCardType(option.getCardType());
        tHYCreditCardInfo.setPaymentToken(paymentToken);
        tHYCreditCardInfo.setCardOrigin(option.getCardOrigin());
        tHYCreditCardInfo.setCardSaveStatus(CardSaveStatus.UNSAVED.getSaveType());

        if (fromWallet) {
            // Browser details are added only when the stored PSP type is "WorldPay", using that
            // page data's browser and WorldPay session ids.
            if (pageDataWallet.getPspTypeInfo() != null && pageDataWallet.getPspTypeInfo().getPspType().equals("WorldPay")) {
                tHYCreditCardInfo.setClientBrowserDetail(PaymentUtil.getClientBrowserDetail(getBaseContext(), pageDataWallet.getBrowserSessionId(), pageDataWallet.getWorldPaySessionId()));
            }
        } else if (pageData.getPspTypeInfo() != null && pageData.getPspTypeInfo().getPspType().equals("WorldPay")) {
            tHYCreditCardInfo.setClientBrowserDetail(PaymentUtil.getClientBrowserDetail(getBaseContext(), pageData.getBrowserSessionId(), pageData.getWorldPaySessionId()));
        }
        return tHYCreditCardInfo;
    }

    private void showWalletSaveCardDialog(THYPreferencesPaymentInfoItem newCreditCard) {
        DGWarning dgWarning = new DGWarning(getContext());
        dgWarning.setTitle(getStrings(R.string.SaveCreditCard));
        dgWarning.setContentText(getStrings(R.string.SaveCreditCardMessage));
        dgWarning.setPositiveButtonText(getStrings(R.string.Yes));
        dgWarning.setNegativeButtonText(getStrings(R.string.No));
        dgWarning.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                // Choosing Yes marks the card NEW_SAVED and sends it for saving with card
                // validation switched on.
                SavePaymentPreferenceRequest savePaymentPreferenceRequest = new SavePaymentPreferenceRequest();
                savePaymentPreferenceRequest.setValidateCard(true);
                newCreditCard.getCreditCardInfo().setCardSaveStatus(CardSaveStatus.NEW_SAVED.getSaveType());
                savePaymentPreferenceRequest.setPaymentInfo(newCreditCard);
                enqueue(savePaymentPreferenceRequest);
            }

            @Override
            public void onNegativeClicked() {
                // Choosing No keeps the card for this payment only and returns to the wallet.
                proceedToMyWallet(newCreditCard);
            }
        });
        dgWarning.show();
    }

    private void proceedToMyWallet(THYPreferencesPaymentInfoItem newCreditCard) {
        // Copies name, surname, e-mail, number, expiry and CVC into a wallet card on the page
        // data, marks the card info as filled and closes this screen.
        pageDataWallet.setCardInfoFilled(true);

        THYWalletPassengerCard walletUserAddedCardInfo = new THYWalletPassengerCard(
                newCreditCard.getCreditCardInfo().getName(),
                newCreditCard.getCreditCardInfo().getSurname(),
                newCreditCard.getCreditCardInfo().getEmail(),
                newCreditCard.getCreditCardInfo().getCardNo(),
                newCreditCard.getCreditCardInfo().getExpireDate(),
                newCreditCard.getCreditCardInfo().getSeriesCode());
        pageDataWallet.setWalletUserAddedCardInfo(walletUserAddedCardInfo);

        getBaseActivity().onBackPressed();
    }

    /**
     * Same save request as the wallet dialog but with the profile message; only the positive
     * choice is handled here.
     */
    private void showProfileSaveCardDialog(THYPreferencesPaymentInfoItem newCreditCard) {
        DGWarning dgWarning = new DGWarning(getContext());
        dgWarning.setTitle(getStrings(R.string.SaveCreditCard));
        dgWarning.setContentText(getStrings(R.string.SaveCreditCardMessageMS));
        dgWarning.setPositiveButtonText(getStrings(R.string.Yes));
        dgWarning.setNegativeButtonText(getStrings(R.string.No));
        dgWarning.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                SavePaymentPreferenceRequest savePaymentPreferenceRequest = new SavePaymentPreferenceRequest();
                savePaymentPreferenceRequest.setValidateCard(true);
                newCreditCard.getCreditCardInfo().setCardSaveStatus(CardSaveStatus.NEW_SAVED.getSaveType());
                savePaymentPreferenceRequest.setPaymentInfo(newCreditCard);
                enqueue(savePaymentPreferenceRequest);
            }
        });
        dgWarning.show();
    }

    @Subscribe
    public void onResponse(GetCardLogoOrderResponse getCardLogoOrderResponse) {
        // Fills the logo strip from the response; the method tolerates a null response by showing
        // an empty strip.
        setCardLogos(getCardLogoOrderResponse, svLogo, llLogo);
    }

    @Subscribe
    public void onResponse(GetCardInfoResponse getCardInfoResponse) {
        if (getCardInfoResponse != null && getCardInfoResponse.getInstallmentOptionsInfo() != null) {
            // Nothing happens unless the response carries installment info with validation set, so
            // a failed validation leaves the user on the form.
            if (getCardInfoResponse.getInstallmentOptionsInfo().isValidation()) {
                THYTokenizationInfo thyTokenizationInfo = getCardInfoResponse.getInstallmentOptionsInfo().getTokenizationInfo();

                // Tokenization info is stored in the page data that matches the path, because
                // tokenizeCard and the access token step read it from there rather than from the
                // response.
                if (thyTokenizationInfo != null) {
                    if (fromWallet) {
                        pageDataWallet.setTokenizationInfo(thyTokenizationInfo);
                        pageDataWallet.setPspTypeInfo(getCardInfoResponse.getInstallmentOptionsInfo().getPspTypeInfo());
                        // The wallet path takes the card origin from the first installment item,
                        // when the list has one.
                        if (!CollectionUtil.isNullOrEmpty(getCardInfoResponse.getInstallmentOptionsInfo().getInstallmentItemList())) {
                            pageDataWallet.setCardOrigin(getCardInfoResponse.getInstallmentOptionsInfo().getInstallmentItemList().get(0).getCardOrigin());
                        }
                    } else {
                        pageData.setPspTypeInfo(getCardInfoResponse.getInstallmentOptionsInfo().getPspTypeInfo());
                        pageData.setTokenizationInfo(thyTokenizationInfo);
                        // The profile path also records whether a tax id should be shown later.
                        pageData.setShowTaxId(getCardInfoResponse.getInstallmentOptionsInfo().isShowTaxId());
                    }
                }

                // The first installment item becomes the option; an empty or missing list sets it
                // to null, which later stops the flow in the tokenize response handler.
                option = CollectionUtil.isNullOrEmpty(getCardInfoResponse.getInstallmentOptionsInfo().getInstallmentItemList())
                        ? null : getCardInfoResponse.getInstallmentOptionsInfo().getInstallmentItemList().get(0);
                // Runs even when this response had no tokenization info, in which case
                // tokenizeCard uses whatever the page data already holds.
                tokenizeCard();
            }
        }
    }

    @Subscribe
    public void onResponse(GetPaymentPreferencesResponse getPaymentPreferencesResponse) {
        // Acts only when result info and a payment info list are present; otherwise the screen
        // stays open.
        if (getPaymentPreferencesResponse.getResultInfo() != null &&
                getPaymentPreferencesResponse.getResultInfo().getPaymentInfoList() != null) {
            if (fromWallet) {
                // On the wallet path the saved card must be known, since its fields are copied
                // into the wallet card; without it the handler returns without navigating.
                if (addedNewWalletCreditCard != null && addedNewWalletCreditCard.getCreditCardInfo() != null) {
                    pageDataWallet.setCardInfoFilled(true);
                    pageDataWallet.setCardListFull(getPaymentPreferencesResponse.getResultInfo().isFullSaved());
                    pageDataWallet.setPaymentInfoList(getPaymentPreferencesResponse.getResultInfo().getPaymentInfoList());
                    THYWalletPassengerCard walletUserAddedCardInfo = new THYWalletPassengerCard(addedNewWalletCreditCard.getCreditCardInfo().getName(),
                            addedNewWalletCreditCard.getCreditCardInfo().getSurname(),
                            addedNewWalletCreditCard.getCreditCardInfo().getEmail(),
                            addedNewWalletCreditCard.getCreditCardInfo().getCardNo(),
                            addedNewWalletCreditCard.getCreditCardInfo().getExpireDate(),
                            addedNewWalletCreditCard.getCreditCardInfo().getSeriesCode());
                    pageDataWallet.setWalletUserAddedCardInfo(walletUserAddedCardInfo);
                } else {
                    return;
                }
            } else {
                // On the profile path only the saved card list and the full-list flag are
                // refreshed before going back.
                pageData.setPaymentInfoList(getPaymentPreferencesResponse.getResultInfo().getPaymentInfoList());
                pageData.setCardListFull(getPaymentPreferencesResponse.getResultInfo().isFullSaved());
            }
            getBaseActivity().onBackPressed();
        }
    }

    @OnClick(R.id.fr_profile_new_credit_card_tv_cancel)
    public void onClickedCancel() {
        getBaseActivity().onBackPressed();
    }

    @OnClick(R.id.fr_profile_new_credit_card_btn_continue)
    public void onClickedContinue() {
        // Validation stops at the first bad field, so the card info request is sent only once
        // every check passes.
        if (!validateInputs()) {
            return;
        }

        sendInstallmentOptionsRequest();
    }

    private void tokenizeCard() {
        THYTokenizationInfo thyTokenizationInfo = getThyTokenizationInfo();

        // With no tokenization settings stored, the user sees an error toast and no tokenize
        // request is sent.
        if (thyTokenizationInfo == null) {
            DialogUtils.showToast(getContext(), getStrings(R.string.Error));
            return;
        }
        // A non-empty access token URL means the token must be fetched first; its response then
        // calls tokenizeCreditCard, otherwise tokenization is requested directly with no token.
        if (!TextUtils.isEmpty(thyTokenizationInfo.getAccessTokenUrl())) {
            accessTokenCreditCard(thyTokenizationInfo);
        } else {
            tokenizeCreditCard(thyTokenizationInfo, null);
        }
    }

    /**
     * Picks the tokenization settings from wallet or profile page data according to fromWallet.
     */
    private THYTokenizationInfo getThyTokenizationInfo() {
        THYTokenizationInfo credentials = null;
        if (fromWallet) {
            credentials = pageDataWallet.getTokenizationInfo();
        } else {
            credentials = pageData.getTokenizationInfo();
        }
        return credentials;
    }

    private void tokenizeCreditCard(THYTokenizationInfo thyTokenizationInfo, String accessToken) {
        // The request carries only the digits of the card number plus the URL, API key and secret
        // from the tokenization settings.
        TokenizeCreditCardRequest tokenizeCreditCardRequest = new TokenizeCreditCardRequest(new TokenRequest(getCardNumberWithoutSpaces()),
                thyTokenizationInfo.getUrl(),
                thyTokenizationInfo.getApiKey(),
                thyTokenizationInfo.getApiSecret());
        // The access token header is set only for the two-step flow; a null or empty token leaves
        // it off.
        if (!TextUtils.isEmpty(accessToken)) {
            tokenizeCreditCardRequest.setAccessToken(accessToken);
        }
        enqueue(tokenizeCreditCardRequest);
    }

    private void accessTokenCreditCard(THYTokenizationInfo thyTokenizationInfo) {
        // Uses the client id and secret from the tokenization settings; the reply is handled by
        // onResponse(AccessTokenCreditCardResponse).
        enqueue(new AccessTokenCreditCardRequest(thyTokenizationInfo.getAccessTokenUrl(),
                thyTokenizationInfo.getClientId(),
                thyTokenizationInfo.getClientSecret()));
    }

    /**
     * Checks name, surname, e-mail, card number, expiry and CVC in that order and returns false at
     * the first failure, so at most one field gets a new error per click; fields that pass have
     * their error cleared.
     */
    private boolean validateInputs() {
        String name = etName.getText().toString();
        String surname = etSurname.getText().toString();
        String email = etEmail.getText().toString();
        String cvc = etCvc.getText().toString();

        if (TextUtils.isEmpty(name)) {
            tiName.setErrorEnabled(true);
            tiName.setError(getStrings(R.string.AddPassengerAlert0));
            return false;
        }
        // Non-empty names still have to pass Utils.isValidName, which shows the
        // CheckYourInformation message instead of the empty-field message.
        if (!Utils.isValidName(name, true)) {
            tiName.setErrorEnabled(true);
            tiName.setError(getStrings(R.string.CheckYourInformation));
            return false;
        }
        tiName.setErrorEnabled(false);
        tiName.setError(null);

        if (TextUtils.isEmpty(surname)) {
            tiSurname.setErrorEnabled(true);
            tiSurname.setError(getStrings(R.string.AddPassengerAlert1));
            return false;
        }
        if (!Utils.isValidName(surname, true)) {
            tiSurname.setErrorEnabled(true);
            tiSurname.setError(getStrings(R.string.CheckYourInformation));
            return false;
        }
        tiSurname.setErrorEnabled(false);
        tiSurname.setError(null);

        if (TextUtils.isEmpty(email) || !Utils.isValidEmail(email)) {
            tiEmail.setErrorEnabled(true);
            tiEmail.setError(getStrings(R.string.AddPassengerAlert4));
            return false;
        }
        tiEmail.setErrorEnabled(false);
        tiEmail.setError(null);

        // A card number must have digits once spaces are removed and must pass the formatter's
        // Luhn check.
        if (TextUtils.isEmpty(etCardNumber.getText().toString().replace(" ", "")) ||
                !cardFormatter.canPassLuhn()) {
            tiCardNumber.setErrorEnabled(true);
            tiCardNumber.setError(getStrings(R.string.EnterValidCardNumber));
            return false;
        }
        tiCardNumber.setErrorEnabled(false);
        tiCardNumber.setError(null);

        // Only emptiness is checked for expiry, because the field is filled through the picker or
        // the scanner.
        if (TextUtils.isEmpty(etExpiryDate.getText().toString())) {
            tiExpiryDate.setErrorEnabled(true);
            tiExpiryDate.setError(getStrings(R.string.FormCreditCardExpireDateError));
            return false;
        }
        tiExpiryDate.setErrorEnabled(false);
        tiExpiryDate.setError(null);

        // UATP and both Bancontact types skip the CVC check; the text watcher hides the CVC field
        // for them.
        if (cardFormatter.getCardType() != CreditCardFormatter.CardType.UATP
                && cardFormatter.getCardType() != CreditCardFormatter.CardType.BANCONTACT16
                && cardFormatter.getCardType() != CreditCardFormatter.CardType.BANCONTACT17) {
            // Amex needs exactly 4 CVC characters and every other checked type exactly 3, so "123"
            // fails for Amex and "1234" fails for Visa.
            if (cardFormatter.getCardType().isAmex()) {
                if (cvc.length() != 4) {
                    tiCvc.setErrorEnabled(true);
                    tiCvc.setError(getStrings(R.string.FormAmexCvcErrorText));
                    return false;
                }
                tiCvc.setErrorEnabled(false);
                tiCvc.setError(null);
            } else {
                if (cvc.length() != 3) {
                    tiCvc.setErrorEnabled(true);
                    tiCvc.setError(getStrings(R.string.FormCvcErrorText));
                    return false;
                }
                tiCvc.setErrorEnabled(false);
                tiCvc.setError(null);
            }
        }
        return true;
    }

    public TextWatcher creditCardTextWatcher = new TTextWatcher() {
        // True when the last change inserted no characters, that is a pure deletion;
        // afterTextChanged uses it to skip reformatting.
        private boolean isDeleting = false;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            isDeleting = count == 0;
        }

        @Override
        public void afterTextChanged(Editable s) {
            String cardNumber = s.toString();
            // Parsing here also updates the formatter's state, which isCardLengthOk, canPassLuhn
            // and formatCardNumber below rely on.
            CreditCardFormatter.CardType cardType = cardFormatter.parseCardType(cardNumber);

            switch (cardType) {
                case UATP: {
                    // Card types with no CVC hide its input; every other type shows it again, so
                    // switching type while typing restores the field.
                    tiCvc.setVisibility(View.GONE);
                    break;
                }
                case BANCONTACT16:
                case BANCONTACT17: {
                    tiCvc.setVisibility(View.GONE);
                    break;
                }
                case AMEX:
                case DINERS: {
                    tiCvc.setVisibility(View.VISIBLE);
                    break;
                }
                case DEFAULT:
                case MASTER_VISA_19: {
                    tiCvc.setVisibility(View.VISIBLE);
                    break;
                }
            }

            // Bancontact16 and DEFAULT get one more character than the type's maximum length; all
            // other types get exactly the maximum.
            if (cardType.isBancontact16() || cardType == CreditCardFormatter.CardType.DEFAULT) {
                Utils.setEditTextLength(etCardNumber, cardType.getMaxLength() + 1);
            } else {
                Utils.setEditTextLength(etCardNumber, cardType.getMaxLength());
            }
            // The CVC field is capped at the length the card type reports; onTextChangedCvc then
            // resets it to 4 or 3 on each CVC edit.
            Utils.setEditTextLength(etCvc, cardType.getCVVLength());

            // While the length is not yet complete the number is shown in the soft gray style
            // without an error; once complete, the Luhn result picks the gray style with no error,
            // or the soft gray style with the error.
            if (cardFormatter.isCardLengthOk()) {
                // Amex numbers are judged only when the text is exactly 17 characters long.
                if (etCardNumber.getText().length() != 0 && s.length() == 17 && cardFormatter.getCardType()
                        .isAmex()) {
                    if (cardFormatter.canPassLuhn()) {
                        etCardNumber.setTextAppearance(R.style.TextSmall_Bold_Gray, FontType.BOLD);
                        tiCardNumber.setErrorEnabled(false);
                        tiCardNumber.setError(null);
                    } else {
                        etCardNumber.setTextAppearance(R.style.TextSmall_Bold_SoftGray, FontType.BOLD);
                        tiCardNumber.setErrorEnabled(true);
                        tiCardNumber.setError(getStrings(R.string.EnterValidCardNumber));
                    }
                }
                if (cardFormatter.isCardLengthOk() && !cardFormatter.getCardType().isAmex()) {
                    if (cardFormatter.canPassLuhn()) {
                        etCardNumber.setTextAppearance(R.style.TextSmall_Bold_Gray, FontType.BOLD);
                        tiCardNumber.setErrorEnabled(false);
                        tiCardNumber.setError(null);
                    } else {
                        etCardNumber.setTextAppearance(R.style.TextSmall_Bold_SoftGray, FontType.BOLD);
                        tiCardNumber.setErrorEnabled(true);
                        tiCardNumber.setError(getStrings(R.string.EnterValidCardNumber));
                    }
                }
            } else {
                etCardNumber.setTextAppearance(R.style.TextSmall_Bold_SoftGray, FontType.BOLD);
            }

            // Reformat with spaces only while typing, not while deleting
            if (!isDeleting) {
                // Reformatting runs only while typing, so deleting a space does not put it
                // straight back.
                String formattedCardNumber = cardFormatter.formatCardNumber();
                // setText re-enters this watcher, and the nested pass sets text again only if
                // formatting still changes it, which keeps the calls from looping.
                if (!TextUtils.equals(formattedCardNumber, cardFormatter.getOriginalCardNumber())) {
                    int selectionIndex = etCardNumber.getSelectionStart();
                    etCardNumber.setText(formattedCardNumber);

                    // The cursor moves one past where it was, clamped to the end; with the cursor
                    // at 19 and a formatted length of 19, 20 is too far, so it goes to 19.
                    if (selectionIndex + 1 <= formattedCardNumber.length()) {
                        etCardNumber.setSelection(selectionIndex + 1);
                    } else {
                        etCardNumber.setSelection(formattedCardNumber.length());
                    }
                }
            }
        }
    };

    @Subscribe
    public void onError(ErrorModel errorModel) {
        // Only tokenize and access token failures show an error dialog here; errors from other
        // service methods are ignored by this handler.
        if (errorModel.getServiceMethod() == ServiceMethod.TOKENIZE_CREDIT_CARD.getMethodId()
                || errorModel.getServiceMethod() == ServiceMethod.ACCESS_TOKEN_CREDIT_CARD.getMethodId()) {
            DialogUtils.showErrorDialog(getContext(), errorModel);
        }
    }

    @OnClick(R.id.fr_profile_new_credit_card_btn_cvc_info)
    public void onClickedCvcInfo() {
        showCvcInfoDialog();
    }

    private void showCvcInfoDialog() {
        showFragment(FRCvcInfo.Companion.newInstance());
    }

    @OnClick(R.id.fr_profile_new_credit_card_iv_scan_arrow)
    public void onClickedScanArrow() {
        // The scan result comes back through onActivityResult with this request code.
        CardIOStarter.start(this, CREDIT_CARD_SCAN_REQUEST_CODE);
    }

    @OnTextChanged(R.id.fr_profile_new_credit_card_et_cvc)
    public void onTextChangedCvc(Editable editable) {
        // Runs on every CVC edit and sets the CVC limit to 4 for Amex and 3 for other types,
        // replacing the limit set by the card-number watcher.
        if (cardFormatter.getCardType().isAmex()) {
            Utils.setEditTextLength(etCvc, 4);
        } else {
            Utils.setEditTextLength(etCvc, 3);
        }
    }

    @OnTouch(R.id.fr_profile_new_credit_card_et_expiry_date)
    public boolean onTouchedDatePicker(View view, MotionEvent motionEvent) {
        // Opens the picker on finger release; returning false leaves the touch unconsumed so the
        // field still handles it normally.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            showExpireDatePicker();
        }

        return false;
    }

    @OnTextChanged({R.id.fr_profile_new_credit_card_et_name,
            R.id.fr_profile_new_credit_card_et_surname,
            R.id.fr_profile_new_credit_card_et_email,
            R.id.fr_profile_new_credit_card_et_card_number,
            R.id.fr_profile_new_credit_card_et_expiry_date,
            R.id.fr_profile_new_credit_card_et_cvc})
    public void handleTextChange(Editable editable) {
        // Continue turns red and clickable only when name, surname, e-mail, number and expiry all
        // have text; types without a CVC need nothing more, all others also need a non-empty CVC,
        // and any other state makes it gray and not clickable.
        if (etName.getText().length() > 0 &&
                etSurname.getText().length() > 0 &&
                etEmail.getText().length() > 0 &&
                etCardNumber.getText().length() > 0 &&
                etExpiryDate.getText().length() > 0) {

            if (cardFormatter.getCardType() == CreditCardFormatter.CardType.UATP
                    || cardFormatter.getCardType() == CreditCardFormatter.CardType.BANCONTACT16
                    || cardFormatter.getCardType() == CreditCardFormatter.CardType.BANCONTACT17) {
                btnContinue.setTextAppearance(R.style.TextNormal, FontType.BOLD);
                btnContinue.setBackgroundColor(getContext().getResources().getColor(R.color.red));
                btnContinue.setClickable(true);
            } else {
                if (etCvc.getText().length() > 0) {
                    btnContinue.setTextAppearance(R.style.TextNormal, FontType.BOLD);
                    btnContinue.setBackgroundColor(getContext().getResources().getColor(R.color.red));
                    btnContinue.setClickable(true);
                } else {
                    btnContinue.setTextAppearance(R.style.TextNormal_Gray, FontType.BOLD);
                    btnContinue.setBackgroundResource(R.drawable.button_gray);
                    btnContinue.setClickable(false);
                }
            }
        } else {
            btnContinue.setTextAppearance(R.style.TextNormal_Gray, FontType.BOLD);
            btnContinue.setBackgroundResource(R.drawable.button_gray);
            btnContinue.setClickable(false);
        }

        // CVC styling: empty is gray, 1 or 2 characters soft gray, and from 3 characters gray only
        // at the exact expected length (4 for Amex, 3 otherwise); an Amex with 3 characters stays
        // soft gray.
        int length = etCvc.getText().toString().trim().length();

        if (length < 3) {
            if (length == 0) {
                etCvc.setTextAppearance(R.style.TextNormal_Bold_Gray, FontType.BOLD);
            } else {
                etCvc.setTextAppearance(R.style.TextNormal_Bold_SoftGray, FontType.BOLD);
            }
        } else {
            if ((cardFormatter.getCardType().isAmex() && length == 4) ||
                    (!cardFormatter.getCardType().isAmex() && length == 3)) {
                etCvc.setTextAppearance(R.style.TextNormal_Bold_Gray, FontType.BOLD);
            } else {
                etCvc.setTextAppearance(R.style.TextNormal_Bold_SoftGray, FontType.BOLD);
            }
        }
    }
}
