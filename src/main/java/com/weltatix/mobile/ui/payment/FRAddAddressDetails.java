/*
 * Collects the billing address for a new credit card, and a tax id for some tax countries, then
 * checks it and hands it to the inherited payment flow. onViewCreated clears the spinners and asks
 * for the country list. Its response fills the country spinner and attaches the selection
 * listener. Picking a country requests that country's field-requirement flags, and a state list
 * for countries where CountryUtil.isCanadaAmerica is true. The flags decide the hints and the
 * checks run by onClickedContinue, which builds a THYAddress, stores it on the card info, may
 * offer to save the card, and calls processPayment. "Locate me" fills the form by
 * reverse-geocoding a GPSTracker fix.
 */
package com.weltatix.mobile.ui.payment;

import android.Manifest;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.databinding.ViewDataBinding;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.databinding.FrPaymentAddAddressDetailsBinding;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.dialog.DGWarning;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.requests.GetAddressInfoRequest;
import com.weltatix.mobile.network.requests.GetStateListRequest;
import com.weltatix.mobile.network.requests.model.THYCreditCardInfo;
import com.weltatix.mobile.network.responses.AccessTokenCreditCardResponse;
import com.weltatix.mobile.network.responses.CreditCardFraudCheckResponse;
import com.weltatix.mobile.network.responses.GetAddressInfoResponse;
import com.weltatix.mobile.network.responses.GetCountryPhoneResponse;
import com.weltatix.mobile.network.responses.GetPaymentPreferencesResponse;
import com.weltatix.mobile.network.responses.GetProcessPaymentStep1Response;
import com.weltatix.mobile.network.responses.GetProcessPaymentStep2Response;
import com.weltatix.mobile.network.responses.GetProcessPaymentStep3Response;
import com.weltatix.mobile.network.responses.GetStateListResponse;
import com.weltatix.mobile.network.responses.PrePaymentResponse;
import com.weltatix.mobile.network.responses.PurchaseBasketResponse;
import com.weltatix.mobile.network.responses.TokenizeCreditCardResponse;
import com.weltatix.mobile.network.responses.model.THYAddress;
import com.weltatix.mobile.network.responses.model.THYAddressLineInfo;
import com.weltatix.mobile.network.responses.model.THYKeyValue;
import com.weltatix.mobile.network.responses.model.THYKeyValueCountry;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem;
import com.weltatix.mobile.ui.booking.util.enums.LatamTaxType;
import com.weltatix.mobile.ui.booking.util.model.PaymentThreeDEvent;
import com.weltatix.mobile.ui.common.FRBaseBottomPrice;
import com.weltatix.mobile.ui.common.util.enums.AncillaryType;
import com.weltatix.mobile.ui.common.util.enums.CreditCardType;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.ui.profile.util.view.CVSpinner;
import com.weltatix.mobile.util.CountryUtil;
import com.weltatix.mobile.util.DeviceUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.EditTextRegexChecker;
import com.weltatix.mobile.util.GPSTracker;
import com.weltatix.mobile.util.LocationManager;
import com.weltatix.mobile.util.PermissionsUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.UserPrivacySettings;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.extensions.StringExtKt;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.util.logger.L;
import com.weltatix.mobile.util.payment.CPFAndCNPJValidator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * Extends the credit card payment base, from which pageData, enqueue, processPayment, llPromoCode
 * and the shared payment response handlers are inherited. Implements the GPS tracker callbacks so
 * location results arrive here.
 */
public class FRAddAddressDetails extends FRPaymentCreditCardBase implements GPSTracker.GpsTrackerListener {


	/**
	 * Read from the arguments in onViewCreated. onClickedContinue writes the built address into
	 * its card info and may store it on pageData as the card to save.
	 */
	private THYPreferencesPaymentInfoItem paymentInfoItem;

	/**
	 * Bundle key that newInstance writes and onViewCreated reads; both must use the same key.
	 */
	private static final String BUNDLE_TAG_PAYMENT_INFO = "bundleTagPaymentInfo";

	/**
	 * The five required flags stay false until a GetAddressInfoResponse for the selected country
	 * sets them. Until then every field counts as optional for both setHints and
	 * onClickedContinue.
	 */
	private boolean zipCodeRequired;
	private boolean cityRequired;
	private boolean line1Required;
	private boolean line2Required;
	private boolean stateRequired;

	/**
	 * Created in onViewCreated with this fragment as its listener, so fixes come back through
	 * onLocationFounded.
	 */
	private GPSTracker gpsTracker;

	/**
	 * Last fix stored by onLocationFounded. Both values at exactly 0 mean "no fix yet" to
	 * onClickedLocateMe, which then starts tracking instead of geocoding.
	 */
	private double longitude;
	private double latitude;

	/**
	 * Assigned in onBindFragment and cleared in onDestroyView, so view code must only run between
	 * those two calls.
	 */
	private FrPaymentAddAddressDetailsBinding binding;

	private LocationManager locationManager;

