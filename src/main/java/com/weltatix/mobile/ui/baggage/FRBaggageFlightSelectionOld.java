/*
 * Fragment that lists the flights of a trip for extra-baggage purchase and sends a tapped flight
 * on to the next baggage screen. It keeps a baggage total and a terms checkbox that together
 * enable the continue button, and it shows a bottom sheet of XBAG package offers. On continue it
 * either hands the selection back to the calling activity with result code 12 or prices it with a
 * merch offer pricing request, whose bus response leads to payment method selection. All steps
 * read and write the page data from the base class through pageDataExtraBaggage, which is set in
 * onViewCreated.
 */
package com.weltatix.mobile.ui.baggage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.page.ModuleType;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.requests.GetMerchOfferPricingRequest;
import com.weltatix.mobile.network.requests.model.AlacartePassengerService;
import com.weltatix.mobile.network.requests.model.BundleOfferItem;
import com.weltatix.mobile.network.requests.model.ReservationIdentifier;
import com.weltatix.mobile.network.responses.GetMerchOfferPricingResponse;
import com.weltatix.mobile.network.responses.model.BundleOffer;
import com.weltatix.mobile.network.responses.model.GetMerchOfferPricingInfo;
import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.network.responses.model.THYExtraBaggageFareMap;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPassengerExtraBaggageInfo;
import com.weltatix.mobile.ui.baggage.model.SelectedExtraBaggage;
import com.weltatix.mobile.ui.common.BSPackageOfferDetail;
import com.weltatix.mobile.ui.common.FRBaseAncillaryFlightSelection;
import com.weltatix.mobile.ui.common.util.enums.AncillaryType;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType;
import com.weltatix.mobile.ui.payment.FRPickPaymentMethod;
import com.weltatix.mobile.ui.seat.viewmodel.FlightSelectionViewModel;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.ancillary.AncillaryUtil;
import com.weltatix.mobile.util.ancillary.BaseAncillaryViewModel;
import com.weltatix.mobile.util.ancillary.OfferType;
import com.weltatix.mobile.util.baggage.ExtraBaggageUtil;
import com.weltatix.mobile.util.cip.CipUtil;
import com.weltatix.mobile.util.enums.AnimationType;
import com.weltatix.mobile.util.enums.CatalogType;
import com.weltatix.mobile.util.enums.SourceType;
import com.weltatix.mobile.util.flowinfo.FlowInfoManager;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Expects the base class's pageData to be a PageDataExtraBaggage, because onViewCreated casts it
 * before anything else runs.
 */
public class FRBaggageFlightSelectionOld extends FRBaseAncillaryFlightSelection {
	/**
	 * Refers to the same object as pageData once onViewCreated has cast it, so a setter called
	 * through either reference changes one shared object.
	 */
	private PageDataExtraBaggage pageDataExtraBaggage;

	/**
	 * Together with a baggage selection, this checkbox decides whether the action button is
	 * enabled.
	 */
	@BindView(R.id.cbTerms)
	public TCheckBox cbTerms;
	@BindView(R.id.tvTerms)
	public TTextView tvTerms;
	/**
	 * Container for the terms row; updateUIforBaggage makes it visible only when some baggage or
	 * package selection exists.
	 */
	@BindView(R.id.terms)
	public LinearLayout terms;

	/**
	 * Each call to showPackageOfferSelectionDialog builds a new sheet and stores it here.
	 */
	private BSPackageOfferDetail bsPackageOfferDetail;

	public FRBaggageFlightSelectionOld() {
		// Required empty public constructor
	}

	/**
	 * onApplySelectionClicked also calls this, with the current fragment's values, to rebuild the
	 * screen after an offer changes.
	 */
	public static FRBaggageFlightSelectionOld newInstance(FlightSelectionViewModel homePageFeatureItem, PaymentTransactionType paymentTransactionType,
														  FlowStarterModule flowStarterModule,HashSet<AncillaryType> ancillaryTypes) {
		FRBaggageFlightSelectionOld f = new FRBaggageFlightSelectionOld();
		setBaseArguments(f, paymentTransactionType,homePageFeatureItem, flowStarterModule,ancillaryTypes);
		return f;
	}

