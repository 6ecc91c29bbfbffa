/*
 * Collects a billing address for a credit-card miles purchase and runs the payment requests that
 * follow. On view creation it reads CalculatorPageData, requests lookup data to fill the country
 * spinner, and attaches character-pattern watchers to the text fields; an address-rules response
 * sets the required flags that updateHints and validateForm read. A continue tap validates, builds
 * THYPaymentInfo with the address, and shows a save-card or terms dialog whose listeners get this
 * fragment; proceedWithPayment either tokenizes the card or goes straight to step 1. Step 1's
 * response either opens a web page, after which a PaymentThreeDEvent sends step 2, or sends step 2
 * at once, and step 2's response opens the summary. All responses and errors arrive through
 * @Subscribe handlers that share paymentInfo, paymentTrackId, startPaymentDetail and payParamList
 * across steps.
 */
package com.weltatix.mobile.ui.miles;

import android.Manifest;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.requests.GetLookupRequest;
import com.weltatix.mobile.network.requests.GetMilePaymentStep1Request;
import com.weltatix.mobile.network.requests.GetMilePaymentStep2Request;
import com.weltatix.mobile.network.requests.TokenRequest;
import com.weltatix.mobile.network.requests.TokenizeCreditCardRequest;
import com.weltatix.mobile.network.requests.model.THYPaymentInfo;
import com.weltatix.mobile.network.requests.model.THYStartPaymentDetail;
import com.weltatix.mobile.network.requests.model.payment.PaymentWebViewParams;
import com.weltatix.mobile.network.responses.GetAddressInfoResponse;
import com.weltatix.mobile.network.responses.GetLookupResponse;
import com.weltatix.mobile.network.responses.GetMilePaymentStep1Response;
import com.weltatix.mobile.network.responses.GetMilePaymentStep2Response;
import com.weltatix.mobile.network.responses.GetStateListResponse;
import com.weltatix.mobile.network.responses.TokenizeCreditCardResponse;
import com.weltatix.mobile.network.responses.model.THYAddress;
import com.weltatix.mobile.network.responses.model.THYAddressLineInfo;
import com.weltatix.mobile.network.responses.model.THYKeyValue;
import com.weltatix.mobile.network.responses.model.THYKeyValueCountry;
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem;
import com.weltatix.mobile.network.responses.model.THYThreeDParam;
import com.weltatix.mobile.network.responses.model.THYTokenizationInfo;
import com.weltatix.mobile.ui.booking.util.enums.PaymentCaseType;
import com.weltatix.mobile.ui.booking.util.model.PaymentThreeDEvent;
import com.weltatix.mobile.ui.common.util.enums.CreditCardType;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.ui.payment.FRBookingWebPage;
import com.weltatix.mobile.ui.payment.FRPaymentFail;
import com.weltatix.mobile.ui.profile.view.CVSpinner;
import com.weltatix.mobile.widget.TTextInput;

import shared.event.bus.Subscribe;
import shared.app.main.base.BaseFragment;
import shared.app.main.dialog.DialogBuilder;
import shared.app.main.dialog.SaveCardDialog;
import shared.app.main.ui.miles.CountrySelectListener;
import shared.app.main.ui.miles.SaveCardListener;
import shared.app.main.ui.miles.TermsListener;
import shared.app.main.ui.miles.CalculatorPageData;
import shared.app.main.util.ScreenUtils;
import shared.app.main.util.AlertUtils;
import shared.app.main.util.TextValidators;
import shared.app.main.util.LocationHelper;
import shared.app.main.util.PermissionUtils;
import shared.app.main.util.PrivacyPreferences;
import shared.app.main.util.MilesFormatter;
import shared.app.main.util.StringResolver;
import shared.app.main.util.ClientBrowserDetails;
import shared.app.main.util.log.AppLogger;
import shared.app.main.util.log.DebugLogger;
import shared.app.main.util.contact.ContactInfoMapper;
import shared.app.main.util.enums.CheckTokenStatus;
import shared.app.main.util.toolbar.ToolbarProperties;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Add address details to proceed with payment.
 *
 * @see FRSummary
 */