	/**
	 * The payment item goes into the arguments bundle rather than a field, so the fragment can
	 * rebuild it when it is re-created. The price and flow arguments are added by the shared
	 * FRBaseBottomPrice helper.
	 */
	public static FRAddAddressDetails newInstance(THYPreferencesPaymentInfoItem paymentInfoItem, PaymentTransactionType transactionType, FlowStarterModule module, HashSet<AncillaryType> selectedAncillaries) {
		Bundle bundle = new Bundle();
		bundle.putSerializable(BUNDLE_TAG_PAYMENT_INFO, paymentInfoItem);

		FRAddAddressDetails addressDetailsFragment = new FRAddAddressDetails();
		addressDetailsFragment.setArguments(bundle);
		FRBaseBottomPrice.setBaseArguments(addressDetailsFragment, transactionType, module, selectedAncillaries);
		return addressDetailsFragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fr_payment_add_address_details;
	}

	@Override
	public ToolbarProperties getToolbarProperties() {
		ToolbarProperties toolbarProperties = super.getToolbarProperties();
		toolbarProperties.setColor(ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL);
		toolbarProperties.setTitle(getStrings(R.string.AddAddressDetails));
		return toolbarProperties;
	}

	@Override
	public boolean isBindingEnable() {
		return true;
	}

	/**
	 * The cast holds only while getLayoutId returns the layout that generates
	 * FrPaymentAddAddressDetailsBinding.
	 */
	@Override
	public void onBindFragment(ViewDataBinding binding) {
		super.onBindFragment(binding);
		this.binding = (FrPaymentAddAddressDetailsBinding) binding;
	}