	@Override
	public ToolbarProperties getToolbarProperties() {
		return super.getToolbarProperties();
	}

	@Override
	public void onClickedFlight(int position) {
		THYOriginDestinationOption selectedOption = getOptionByIndex(position);
		if (isMenuFlow() && selectedOption.isOverWeightBaggageAvailable()) {
			showFragment(FRBaggageTypeSelection.Companion.newInstance(selectedOption, FlowInfoManager.createFlowInfoKeyForValues(getFlowStarterModule(), getSelectedAncillaries()),
					getPaymentTransactionType()));
		} else {
			showFragment(FRExtraBaggageSelection.Companion.newInstance(selectedOption, getFlowStarterModule(), getPaymentTransactionType(),
					getSelectedAncillaries()), FRExtraBaggageSelection.class.getSimpleName());
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		pageDataExtraBaggage = (PageDataExtraBaggage) pageData;
		updateUIforBaggage();
		setListener(this);
		setTermsAndConditionsUi();
		updatePrice();
		setPreviousOptionsBySelections();

		hasPassTheFlightSelection();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		// The flag is reset before clearAndGoBack finishes the activity, so the next entry to the
		// flow is not treated as already inside it.
		pageDataExtraBaggage.setAlreadyInFlow(false);

		clearAndGoBack();
	}

	@Override
	public boolean isRhsShow() {
		// The right-hand summary is shown only when the flow was started from booking.
		return getFlowStarterModule() == FlowStarterModule.BOOKING;
	}


	/**
	 * Marks an option as selected when the extra-baggage map or the overweight map holds a
	 * selection for its option id, or when the chosen package offer starts on its first segment.
	 */
	private void setPreviousOptionsBySelections() {
		for (THYOriginDestinationOption option : pageDataExtraBaggage.getOptionList()) {
			option.setSelectionMade(
					ExtraBaggageUtil.isOptionHasBaggageSelection(pageDataExtraBaggage.getSelectedExtraBaggageMap(), option.getOptionId())
							||
							ExtraBaggageUtil.isOptionHasBaggageSelection(pageDataExtraBaggage.getSelectedOverWeightBaggageMap(), option.getOptionId())||
							optionHasBaggagePackage(option));

		}
	}

	/**
	 * Only the first passenger service, its first service and its first segment RPH are compared
	 * with the option's first segment RPH. Each of those lists must therefore be non-empty
	 * whenever an offer is selected.
	 */
	private boolean optionHasBaggagePackage(THYOriginDestinationOption option) {
		if (pageDataExtraBaggage.getSelectedExtraBaggageOffer() != null) {
			String selectedSegRPH = pageDataExtraBaggage.getSelectedExtraBaggageOffer().getPassengerServiceList().get(0).getService()
					.get(0).getSegmentRphList().get(0);

			return selectedSegRPH.equals(option.getSegments().get(0).getRph());
		}
		return false;
	}



	/**
	 * This method pass the only available flight
	 */
	private void hasPassTheFlightSelection() {
		// Skips this screen only in a non-award booking flow with exactly one flight, no package
		// offer, no selected extra baggage, not already in the flow, with both PNR and last name
		// known, and the baggage page not yet seen.
		if (!isAwardTicketFlow()) {
			if (!CollectionUtil.isNullOrEmpty(pageData.getCurrentFlights()) && pageData.getCurrentFlights().size() == 1 && isBookingFlow()
					&& ((PageDataExtraBaggage) pageData).getExtraBaggagePackageOffer() == null && CollectionUtil.isNullOrEmpty(pageData.getSelectedExtraBaggageMap())
					&& !((PageDataExtraBaggage) pageData).isAlreadyInFlow() && pageDataExtraBaggage.getPnr() != null && pageDataExtraBaggage.getLastName() != null && !pageDataExtraBaggage.isHasSeenBaggagePage()) {
				passFlightSelection();
			}
		}
	}



	private void updatePrice() {
		// The baggage total always comes first. In the listed flows the other ancillary fares are
		// added, and the grand total is left out only for a My Trips ancillary payment.
		List<THYFare> priceList = new ArrayList<>();
		priceList.add(getTotalPrice());

		if (isBookingFlow() || isPayAndFlyFlow() || isAwardTicketFlow() || isCheckInFlow() || isMyTripsAncillaryPayment()) {
			if (!isMyTripsAncillaryPayment())
				priceList.add(pageDataExtraBaggage.getGrandTotal());
			priceList.add(pageDataExtraBaggage.getSeatFare());
			priceList.add(pageDataExtraBaggage.getPaidMealFare());
			priceList.add(pageDataExtraBaggage.getSpeqFare());
			priceList.add(pageDataExtraBaggage.getPackageOfferFare());
			priceList.add(pageDataExtraBaggage.getSeatPackageOfferFare());
			priceList.add(pageDataExtraBaggage.getCipFare());
			priceList.add(pageDataExtraBaggage.getPetcAvihFare());
		}

		// For a My Trips ancillary payment inside manage flight, the seat and paid meal fares are
		// added again at this step.
		if (isMyTripsAncillaryPayment() && isManageFlightFlow()) {
			priceList.add(pageDataExtraBaggage.getSeatFare());
			priceList.add(pageDataExtraBaggage.getPaidMealFare());
		}



		// The mile total comes straight from the page data; only the money list is summed here.
		updateTotalPrice(PriceUtil.sumPrices(priceList), pageData.getGrandMile());


		// The summary uses the object returned by Utils.deepClone, so the fare setters below act
		// on that object rather than on pageDataExtraBaggage.
		PageDataExtraBaggage other = Utils.deepClone(pageDataExtraBaggage);
		other.setBaggageFare(getTotalPrice());

		// Outside booking, My Trips payment, manage flight, award ticket and pay-and-fly, the
		// summary keeps only the baggage fare. Every other ancillary fare and the paid meal list
		// are set to null.
		if (!(isBookingFlow() || isMyTripsAncillaryPayment()||isManageFlightFlow()||isAwardTicketFlow()||isPayAndFlyFlow())) {
			other.setSeatFare(null);
			other.setPaidMealFare(null);
			other.setSpeqFare(null);
			other.setCipFare(null);
			other.setPassengerPaidMealList(null);
			other.setPackageOfferFare(null);
			other.setSeatPackageOfferFare(null);
			other.setPetcAvihFare(null);
		}
		updatePriceDetails(other);
	}

	/**
	 * The index must be within getCurrentFlights; it is not checked here.
	 */
	private THYOriginDestinationOption getOptionByIndex(int index) {
		return pageDataExtraBaggage.getCurrentFlights().get(index);
	}

	/**
	 * The total is built from up to three parts. First the à la carte extra baggage, after
	 * prepareBaggagesForRequest has written the selection map into the passenger baggage list.
	 * Then the package offer's base fare, and then the overweight selections. Parts with no
	 * selection are simply left out of the sum.
	 */
	private void continueToFlightSelection() {
		List<THYFare> priceList = new ArrayList<>();

		if (!CollectionUtil.isNullOrEmpty(pageDataExtraBaggage.getSelectedExtraBaggageMap())) {
			ExtraBaggageUtil.prepareBaggagesForRequest(pageDataExtraBaggage.getSelectedExtraBaggageMap(), pageDataExtraBaggage.getPassengerBaggageList());
			priceList.add(ExtraBaggageUtil.getTotalForBaggageList(pageDataExtraBaggage.getPassengerBaggageList()));
		}
		if (pageData.getSelectedExtraBaggageOffer() != null) {
			priceList.add(pageData.getSelectedExtraBaggageOffer().getTotalFare().getBaseFare());
		}


		if (!CollectionUtil.isNullOrEmpty(pageDataExtraBaggage.getSelectedOverWeightBaggageMap()))
				priceList.add(ExtraBaggageUtil.getTotalForSelectedBaggage(pageDataExtraBaggage.getSelectedOverWeightBaggageMap()));

		goToBack(pageDataExtraBaggage.getPassengerBaggageList(), PriceUtil.sumPrices(priceList));
	}

	/**
	 * With no extra, overweight or package selection, the total is null and the terms row stays as
	 * laid out. Otherwise the total combines all three sources and the terms row is shown.
	 */
	private void updateUIforBaggage() {
		if (CollectionUtil.isNullOrEmpty(pageDataExtraBaggage.getSelectedExtraBaggageMap())
				&& CollectionUtil.isNullOrEmpty(pageDataExtraBaggage.getSelectedOverWeightBaggageMap()) && pageDataExtraBaggage.getSelectedExtraBaggageOffer() == null
				) {
			setTotalPrice(null);
		} else {
			setTotalPrice(ExtraBaggageUtil.getTotalFareForSelectedBaggage(pageDataExtraBaggage.getSelectedExtraBaggageMap(), pageDataExtraBaggage.getSelectedOverWeightBaggageMap(), pageDataExtraBaggage.getSelectedExtraBaggageOffer()));
			terms.setVisibility(View.VISIBLE);
		}

		//For Summary
		updatePriceDetails();

		// The button needs both a selection of some kind and the terms box ticked.
		setActionButtonState((ExtraBaggageUtil.hasBaggageSelection(pageDataExtraBaggage.getSelectedExtraBaggageMap(), pageDataExtraBaggage.getSelectedOverWeightBaggageMap()) || pageDataExtraBaggage.getSelectedExtraBaggageOffer() != null) && cbTerms.isChecked());



		getFlightSelectionViewModel().setShowSelectedOffer(pageDataExtraBaggage.getSelectedExtraBaggageOffer() != null ? true : false);
	}

	@OnCheckedChanged(R.id.cbTerms)
	public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
		cbTerms.setChecked(isChecked);
		setActionButtonState(isChecked && (ExtraBaggageUtil.hasBaggageSelection(pageDataExtraBaggage.getSelectedExtraBaggageMap(), pageDataExtraBaggage.getSelectedOverWeightBaggageMap()) || pageData.getSelectedExtraBaggageOffer() != null));
	}

