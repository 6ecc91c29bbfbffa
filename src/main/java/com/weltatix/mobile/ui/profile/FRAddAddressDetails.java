/*
 * Collects a billing address and, in some cases, a tax id for a card entered on an earlier screen,
 * checks it, and then either saves the card with SavePaymentPreferenceRequest or hands it back to
 * the wallet screen. The fromWallet flag picks the mode: wallet mode works with PageDataWallet and
 * may fetch the country lookup itself, while the other mode works with PageDataProfile. Choosing a
 * country enqueues an address-info request, and for some countries a state-list request as well.
 * The @Subscribe handlers then set the required-field flags and hints and fill the state spinner.
 * The "locate me" button starts a LocationManager whose fix fills the form through Geocoder.
 * Continue runs its checks in a fixed order and stops at the first one that fails.
 */
package com.weltatix.mobile.ui.profile;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseFragment;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.dialog.DGWarning;
import com.weltatix.mobile.network.requests.GetAddressInfoRequest;
import com.weltatix.mobile.network.requests.GetLookupRequest;
import com.weltatix.mobile.network.requests.GetStateListRequest;
import com.weltatix.mobile.network.requests.SavePaymentPreferenceRequest;
import com.weltatix.mobile.network.responses.GetAddressInfoResponse;
import com.weltatix.mobile.network.responses.GetLookupResponse;
import com.weltatix.mobile.network.responses.GetPaymentPreferencesResponse;
import com.weltatix.mobile.network.responses.GetStateListResponse;
import com.weltatix.mobile.network.responses.model.THYAddress;
import com.weltatix.mobile.network.responses.model.THYAddressLineInfo;
import com.weltatix.mobile.network.responses.model.THYKeyValue;
import com.weltatix.mobile.network.responses.model.THYKeyValueCountry;
import com.weltatix.mobile.network.responses.model.THYLookupInfo;
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem;
import com.weltatix.mobile.network.responses.model.THYWalletPassengerCard;
import com.weltatix.mobile.ui.booking.util.enums.LatamTaxType;
import com.weltatix.mobile.ui.common.util.enums.CreditCardType;
import com.weltatix.mobile.ui.profile.util.view.CVSpinner;
import com.weltatix.mobile.ui.wallet.FRMyWallet;
import com.weltatix.mobile.ui.wallet.PageDataWallet;
import com.weltatix.mobile.util.CountryUtil;
import com.weltatix.mobile.util.DeviceUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.EditTextRegexChecker;
import com.weltatix.mobile.util.LocationManager;
import com.weltatix.mobile.util.PaymentUtil;
import com.weltatix.mobile.util.PermissionsUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.util.logger.L;
import com.weltatix.mobile.util.payment.CPFAndCNPJValidator;
import com.weltatix.mobile.widget.TTextInput;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements LocationManager.OnLocationListener so that the LocationManager created in
 * onClickedLocateMe can report a fix through onLocationFounded; the searching, enabled, disabled
 * and permission callbacks are left empty.
 */
public class FRAddAddressDetails extends BaseFragment implements LocationManager.OnLocationListener {
    @BindView(R.id.cv_s_country)
    public CVSpinner cvsCountry;
    @BindView(R.id.cv_s_state)
    public CVSpinner cvsState;
    @BindView(R.id.cv_s_tax_type)
    public CVSpinner cvsTaxType;
    @BindView(R.id.et_post_code)
    public EditText etPostCode;
    @BindView(R.id.et_address_one)
    public EditText etAddressOne;
    @BindView(R.id.et_address_two)
    public EditText etAddressTwo;
    @BindView(R.id.et_city)
    public EditText etCity;
    @BindView(R.id.et_state)
    public EditText etState;
    @BindView(R.id.et_tax_id)
    public EditText etTaxId;
    @BindView(R.id.ti_address_one)
    public TTextInput tiAddressOne;
    @BindView(R.id.ti_address_two)
    public TTextInput tiAddressTwo;
    @BindView(R.id.ti_city)
    public TTextInput tiCity;
    @BindView(R.id.ti_post_code)
    public TTextInput tiPostCode;
    @BindView(R.id.ti_state)
    public TTextInput tiState;
    @BindView(R.id.ti_tax_id)
    public TTextInput tiTaxId;
    @BindView(R.id.tv_country_error)
    public TextView tvCountryError;
    @BindView(R.id.tv_state_error)
    public TextView tvStateError;
    @BindView(R.id.tv_tax_type)
    public TextView tvTaxType;
    @BindView(R.id.tv_tax_type_error)
    public TextView tvTaxTypeError;
    /**
     * Stays null until onClickedLocateMe creates one, so every lifecycle method checks for null
     * before forwarding to it.
     */
    private LocationManager locationManager;
    /**
     * The pair latitude 0 and longitude 0 is read as "no fix yet": onClickedLocateMe starts a new
     * location lookup only while both are exactly zero, and otherwise reuses the stored fix.
     */
    private double latitude;
    private double longitude;
    /**
     * Of the five required flags, onClickedContinue reads only zipCodeRequired; the other four
     * change only the hints written by setHints.
     */
    private boolean zipCodeRequired;
    private boolean cityRequired;
    private boolean line1Required;
    private boolean line2Required;
    private boolean stateRequired;
    /**
     * onViewCreated sets at most one of pageData and pageDataWallet, depending on fromWallet and
     * on the runtime type of the page data.
     */
    private PageDataProfile pageData;
    private PageDataWallet pageDataWallet;
    /**
     * Filled by setAddressDetails and read by the wallet branch of the
     * GetPaymentPreferencesResponse handler to build the THYWalletPassengerCard.
     */
    private THYPreferencesPaymentInfoItem addedNewWalletCreditCard;
    /**
     * Boxed Boolean that is set only by newInstance and is unboxed wherever it is tested.
     */
    private Boolean fromWallet = false;
    /**
     * Kept in a field so setForm can remove this exact watcher while it writes the geocoded city,
     * then add it back.
     */
    private TextWatcher cityTextWatcher;