	@Override
	public void onStart() {
		super.onStart();
		// The location manager, when present, gets its start and resume calls after super. Pause
		// and stop below reach it before super, mirroring this order.
		if(locationManager != null) {
			locationManager.onStart();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if(locationManager != null) {
			locationManager.onResume();
		}
	}

	@Override
	public void onPause() {
		if(locationManager != null) {
			locationManager.onPause();
		}
		super.onPause();
	}

	@Override
	public void onStop() {
		if(locationManager != null) {
			locationManager.onStop();
		}
		super.onStop();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Clears any card chosen for saving earlier, so a previous choice does not carry over to
		// this new card. onPositiveClicked in the save dialog sets it again.
		pageData.setSavedCreditCard(null);
		gpsTracker = new GPSTracker(requireContext(), this);

		if (getArguments() != null) {
			paymentInfoItem = (THYPreferencesPaymentInfoItem) getArguments().getSerializable(BUNDLE_TAG_PAYMENT_INFO);
		}

		// Switches the promo code section off for this screen.
		llPromoCode.setAvailability(false);

		// Drops stale items and listeners. The country listener is attached again only when the
		// country list response arrives.
		clearSpinner();

		setLatamTaxTypeSpinner();

		// The country list comes back in onResponse(GetCountryPhoneResponse), which fills the
		// spinner and then calls setCountrySpinner.
		enqueue(CountryUtil.Companion.getFlagWithPhoneRequest());

		// Each field gets a watcher from EditTextRegexChecker with a whitelist pattern. The city
		// pattern has no digits, while the address, state and post code pattern allows digits and
		// more punctuation.
		binding.frAddAddressDetailsEtAddressOne.addTextChangedListener(EditTextRegexChecker.getRegexWatcher("[a-zA-Z0-9 .',/\\-:;&^\u0130\u0131\u00c7\u00e7\u015e\u015f\u00dc\u00fc\u011e\u011f\u00d6\u00f6()#]+", binding.frAddAddressDetailsEtAddressOne));
		binding.frAddAddressDetailsEtAddressTwo.addTextChangedListener(EditTextRegexChecker.getRegexWatcher("[a-zA-Z0-9 .',/\\-:;&^\u0130\u0131\u00c7\u00e7\u015e\u015f\u00dc\u00fc\u011e\u011f\u00d6\u00f6()#]+", binding.frAddAddressDetailsEtAddressTwo));
		binding.frAddAddressDetailsEtState.addTextChangedListener(EditTextRegexChecker.getRegexWatcher("[a-zA-Z0-9 .',/\\-:;&^\u0130\u0131\u00c7\u00e7\u015e\u015f\u00dc\u00fc\u011e\u011f\u00d6\u00f6()#]+", binding.frAddAddressDetailsEtState));
		binding.frAddAddressDetailsEtAddPostCode.addTextChangedListener(EditTextRegexChecker.getRegexWatcher("[a-zA-Z0-9 .',/\\-:;&^\u0130\u0131\u00c7\u00e7\u015e\u015f\u00dc\u00fc\u011e\u011f\u00d6\u00f6()#]+", binding.frAddAddressDetailsEtAddPostCode));
		binding.frAddAddressDetailsEtCity.addTextChangedListener(EditTextRegexChecker.getRegexWatcher("[a-zA-Z\u0130\u0131\u011e\u011f\u00dc\u00fc\u015e\u015f\u00d6\u00f6\u00c7\u00e7 .,;:\\-()/#&]+", binding.frAddAddressDetailsEtCity));

		// The free-text state field starts disabled. setUI enables it once a country outside
		// isCanadaAmerica is picked.
		binding.frAddAddressDetailsTiStateError.setEnabled(false);
		binding.frAddAddressDetailsEtState.setEnabled(false);

		// Restores the country from card data already on pageData. The country list has not loaded
		// yet at this point, so setCountrySpinner applies it again after loading.
		THYCreditCardInfo paymentData = pageData.getCreditCardData();
		if (paymentData!=null&&paymentData.getAddress()!=null&&paymentData.getAddress().getCountry()!=null) {
			binding.frAddAddressDetailsCvsCountry.setSelectedItem(paymentData.getAddress().getCountry());
		}

		// Tax id UI is set only when pageData asks for it; otherwise the layout defaults stay. For
		// BR the type spinner and id field appear, capped at the CPF length until CNPJ is picked.
		// For AR the id field appears without a type, but only when the currency is ARS. For any
		// other country the tax views are hidden.
		if(pageData.isShowTaxId()) {
			if ((pageData.getTaxCountryCode() != null) && pageData.getTaxCountryCode().equals("BR")) {
				setLatamTaxTypeSpinner();
				binding.frAddAddressDetailsCvsTaxType.setVisibility(View.VISIBLE);
				binding.frAddAddressDetailsTvTaxType.setVisibility(View.VISIBLE);
				binding.frAddAddressDetailsTiTaxId.setVisibility(View.VISIBLE);
				binding.frAddAddressDetailsEtTaxId.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_cpf_taxId_length))} );
			} else if (((pageData.getTaxCountryCode() != null) && pageData.getTaxCountryCode().equals("AR")) && (pageData.getCurrencyCode().equals("ARS"))) {
				binding.frAddAddressDetailsCvsTaxType.setVisibility(View.GONE);
				binding.frAddAddressDetailsTvTaxType.setVisibility(View.GONE);
				binding.frAddAddressDetailsTiTaxId.setVisibility(View.VISIBLE);
				binding.frAddAddressDetailsEtTaxId.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_argentina_taxId_length))} );
			} else {
				binding.frAddAddressDetailsCvsTaxType.setVisibility(View.GONE);
				binding.frAddAddressDetailsTvTaxType.setVisibility(View.GONE);
				binding.frAddAddressDetailsTiTaxId.setVisibility(View.GONE);
			}
		}

		setListeners();
	}

	private void setCountrySpinner() {
		// Attached after each country list load. Each pick asks for fresh requirement flags, which
		// arrive asynchronously, so a Continue tap before the response still uses the previous
		// country's flags.
		binding.frAddAddressDetailsCvsCountry.setItemSelectListener(new CVSpinner.ItemSelectListener() {
			@Override
			public void onItemClicked() {
				binding.frAddAddressDetailsCvsCountry.showList();
			}

			@Override
			public void onItemSelected(THYKeyValue item) {
				if (binding.frAddAddressDetailsCvsCountry.getSelectedItem() != null) {
					GetAddressInfoRequest addressInfoRequest = new GetAddressInfoRequest();
					addressInfoRequest.setCountryCode(item.getCode());

					enqueue(addressInfoRequest);

					// Only countries for which isCanadaAmerica is true get a state list. Every
					// other country uses the free-text state field that setUI shows.
					if (CountryUtil.Companion.isCanadaAmerica(item)) {
						GetStateListRequest stateListRequest = new GetStateListRequest();
						stateListRequest.setCountryCode(item.getCode());

						enqueue(stateListRequest);
					}

					setUI();
				}
			}

			@Override
			public boolean isPerformClickEnable() {
				return false;
			}
		});

		// Re-applies the stored country now that the spinner has items to match against.
		THYCreditCardInfo paymentData = pageData.getCreditCardData();
		if (paymentData!=null&&paymentData.getAddress()!=null&&paymentData.getAddress().getCountry()!=null) {
			binding.frAddAddressDetailsCvsCountry.setSelectedItem(paymentData.getAddress().getCountry());
		}
	}

	/**
	 * Codes "0" and "1" carry the enum names as display text. Selections are later compared by
	 * name, not code. Picking a type shows the id field and replaces the length filter with the
	 * CPF or CNPJ maximum.
	 */
	private void setLatamTaxTypeSpinner() {
		ArrayList<THYKeyValue> keyValueList = new ArrayList<>();
		keyValueList.add(new THYKeyValue("0", LatamTaxType.CPF.name()));
		keyValueList.add(new THYKeyValue("1", LatamTaxType.CNPJ.name()));
		binding.frAddAddressDetailsCvsTaxType.refreshViewContent(keyValueList);

		binding.frAddAddressDetailsCvsTaxType.setItemSelectListener(new CVSpinner.ItemSelectListener() {
			@Override
			public void onItemClicked() {
				binding.frAddAddressDetailsCvsTaxType.showList();
			}

			@Override
			public void onItemSelected(THYKeyValue item) {
				if (binding.frAddAddressDetailsCvsTaxType.getSelectedItem() != null) {
					binding.frAddAddressDetailsTiTaxId.setVisibility(View.VISIBLE);
					if(binding.frAddAddressDetailsCvsTaxType.getSelectedItem().getName().equals(LatamTaxType.CPF.name())) {
						binding.frAddAddressDetailsEtTaxId.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_cpf_taxId_length))} );
					} else {
						binding.frAddAddressDetailsEtTaxId.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_cnpj_taxId_length))} );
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
	 * Reverse-geocodes the stored fix, asking for at most one result. Post code, first address
	 * line and country come from that result. The admin area, the region level of the Geocoder
	 * result, goes into the city field.
	 */
	private void setForm() {

		Geocoder geocoder = new Geocoder(requireContext(), Locale.getDefault());
		try {
			List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);
			if (addressList != null && addressList.size() > 0) {
				binding.frAddAddressDetailsEtAddPostCode.setText(addressList.get(0).getPostalCode());
				binding.frAddAddressDetailsEtAddressOne.setText(addressList.get(0).getAddressLine(0));
				String city = addressList.get(0).getAdminArea();
				binding.frAddAddressDetailsEtCity.setText(city);

				// Compares codes case-insensitively. The loop does not stop on a match, so with
				// duplicate codes the last matching item ends up selected.
				List<? extends THYKeyValue> values = binding.frAddAddressDetailsCvsCountry.getItems();
				for (int i = 0; i < values.size(); i++) {
					if (TextUtils.equals(values.get(i).getCode().toLowerCase(), addressList.get(0).getCountryCode().toLowerCase())) {
						binding.frAddAddressDetailsCvsCountry.setSelectedItem(values.get(i));
					}
				}
			} else {
				// No geocoder result for the coordinates shows the same location alert as disabled
				// location services.
				DialogUtils.showMessageDialog(getContext(), Strings.getString(R.string.LocationAlertMessage));
			}

		} catch (Exception ex) {
			L.e("Geocoder error");
		}
	}

	/**
	 * Each flag picks the required or the plain hint. State sets both the text hint and the
	 * spinner title, because setUI decides which of the two is visible. A required post code also
	 * gets an all-caps filter, which replaces any filters on that field.
	 */
	private void setHints() {

		if (zipCodeRequired) {
			binding.frAddAddressDetailsTiPostCode.setHint(getStrings(R.string.PostCodeReq));
			binding.frAddAddressDetailsEtAddPostCode.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
		} else {
			binding.frAddAddressDetailsTiPostCode.setHint(getStrings(R.string.PostCode));
		}

		if (cityRequired) {
			binding.frAddAddressDetailsTiCityError.setHint(getStrings(R.string.CityReq));
		} else {
			binding.frAddAddressDetailsTiCityError.setHint(getStrings(R.string.City));
		}

		if (line1Required) {
			binding.frAddAddressDetailsTiAddressOne.setHint(getStrings(R.string.AddressReq));
		} else {
			binding.frAddAddressDetailsTiAddressOne.setHint(getStrings(R.string.Address));
		}

		if (line2Required) {
			binding.frAddAddressDetailsTiAddressTwo.setHint(getStrings(R.string.AddressReq));
		} else {
			binding.frAddAddressDetailsTiAddressTwo.setHint(getStrings(R.string.Address));
		}

		if (stateRequired) {
			binding.frAddAddressDetailsTiStateError.setHint(getStrings(R.string.StateReq));

			binding.frAddAddressDetailsCvsState.setSpinnerTitle(getStrings(R.string.StateReq));
		} else {
			binding.frAddAddressDetailsTiStateError.setHint(getStrings(R.string.State));

			binding.frAddAddressDetailsCvsState.setSpinnerTitle(getStrings(R.string.State));
		}
	}

	/**
	 * Only switches visibility and enabled state; values already in the hidden widget are kept.
	 * onClickedContinue reads whichever state widget matches the current country.
	 */
	private void setUI() {
		if (CountryUtil.Companion.isCanadaAmerica(binding.frAddAddressDetailsCvsCountry.getSelectedItem())) {

			binding.frAddAddressDetailsTiStateError.setVisibility(View.GONE);
			binding.frAddAddressDetailsEtState.setVisibility(View.GONE);

			binding.frAddAddressDetailsCvsState.setVisibility(View.VISIBLE);
			binding.frAddAddressDetailsTvState.setVisibility(View.VISIBLE);
		} else {

			binding.frAddAddressDetailsTiStateError.setEnabled(true);
			binding.frAddAddressDetailsEtState.setEnabled(true);

			binding.frAddAddressDetailsTiStateError.setVisibility(View.VISIBLE);
			binding.frAddAddressDetailsEtState.setVisibility(View.VISIBLE);

			binding.frAddAddressDetailsCvsState.setVisibility(View.GONE);
			binding.frAddAddressDetailsTvState.setVisibility(View.GONE);
		}
	}

	public void onClickedContinue() {

		if (binding.frAddAddressDetailsCvsCountry.getSelectedItem() == null) {

			binding.frAddAddressDetailsTvCountryError.setVisibility(View.VISIBLE);
			return;
		} else {

			binding.frAddAddressDetailsTvCountryError.setVisibility(View.GONE);
		}

		// A required state needs a spinner pick for isCanadaAmerica countries, or non-empty text
		// otherwise. An optional text state still goes through Utils.isValidState, so whether
		// blank optional text passes depends on that helper.
		if (stateRequired) {

			if (CountryUtil.Companion.isCanadaAmerica(binding.frAddAddressDetailsCvsCountry.getSelectedItem())) {
				if (binding.frAddAddressDetailsCvsState.getSelectedItem() == null) {

					binding.frAddAddressDetailsTvStateError.setVisibility(View.VISIBLE);
					return;
				} else {

					binding.frAddAddressDetailsTvStateError.setVisibility(View.GONE);
				}
			} else {

				if (TextUtils.isEmpty(binding.frAddAddressDetailsEtState.getText().toString())) {

					binding.frAddAddressDetailsTiStateError.setErrorEnabled(true);
					binding.frAddAddressDetailsTiStateError.setError(getStrings(R.string.FormStateMustFillError));
					return;
				} else {

					binding.frAddAddressDetailsTiStateError.setErrorEnabled(false);
					binding.frAddAddressDetailsTiStateError.setError(null);
				}
			}
		} else {

			if (!CountryUtil.Companion.isCanadaAmerica(binding.frAddAddressDetailsCvsCountry.getSelectedItem()) && !Utils.isValidState(binding.frAddAddressDetailsEtState.getText().toString())) {

				binding.frAddAddressDetailsTiStateError.setErrorEnabled(true);
				binding.frAddAddressDetailsTiStateError.setError(getStrings(R.string.FormStateValidateError));

				return;
			} else {

				binding.frAddAddressDetailsTiStateError.setErrorEnabled(false);
				binding.frAddAddressDetailsTiStateError.setError(null);
			}
		}

		// The emptiness check applies only when the city is required. The isValidCity format check
		// runs either way, including on an empty optional city.
		if (cityRequired && TextUtils.isEmpty(binding.frAddAddressDetailsEtCity.getText().toString())) {

			binding.frAddAddressDetailsTiCityError.setErrorEnabled(true);
			binding.frAddAddressDetailsTiCityError.setError(getStrings(R.string.FormCityErrorText));
			return;
		}
		else if (!Utils.isValidCity(binding.frAddAddressDetailsEtCity.getText().toString())) {

			binding.frAddAddressDetailsTiCityError.setErrorEnabled(true);
			binding.frAddAddressDetailsTiCityError.setError(getStrings(R.string.FormCityValidateError));
			return;
		}
		else {

			binding.frAddAddressDetailsTiCityError.setErrorEnabled(false);
			binding.frAddAddressDetailsTiCityError.setError(null);
		}

		// Format is checked against the country code only when a post code is required. With
		// zipCodeRequired false, any text, or none, passes.
		if (zipCodeRequired && TextUtils.isEmpty(binding.frAddAddressDetailsEtAddPostCode.getText().toString())) {

			binding.frAddAddressDetailsTiPostCode.setErrorEnabled(true);
			binding.frAddAddressDetailsTiPostCode.setError(getStrings(R.string.FormPostCodeErrorText));
			return;
		} else if (zipCodeRequired && binding.frAddAddressDetailsCvsCountry.getSelectedItem() != null && !Utils.isValidPostCode(binding.frAddAddressDetailsEtAddPostCode.getText().toString(), binding.frAddAddressDetailsCvsCountry.getSelectedItem().getCode())) {

			binding.frAddAddressDetailsTiPostCode.setErrorEnabled(true);
			binding.frAddAddressDetailsTiPostCode.setError(getStrings(R.string.FormPostCodeValidateError));
			return;
		} else {

			binding.frAddAddressDetailsTiPostCode.setErrorEnabled(false);
			binding.frAddAddressDetailsTiPostCode.setError(null);
		}

		if (line1Required && TextUtils.isEmpty(binding.frAddAddressDetailsEtAddressOne.getText().toString())) {

			binding.frAddAddressDetailsTiAddressOne.setErrorEnabled(true);
			binding.frAddAddressDetailsTiAddressOne.setError(getStrings(R.string.FormAddressErrorText));
			return;
		} else if (!Utils.isValidAddress(binding.frAddAddressDetailsEtAddressOne.getText().toString())) {

			binding.frAddAddressDetailsTiAddressOne.setErrorEnabled(true);
			binding.frAddAddressDetailsTiAddressOne.setError(getStrings(R.string.FormAddressValidateError));
			return;
		} else {

			binding.frAddAddressDetailsTiAddressOne.setErrorEnabled(false);
			binding.frAddAddressDetailsTiAddressOne.setError(null);
		}

		if (line2Required && TextUtils.isEmpty(binding.frAddAddressDetailsEtAddressTwo.getText().toString())) {

			binding.frAddAddressDetailsTiAddressTwo.setErrorEnabled(true);
			binding.frAddAddressDetailsTiAddressTwo.setError(getStrings(R.string.FormAddressErrorText));
			return;
		} else {
			binding.frAddAddressDetailsTiAddressTwo.setErrorEnabled(false);
			binding.frAddAddressDetailsTiAddressTwo.setError(null);
		}

		// Lines and post code are stored as typed, empty strings included. City and state are
		// added later, and only when present.
		THYAddress thyAddress = new THYAddress();
		thyAddress.setAddress1(binding.frAddAddressDetailsEtAddressOne.getText().toString());
		thyAddress.setAddress2(binding.frAddAddressDetailsEtAddressTwo.getText().toString());
		thyAddress.setZipCode(binding.frAddAddressDetailsEtAddPostCode.getText().toString());

		if (binding.frAddAddressDetailsCvsCountry.getSelectedItem() != null) {

			THYKeyValueCountry country = new THYKeyValueCountry();
			country.setCode(binding.frAddAddressDetailsCvsCountry.getSelectedItem().getCode());
			country.setName(binding.frAddAddressDetailsCvsCountry.getSelectedItem().getName());
			thyAddress.setCountry(country);
		}

		// The tax check runs after the address object is built but before it is attached. A tax
		// failure therefore returns without touching paymentInfoItem.
		if(pageData.isShowTaxId()) {
			if (pageData.getTaxCountryCode() != null && (pageData.getTaxCountryCode().equals("BR"))) {
				binding.frAddAddressDetailsCvsTaxType.setVisibility(View.VISIBLE);
				binding.frAddAddressDetailsTvTaxType.setVisibility(View.VISIBLE);
				binding.frAddAddressDetailsTiTaxId.setVisibility(View.VISIBLE);

				// A type must be picked first. The id length must then equal the maximum exactly:
				// for example, a CPF one digit short fails here before the validator runs. Only
				// then does CPFAndCNPJValidator check the content.
				if (binding.frAddAddressDetailsCvsTaxType.getSelectedItem() == null) {

					binding.frAddAddressDetailsTvTaxTypeError.setVisibility(View.VISIBLE);
					return;
				} else {

					binding.frAddAddressDetailsTvTaxTypeError.setVisibility(View.GONE);
				}

				if (binding.frAddAddressDetailsCvsTaxType.getSelectedItem().getName().equals(LatamTaxType.CPF.name())) {

					if (binding.frAddAddressDetailsEtTaxId.getText().toString().isEmpty() || (binding.frAddAddressDetailsEtTaxId.length() != getResources().getInteger(R.integer.max_cpf_taxId_length))) {
						binding.frAddAddressDetailsTiTaxId.setErrorEnabled(true);
						binding.frAddAddressDetailsTiTaxId.setError(getStrings(R.string.FormTaxIdErrorBr));
						return;
					} else {
						binding.frAddAddressDetailsTiTaxId.setErrorEnabled(false);
						binding.frAddAddressDetailsTiTaxId.setError(null);
					}

					if(!CPFAndCNPJValidator.Companion.validateCpf(binding.frAddAddressDetailsEtTaxId.getText().toString())) {
						binding.frAddAddressDetailsTiTaxId.setErrorEnabled(true);
						binding.frAddAddressDetailsTiTaxId.setError(getStrings(R.string.FormTaxIdValidationErrorText));
						return;
					} else {
						binding.frAddAddressDetailsTiTaxId.setErrorEnabled(false);
						binding.frAddAddressDetailsTiTaxId.setError(null);
					}
				} else if (binding.frAddAddressDetailsCvsTaxType.getSelectedItem().getName().equals(LatamTaxType.CNPJ.name())) {

					if (binding.frAddAddressDetailsEtTaxId.getText().toString().isEmpty() || (binding.frAddAddressDetailsEtTaxId.length() != getResources().getInteger(R.integer.max_cnpj_taxId_length))) {
						binding.frAddAddressDetailsTiTaxId.setErrorEnabled(true);
						binding.frAddAddressDetailsTiTaxId.setError(getStrings(R.string.FormTaxIdErrorBr));
						return;
					} else {
						binding.frAddAddressDetailsTiTaxId.setErrorEnabled(false);
						binding.frAddAddressDetailsTiTaxId.setError(null);
					}

					if(!CPFAndCNPJValidator.Companion.validateCnpj(binding.frAddAddressDetailsEtTaxId.getText().toString())) {
						binding.frAddAddressDetailsTiTaxId.setErrorEnabled(true);
						binding.frAddAddressDetailsTiTaxId.setError(getStrings(R.string.FormTaxIdValidationErrorText));
						return;
					} else {
						binding.frAddAddressDetailsTiTaxId.setErrorEnabled(false);
						binding.frAddAddressDetailsTiTaxId.setError(null);
					}
				}
			} else if (((pageData.getTaxCountryCode() != null) && pageData.getTaxCountryCode().equals("AR")) && (pageData.getCurrencyCode().equals("ARS"))) {

				// The error fires only when the length is below both the minimum and the maximum
				// resource values. With the minimum not above the maximum, this is just the
				// minimum check. No content validation follows for AR.
				if ((binding.frAddAddressDetailsEtTaxId.length() < getResources().getInteger(R.integer.min_argentina_taxId_length)) && (binding.frAddAddressDetailsEtTaxId.length() < getResources().getInteger(R.integer.max_argentina_taxId_length))) {
					binding.frAddAddressDetailsTiTaxId.setErrorEnabled(true);
					binding.frAddAddressDetailsTiTaxId.setError(getStrings(R.string.FormTaxIdErrorAr));
					return;
				} else {
					binding.frAddAddressDetailsTiTaxId.setErrorEnabled(false);
					binding.frAddAddressDetailsTiTaxId.setError(null);
				}
			}
		}

		// Blank city text leaves the address city unset. The state comes from the spinner item,
		// which keeps its code, or from the text as a name only. Text is trimmed for the emptiness
		// test but stored untrimmed.
		if (!TextUtils.isEmpty(binding.frAddAddressDetailsEtCity.getText().toString())) {

			THYKeyValue city = new THYKeyValue();
			city.setName(binding.frAddAddressDetailsEtCity.getText().toString());
			thyAddress.setCity(city);
		}

		if (CountryUtil.Companion.isCanadaAmerica(binding.frAddAddressDetailsCvsCountry.getSelectedItem())) {

			if (binding.frAddAddressDetailsCvsState.getSelectedItem() != null) {

				thyAddress.setState(binding.frAddAddressDetailsCvsState.getSelectedItem());
			}
		} else {

			if (!TextUtils.isEmpty(binding.frAddAddressDetailsEtState.getText().toString().trim())) {

				THYKeyValue state = new THYKeyValue();
				state.setName(binding.frAddAddressDetailsEtState.getText().toString());
				thyAddress.setState(state);
			}
		}

		paymentInfoItem.getCreditCardInfo().setAddress(thyAddress);

		THYMemberDetailInfo info = THYApp.getInstance().getLoginInfo();
		// The save prompt needs all of these: privacy settings allow the functionality, a
		// logged-in member, the item not flagged to skip the popup, room in the card list, a
		// complete profile, and a card type other than UATP. Only the Yes button marks the card to
		// be saved.
		if (UserPrivacySettings.isAllowedToFunctionality() && info != null && !paymentInfoItem.isDontShowSavePopup() && !pageData.isCardListFull() && !info.isProfileMissing() && !TextUtils.equals(paymentInfoItem.getCreditCardInfo().getCardType(), CreditCardType.UATP.name())) {


			DGWarning dgWarning = new DGWarning(getContext());
			dgWarning.setTitle(getStrings(R.string.SaveCreditCard));
			dgWarning.setContentText(getStrings(R.string.SaveCreditCardMessage));
			dgWarning.setPositiveButtonText(getStrings(R.string.Yes));
			dgWarning.setNegativeButtonText(getStrings(R.string.No));
			dgWarning.setOnDialogListener(new DGBase.OnDialogListener() {
				@Override
				public void onPositiveClicked() {

					// Both buttons store the tax id only when it is not blank. The branch without
					// a dialog stores it unconditionally, even when empty.
					if (StringExtKt.isNotNullAndBlank(binding.frAddAddressDetailsEtTaxId.getText().toString())) {
						pageData.setTaxId(binding.frAddAddressDetailsEtTaxId.getText().toString());
					}

					pageData.setSavedCreditCard(paymentInfoItem);
					processPayment();
				}

				@Override
				public void onNegativeClicked() {

					if (StringExtKt.isNotNullAndBlank(binding.frAddAddressDetailsEtTaxId.getText().toString())) {
						pageData.setTaxId(binding.frAddAddressDetailsEtTaxId.getText().toString());
					}

					processPayment();
				}
			});

			dgWarning.show();
		} else {

			pageData.setTaxId(binding.frAddAddressDetailsEtTaxId.getText().toString());
			processPayment();
		}
	}

	@Override
	public PaymentType getPaymentType() {
		return PaymentType.CREDIT_CARD;
	}

	/**
	 * Checks run in order: location services, then permission, then whether a fix exists. With no
	 * fix, tracking starts and the form is filled later by onLocationFounded. With a fix, the form
	 * is filled from it right away. A permission request does not start a lookup here.
	 */
	public void onClickedLocateMe() {
		if (!DeviceUtil.isLocationEnabled(getContext())) {
			DialogUtils.showMessageDialog(getContext(), Strings.getString(R.string.LocationAlertMessage));
		} else if (!PermissionsUtil.isLocationPermissionGranted(getContext())) {
			ActivityCompat.requestPermissions(getBaseActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
		} else if (Double.compare(latitude, 0) == 0 && Double.compare(longitude, 0) == 0) {
			gpsTracker.startLocation();
		} else {
			setForm();
		}
	}

	/**
	 * Events
	 */

	@Subscribe
	@Override
	public void onError(ErrorModel error) {
		super.onError(error);
	}

	@Subscribe
	@Override
	public void onEventReceived(PaymentThreeDEvent event) {
		super.onEventReceived(event);
	}

	@Subscribe
	public void onResponse(GetStateListResponse response) {

		// The state spinner's listener is removed before its items are replaced. It is then set to
		// the state stored on pageData, if any. A null response or result leaves the list
		// untouched.
		binding.frAddAddressDetailsCvsState.setItemSelectListener(null);

		if (response != null && response.getResultInfo() != null) {

			binding.frAddAddressDetailsCvsState.refreshViewContent(response.getResultInfo().getStateList());
		}

		THYCreditCardInfo paymentData = pageData.getCreditCardData();
		if (paymentData != null && paymentData.getAddress() != null && paymentData.getAddress().getState() != null) {
			binding.frAddAddressDetailsCvsState.setSelectedItem(paymentData.getAddress().getState());
		}
	}

	@Subscribe
	public void onResponse(GetPaymentPreferencesResponse response) {
		// Updates the saved-card list and the "list full" flag, which the save prompt reads, then
		// runs processPayment again. Nothing happens if the result or its list is missing.
		if (response.getResultInfo() != null && response.getResultInfo().getPaymentInfoList() != null) {

			pageData.setPaymentInfoList(response.getResultInfo().getPaymentInfoList());
			pageData.setCardListFull(response.getResultInfo().isFullSaved());
			processPayment();
		}
	}

	@Subscribe
	public void onResponse(GetCountryPhoneResponse response) {

		// The listener is attached even when the response carries no list, leaving the spinner
		// empty but live.
		if (response.getBookingCountryInfo() != null && response.getBookingCountryInfo().getCountryList() != null) {
			binding.frAddAddressDetailsCvsCountry.refreshViewContent(response.getBookingCountryInfo().getCountryList());
		}

		setCountrySpinner();
	}

	@Subscribe
	public void onResponse(GetAddressInfoResponse response) {

		// Reads each flag from the map by key, then refreshes the hints. Errors already shown on
		// fields are not re-evaluated until the next Continue tap.
		if (response != null && response.getAddressLineInfo() != null) {
			THYAddressLineInfo addressLineInfo = response.getAddressLineInfo();
			zipCodeRequired = addressLineInfo.getAddressLineMap().get("ZIP_CODE_REQUIRED");
			cityRequired = addressLineInfo.getAddressLineMap().get("CITY_REQUIRED");
			line1Required = addressLineInfo.getAddressLineMap().get("LINE1_REQUIRED");
			line2Required = addressLineInfo.getAddressLineMap().get("LINE2_REQUIRED");
			stateRequired = addressLineInfo.getAddressLineMap().get("STATE_REQUIRED");

			setHints();
		}
	}

	@Subscribe
	@Override
	public void onResponse(GetProcessPaymentStep1Response response) {
		super.onResponse(response);
	}

	@Subscribe
	@Override
	public void onResponse(GetProcessPaymentStep2Response response) {
		super.onResponse(response);
	}


	@Subscribe
	@Override
	public void onResponse(GetProcessPaymentStep3Response response) {
		super.onResponse(response);
	}

	@Subscribe
	@Override
	public void onResponse(AccessTokenCreditCardResponse response) {
		super.onResponse(response);
	}

	@Subscribe
	@Override
	public void onResponse(TokenizeCreditCardResponse response) {
		super.onResponse(response);
	}

	@Subscribe
	@Override
	public void onPrePaymentResponse(PrePaymentResponse response) {
		super.onPrePaymentResponse(response);
	}

	@Subscribe
	@Override
	public void onPurchaseBasketResponse(PurchaseBasketResponse response) {
		super.onPurchaseBasketResponse(response);
	}

	@Subscribe
	@Override
	public void onFraudCheckResponse(CreditCardFraudCheckResponse response) {
		super.onFraudCheckResponse(response);
	}

	/**
	 * Listeners are removed before clearing, so emptying the spinners fires no selection handling.
	 */
	private void clearSpinner() {

		binding.frAddAddressDetailsCvsCountry.setItemSelectListener(null);
		binding.frAddAddressDetailsCvsState.setItemSelectListener(null);

		binding.frAddAddressDetailsCvsCountry.clearItems();
		binding.frAddAddressDetailsCvsState.clearItems();
	}

	@Override
	public void onGpsProviderEnabled() {
		// Once the GPS provider becomes available, the tracker is told to start delivering
		// location callbacks.
		gpsTracker.listenCallback();
	}

	@Override
	public void onLocationFounded(Location location) {
		// Stores the fix so a later "Locate me" tap geocodes directly, then fills the form at
		// once.
		this.latitude = location.getLatitude();
		this.longitude = location.getLongitude();

		setForm();
	}

	@Override
	public void onLocationSearching() {

	}

	@Override
	public void onLocationDisable() {

	}

	private void setListeners() {
		// The continue button runs the form checks. The view named LlPhotoCreditCard starts the
		// location fill.
		binding.frAddAddressDetailsLlBottom.layoutGenericBottomBtnContinue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onClickedContinue();
			}
		});

		binding.frAddAddressDetailsLlPhotoCreditCard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onClickedLocateMe();
			}
		});
	}

	@Override
	public void onDestroyView() {
		// Drops the binding before super so the view hierarchy is not held after it is destroyed.
		binding = null;
		super.onDestroyView();
	}
}