	@OnClick(R.id.ivSeePackages)
	public void onSeePackagesClick() {
		showPackageOfferSelectionDialog(Strings.getString(R.string.ExtraBaggagePackageOfferTitle),false);
	}


	@OnClick(R.id.actionButton)
	public void onClickedContinue() {
		// Clicks are ignored while the button is disabled, so continuing always requires a
		// selection and ticked terms.
		if (!btnAction.isEnabled())
			return;

		continueToFlightSelection();
	}

	@Override
	@Subscribe
	public void onError(ErrorModel errorModel) {
		getBaseActivity().finish();
	}

	/**
	 * The selection maps are rebuilt from pageData.getPassengerBaggageList(), not from the
	 * passengerBaggageList argument. The total price is then recalculated from those rebuilt maps
	 * and the selected offer.
	 */
	private void goToBack(ArrayList<THYPassengerExtraBaggageInfo> passengerBaggageList, THYFare total) {
		ArrayList passengerList = new ArrayList<>(pageData.getPassengersByPnrType());

		ArrayList<BaseAncillaryViewModel> baselineList = AncillaryUtil.getBaggageDetailViewModel(pageDataExtraBaggage.getCurrentFlights(), passengerList,
				passengerBaggageList, pageData.getSelectedExtraBaggageOffer(), getStrings(R.string.CheckedBaggageAllowance));

		THYExtraBaggageFareMap extraBaggageFareMap = ExtraBaggageUtil.updateExtraBaggageFareMap(passengerBaggageList, pageData.getExtraBaggageFareMap());
		HashMap<String,SelectedExtraBaggage> baggageSelectionMap = ExtraBaggageUtil.createBaggageSelectionMapForByPreviousSelections(pageData.getPassengerBaggageList());
		pageData.setSelectedExtraBaggageMap(baggageSelectionMap);
		HashMap<String,SelectedExtraBaggage> baggageOverweightSelectionMap = ExtraBaggageUtil.createOwSelectionMapForByPreviousSelections(pageData.getPassengerBaggageList());
		pageData.setSelectedOverWeightBaggageMap(baggageOverweightSelectionMap);



		setTotalPrice(ExtraBaggageUtil.getTotalFareForSelectedBaggage(pageDataExtraBaggage.getSelectedExtraBaggageMap(), pageDataExtraBaggage.getSelectedOverWeightBaggageMap(), pageDataExtraBaggage.getSelectedExtraBaggageOffer()));

		// Because && binds tighter than ||, the summary-hub check applies only to check-in. For
		// example, check-in with the hub set goes to the else branch, while ticketing always
		// returns here.
		if (isTicketingFlow() || isMyTripsAncillaryPayment() || isPayAndFlyFlow()  || isAwardTicketFlow()  ||isCheckInFlow() && !pageData.isCheckInSummaryHub()) {
			Intent data = new Intent();
			data.putExtras(ExtraBaggageUtil.getPassengerBaggageBundle(passengerBaggageList,
					getTotalPrice(), baselineList, extraBaggageFareMap, pageData.getSelectedExtraBaggageOffer(), pageData.getSelectedExtraBaggageMap()));
			// Result code 12 returns the baggage bundle to the caller; the caller reads the list,
			// total, view models, fare map, offer and selection map from it.
			getBaseActivity().setResult(12, data);
			getBaseActivity().finish();
		} else {
			// Booking and the other remaining flows store the results in page data and then price
			// them; the flow continues in onResponse.
			pageData.setBaggageDetailViewModels(baselineList);
			pageDataExtraBaggage.setPassengerBaggageList(passengerBaggageList);
			pageData.setBaggageFare(total);
			sendGetMerchOfferPricingRequest();
		}
	}


