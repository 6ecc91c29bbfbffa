/*
 * Shows each passenger's paid meal choices for one selected flight of a managed booking.
 * onViewCreated sends a paid meal info request built from the page's booking reference and
 * surname. onResponse stores the returned catalog, passenger meals and origin-destination options
 * in the page data, then calls showPassengerMeals, which maps the selected flight into SSR items
 * for the adapter. startPaidMealActivity, also reachable through the static launchPaidMeal, opens
 * the paid meal activity with the page data and the options from the last response.
 */
package com.weltatix.mobile.ui.reissue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.FlightSsrInfoPaidMealAdapter;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.GetPaidMealInfoResponse;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.paidmeal.ACPaidMeal;

import d.g.a.k;
import app.mobile.core.base.page.PaidMealPageData;
import app.mobile.core.ui.ancillary.BaseMealOptionFragment;
import app.mobile.core.ui.ssr.model.FlightSsrInfoItem;
import app.mobile.core.ui.ssr.model.SsrInfoMode;
import app.mobile.core.ui.reissue.PaidMealSelectionListener;
import app.mobile.core.util.LayoutManagerHelper;
import app.mobile.core.util.type.PaidMealFlow;
import app.mobile.core.util.flow.ManageFlightFlowHelper;
import app.mobile.core.util.client.ClientInfoProvider;
import app.mobile.core.util.ssr.FlightSsrInfoMapper;

import java.util.ArrayList;

public class FRPaidMealOption extends BaseMealOptionFragment {

	@Bind(R.id.frPaidMealOption_rvPassenger)
	public RecyclerView rvPassenger;

	/**
	 * Cast from the base page data in onViewCreated; every later method reads and writes through
	 * it.
	 */
	public PaidMealPageData pageData;
	/**
	 * Null until the paid meal info response arrives; startPaidMealActivity passes it to the
	 * intent as it stands.
	 */
	public ArrayList<THYOriginDestinationOption> originDestinationOptions;

	@Override
	public int getLayoutId() {
		return R.layout.fr_reissue_paidmeal_option;
	}

	@Override
	public String getScreenName() {
		// The screen name depends on whether a member is signed in, judged by whether member info
		// is present.
		if(THYApp.getInstance().getMemberInfo() != null) {
			return "Miles_Smiles_My_Reservation_Selected_Flight_Details_Baggage";
		} else {
			return "My_Trips_Manage_Reservation_Manage_Selected_Flight_Baggage";
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		pageData = (PaidMealPageData) getPageData();

		sendRequest(FlightSsrInfoMapper.getPaidMealInfoRequest(pageData.getPnr(), pageData.getSurname(), FlowStarterModule.MANAGE_FLIGHT));
	}

	public static void launchPaidMeal(FRPaidMealOption fragment, String departureAirport) {
		fragment.startPaidMealActivity(departureAirport);
	}

	public final void startPaidMealActivity(String departureAirport) {
		// The passengers are copied into a new list before being handed to the intent.
		ArrayList<THYTravelerPassenger> paxInfoList = new ArrayList<>(pageData.getPassengers());
		String flowName = ManageFlightFlowHelper.getFlowName(FlowStarterModule.MANAGE_FLIGHT, ClientInfoProvider.getClientInfo());
		Intent intent = ACPaidMeal.newIntent(getContext(), originDestinationOptions, paxInfoList, pageData.getPassengerPaidMealList(), pageData.getPaidMealSelectionList(), pageData.getPaidMealFlightInfo(),
				pageData.getSurname(), pageData.getPnr(), pageData.getReservationInfo(), pageData.getPaymentInfo(), PaidMealFlow.MANAGE_FLIGHT, flowName, departureAirport, null, null, null, null, null, null, null, pageData.getPaidMealOfferList());

		startActivity(intent);
	}

	@k
	public void onResponse(GetPaidMealInfoResponse response) {
		// A response without result info is ignored, leaving the earlier page data and the option
		// list untouched.
		if(response.getResultInfo() == null) {
			return;
		}

		pageData.setPassengerPaidMealCatalogList(response.getResultInfo().getPassengerPaidMealCatalogList());
		pageData.setPassengerPaidMealList(response.getResultInfo().getPassengerPaidMealList());

		pageData.setOriginDestinationOptions(response.getResultInfo().getOriginDestinationOptionList());

		originDestinationOptions = response.getResultInfo().getOriginDestinationOptionList();

		showPassengerMeals();
	}

	public final void showPassengerMeals() {
		int pos = pageData.getSelectedFlightIndex();

		// Returns without building the list when no flight is selected (a negative index) or the
		// selected entry is null. A missing meal catalog also stops it below.
		if(pos < 0 || pageData.getOriginDestinationOptions().get(pos) == null) {
			return;
		}

		THYOriginDestinationOption optionToBeDisplayed = (THYOriginDestinationOption) pageData.getOriginDestinationOptions().get(pos);

		if(pageData.getPassengerPaidMealCatalogList() == null) {
			return;
		}

		ArrayList<THYTravelerPassenger> paxInfoList = new ArrayList<>(pageData.getPassengers());

		// Items are built in SELECTION mode from the selected option, the copied passengers and
		// their current paid meals, with the fourth argument passed as null.
		ArrayList<FlightSsrInfoItem> flightSsrInfoItemArrayList = FlightSsrInfoMapper.getFlightSsrInfoItems(optionToBeDisplayed, paxInfoList, pageData.getPassengerPaidMealList(),
				null, SsrInfoMode.SELECTION);

		rvPassenger.setLayoutManager(LayoutManagerHelper.createLayoutManager(getContext()));

		FlightSsrInfoPaidMealAdapter adapter = new FlightSsrInfoPaidMealAdapter(flightSsrInfoItemArrayList,
				new PaidMealSelectionListener(this, optionToBeDisplayed));

		rvPassenger.setAdapter(adapter);
	}

}