public class FRAddAddressDetails extends BaseFragment
        implements LocationHelper.Callback {
    /**
     * Assigned by the ViewBinder from these same ids. The fields are public so the binder can set
     * them directly.
     */
    @Bind(R.id.frAddAddressDetails_cvsCountry)
    public CVSpinner cvsCountry;
    @Bind(R.id.frAddAddressDetails_cvsState)
    public CVSpinner cvsState;
    @Bind(R.id.frAddAddressDetails_etState)
    public EditText etState;
    @Bind(R.id.frAddAddressDetails_etCity)
    public EditText etCity;
    @Bind(R.id.frAddAddressDetails_etAddPostCode)
    public EditText etPostCode;
    @Bind(R.id.frAddAddressDetails_etAddressOne)
    public EditText etAddressOne;
    @Bind(R.id.frAddAddressDetails_etAddressTwo)
    public EditText etAddressTwo;
    /**
     * The two spinners have no inline error, so validateForm shows or hides these text views
     * instead.
     */
    @Bind(R.id.frAddAddressDetails_tvCountryError)
    public TextView tvCountryError;
    @Bind(R.id.frAddAddressDetails_tvStateError)
    public TextView tvStateError;
    /**
     * Each TTextInput carries the hint and inline error for its EditText. updateHints sets the
     * hint text and validateForm sets the errors.
     */
    @Bind(R.id.frAddAddressDetails_tiStateError)
    public TTextInput tiState;
    @Bind(R.id.frAddAddressDetails_tiCityError)
    public TTextInput tiCity;
    @Bind(R.id.frAddAddressDetails_tiPostCode)
    public TTextInput tiPostCode;
    @Bind(R.id.frAddAddressDetails_tiAddressOne)
    public TTextInput tiAddressOne;
    @Bind(R.id.frAddAddressDetails_tiAddressTwo)
    public TTextInput tiAddressTwo;
    /**
     * Kept in a field so fillAddressFromLocation can detach this exact instance while it writes
     * the geocoded city, then attach it again. The other watchers are never stored.
     */
    public TextWatcher cityTextWatcher;
    /**
     * Taken from getPageData in onViewCreated. It supplies the price, card and miles inputs, and
     * it receives the session, order, token, date and EMD values that responses return.
     */
    public CalculatorPageData pageData;
    public LocationHelper locationHelper;
    /**
     * Holds the last location fix. onClickedLocateMe treats both values being exactly 0.0 as
     * having no fix yet.
     */
    public double latitude;
    public double longitude;
    /**
     * Set only in onError from the payment status code and passed to FRPaymentFail. Any other code
     * keeps the value from the previous failure, which is false at first.
     */
    public boolean dontAllowTryAgain;
    /**
     * Rebuilt on each valid continue tap and sent in both payment steps. Its card info's payment
     * id and token are changed along the way.
     */
    public THYPaymentInfo paymentInfo;
    public String paymentTrackId;
    /**
     * Both come from the step 1 response and are sent again with step 2.
     */
    public THYStartPaymentDetail startPaymentDetail;
    /**
     * Null unless a PaymentThreeDEvent has stored query params. The direct step 2 in the step 1
     * handler sends whatever value it holds.
     */
    public ArrayList<THYThreeDParam> payParamList;
    /**
     * All five flags default to false and are set only by the GetAddressInfoResponse handler.
     * Until that response arrives, validation treats every field as optional and the hints are
     * left as they are.
     */
    public boolean zipCodeRequired;
    public boolean cityRequired;
    public boolean addressOneRequired;
    public boolean addressTwoRequired;
    public boolean stateRequired;

    /**
     * Initializes a new <code>FRAddAddressDetails</code> object.
     */
    public FRAddAddressDetails() {

    }

    /**
     * Constructs a new <code>FRAddAddressDetails</code> object.
     *
     * @return The new <code>FRAddAddressDetails</code> object.
     */
    public static FRAddAddressDetails newInstance() {
        FRAddAddressDetails result = new FRAddAddressDetails();
        return result;
    }

    /**
     * A static wrapper that lets a caller holding only a fragment reference re-run
     * updateStateVisibility.
     */
    public static void refreshStateVisibility(FRAddAddressDetails details) {
        details.updateStateVisibility();
    }

    public static CalculatorPageData pageDataOf(FRAddAddressDetails details) {
        return details.pageData;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_profile_add_address_details;
    }

    @OnClick(R.id.frAddAddressDetails_btnContinue)
    public void onClickedContinue() {
        // A failed check leaves its error showing and returns before paymentInfo is replaced, so
        // an earlier paymentInfo stays as it was.
        if (!validateForm()) {
            return;
        }
        paymentInfo = new THYPaymentInfo();
        paymentInfo.setAmount(pageData.getTotalPrice().getAmount() + "");
        paymentInfo.setCurrency(pageData.getTotalPrice().getCurrencyCode());
        paymentInfo.setPaymentType(PaymentType.CREDIT_CARD.getType());
        paymentInfo.setCreditCardInfo(pageData.getPaymentInfoItem().getCreditCardInfo());
        THYPreferencesPaymentInfoItem thyPreferencesPaymentInfo = pageData.getPaymentInfoItem();
        // buildAddress reads the current field contents, so it must run after validateForm has
        // accepted them.
        thyPreferencesPaymentInfo.getCreditCardInfo().setAddress(buildAddress());

        // Offers to save the card only when card saving is enabled, the card is not already saved,
        // and its type is not UATP. For example, a saved card, or any UATP card, goes straight to
        // showTermsDialog.
        if (PrivacyPreferences.isCardSavingEnabled()
                && !pageData.isSavedCard()
                && !android.text.TextUtils
                .equals(thyPreferencesPaymentInfo.getCreditCardInfo().getCardType(), CreditCardType.UATP.name())) {
            SaveCardDialog dialog = new SaveCardDialog(getContext());
            dialog.setTitle(getLocalizedString(R.string.SaveCreditCard));
            dialog.setMessage(getLocalizedString(R.string.SaveCreditCardMessage));
            dialog.setPositiveText(getLocalizedString(R.string.Yes));
            dialog.setNegativeText(getLocalizedString(R.string.No));
            // The listener receives this fragment and the payment item. What happens after the
            // user chooses is left to that listener.
            dialog.setDialogListener(new SaveCardListener(this, thyPreferencesPaymentInfo));
            dialog.show();
        } else {
            showTermsDialog();
        }
    }

    @OnClick(R.id.frAddAddressDetails_llPhotoCreditCard)
    public void onClickedLocateMe() {
        // Three outcomes follow. With location services off, an alert is shown. Without
        // permission, fine and coarse location are requested with request code 101. Otherwise the
        // stored fix is reused, or a new fix is requested.
        if (ScreenUtils.isLocationEnabled(getContext())) {
            if (PermissionUtils.hasLocationPermission(getContext())) {
                // Both coordinates being exactly 0.0 means no fix is stored, so a helper is
                // created, connected and started here. onLocationChanged tears it down after the
                // first fix.
                if (Double.compare(latitude, 0) == 0 && Double.compare(longitude, 0) == 0) {
                    locationHelper = new LocationHelper(getContext(), this);
                    locationHelper.connect();
                    locationHelper.startUpdates();
                } else {
                    fillAddressFromLocation();
                }
            } else {
                requestPermissions(new String[] {Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION},
                        101);
            }
        } else {
            AlertUtils.showAlert(getContext(), StringResolver.getString(R.string.LocationAlertMessage));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must be set before any continue tap or response handler runs, because all of them
        // dereference pageData.
        pageData = (CalculatorPageData) (getPageData());
        // Its response fills the country spinner and then installs the country selection listener.
        enqueue(new GetLookupRequest());

        // Each watcher gets a character-class pattern and the field it applies to. The city
        // pattern allows letters, the listed extra letters, spaces and some punctuation, but no
        // digits. The four patterns below also allow digits, the apostrophe and the caret.
        cityTextWatcher = TextValidators.createWatcher(
                "[a-zA-Z\u0130\u0131\u011e\u011f\u00dc\u00fc\u015e\u015f\u00d6\u00f6\u00c7\u00e7 .,;:\\-()/#&]+",
                etCity);


        etAddressOne.addTextChangedListener(TextValidators.createWatcher(
                "[a-zA-Z0-9 .',/\\-:;&^\u0130\u0131\u00c7\u00e7\u015e\u015f\u00dc\u00fc\u011e\u011f\u00d6\u00f6()#]+",
                etAddressOne));

        etAddressTwo.addTextChangedListener(TextValidators.createWatcher(
                "[a-zA-Z0-9 .',/\\-:;&^\u0130\u0131\u00c7\u00e7\u015e\u015f\u00dc\u00fc\u011e\u011f\u00d6\u00f6()#]+",
                etAddressTwo));

        etState.addTextChangedListener(TextValidators.createWatcher(
                "[a-zA-Z0-9 .',/\\-:;&^\u0130\u0131\u00c7\u00e7\u015e\u015f\u00dc\u00fc\u011e\u011f\u00d6\u00f6()#]+",
                etState));

        etPostCode.addTextChangedListener(TextValidators.createWatcher(
                "[a-zA-Z0-9 .',/\\-:;&^\u0130\u0131\u00c7\u00e7\u015e\u015f\u00dc\u00fc\u011e\u011f\u00d6\u00f6()#]+",
                etPostCode));


        // The city watcher is attached last and through the stored field, so the exact instance
        // can be removed and re-added later.
        etCity.addTextChangedListener(cityTextWatcher);
    }

    /**
     * Fills postcode, first address line, city and country from the first geocoder result for the
     * stored coordinates. The geocoder lookup runs on a background thread and the fields are filled
     * on the UI thread.
     */
    public final void fillAddressFromLocation() {
        final Geocoder geocoder = new Geocoder(getContext(), Locale.getDefault());
        // Coordinates and the target view are copied before the thread starts, so a fix that
        // arrives meanwhile does not change this lookup.
        final double lat = latitude;
        final double lng = longitude;
        final View target = etPostCode;

        new Thread(() -> {
            List<Address> found;
            try {
                // Asks for at most one result. Any exception is logged and returns, leaving the
                // fields unchanged and showing no alert.
                found = geocoder.getFromLocation(lat, lng, 1);
            } catch (Exception e) {
                DebugLogger.log("Geocoder error");
                return;
            }
            final List<Address> addressList = found;
            // Posting to etPostCode moves the UI updates onto the main thread. The view serves
            // only as a handle to that thread's queue.
            target.post(() -> {
        try {
            if (addressList != null && addressList.size() > 0) {
                // Only the first result is used. A missing postal code or address line comes back
                // as null, which clears the field, because a TextView shows null text as empty.
                etPostCode.setText(addressList.get(0).getPostalCode());
                etAddressOne.setText(addressList.get(0).getAddressLine(0));

                // The administrative area from the geocoder is written into the city field.
                String cityName = addressList.get(0).getAdminArea();
                // Detaching the watcher around setText keeps it from seeing this programmatic
                // change. Re-adding it afterwards restores normal typing checks.
                etCity.removeTextChangedListener(cityTextWatcher);
                etCity.setText(cityName);
                etCity.addTextChangedListener(cityTextWatcher);

                // Compares country codes without regard to case and has no break, so with
                // duplicate codes the last match is selected. A null country code throws and is
                // caught below without an alert.
                for (THYKeyValue country : cvsCountry.getItems()) {
                    if (TextUtils.equals(country.getCode().toLowerCase(), addressList.get(0).getCountryCode().toLowerCase())) {
                        cvsCountry.setSelectedItem(country);
                    }
                }
            } else {
                // An empty or null result list shows the same alert as disabled location services.
                AlertUtils.showAlert(getContext(), StringResolver.getString(R.string.LocationAlertMessage));
            }
        } catch (Exception e) {
            DebugLogger.log("Geocoder error");
        }
            });
        }).start();
    }


    /**
     * Switches each hint between its required and optional string. Address line two reuses the
     * line one strings, and the state hint also becomes the state spinner's title.
     */
    public final void updateHints() {
        if (zipCodeRequired) {
            tiPostCode.setHint(getLocalizedString(R.string.PostCodeReq));
        } else {
            tiPostCode.setHint(getLocalizedString(R.string.PostCode));
        }

        if (cityRequired) {
            tiCity.setHint(getLocalizedString(R.string.CityReq));
        } else {
            tiCity.setHint(getLocalizedString(R.string.City));
        }

        if (addressOneRequired) {
            tiAddressOne.setHint(getLocalizedString(R.string.AddressReq));
        } else {
            tiAddressOne.setHint(getLocalizedString(R.string.Address));
        }

        if (addressTwoRequired) {
            tiAddressTwo.setHint(getLocalizedString(R.string.AddressReq));
        } else {
            tiAddressTwo.setHint(getLocalizedString(R.string.Address));
        }

        if (stateRequired) {
            tiState.setHint(getLocalizedString(R.string.StateReq));
            cvsState.setSpinnerTitle(getLocalizedString(R.string.StateReq));
        } else {
            tiState.setHint(getLocalizedString(R.string.State));
            cvsState.setSpinnerTitle(getLocalizedString(R.string.State));
        }

    }

    /**
     * For the US and Canada, a state spinner replaces the free-text state field. For any other
     * country, or when no country is selected, the text field is shown.
     */
    public final void updateStateVisibility() {
        if (isNorthAmericanCountry()) {
            tiState.setVisibility(View.GONE);
            etState.setVisibility(View.GONE);
            cvsState.setVisibility(View.VISIBLE);
        } else {
            tiState.setVisibility(View.VISIBLE);
            etState.setVisibility(View.VISIBLE);
            cvsState.setVisibility(View.GONE);
        }

    }


    /**
     * The message is read with getString rather than getLocalizedString and rendered as HTML. Its
     * link opens the terms web page, while the yes and no buttons go to TermsListener.
     */
    public void showTermsDialog() {
        DialogBuilder dialogBuilder = new DialogBuilder(getContext());

        dialogBuilder.setTitle(getLocalizedString(R.string.Warning));
        dialogBuilder.setPositiveText(getLocalizedString(R.string.Yes));
        dialogBuilder.setNegativeText(getLocalizedString(R.string.No));
        dialogBuilder.setMessage(StringResolver.fromHtml(getString(R.string.MilesTermsConditionsAnd)));
        dialogBuilder.setDialogListener(new TermsListener(this));
        dialogBuilder.setLinkClickListener(() -> showWebPage("TermsAndConditions",
                getLocalizedString(R.string.TermsAndConditions)));
        dialogBuilder.show();
    }

    /**
     * Needs paymentInfo from onClickedContinue and a logged-in user. It sends pageData's current
     * browser session id, which the step 1 response then replaces for step 2.
     */
    public final void requestPaymentStep1() {
        GetMilePaymentStep1Request request = new GetMilePaymentStep1Request();
        request.setFfId(THYApp.getInstance().getLoginInfo().getMsNumber());
        request.setTargetFfId(pageData.getTargetFfId());
        request.setMileTransaction(pageData.getMileTransaction());
        request.setMileAmount(pageData.getMileAmount());
        request.setPaymentInfo(paymentInfo);
        request.setOriginalBaseFare(pageData.getOriginalBaseFare());
        request.setContactInfo(ContactInfoMapper.toContactInfo(getHostActivity()));
        request.setClientBrowserDetail(ClientBrowserDetails.create(getContext(),
                pageData.getBrowserSessionId()));
        request.setPspTypeInfo(pageData.getPspTypeInfo());
        enqueue(request);
    }

    public void startPayment() {
        proceedWithPayment();
    }

    /**
     * Only the first fix is used. The helper is stopped, disconnected and dropped, so later
     * lifecycle callbacks skip it. The fill runs even when the helper is already null.
     */
    @Override
    public void onLocationChanged(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        if (locationHelper != null) {
            locationHelper.stopUpdates();
            locationHelper.disconnect();
            locationHelper = null;
        }
        fillAddressFromLocation();
    }

    /**
     * Called on every lookup response, so a repeated response installs a fresh listener.
     */
    public final void setupCountrySelection() {
        cvsCountry.setItemSelectListener(new CountrySelectListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();

        // The helper exists only from a locate tap until the first fix arrives, so these lifecycle
        // calls do nothing outside that span. connect/disconnect pair with start/stop, and
        // startUpdates/stopUpdates pair with resume/pause.
        if (locationHelper != null) {
            locationHelper.connect();
        }
    }

    @Override
    public void onStop() {
        if (locationHelper != null) {
            locationHelper.disconnect();
        }
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (locationHelper != null) {
            locationHelper.startUpdates();
        }
    }

    @Override
    public void onPause() {
        if (locationHelper != null) {
            locationHelper.stopUpdates();
        }
        super.onPause();
    }

    /**
     * These connection callbacks do nothing. A failed or suspended connection keeps the helper,
     * gets no fix and shows no message.
     */
    @Override
    public void onConnectionFailed() {

    }

    @Override
    public void onConnectionSuspended() {

    }

    @Override
    public void onConnected() {

    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties =super.getToolbarProperties();
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.WHITE);
        toolbarProperties.setTitle(getLocalizedString(R.string.AddAddressDetails));
        return toolbarProperties;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so each tap shows at most one new
     * error. Fields after the failing one keep their earlier error state. For example, an empty
     * city when cityRequired is false passes only if isValidCity("") is true.
     */
    public final boolean validateForm() {
        if (cvsCountry.getSelectedItem() == null) {
            tvCountryError.setVisibility(View.VISIBLE);
            return false;
        } else {
            tvCountryError.setVisibility(View.GONE);
        }


        if (cityRequired && android.text.TextUtils.isEmpty(etCity.getText().toString())) {
            tiCity.setErrorEnabled(true);
            tiCity.setError(getLocalizedString(R.string.FormCityErrorText));
            return false;
        }


        // Runs even when the city is optional and empty, so isValidCity alone decides whether an
        // empty string passes.
        if (!MilesFormatter.isValidCity(etCity.getText().toString())) {
            tiCity.setErrorEnabled(true);
            tiCity.setError(getLocalizedString(R.string.FormCityValidateError));
            return false;
        } else {
            tiCity.setErrorEnabled(false);
            tiCity.setError(null);
        }





        // A required state is checked on the control that is visible: the spinner for US and CA,
        // otherwise the text field.
        if (stateRequired) {
            if (isNorthAmericanCountry()) {
                if (cvsState.getSelectedItem() == null) {
                    tvStateError.setVisibility(View.VISIBLE);
                    return false;
                } else {
                    tvStateError.setVisibility(View.GONE);
                }
            } else {
                if (android.text.TextUtils.isEmpty(etState.getText().toString())) {
                    tiState.setErrorEnabled(true);
                    tiState.setError(getLocalizedString(R.string.FormStateMustFillError));
                    return false;
                } else {
                    tiState.setErrorEnabled(false);
                    tiState.setError(null);
                }
            }

        } else {


            // An optional state is still format-checked for non-US/CA countries, empty text
            // included. For US and CA no state check runs.
            if (!isNorthAmericanCountry() && !MilesFormatter.isValidState(etState.getText().toString())) {
                tiState.setErrorEnabled(true);
                tiState.setError(getLocalizedString(R.string.FormStateValidateError));
                return false;
            } else {
                tiState.setErrorEnabled(false);
                tiState.setError(null);
            }
        }


        // This empty check sets the error but never clears it. The else branch of the next check
        // clears it.
        if (zipCodeRequired && android.text.TextUtils.isEmpty(etPostCode.getText().toString())) {
            tiPostCode.setErrorEnabled(true);
            tiPostCode.setError(getLocalizedString(R.string.FormPostCodeErrorText));

            return false;
        }


        // The format check runs only when a post code is required, and the selected country's code
        // picks the format. An optional post code is never format-checked.
        if (zipCodeRequired && cvsCountry.getSelectedItem() != null &&
                !MilesFormatter.isValidPostCode(etPostCode.getText().toString(), cvsCountry.getSelectedItem().getCode())) {
            tiPostCode.setErrorEnabled(true);
            tiPostCode.setError(getLocalizedString(R.string.FormPostCodeValidateError));
            return false;
        } else {
            tiPostCode.setErrorEnabled(false);
            tiPostCode.setError(null);
        }

        if (addressOneRequired && android.text.TextUtils.isEmpty(etAddressOne.getText().toString())) {
            tiAddressOne.setErrorEnabled(true);
            tiAddressOne.setError(getLocalizedString(R.string.FormAddressErrorText));
            return false;
        }


        // Unlike line two, line one is format-checked even when it is optional and empty.
        if (!MilesFormatter.isValidAddress(etAddressOne.getText().toString())) {
            tiAddressOne.setErrorEnabled(true);
            tiAddressOne.setError(getLocalizedString(R.string.FormAddressValidateError));
            return false;
        } else {
            tiAddressOne.setErrorEnabled(false);
            tiAddressOne.setError(null);
        }



        if (addressTwoRequired && android.text.TextUtils.isEmpty(etAddressTwo.getText().toString())) {
            tiAddressTwo.setErrorEnabled(true);
            tiAddressTwo.setError(getLocalizedString(R.string.FormAddressErrorText));
            return false;
        }


        // Line two is format-checked only when it has text, so an empty optional line two always
        // passes.
        if (!android.text.TextUtils.isEmpty(etAddressTwo.getText().toString())
                && !MilesFormatter.isValidAddress(etAddressTwo.getText().toString())) {
            tiAddressTwo.setErrorEnabled(true);
            tiAddressTwo.setError(getLocalizedString(R.string.FormAddressValidateError));
            return false;
        } else {
            tiAddressTwo.setErrorEnabled(false);
            tiAddressTwo.setError(null);
        }




        return true;

    }

    @Subscribe
    public void onResponse(GetLookupResponse response) {
        // A null or incomplete response keeps the spinner's current items, but the selection
        // listener is still installed.
        if (response != null && response.getResultInfo() != null && response.getResultInfo().getCountryList() != null) {
            cvsCountry.setItems(response.getResultInfo().getCountryList());
        }
        setupCountrySelection();
    }

    /**
     * Sends the card number to the URL in the tokenization info, with its key and secret. The
     * result returns through onResponse(TokenizeCreditCardResponse), or through onError as a
     * TOKENIZE_CREDIT_CARD error.
     */
    public final void tokenizeCard(final THYTokenizationInfo token) {
        enqueue(new TokenizeCreditCardRequest(
                new TokenRequest(paymentInfo.getCreditCardInfo().getCardNo()),
                token.getUrl(), token.getApiKey(), token.getApiSecret()));
    }

    @Subscribe
    public void onResponse(GetAddressInfoResponse response) {
        if (response != null && response.getAddressLineInfo() != null) {
            THYAddressLineInfo thyAddressLineInfo = response.getAddressLineInfo();

            // All five keys must be present with boolean values. A missing key yields null, which
            // cannot be unboxed, so any flag after it and updateHints would not run.
            zipCodeRequired = (boolean) thyAddressLineInfo.getAddressLineMap().get("ZIP_CODE_REQUIRED");
            cityRequired = (boolean) thyAddressLineInfo.getAddressLineMap().get("CITY_REQUIRED");
            addressOneRequired = (boolean) thyAddressLineInfo.getAddressLineMap().get("LINE1_REQUIRED");
            addressTwoRequired = (boolean) thyAddressLineInfo.getAddressLineMap().get("LINE2_REQUIRED");
            stateRequired = (boolean) thyAddressLineInfo.getAddressLineMap().get("STATE_REQUIRED");
            
            updateHints();
        }
    }

    /**
     * Logs and reports the error, then branches on fallback. With token info present and no
     * fallback, the payment id is cleared and an alert shows the HTML status text, or a generic
     * request error when that text is null. With fallback, or with no token info, the card number
     * becomes the payment id and step 1 runs untokenized.
     */
    public final void handleTokenizationError(ErrorModel error) {
        AppLogger.logError(error);
        AppLogger.reportError(error);

        THYTokenizationInfo tokenizationInfo = pageData.getTokenizationInfo();

        if (tokenizationInfo == null) {
            AppLogger.log("Token info could not be found");
        }
        if (tokenizationInfo != null && !tokenizationInfo.isFallback()) {
            paymentInfo.getCreditCardInfo().setPaymentId(null);
            AppLogger.log("Token error failed, fallback is false payment failed");
            if (!tokenizationInfo.isFallback()) {
                String errorDescription = StringResolver.fromHtml(error.getStatusDesc()) != null ? StringResolver.fromHtml(error.getStatusDesc()).toString() : getLocalizedString(R.string.HTTPRequestError);
                AlertUtils.showAlert(getContext(), errorDescription);
            }
        } else {
            paymentInfo.getCreditCardInfo().setPaymentId(paymentInfo.getCreditCardInfo().getCardNo());
            requestPaymentStep1();
        }
    }

    /**
     * Branches on isSkip the same way handleTokenizationError branches on fallback. Tokenization
     * runs only when token info exists and does not ask to skip; otherwise the card number is used
     * as the payment id for step 1.
     */
    public final void proceedWithPayment() {
        THYTokenizationInfo tokenInfo = pageData.getTokenizationInfo();
        if (tokenInfo == null) {
            AppLogger.log("Token info could not be found");
        }
        if (tokenInfo != null && !tokenInfo.isSkip()) {
            paymentInfo.getCreditCardInfo().setPaymentId(null);
            tokenizeCard(tokenInfo);
        } else {
            paymentInfo.getCreditCardInfo().setPaymentId(paymentInfo.getCreditCardInfo().getCardNo());
            // Step 1
            requestPaymentStep1();
        }
    }

    @Subscribe
    public void onResponse(GetMilePaymentStep1Response response) {
        // Stores the track id and start detail for step 2, and copies the session and order ids
        // into pageData so both step 2 paths send the new values.
        paymentTrackId = response.getProcessPaymentInfo().getPaymentTrackId();
        startPaymentDetail = response.getProcessPaymentInfo().getStartPaymentDetail();
        pageData.setBrowserSessionId(response.getProcessPaymentInfo().getBrowserSessionId());
        pageData.setOrderId(response.getProcessPaymentInfo().getOrderId());

        // On the web-page path, step 2 waits for a PaymentThreeDEvent. Otherwise it is sent now
        // with whatever payParamList holds; unlike the event path, this request also carries
        // contact info.
        if (response.getProcessPaymentInfo().isThreeDRes()) {
            showFragment(FRBookingWebPage.newInstance(
                    PaymentWebViewParams.newInstance(response),
                    PaymentType.CREDIT_CARD));
        } else {
            //Step 2
            GetMilePaymentStep2Request request = new GetMilePaymentStep2Request();
            request.setFfId(THYApp.getInstance().getLoginInfo().getMsNumber());
            request.setTargetFfId(pageData.getTargetFfId());
            request.setMileTransaction(pageData.getMileTransaction());
            request.setMileAmount(pageData.getMileAmount());
            request.setPaymentInfo(paymentInfo);
            request.setPaymentTrackId(paymentTrackId);
            request.setPayParamList(payParamList);
            request.setStartPaymentDetail(startPaymentDetail);
            request.setOriginalBaseFare(pageData.getOriginalBaseFare());
            request.setContactInfo(ContactInfoMapper.toContactInfo(getHostActivity()));
            request.setClientBrowserDetail(ClientBrowserDetails.create(getContext(),
                    pageData.getBrowserSessionId()));
            request.setPspTypeInfo(pageData.getPspTypeInfo());
            request.setOrderId(pageData.getOrderId());
            enqueue(request);
        }
    }

    @Subscribe
    public void onError(ErrorModel error) {
        // Only the two payment methods and card tokenization are handled; errors from any other
        // service method are ignored here. A status code matching neither try-again value keeps
        // the previous dontAllowTryAgain, and a null or empty secondary description is passed as
        // an empty string.
        if (error.getServiceMethod() == ServiceMethod.PRE_PAYMENT_MILES.getMethodId() ||
                error.getServiceMethod() == ServiceMethod.PURCHASE_MILES.getMethodId()) {

            if (error.getStatusCode() == CheckTokenStatus.FAILED_PAYMENT_ALLOW_TRY_AGAIN.getCode()) {
                dontAllowTryAgain = false;
            }
            if (error.getStatusCode() == CheckTokenStatus.FAILED_PAYMENT_DONT_ALLOW_TRY_AGAIN.getCode()) {
                dontAllowTryAgain = true;
            }

            showFragment(FRPaymentFail.newInstance(dontAllowTryAgain, error.getStatusDesc(),
                    android.text.TextUtils.isEmpty(error.getSecondaryDesc()) ? "" : error.getSecondaryDesc()));
        } else if (error.getServiceMethod() == ServiceMethod.TOKENIZE_CREDIT_CARD.getMethodId()) {
            handleTokenizationError(error);

        }
    }

    @Subscribe
    public void onEventReceived(PaymentThreeDEvent event) {
        // Stores the query params in the field, then builds step 2 from the step 1 values kept
        // earlier.
        payParamList = event.getQueryParams();
        GetMilePaymentStep2Request request = new GetMilePaymentStep2Request();
        request.setFfId(THYApp.getInstance().getLoginInfo().getMsNumber());
        request.setTargetFfId(pageData.getTargetFfId());
        request.setMileTransaction(pageData.getMileTransaction());
        request.setMileAmount(pageData.getMileAmount());
        request.setPaymentInfo(paymentInfo);
        request.setPaymentTrackId(paymentTrackId);
        request.setPayParamList(payParamList);
        request.setStartPaymentDetail(startPaymentDetail);
        request.setOriginalBaseFare(pageData.getOriginalBaseFare());
        request.setClientBrowserDetail(ClientBrowserDetails.create(getContext(),
                pageData.getBrowserSessionId()));
        request.setPspTypeInfo(pageData.getPspTypeInfo());
        request.setOrderId(pageData.getOrderId());
        // A failed event still sends step 2, marked with the error payment case.
        if (!event.isSuccess()) {
            request.setPaymentCase(PaymentCaseType.ERROR.getCase());
        }

        enqueue(request);
    }

    @Subscribe
    public void onResponse(GetMilePaymentStep2Response response) {
        // Saves the transaction date and EMD id into pageData before replacing this page with the
        // summary.
        pageData.setTransactionDate(response.getTransactionDate());
        pageData.setEmdId(response.getEmdId());
        showFragment(FRSummary.newInstance(true));
    }

    /**
     * Address lines and zip code are always set, possibly empty, while country, city and state are
     * set only when present. For US and CA the spinner's state item is used as-is. Otherwise
     * whitespace-only state text is skipped and other text is stored untrimmed, so " ON " is sent
     * as " ON ".
     */
    public final THYAddress buildAddress() {
        THYAddress address = new THYAddress();
        address.setAddress1(etAddressOne.getText().toString());
        address.setAddress2(etAddressTwo.getText().toString());
        address.setZipCode(etPostCode.getText().toString());
        if (cvsCountry.getSelectedItem() != null) {
            THYKeyValueCountry country = new THYKeyValueCountry();
            country.setCode(cvsCountry.getSelectedItem().getCode());
            country.setName(cvsCountry.getSelectedItem().getName());
            address.setCountry(country);
        }
        if (!android.text.TextUtils.isEmpty(etCity.getText().toString())) {
            THYKeyValue city = new THYKeyValue();
            city.setName(etCity.getText().toString());
            address.setCity(city);
        }

        if (isNorthAmericanCountry()) {
            if (cvsState.getSelectedItem() != null) {
                address.setState(cvsState.getSelectedItem());
            }
        } else {
            if (!android.text.TextUtils.isEmpty(etState.getText().toString().trim())) {
                THYKeyValue state = new THYKeyValue();
                state.setName(etState.getText().toString());
                address.setState(state);
            }
        }

        return address;
    }

    @Subscribe
    public void onResponse(TokenizeCreditCardResponse response) {
        // Step 1 is sent even when resultInfo is null. In that case the payment id that
        // proceedWithPayment cleared stays null and no token is set.
        if (response.getResultInfo() != null) {
            String token = response.getResultInfo().getPaymentToken();
            pageData.setPaymentToken(token);
            paymentInfo.getCreditCardInfo().setPaymentToken(token);
        }
        requestPaymentStep1();
    }

    @Subscribe
    public void onResponse(GetStateListResponse response) {
        // Replaces the state spinner items only when the response has a result. Otherwise the
        // current items stay.
        if (response != null && response.getResultInfo() != null) {
            cvsState.setItems(response.getResultInfo().getStateList());
        }
    }

    /**
     * True only for the codes "us" and "ca" after lower-casing and trimming, so " US" matches. No
     * selection gives false, and a selected item with a null code throws.
     */
    public boolean isNorthAmericanCountry() {
        THYKeyValue item = cvsCountry.getSelectedItem();
        boolean isNorthAmerica = false;
        if (item != null) {
            String countryCode = cvsCountry.getSelectedItem().getCode();
            if (TextUtils.equals(countryCode.toLowerCase().trim(), "ca") ||
                    TextUtils.equals(countryCode.toLowerCase().trim(), "us")) {
                isNorthAmerica = true;
            }
        }
        return isNorthAmerica;
    }
}