	/**
	 * Only offer items whose catalog type equals XBAG's go into the sheet. Choosing one in the
	 * sheet calls onApplySelectionClicked.
	 */
	private void showPackageOfferSelectionDialog(String title, boolean selectionOnly) {
		ArrayList<OfferItem> packageOffer = new ArrayList<>();

		for (OfferItem item : pageDataExtraBaggage.getExtraBaggagePackageOffer().getOfferItemList()) {
			if (item.getCatalogType().equals(CatalogType.XBAG.getCatalogType())) {
				packageOffer.add(item);
			}
		}


		bsPackageOfferDetail = new BSPackageOfferDetail(requireContext(), title, packageOffer, this::onApplySelectionClicked, pageDataExtraBaggage
				.getSelectedSeatPackageOffer(), CipUtil.Companion.getSelectedCip(pageData.getSelectedCipMap()), pageData.getSelectedPackageOffer(),
				pageDataExtraBaggage.getSelectedSeatPackageOffer(), pageData.getSelectedCipOffer(), selectionOnly, pageDataExtraBaggage.getSelectedExtraBaggageOffer());

		bsPackageOfferDetail.show();
	}

	@OnClick(R.id.changeOfferSelection)
	public void changeOfferSelection(){
		showPackageOfferSelectionDialog(Strings.getString(R.string.ExtraBaggagePackageOfferTitle),true);
	}