    /**
     * Writes fromWallet straight onto the new instance instead of into an arguments Bundle.
     */
    public static FRAddAddressDetails newInstance(boolean fromWallet) {
        FRAddAddressDetails frAddAddressDetails = new FRAddAddressDetails();
        frAddAddressDetails.fromWallet = fromWallet;
        return frAddAddressDetails;
    }

    /**
     * Starts from the base toolbar settings and changes only the colour and the title.
     */
    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.WHITE);
        toolbarProperties.setTitle(getStrings(R.string.AddAddressDetails));
        return toolbarProperties;
    }

    @Override
    public void onResume() {
        // The location manager is resumed after the superclass, while onPause and onStop below
        // forward before calling the superclass, which mirrors the fragment's own lifecycle order.
        super.onResume();
        if (locationManager != null) {
            locationManager.onResume();
        }
    }

    @Override
    public void onPause() {
        if (locationManager != null) {
            locationManager.onPause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (locationManager != null) {
            locationManager.onStop();
        }
        super.onStop();
    }

    /**
     * Saving the coordinates before setForm also means the next tap on "locate me" skips a new
     * lookup and geocodes these stored values again.
     */
    @Override
    public void onLocationFounded(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        setForm();
    }

    @Override
    public void onLocationSearching() {
    }

    @Override
    public void onLocationEnabled() {
    }

    @Override
    public void onLocationDisable() {
    }

    @Override
    public void onLocationPermissionDisabled() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_profile_add_address_details;
    }

    /**
     * Order matters here: the page data is resolved first, because the country list, the tax-id
     * setup and the later handlers all depend on which of pageData and pageDataWallet was set.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        THYLookupInfo lookup = null;

        // Wallet mode needs both the flag and a PageDataWallet; if neither branch matches, both
        // page-data fields stay null and the country list is never filled.
        if (fromWallet && getPageData() instanceof PageDataWallet) {
            pageDataWallet = (PageDataWallet) getPageData();
        } else if (getPageData() instanceof PageDataProfile) {
            pageData = (PageDataProfile) getPageData();
        }

        // A lookup stored on the profile page data fills the country spinner at once; in wallet
        // mode the list arrives later through the GetLookupResponse handler.
        if (pageData != null && pageData.getLookup() != null) {
            lookup = pageData.getLookup();
        } else if (pageDataWallet != null && fromWallet) {
            sendGetLookUpRequest();
        }

        if (lookup != null && lookup.getCountryList() != null) {
            cvsCountry.refreshViewContent(lookup.getCountryList());
        }
        setUpTaxId();
        setCountrySpinner();
        setLatamTaxTypeSpinner();

        // Each field gets a watcher from EditTextRegexChecker built from a character-class
        // pattern; the city pattern has no digits, unlike the address, state and post-code
        // patterns.
        cityTextWatcher = EditTextRegexChecker.getRegexWatcher("[a-zA-Z\u0130\u0131\u011e\u011f\u00dc\u00fc\u015e\u015f\u00d6\u00f6\u00c7\u00e7 .,;:\\-()/#&]+", etCity);
        etAddressOne.addTextChangedListener(EditTextRegexChecker
                .getRegexWatcher("[a-zA-Z0-9 .',/\\-:;&^\u0130\u0131\u00c7\u00e7\u015e\u015f\u00dc\u00fc\u011e\u011f\u00d6\u00f6()#]+", etAddressOne));
        etAddressTwo.addTextChangedListener(EditTextRegexChecker
                .getRegexWatcher("[a-zA-Z0-9 .',/\\-:;&^\u0130\u0131\u00c7\u00e7\u015e\u015f\u00dc\u00fc\u011e\u011f\u00d6\u00f6()#]+", etAddressTwo));
        etState.addTextChangedListener(EditTextRegexChecker
                .getRegexWatcher("[a-zA-Z0-9 .',/\\-:;&^\u0130\u0131\u00c7\u00e7\u015e\u015f\u00dc\u00fc\u011e\u011f\u00d6\u00f6()#]+", etState));
        etPostCode.addTextChangedListener(EditTextRegexChecker
                .getRegexWatcher("[a-zA-Z0-9 .',/\\-:;&^\u0130\u0131\u00c7\u00e7\u015e\u015f\u00dc\u00fc\u011e\u011f\u00d6\u00f6()#]+", etPostCode));
        // The city watcher is added last, and it is the same object that setForm removes and
        // re-adds.
        etCity.addTextChangedListener(cityTextWatcher);
    }

    /**
     * Does something only in profile mode when isShowTaxId is true. A BR country code with BRL
     * currency shows the tax-type spinner and the tax-id field. AR with ARS shows only the tax-id
     * field with the Argentina maximum length. Any other pair hides all three views. In every
     * other case the views keep their layout visibility.
     */
    private void setUpTaxId() {

        if (pageData != null) {

            if (pageData.isShowTaxId()) {

                if (pageData != null && pageData.getTaxCountryCode().equals("BR") && pageData.getCurrencyCode().equals("BRL")) {
                    setLatamTaxTypeSpinner();
                    cvsTaxType.setVisibility(View.VISIBLE);
                    tvTaxType.setVisibility(View.VISIBLE);
                    tiTaxId.setVisibility(View.VISIBLE);
                    // Until a tax type is chosen, the field is capped at the CPF length; choosing
                    // a type in the spinner replaces this filter.
                    etTaxId.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_cpf_taxId_length))});
                } else if (pageData != null && pageData.getTaxCountryCode().equals("AR") & pageData.getCurrencyCode().equals("ARS")) {
                    cvsTaxType.setVisibility(View.GONE);
                    tvTaxType.setVisibility(View.GONE);
                    tiTaxId.setVisibility(View.VISIBLE);
                    etTaxId.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_argentina_taxId_length))});
                } else {
                    cvsTaxType.setVisibility(View.GONE);
                    tvTaxType.setVisibility(View.GONE);
                    tiTaxId.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The reply is handled by onResponse(GetLookupResponse).
     */
    private void sendGetLookUpRequest() {
        GetLookupRequest request = new GetLookupRequest();
        enqueue(request);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (locationManager != null) {
            locationManager.onStart();
        }
    }

    /**
     * Picking a country sends the requests that later set the required flags and the state list,
     * then switches the state input right away with setUI, so the visible control does not wait
     * for the responses.
     */
    private void setCountrySpinner() {
        cvsCountry.setItemSelectListener(new CVSpinner.ItemSelectListener() {
            @Override
            public void onItemClicked() {
                cvsCountry.showList();
            }

            @Override
            public void onItemSelected(THYKeyValue item) {
                if (cvsCountry.getSelectedItem() != null) {
                    GetAddressInfoRequest request = new GetAddressInfoRequest();
                    request.setCountryCode(item.getCode());
                    enqueue(request);

                    // The state list is requested only for countries where setUI shows the state
                    // spinner, because only that spinner uses the list.
                    if (CountryUtil.Companion.isCanadaOrAmerica((THYKeyValueCountry) cvsCountry.getSelectedItem())) {
                        GetStateListRequest getStateListRequest = new GetStateListRequest();
                        getStateListRequest.setCountryCode(cvsCountry.getSelectedItem().getCode());
                        enqueue(getStateListRequest);
                    }
                    setUI();
                }
            }

            @Override
            public boolean isPerformClickEnable() {
                return false;
            }
        });
    }

    /**
     * Reverse-geocodes the stored coordinates, asking for at most one result, and copies its post
     * code, first address line and admin area into the post code, address-one and city fields. The
     * country spinner is set by comparing country codes without regard to case. Any exception is
     * only logged, so fields written before the failure keep their new values.
     */
    private void setForm() {
        Geocoder geocoder = new Geocoder(getContext(), Locale.getDefault());
        try {
            List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);
            if (addressList != null && addressList.size() > 0) {
                etPostCode.setText(addressList.get(0).getPostalCode());
                etAddressOne.setText(addressList.get(0).getAddressLine(0));
                String city = (addressList.get(0).getAdminArea());
                // The watcher is detached so it does not act on the geocoded text, and reattached
                // so it still checks what the user types later.
                etCity.removeTextChangedListener(cityTextWatcher);
                etCity.setText(city);
                etCity.addTextChangedListener(cityTextWatcher);
                // The loop does not stop at a match, so if several items share a code the last one
                // is selected; for example, a geocoded "TR" matches an item whose code is "tr"
                // because both sides are lower-cased.
                for (THYKeyValue country : cvsCountry.getItems()) {
                    if (TextUtils.equals(country.getCode().toLowerCase(), addressList.get(0)
                            .getCountryCode().toLowerCase())) {
                        cvsCountry.setSelectedItem(country);
                    }
                }
            } else {
                // An empty geocoder result shows the same location alert as onClickedLocateMe
                // shows when location is turned off.
                DialogUtils.showMessageDialog(getContext(), Strings.getString(R.string.LocationAlertMessage));
            }
        } catch (Exception e) {

            L.e("Geocoder error");
        }
    }

    /**
     * Each input shows the "Req" variant of its hint when its flag is true. Both address lines
     * share one pair of strings, and the state hint is applied to both the text input and the
     * spinner title.
     */
    private void setHints() {
        if (zipCodeRequired) {
            tiPostCode.setHint(getStrings(R.string.PostCodeReq));
        } else {
            tiPostCode.setHint(getStrings(R.string.PostCode));
        }

        if (cityRequired) {
            tiCity.setHint(getStrings(R.string.CityReq));
        } else {
            tiCity.setHint(getStrings(R.string.City));
        }

        if (line1Required) {
            tiAddressOne.setHint(getStrings(R.string.AddressReq));
        } else {
            tiAddressOne.setHint(getStrings(R.string.Address));
        }

        if (line2Required) {
            tiAddressTwo.setHint(getStrings(R.string.AddressReq));
        } else {
            tiAddressTwo.setHint(getStrings(R.string.Address));
        }

        if (stateRequired) {
            tiState.setHint(getStrings(R.string.StateReq));
            cvsState.setSpinnerTitle(getStrings(R.string.StateReq));
        } else {
            tiState.setHint(getStrings(R.string.State));
            cvsState.setSpinnerTitle(getStrings(R.string.State));
        }
    }

    /**
     * Chooses one of three state inputs for the selected country: the spinner for countries where
     * isCanadaOrAmerica is true, the bare etState with its TTextInput wrapper gone when isTurkey
     * is true, and otherwise the wrapped text input. The casts assume that the country spinner
     * holds THYKeyValueCountry items.
     */
    private void setUI() {
        if (CountryUtil.Companion.isCanadaOrAmerica((THYKeyValueCountry) cvsCountry.getSelectedItem())) {
            tiState.setVisibility(View.GONE);
            etState.setVisibility(View.GONE);
            cvsState.setVisibility(View.VISIBLE);
        } else if (CountryUtil.Companion.isTurkey((THYKeyValueCountry) cvsCountry.getSelectedItem())) {
            tiState.setVisibility(View.GONE);
            etState.setVisibility(View.VISIBLE);
            cvsState.setVisibility(View.GONE);
        } else {
            tiState.setVisibility(View.VISIBLE);
            etState.setVisibility(View.VISIBLE);
            cvsState.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the tax-type spinner with two fixed items, code "0" named CPF and code "1" named CNPJ,
     * and sets a new listener each time it runs. The selection is later recognised by its name,
     * not its code.
     */
    private void setLatamTaxTypeSpinner() {
        ArrayList<THYKeyValue> countryKeyValues = new ArrayList<THYKeyValue>();
        countryKeyValues.add(new THYKeyValue("0", LatamTaxType.CPF.name()));
        countryKeyValues.add(new THYKeyValue("1", LatamTaxType.CNPJ.name()));
        cvsTaxType.refreshViewContent(countryKeyValues);

        cvsTaxType.setItemSelectListener(new CVSpinner.ItemSelectListener() {
            @Override
            public void onItemClicked() {
                cvsTaxType.showList();
            }

            @Override
            public void onItemSelected(THYKeyValue item) {
                if (cvsTaxType.getSelectedItem() != null) {
                    tiTaxId.setVisibility(View.VISIBLE);
                    // For example, choosing the item with code "1" gives the name "CNPJ", which is
                    // not "CPF", so the field is capped at max_cnpj_taxId_length.
                    if (cvsTaxType.getSelectedItem().getName().equals(LatamTaxType.CPF.name())) {
                        etTaxId.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_cpf_taxId_length))});
                    } else {
                        etTaxId.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_cnpj_taxId_length))});
                    }
                }
            }

            @Override
            public boolean isPerformClickEnable() {
                return false;
            }
        });
    }


    /**
     * Checks, in this order, country, city, state, post code, address line one and tax id. Each
     * failed check shows its error and returns, so only the first failure is visible. Each passed
     * check clears the error of its own field before the next one runs. Only when every check
     * passes does it move on to the save or wallet step.
     */
    @OnClick(R.id.btn_continue)
    public void onClickedContinue() {

        if (cvsCountry.getSelectedItem() == null) {
            tvCountryError.setVisibility(View.VISIBLE);
            return;
        } else {
            tvCountryError.setVisibility(View.GONE);
        }

        // An empty city gets the "required" message, and a non-empty one that fails
        // Utils.isValidCity gets the validation message.
        if (TextUtils.isEmpty(etCity.getText().toString())) {
            tiCity.setErrorEnabled(true);
            tiCity.setError(getStrings(R.string.FormCityErrorText));
            return;
        } else if (!Utils.isValidCity(etCity.getText().toString())) {
            tiCity.setErrorEnabled(true);
            tiCity.setError(getStrings(R.string.FormCityValidateError));
            return;
        } else {
            tiCity.setErrorEnabled(false);
            tiCity.setError(null);
        }


        // The countries that use the state spinner need a selected state. For every other country
        // the text, even when empty, goes to Utils.isValidState, so that method decides whether a
        // blank state is allowed.
        if (CountryUtil.Companion.isCanadaOrAmerica((THYKeyValueCountry) cvsCountry.getSelectedItem())) {
            if (cvsState.getSelectedItem() == null) {
                tvStateError.setVisibility(View.VISIBLE);
                return;
            } else {
                tvStateError.setVisibility(View.GONE);
            }
        } else {
            if (!Utils.isValidState(etState.getText().toString())) {
                tiState.setErrorEnabled(true);
                tiState.setError(getStrings(R.string.FormStateValidateError));
                return;
            } else {
                tiState.setErrorEnabled(false);
                tiState.setError(null);
            }
        }

        // The post code is checked only when the last address-info response set zipCodeRequired,
        // and its format is judged against the selected country's code.
        if (zipCodeRequired && TextUtils.isEmpty(etPostCode.getText().toString())) {
            tiPostCode.setErrorEnabled(true);
            tiPostCode.setError(getStrings(R.string.FormPostCodeErrorText));
            return;
        } else if (zipCodeRequired && cvsCountry.getSelectedItem() != null &&
                !Utils.isValidPostCode(etPostCode.getText().toString(), cvsCountry.getSelectedItem().getCode())) {
            tiPostCode.setErrorEnabled(true);
            tiPostCode.setError(getStrings(R.string.FormPostCodeValidateError));
            return;
        } else {
            tiPostCode.setErrorEnabled(false);
            tiPostCode.setError(null);
        }

        // Address line one is always required here, whatever line1Required says.
        if (TextUtils.isEmpty(etAddressOne.getText().toString())) {
            tiAddressOne.setErrorEnabled(true);
            tiAddressOne.setError(getStrings(R.string.FormAddressErrorText));
            return;
        } else if (!Utils.isValidAddress(etAddressOne.getText().toString())) {
            tiAddressOne.setErrorEnabled(true);
            tiAddressOne.setError(getStrings(R.string.FormAddressValidateError));
            return;
        } else {
            tiAddressOne.setErrorEnabled(false);
            tiAddressOne.setError(null);
        }

        // The tax id is checked only in profile mode, using the same country and currency pairs as
        // setUpTaxId. In the BR and BRL case the tax-type views are made visible again first, so
        // the error that follows can be seen.
        if (pageData != null) {
            if (pageData.isShowTaxId()) {
                if (pageData.getTaxCountryCode().equals("BR")
                        && pageData.getCurrencyCode().equals("BRL")) {
                    cvsTaxType.setVisibility(View.VISIBLE);
                    tvTaxType.setVisibility(View.VISIBLE);
                    tiTaxId.setVisibility(View.VISIBLE);

                    if (cvsTaxType.getSelectedItem() == null) {
                        tvTaxTypeError.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        tvTaxTypeError.setVisibility(View.GONE);
                    }
                    // For either type the checksum validator runs before the exact-length check,
                    // so an entry that fails both shows FormTaxIdValidationErrorText, not
                    // FormTaxIdErrorBr.
                    if (cvsTaxType.getSelectedItem().getName().equals(LatamTaxType.CPF.name())) {
                        if (!CPFAndCNPJValidator.Companion.validateCpf(etTaxId.getText().toString())) {
                            tiTaxId.setErrorEnabled(true);
                            tiTaxId.setError(getStrings(R.string.FormTaxIdValidationErrorText));
                            return;
                        } else {
                            tiTaxId.setErrorEnabled(false);
                            tiTaxId.setError(null);
                        }
                        if (etTaxId.length() != getResources().getInteger(R.integer.max_cpf_taxId_length)) {
                            tiTaxId.setErrorEnabled(true);
                            tiTaxId.setError(getStrings(R.string.FormTaxIdErrorBr));
                            return;
                        } else {
                            tiTaxId.setErrorEnabled(false);
                            tiTaxId.setError(null);
                        }
                    } else if (cvsTaxType.getSelectedItem().getName().equals(LatamTaxType.CNPJ.name())) {
                        if (!CPFAndCNPJValidator.Companion.validateCnpj(etTaxId.getText().toString())) {
                            tiTaxId.setErrorEnabled(true);
                            tiTaxId.setError(getStrings(R.string.FormTaxIdValidationErrorText));
                            return;
                        } else {
                            tiTaxId.setErrorEnabled(false);
                            tiTaxId.setError(null);
                        }
                        if (etTaxId.length() != getResources().getInteger(R.integer.max_cnpj_taxId_length)) {
                            tiTaxId.setErrorEnabled(true);
                            tiTaxId.setError(getStrings(R.string.FormTaxIdErrorBr));
                            return;
                        } else {
                            tiTaxId.setErrorEnabled(false);
                            tiTaxId.setError(null);
                        }
                    }
                } else if (pageData.getTaxCountryCode().equals("AR")
                        && pageData.getCurrencyCode().equals("ARS")) {
                    // The Argentina case has no tax type; only the entered length is compared with
                    // the min and max integer resources.
                    if (etTaxId.length() < getResources().getInteger(R.integer.min_argentina_taxId_length) &&
                            etTaxId.length() < getResources().getInteger(R.integer.max_argentina_taxId_length)) {
                        tiTaxId.setErrorEnabled(true);
                        tiTaxId.setError(getStrings(R.string.FormTaxIdErrorAr));
                        return;
                    } else {
                        tiTaxId.setErrorEnabled(false);
                        tiTaxId.setError(null);
                    }
                }
            }
        }

        // Wallet mode: a UATP card only shows a toast and stays on the screen. Otherwise, when the
        // card list is not full, the user is asked whether to save the card, and when it is full
        // the card goes straight back to the wallet without a save request.
        if (fromWallet) {
            if (pageDataWallet != null) {
                if (pageDataWallet.getEnteredCardInfo() != null &&
                        TextUtils.equals(pageDataWallet.getEnteredCardInfo().getCreditCardInfo()
                                .getCardType(), CreditCardType.UATP.name())) {

                    DialogUtils.showToast(getContext(), getStrings(R.string.InvalidCardSaveMessage));
                } else if (!pageDataWallet.isCardListFull()) {
                    showWalletSaveCardDialog();
                } else {
                    proceedToMyWallet();
                }
            }
        } else {
            // Profile mode: a UATP card stops with a toast; any other case, including one with no
            // entered card, shows the save dialog.
            if (pageData != null && pageData.getEnteredCardInfo() != null) {
                if (pageData != null &&
                        pageData.getEnteredCardInfo() != null &&
                        pageData.getEnteredCardInfo().getCreditCardInfo() != null &&
                        TextUtils.equals(pageData.getEnteredCardInfo().getCreditCardInfo().getCardType(), CreditCardType.UATP.name())) {

                    DialogUtils.showToast(getContext(), getStrings(R.string.InvalidCardSaveMessage));
                    return;
                }
            }
            showSaveCardDialog();
        }
    }

    /**
     * "Yes" attaches the address to the entered wallet card through setAddressDetails and enqueues
     * a save with card validation turned on. "No" returns to the wallet with the card's details
     * but without saving it.
     */
    private void showWalletSaveCardDialog() {
        final DGWarning dialog = new DGWarning(getContext());
        dialog.setTitle(getStrings(R.string.SaveCreditCard));
        dialog.setContentText(getStrings(R.string.SaveCreditCardMessage));
        dialog.setPositiveButtonText(getStrings(R.string.Yes));
        dialog.setNegativeButtonText(getStrings(R.string.No));
        dialog.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                // setAddressDetails also stores the card in addedNewWalletCreditCard, which the
                // wallet branch of the GetPaymentPreferencesResponse handler reads; the value here
                // can be null when no card was entered.
                THYPreferencesPaymentInfoItem paymentInfoItem = setAddressDetails();
                SavePaymentPreferenceRequest request = new SavePaymentPreferenceRequest();
                request.setValidateCard(true);
                request.setPaymentInfo(paymentInfoItem);
                enqueue(request);
            }

            @Override
            public void onNegativeClicked() {
                proceedToMyWallet();
            }
        });
        dialog.show();
    }

    /**
     * Marks the card info as filled and, when there is an entered card, copies six of its fields
     * into a THYWalletPassengerCard on the wallet page data before showing the wallet screen.
     */
    private void proceedToMyWallet() {
        THYPreferencesPaymentInfoItem paymentInfoItem = setAddressDetails();
        pageDataWallet.setCardInfoFilled(true);
        if (paymentInfoItem != null)
            pageDataWallet.setWalletUserAddedCardInfo(new THYWalletPassengerCard(paymentInfoItem.getCreditCardInfo().getName(),
                    paymentInfoItem.getCreditCardInfo().getSurname(),
                    paymentInfoItem.getCreditCardInfo().getEmail(),
                    paymentInfoItem.getCreditCardInfo().getCardNo(),
                    paymentInfoItem.getCreditCardInfo().getExpireDate(),
                    paymentInfoItem.getCreditCardInfo().getSeriesCode()));
        returnBackToPage();
    }

    private void returnBackToPage() {
        // Opens a new FRMyWallet instance with a null argument.
        showFragment(FRMyWallet.newInstance(null));
    }

    /**
     * Builds a THYAddress from the form. The country is copied from the spinner, and the city is
     * set only when non-empty. The state comes from the spinner or from the text field, depending
     * on the country. In wallet mode with an entered card, it sets the address and client browser
     * detail on that card and records it in addedNewWalletCreditCard. In all other cases it
     * returns null and the address is discarded.
     */
    private THYPreferencesPaymentInfoItem setAddressDetails() {
        THYAddress thyAddress = new THYAddress();
        thyAddress.setAddress1(etAddressOne.getText().toString());
        thyAddress.setAddress2(etAddressTwo.getText().toString());
        thyAddress.setZipCode(etPostCode.getText().toString());
        if (cvsCountry.getSelectedItem() != null) {
            THYKeyValueCountry country = new THYKeyValueCountry();
            country.setCode(cvsCountry.getSelectedItem().getCode());
            country.setName(cvsCountry.getSelectedItem().getName());
            thyAddress.setCountry(country);
        }

        // A UATP wallet card only triggers a toast here; the address is still built and the card
        // is still returned.
        if (pageDataWallet != null && pageDataWallet.getEnteredCardInfo() != null &&
                TextUtils.equals(pageDataWallet.getEnteredCardInfo().getCreditCardInfo().getCardType(), CreditCardType.UATP.name())) {
            DialogUtils.showToast(getContext(), getStrings(R.string.InvalidCardSaveMessage));
        }

        if (!TextUtils.isEmpty(etCity.getText().toString())) {
            THYKeyValue cityPair = new THYKeyValue();
            cityPair.setName(etCity.getText().toString());
            thyAddress.setCity(cityPair);
        }

        if (CountryUtil.Companion.isCanadaOrAmerica((THYKeyValueCountry) cvsCountry.getSelectedItem())) {
            if (cvsState.getSelectedItem() != null) {
                thyAddress.setState(cvsState.getSelectedItem());
            }
        } else {
            // Trimming decides only whether a state is present; the stored name is untrimmed, so "
            // " gives no state while " X " is saved with its spaces.
            if (!TextUtils.isEmpty(etState.getText().toString().trim())) {
                THYKeyValue statePair = new THYKeyValue();
                statePair.setName(etState.getText().toString());
                thyAddress.setState(statePair);
            }
        }

        THYPreferencesPaymentInfoItem paymentInfoItem = null;
        if (pageDataWallet != null) {
            paymentInfoItem = pageDataWallet.getEnteredCardInfo();
            if (paymentInfoItem != null) {
                paymentInfoItem.getCreditCardInfo().setAddress(thyAddress);
                paymentInfoItem.getCreditCardInfo()
                        .setClientBrowserDetail(PaymentUtil.getClientBrowserDetail(getBaseContext(),
                                pageDataWallet.getBrowserSessionId(), pageDataWallet.getWorldPaySessionId()));
                addedNewWalletCreditCard = paymentInfoItem;
            }
        }

        return paymentInfoItem;
    }

    /**
     * The profile-mode save prompt. On "Yes" it builds the address in the same way as
     * setAddressDetails, but sets it on the card from pageData. It then adds the client browser
     * detail and enqueues a save with card validation turned on. No negative listener is set here.
     */
    private void showSaveCardDialog() {
        final DGWarning dialog = new DGWarning(getContext());
        dialog.setTitle(getStrings(R.string.SaveCreditCard));
        dialog.setContentText(getStrings(R.string.SaveCreditCardMessage));
        dialog.setPositiveButtonText(getStrings(R.string.Yes));
        dialog.setNegativeButtonText(getStrings(R.string.No));
        dialog.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                THYAddress thyAddress = new THYAddress();
                thyAddress.setAddress1(etAddressOne.getText().toString());
                thyAddress.setAddress2(etAddressTwo.getText().toString());
                thyAddress.setZipCode(etPostCode.getText().toString());
                if (cvsCountry.getSelectedItem() != null) {
                    THYKeyValueCountry country = new THYKeyValueCountry();
                    country.setCode(cvsCountry.getSelectedItem().getCode());
                    country.setName(cvsCountry.getSelectedItem().getName());
                    thyAddress.setCountry(country);
                }

                if (!TextUtils.isEmpty(etCity.getText().toString())) {
                    THYKeyValue cityPair = new THYKeyValue();
                    cityPair.setName(etCity.getText().toString());
                    thyAddress.setCity(cityPair);
                }

                if (CountryUtil.Companion.isCanadaOrAmerica((THYKeyValueCountry) cvsCountry.getSelectedItem())) {
                    if (cvsState.getSelectedItem() != null) {
                        thyAddress.setState(cvsState.getSelectedItem());
                    }
                } else {
                    if (!TextUtils.isEmpty(etState.getText().toString().trim())) {
                        THYKeyValue statePair = new THYKeyValue();
                        statePair.setName(etState.getText().toString());
                        thyAddress.setState(statePair);
                    }
                }

                // Works on the card object that pageData returns, and then sends that same object
                // in the request.
                THYPreferencesPaymentInfoItem paymentInfoItem = pageData.getEnteredCardInfo();
                paymentInfoItem.getCreditCardInfo().setAddress(thyAddress);
                paymentInfoItem.getCreditCardInfo()
                        .setClientBrowserDetail(PaymentUtil.getClientBrowserDetail(
                                getBaseContext(), pageData.getBrowserSessionId(),
                                pageData.getWorldPaySessionId()));
                SavePaymentPreferenceRequest request = new SavePaymentPreferenceRequest();
                request.setValidateCard(true);
                request.setPaymentInfo(paymentInfoItem);
                enqueue(request);
            }
        });
        dialog.show();
    }

    /**
     * Has three outcomes. With location services off, it shows an alert. Without permission, it
     * asks for fine and coarse location with request code 101. With no stored fix, it starts a new
     * LocationManager whose result arrives in onLocationFounded. Once a fix is stored, it geocodes
     * that fix again right away.
     */
    @OnClick(R.id.ll_locate_me)
    public void onClickedLocateMe() {
        if (!DeviceUtil.isLocationEnabled(getContext())) {
            DialogUtils.showMessageDialog(getContext(), Strings.getString(R.string.LocationAlertMessage));
            return;
        }

        if (!PermissionsUtil.isLocationPermissionGranted(getContext())) {
            requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 101);
        } else if (Double.compare(latitude, 0) == 0 && Double.compare(longitude, 0) == 0) {
            if (locationManager != null) {
                // The old manager is paused and stopped before it is replaced, so two managers
                // never run at once.
                locationManager.onPause();
                locationManager.onStop();
            }
            locationManager = new LocationManager(getContext(), this);
            // The fragment is already started and resumed at this point, so the new manager is
            // driven through start and resume by hand, in lifecycle order.
            locationManager.onStart();
            locationManager.onResume();
        } else {
            setForm();
        }
    }

    /**
     * Replaces the state spinner's items with the list for the country last sent in
     * GetStateListRequest.
     */
    @Subscribe
    public void onResponse(GetStateListResponse response) {
        if (response != null && response.getResultInfo() != null) {
            cvsState.refreshViewContent(response.getResultInfo().getStateList());
        }
    }

    @Subscribe
    public void onResponse(GetAddressInfoResponse response) {
        if (response != null && response.getAddressLineInfo() != null) {
            THYAddressLineInfo addressLineInfo = response.getAddressLineInfo();
            // Each key must map to a Boolean, because the value is unboxed into a primitive
            // field; a missing key fails on unboxing. The flags stay false until the first
            // response arrives.
            zipCodeRequired = addressLineInfo.getAddressLineMap().get("ZIP_CODE_REQUIRED");
            cityRequired = addressLineInfo.getAddressLineMap().get("CITY_REQUIRED");
            line1Required = addressLineInfo.getAddressLineMap().get("LINE1_REQUIRED");
            line2Required = addressLineInfo.getAddressLineMap().get("LINE2_REQUIRED");
            stateRequired = addressLineInfo.getAddressLineMap().get("STATE_REQUIRED");
            // Hints are refreshed right away so the labels show the new country's required fields.
            setHints();
        }
    }

    /**
     * This fragment calls sendGetLookUpRequest only in wallet mode, where pageDataWallet is set.
     * The handler stores the lookup there and fills the country spinner.
     */
    @Subscribe
    public void onResponse(GetLookupResponse response) {
        if (response != null && response.getResultInfo() != null) {
            THYLookupInfo lookupInfo = response.getResultInfo();
            pageDataWallet.setLookup(lookupInfo);
            cvsCountry.refreshViewContent(lookupInfo.getCountryList());
        }
    }

    /**
     * Wallet mode stores the returned card list, the filled flag and the full-list flag, builds a
     * THYWalletPassengerCard from addedNewWalletCreditCard, and shows the wallet. Profile mode
     * shows a confirmation toast, stores the list and the full-list flag on pageData, and goes to
     * the page named after FRNewCreditCard.
     */
    @Subscribe
    public void onResponse(GetPaymentPreferencesResponse response) {
        if (response.getResultInfo() != null) {
            if (response.getResultInfo().getPaymentInfoList() != null) {
                if (fromWallet) {
                    pageDataWallet.setPaymentInfoList(response.getResultInfo().getPaymentInfoList());
                    pageDataWallet.setCardInfoFilled(true);
                    pageDataWallet.setCardListFull(response.getResultInfo().isFullSaved());

                    pageDataWallet.setWalletUserAddedCardInfo(new THYWalletPassengerCard(
                            addedNewWalletCreditCard.getCreditCardInfo().getName(),
                            addedNewWalletCreditCard.getCreditCardInfo().getSurname(),
                            addedNewWalletCreditCard.getCreditCardInfo().getEmail(),
                            addedNewWalletCreditCard.getCreditCardInfo().getCardNo(),
                            addedNewWalletCreditCard.getCreditCardInfo().getExpireDate(),
                            addedNewWalletCreditCard.getCreditCardInfo().getSeriesCode()));

                    showFragment(FRMyWallet.newInstance(null));
                } else {
                    DialogUtils.showToast(getContext(), Strings.getString(R.string.UpdatedYourPersonalInfo));
                    pageData.setPaymentInfoList(response.getResultInfo().getPaymentInfoList());
                    pageData.setCardListFull(response.getResultInfo().isFullSaved());
                    goToPage(FRNewCreditCard.class.getSimpleName());
                }
            }
        }
    }
}
