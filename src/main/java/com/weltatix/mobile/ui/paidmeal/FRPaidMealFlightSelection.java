/*
 * Flight-selection screen for paid meals, shared by several ancillary flows. On view creation it
 * totals the chosen meals and adds the other ancillary fares, depending on the flow. It then gives
 * a deep copy of the page data to the price details and may call passFlightSelection. Tapping a
 * flight opens the meal summary for that option. Continue sends a save request, and the
 * SavePaidMealResponse subscriber either returns the results to the calling activity or moves on
 * to payment method selection.
 */
package com.weltatix.mobile.ui.paidmeal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.responses.SavePaidMealResponse;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.ui.common.FRBaseAncillaryFlightSelection;
import com.weltatix.mobile.ui.common.util.enums.AncillaryType;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType;
import com.weltatix.mobile.ui.payment.FRPickPaymentMethod;
import com.weltatix.mobile.ui.seat.viewmodel.FlightSelectionViewModel;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.ancillary.AncillaryUtil;
import com.weltatix.mobile.util.ancillary.BaseAncillaryViewModel;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.util.paidmeal.PaidMealUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class FRPaidMealFlightSelection extends FRBaseAncillaryFlightSelection {
	/**
	 * Same object as pageData, cast to the paid meal type in onViewCreated; it is null before that
	 * call.
	 */
	private PageDataPaidMeal pageDataPaidMeal;

	/**
	 * All state goes into the base arguments, so the new fragment keeps nothing in its own fields
	 * until its view is created.
	 */
	public static FRPaidMealFlightSelection newInstance(FlightSelectionViewModel flightSelectionViewModel,
	                                                    PaymentTransactionType paymentTransactionType, FlowStarterModule starterModule,
	                                                    HashSet<AncillaryType> selectedAncillaries) {
		FRPaidMealFlightSelection fragment = new FRPaidMealFlightSelection();
		setBaseArguments(fragment, paymentTransactionType, flightSelectionViewModel, starterModule, selectedAncillaries);
		return fragment;
	}

	@Override
	public ToolbarProperties getToolbarProperties() {
		return super.getToolbarProperties();
	}

	/**
	 * The RHS is shown only when the flow started from booking.
	 */
	@Override
	public boolean isRhsShow() {
		if (getFlowStarterModule() == FlowStarterModule.BOOKING)
			return true;
		return false;
	}

	@Override
	public void onClickedFlight(int selectedPosition) {
		// The position indexes getCurrentFlights directly, so it must lie inside that list.
		showFragment(FRPaidMealSelectionSummary.newInstance(getOptionByIndex(selectedPosition),
				getFlowStarterModule(), getPaymentTransactionType(), getSelectedAncillaries()), FRPaidMealSelectionSummary.class.getSimpleName());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Throws ClassCastException if pageData is not a PageDataPaidMeal; updateUIforPaidMeal
		// needs this field set first.
		pageDataPaidMeal = (PageDataPaidMeal) pageData;
		updateUIforPaidMeal();
		setListener(this);

		// Starts from the meal total that updateUIforPaidMeal just set. In booking, pay-and-fly,
		// my-trips or check-in flows it adds the other ancillary fares, plus the grand total
		// except in my-trips ancillary payment. For example, in check-in, meals 20 plus seat 10
		// plus a grand total of 300 gives 330.
		List<THYFare> faresToBeSummed = new ArrayList<THYFare>();
		faresToBeSummed.add(getTotalPrice());
		if ((isBookingFlow() || isPayAndFlyFlow() || isMyTripsAncillaryPayment() || isCheckInFlow())) {

			if (!isMyTripsAncillaryPayment()) {
				faresToBeSummed.add(pageDataPaidMeal.getGrandTotal());
			}
			faresToBeSummed.add(pageDataPaidMeal.getSeatFare());
			faresToBeSummed.add(pageDataPaidMeal.getBaggageFare());
			faresToBeSummed.add(pageDataPaidMeal.getSpeqFare());
			faresToBeSummed.add(pageDataPaidMeal.getPackageOfferFare());
			faresToBeSummed.add(pageDataPaidMeal.getSeatPackageOfferFare());
			faresToBeSummed.add(pageDataPaidMeal.getPetcAvihFare());
			faresToBeSummed.add(pageDataPaidMeal.getCipFare());
		}
		updateTotalPrice(PriceUtil.sumPrices(faresToBeSummed));

		// The fares are edited on a deep clone, so nulling them for the details view leaves
		// pageDataPaidMeal unchanged.
		PageDataPaidMeal pageDataCopy = (PageDataPaidMeal) Utils.deepClone(pageDataPaidMeal);
		pageDataCopy.setPaidMealFare(getTotalPrice());
		// Outside booking, my-trips, manage-flight, award-ticket and check-in flows, the other
		// ancillaries are dropped from the copy, so the details list meals only.
		if (!isBookingFlow() && !isMyTripsAncillaryPayment() && !isManageFlightFlow() && !isAwardTicketFlow() && !isCheckInFlow()) {
			pageDataCopy.setSeatFare(null);
			pageDataCopy.setBaggageFare(null);
			pageDataCopy.setSpeqFare(null);
			pageDataCopy.setSeatPackageOfferFare(null);
			pageDataCopy.setPassengerBaggageList(null);
			pageDataCopy.setPackageOfferFare(null);
			pageDataCopy.setPetcAvihFare(null);
			pageDataCopy.setCipFare(null);
		}

		updatePriceDetails(pageDataCopy);

		hasPassTheFlightSelection();

		getBinding().frManageBookingClBottom.layoutGenericBottomBtnContinue.setOnClickListener((v) -> {
			onClickedContinue();
		});

	}

	@Override
	public void onBackPressed() {

		// Clearing alreadyInFlow makes hasPassTheFlightSelection's condition able to hold again
		// the next time the view is created.
		pageDataPaidMeal.setAlreadyInFlow(false);
	}

	private THYOriginDestinationOption getOptionByIndex(int index) {
		return pageDataPaidMeal.getCurrentFlights().get(index);
	}

	/**
	 * Calls passFlightSelection only in booking or award-ticket flows with exactly one flight, no
	 * meal chosen yet and alreadyInFlow false.
	 */
	private void hasPassTheFlightSelection() {
		if ((isBookingFlow() || isAwardTicketFlow()) && pageData.getCurrentFlights().size() == 1
				&& CollectionUtil.isNullOrEmpty(pageData.getSelectedPaidMealMap())
				&& !pageDataPaidMeal.isAlreadyInFlow()) {
			passFlightSelection();
		}
	}

	private void updateUIforPaidMeal() {

		// A null or empty meal map resets the total to null rather than zero. The action button is
		// enabled only when PaidMealUtil reports a selection.
		if (!CollectionUtil.isNullOrEmpty(pageDataPaidMeal.getSelectedPaidMealMap())) {
			setTotalPrice(PaidMealUtil.getTotalForSelectedPaidMeal(pageDataPaidMeal.getSelectedPaidMealMap()));
		} else
			setTotalPrice(null);

		updatePriceDetails();
		setActionButtonState(PaidMealUtil.hasPaidMealSelection(pageDataPaidMeal.getSelectedPaidMealMap()));
	}

	public void onClickedContinue() {
		// A tap while btnAction is disabled sends no save request.
		if (!btnAction.isEnabled())
			return;

		savePaidMail();
	}

	private void savePaidMail() {
		// Sends the meal map with the last name and PNR; onResponse handles the reply.
		enqueue(PaidMealUtil.savePaidMeal(pageDataPaidMeal.getSelectedPaidMealMap(),
				pageDataPaidMeal.getLastName(),
				pageDataPaidMeal.getPnr()));
	}

	@Subscribe
	public void onResponse(SavePaidMealResponse response) {
		// Only a successful result acts; on failure this handler does nothing.
		if (response.getResultInfo().isSuccess()) {

			ArrayList passengerList = new ArrayList<>(pageData.getPassengersByPnrType());
			ArrayList<BaseAncillaryViewModel> paidMealDetailViewList = AncillaryUtil
					.getPaidMealDetailViewModel(pageDataPaidMeal.getCurrentFlights(), passengerList,
							pageData.getSelectedPaidMealMap());


			// In ticketing, my-trips, pay-and-fly, award-ticket and check-in flows, the selections
			// go back to the calling activity with result code 13 and the activity finishes.
			// Otherwise the fare is stored on the page data and payment method selection opens.
			if ((isTicketingFlow() || isMyTripsAncillaryPayment() || isPayAndFlyFlow()) || isAwardTicketFlow() || isCheckInFlow()) {
				Intent intent = new Intent();
				intent.putExtras(PaidMealUtil.getPassengerPaidMealBundle(pageData.getPassengerPaidMealList(),
						getTotalPrice(), paidMealDetailViewList,
						pageData.getSelectedPaidMealMap()));
				getBaseActivity().setResult(13, intent);
				getBaseActivity().finish();
			} else {
				pageData.setPaidMealFare(getTotalPrice());
				showFragment(FRPickPaymentMethod.Companion.newInstance(getPaymentTransactionType(), getFlowStarterModule(),
						getSelectedAncillaries()));
			}
		}
	}

	@Override
	public void onError(ErrorModel errorModel) {
		super.onError(errorModel);
	}

}