	/**
	 * currentSelectValue true stores the item at position, and its base fare as both the package
	 * offer fare and the baggage fare. false clears all three. Each value is written through
	 * pageData and through pageDataExtraBaggage.
	 */
	private void onApplySelectionClicked(int position, boolean currentSelectValue, boolean fromChangeOfferSelection) {
		pageData.setSelectedExtraBaggageOffer(currentSelectValue ? pageData.getExtraBaggageBundleOffer().getOfferItemList().get(position) : null);

		pageData.setSelectedExtraBaggagePackageOfferFare(currentSelectValue ? pageData.getExtraBaggageBundleOffer().getOfferItemList().get(position).getTotalFare().getBaseFare() : null);
		pageData.setBaggageFare(currentSelectValue ? pageData.getExtraBaggageBundleOffer().getOfferItemList().get(position).getTotalFare().getBaseFare() : null);

		pageDataExtraBaggage.setSelectedExtraBaggageOffer(currentSelectValue ? pageDataExtraBaggage.getExtraBaggageBundleOffer().getOfferItemList().get(position) : null);
		pageDataExtraBaggage.setSelectedExtraBaggagePackageOfferFare(currentSelectValue ? pageDataExtraBaggage.getExtraBaggageBundleOffer().getOfferItemList().get(position).getTotalFare().getBaseFare() : null);
		pageDataExtraBaggage.setBaggageFare(currentSelectValue ? pageDataExtraBaggage.getExtraBaggageBundleOffer().getOfferItemList().get(position).getTotalFare().getBaseFare() : null);
		updatePrice();
		// The option is looked up even when deselecting, so passing false clears its mark. No
		// option matching the offer's first segment RPH leaves every option unchanged.
		THYOriginDestinationOption selectedOption = getOption( pageDataExtraBaggage.getExtraBaggageBundleOffer().getOfferItemList().get(position).getPassengerServiceList().get(0).getService().get(0).getSegmentRphList().get(0));
		if (selectedOption != null)
			selectedOption.setSelectionMade(currentSelectValue);
		getFlightSelectionViewModel().setShowSelectedOffer(pageDataExtraBaggage.getSelectedExtraBaggageOffer() != null);

		// The screen is rebuilt with a new instance carrying the same arguments, so onViewCreated
		// recomputes totals and marks from the updated page data.
		FRBaggageFlightSelectionOld newFRBaggageFlightSelectionOld = newInstance(getFlightSelectionViewModel(), getPaymentTransactionType(),
				getFlowStarterModule(), getSelectedAncillaries());
		showFragment(newFRBaggageFlightSelectionOld, AnimationType.ENTER_WITH_ALPHA, false);



	}

	/**
	 * Linear search on each option's first segment RPH; returns null when none matches.
	 */
	private THYOriginDestinationOption getOption(String selectedSegRPH) {
		for (THYOriginDestinationOption option : pageDataExtraBaggage.getCurrentFlights()) {
			if (option.getSegments().get(0).getRph().equals(selectedSegRPH))
				return option;
		}
		return null;
	}

	@Override
	public boolean isBackEnable() {
		return true;
	}

	/**
	 * The module type is always BOOKING. The source type falls back to MANAGE_FLIGHT when page
	 * data has none. The reservation is identified by PNR and last name.
	 */
	private void sendGetMerchOfferPricingRequest() {
		GetMerchOfferPricingRequest request = new GetMerchOfferPricingRequest();

		request.setCurrency(getPriceCurrency());
		request.setPromoCode(pageData.getUserPromoCode());
		request.setModuleType(ModuleType.BOOKING.name());
		request.setSourceType((pageData.getSourceType() != null ? pageData.getSourceType() : SourceType.MANAGE_FLIGHT).name());
		//Reservation Identifier
		request.setReservationIdentifier(new ReservationIdentifier(pageData.getPnr(), pageData.getLastName()));
		request.setPromoCode(pageData.getUserPromoCode());

		//Service pattern
		List<AlacartePassengerService> requestList = AncillaryUtil.getAlacartePassengerServiceForBaggage(pageDataExtraBaggage.getPassengerBaggageList());
		request.setAlacartePassengerServiceList(requestList);
		pageData.setAlacartePassengerServiceList(requestList);
		pageDataExtraBaggage.setAlacartePassengerServiceList(requestList);

		prepareMerchOfferPricingRequestForAncillaries(request);

		// The reply comes back through the bus to onResponse, and failures go to onError.
		enqueue(request);
	}

	/**
	 * The selected extra-baggage offer is the only possible item. It is filed as a campaign when
	 * its offer type equals CAMPAIGN's name, otherwise as a bundle. Both lists are set on the
	 * request even when empty.
	 */
	private void prepareMerchOfferPricingRequestForAncillaries(GetMerchOfferPricingRequest getMerchOfferPricingRequest) {
		List<BundleOfferItem> selectedItems = new ArrayList<>();
		List<BundleOfferItem> bundles = new ArrayList<>();
		List<BundleOfferItem> campaigns = new ArrayList<>();

		if (pageDataExtraBaggage.getSelectedExtraBaggageOffer() != null)
			selectedItems.add(new BundleOfferItem(pageDataExtraBaggage.getSelectedExtraBaggageOffer()));

	
		for (BundleOfferItem offerItem : selectedItems) {
			if (offerItem.getOfferType().equals(OfferType.CAMPAIGN.name()))
				campaigns.add(offerItem);
			else
				bundles.add(offerItem);
		}

		getMerchOfferPricingRequest.setCampaignOfferItemlist(campaigns);
		getMerchOfferPricingRequest.setBundleOfferItemList(bundles);
	}

	@Subscribe
	public void onResponse(GetMerchOfferPricingResponse getMerchOfferPricingResponse) {
		// A null response or result only shows a toast; the screen stays here and no navigation
		// happens.
		if (getMerchOfferPricingResponse == null || getMerchOfferPricingResponse.getResultInfo() == null) {
			DialogUtils.showToast(getContext(), getStrings(R.string.error_something_wrong));
			return;
		}
		GetMerchOfferPricingInfo getMerchOfferPricingInfo = getMerchOfferPricingResponse.getResultInfo();
		// With an à la carte offer, the baggage fare becomes the sum of its items' base baggage
		// fares.
		if (getMerchOfferPricingResponse.getResultInfo().getAlacarteOffer() != null) {
			pageData.setAlacarteOffer(getMerchOfferPricingResponse.getResultInfo().getAlacarteOffer());
			THYFare sum = AncillaryUtil.sumOfBaseBaggageFare(getMerchOfferPricingResponse.getResultInfo().getAlacarteOffer().getOfferItemList());
			pageData.setBaggageFare(sum);
		}

		// Bundle and campaign offers are merged into one list, bundles first. The baggage fare is
		// then recomputed from à la carte and bundle items of the XBAG and OBAG catalog types,
		// replacing the value set above.
		if ((getMerchOfferPricingInfo.getBundleOfferList() != null && getMerchOfferPricingInfo.getBundleOfferList().size() > 0) || (getMerchOfferPricingInfo.getCampaignOfferList() != null && getMerchOfferPricingInfo.getCampaignOfferList().size() > 0)) {
			List<BundleOffer> bundleOfferList = new ArrayList<>();
			if (getMerchOfferPricingInfo.getBundleOfferList() != null)
				bundleOfferList.addAll(getMerchOfferPricingInfo.getBundleOfferList());
			if (getMerchOfferPricingInfo.getCampaignOfferList() != null)
				bundleOfferList.addAll(getMerchOfferPricingInfo.getCampaignOfferList());
			pageData.setBundlePackageOfferList(bundleOfferList);

			pageDataExtraBaggage.setBaggageFare(AncillaryUtil.sumOfBaseFareByAlacarteAndBundle(getMerchOfferPricingResponse.getResultInfo().getAlacarteOffer(),bundleOfferList,Arrays.asList(CatalogType.XBAG,CatalogType.OBAG)));
		}

		// The total shown is the fragment's own total price, not the baggage fare just written to
		// page data.
		updateTotalPrice(getTotalPrice(), getTotalMilePrice());
		updatePriceDetails();
		navigateToPickPayment();
	}

	private void navigateToPickPayment() {
		// Carries the same transaction type, starter module and selected ancillaries into payment
		// method selection.
		showFragment(FRPickPaymentMethod.Companion.newInstance(getPaymentTransactionType(),getFlowStarterModule(),getSelectedAncillaries()));
	}

	/**
	 * Tapping the terms text opens the XbagTermsAndConditions terms; the text itself is an HTML
	 * string resource.
	 */
	private void setTermsAndConditionsUi() {
		tvTerms.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				onTermsClicked("XbagTermsAndConditions");
			}
		});
		tvTerms.setText(Strings.getStringHtml(R.string.BookingTermTextHtmlAnd));
	}

	/**
	 * Returns result 12 with only the passenger baggage list and the selection map. The total,
	 * view models, fare map and offer are sent as null, and then the activity finishes.
	 */
	private void clearAndGoBack() {
		//null out the essential values
		Intent data = new Intent();
		data.putExtras(ExtraBaggageUtil.getPassengerBaggageBundle(pageData.getPassengerBaggageList(), null, null, null, null, pageData.getSelectedExtraBaggageMap()));
		getBaseActivity().setResult(12, data);
		getBaseActivity().finish();
	}

}
