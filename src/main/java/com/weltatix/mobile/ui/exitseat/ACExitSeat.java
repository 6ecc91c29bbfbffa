/*
 * Hosts the exit-seat selection flow: it builds a SeatPage from its launch intent and then shows
 * either a flight-selection fragment or, for a direct launch, the seat map for one flight. The
 * static intent builders write the extras that onCreate reads. These are either a page data object
 * under key_page_data, or separate PNR, surname, passenger and option fields. A flow-info string,
 * decoded in parseFlowInfo, supplies flowStarter and ancillaryTypes, which steer several later
 * branches. The resulting SeatPage is the activity's page data, returned by getPageData and
 * replaced by setPageData.
 */
package com.weltatix.mobile.ui.exitseat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.GetResumeTokenResponse;
import com.weltatix.mobile.network.responses.model.THYFlightCode;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.ui.booking.util.model.ContactPassenger;
import com.weltatix.mobile.ui.booking.util.model.TimeOutEvent;
import com.weltatix.mobile.ui.common.util.enums.AncillaryType;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType;

import d.g.a.k;
import shared.app.core.base.BaseModuleActivity;
import shared.app.core.base.module.ModuleType;
import shared.app.core.base.module.PaidMealPageData;
import shared.app.core.ui.meal.MealPageData;
import shared.app.core.ui.seat.SeatPage;
import shared.app.core.ui.seat.model.SeatSelectionArgs;
import shared.app.core.ui.calculator.CalculatorPageData;
import shared.app.core.ui.reservation.ReservationPageData;
import shared.app.core.ui.reservation.seat.model.SeatFlowType;
import shared.app.core.ui.reservation.seat.model.SeatOperation;
import shared.app.core.util.client.ClientInfoProvider;
import shared.app.core.util.ResourceUtils;
import shared.app.core.util.StringResolver;
import shared.app.core.util.ListUtils;
import shared.app.core.util.enums.SourceType;
import shared.app.core.util.enums.TransitionType;
import shared.app.core.util.config.SeatMapConfig;
import shared.app.core.util.seatmap.SeatMapHelper;
import shared.app.core.util.flow.FlowInfo;
import shared.app.core.util.flow.ManageFlightFlowHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;

public class ACExitSeat extends BaseModuleActivity
{
	/**
	 * onCreate builds this on a fresh start; getPageData returns it and setPageData replaces it.
	 */
	public SeatPage seatPage;

	/**
	 * These stay null when the intent has no flow-info string, so every comparison with MENU,
	 * BOOKING or PAY_AND_FLY below then fails.
	 */
	public FlowStarterModule flowStarter;
	public HashSet<AncillaryType> ancillaryTypes;
	/**
	 * Read as an ordinal from bundleTagPaymentType, falling back to SEAT.
	 */
	public PaymentTransactionType paymentType;

	@Override
	public int getContentLayoutId()
	{
		return R.layout.ac_exit_seat;
	}

	@Override
	public ModuleType getModuleType()
	{
		return ModuleType.EXIT;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		super.onActivityResult(requestCode, resultCode, intent);

		// Only request code 1 together with result code 10 closes the module; any other result
		// gets only the base-class handling above.
		if (requestCode == 1 && resultCode == 10) {
			closeModule();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Bundle bundle = savedInstanceState;

		// With saved state the method returns here, so neither a SeatPage nor a fragment is
		// created again by this method.
		if (bundle != null) {
			return;
		}

		PaidMealPageData data = null;
		bundle = getIntent().getExtras();

		if (bundle != null) {
			// parseFlowInfo runs before any branching because flowStarter decides several branches
			// below.
			parseFlowInfo(bundle);

			// The three accepted page data types all fit the PaidMealPageData variable. Any other
			// value under the key leaves data null, so setup falls through to the field-by-field
			// branch.
			if (bundle.containsKey("key_page_data")) {
				if (bundle.get("key_page_data") instanceof MealPageData) {
					data = (MealPageData) bundle.get("key_page_data");
				} else if (bundle.get("key_page_data") instanceof ReservationPageData) {
					data = (ReservationPageData) bundle.get("key_page_data");
				} else if (bundle.get("key_page_data") instanceof CalculatorPageData) {
					data = (CalculatorPageData) bundle.get("key_page_data");
				}
			}
		}

		if (data != null) {
			if (data instanceof MealPageData) {
				seatPage = new SeatPage((MealPageData) data);
			}
			else if (data instanceof ReservationPageData) {
				if (flowStarter == FlowStarterModule.PAY_AND_FLY) {
					((ReservationPageData) data).setPayAndFlyInfo(data.getPayAndFlyInfo());
				}

				seatPage = new SeatPage((ReservationPageData) data);
			}
			else { // instanceof CalculatorPageData
				seatPage = new SeatPage((CalculatorPageData) data);
			}

			// BOOKING overrides the seat flow type only for launches that carry page data.
			if (flowStarter == FlowStarterModule.BOOKING) {
				seatPage.setFlowType(SeatFlowType.BOOKING_WITH_SEAT);
			}
		}
		else {
			// These are the keys createIntent writes. An absent key yields null or false, except
			// key_is_domestic, which defaults to false explicitly.
			seatPage = new SeatPage();
			seatPage.setPnr(bundle.getString("key_pnr"));
			seatPage.setSurname(bundle.getString("key_surname"));
			seatPage.setTicketed(bundle.getBoolean("is_ticketed"));
			seatPage.setContactPassenger((ContactPassenger) bundle.getSerializable("contact_info"));
			seatPage.setDomestic(bundle.getBoolean("key_is_domestic", false));
			seatPage.setFlowType((SeatFlowType) bundle.getSerializable("key_flow_type"));

			if (bundle.containsKey("agency_added_passengers")) {
				seatPage.setAgencyAddedPassengers((ArrayList<THYTravelerPassenger>)
						bundle.getSerializable("agency_added_passengers"));
			}

			if (bundle.containsKey("key_passenger_types")) {
				seatPage.setPassengerTypes((ArrayList<THYPassengerTypeReq>)
						bundle.getSerializable("key_passenger_types"));
			}
		}

		seatPage.setSourceType(getSourceType(bundle));
		// The stored ordinal indexes PaymentTransactionType.values(). createGenericPageIntent
		// writes it, but createIntent and createPageDataIntent do not, so those launches fall back
		// to SEAT's ordinal.
		paymentType =
				PaymentTransactionType.values()[bundle.getInt("bundleTagPaymentType", PaymentTransactionType.SEAT.ordinal())];

		// Eğer SeatPage içerisinde SeatOperation gönderilmişse seat sayfasını yeniden açarken söz
		// konusu işlemi baz al. SeatOperation verilmemişse seat flightcode için normal akışı yaz.
		if (seatPage.getSeatOperation() != null) {
			// ADD_FLIGHT restarts at the first flight, index 0; any other operation keeps the
			// current index.
			if (seatPage.getSeatOperation() == SeatOperation.ADD_FLIGHT) {
				seatPage.setCurrentFlightIndex(0);
			}
		}
		else if (data == null) {
			// A missing option_index becomes the empty string. A key stored with a null value
			// still counts as present, so its null is passed on.
			if (bundle.containsKey("option_index")) {
				seatPage.setOptionIndex(bundle.getString("option_index"));
			}
			else {
				seatPage.setOptionIndex("");
			}
		}

		// Only a MENU start marks the page as not started outside the menu and loads every option
		// into the list. A null flowStarter counts as outside.
		if (flowStarter == FlowStarterModule.MENU) {
			seatPage.setStartedOutsideMenu(false);
			seatPage.setOptionList(seatPage.getAllOptions());
		}
		else {
			seatPage.setStartedOutsideMenu(true);
		}

		// This runs after the MENU branch, so an option_list extra replaces the list set there.
		if (bundle.containsKey("option_list")) {
			seatPage.setOptionList((ArrayList<THYOriginDestinationOption>) bundle.getSerializable("option_list"));
		}

		if (bundle.containsKey("key_currency_seat_map")) {
			seatPage.setSeatMapCurrency(bundle.getString("key_currency_seat_map", ""));
		}

		// open the seat map directly for the selected passenger
		if (bundle.getBoolean("key_direct_seat_map", false)) {
			// The direct path picks the flight nearest the page's reference flight and makes it
			// the current flight.
			int indexNearestFlight = SeatMapHelper.findNearestFlightIndex(seatPage.getOptionList(), seatPage.getNearestFlightReference());

			seatPage.setCurrentFlightIndex(indexNearestFlight);
			THYOriginDestinationOption option = seatPage.getOptionList().get(indexNearestFlight);

			// set pax
			int selectedPassenger = bundle.getInt("key_selected_passenger");
			THYTravelerPassenger pax = ListUtils
					.getItemSafely(option.getAirTravellerList(), selectedPassenger);
			ArrayList<THYTravelerPassenger> selectedPaxList = new ArrayList<>();

			// When no passenger comes back for that index, every traveller on the option is
			// selected instead.
			if (pax != null) {
				selectedPaxList.add(pax);
			}
			else {
				selectedPaxList
						.addAll(option.getAirTravellerList());
			}

			seatPage.setSelectedPassengers(selectedPaxList);

			ArrayList<THYTravelerPassenger> allPassengers = option.getAirTravellerList();

			// The passenger pool is the agency-added passengers when the page has any, otherwise
			// all travellers of the chosen option.
			SeatSelectionArgs seatSelectionArgs =
					SeatMapHelper.createSeatSelectionArgs(option,
							selectedPaxList,
									seatPage.hasAgencyAddedPassengers() ?
											seatPage.getAgencyAddedPassengers() : allPassengers);
			// The direct seat map always runs as MANAGE_FLIGHT with SEAT payment, whatever
			// flowStarter and paymentType hold.
			seatSelectionArgs.setFlowStarterModule(FlowStarterModule.MANAGE_FLIGHT);
			showFragment((Fragment) FRSeatSelection.newInstance(
					PaymentTransactionType.SEAT,
							FlowStarterModule.MANAGE_FLIGHT,
									null,
											seatSelectionArgs, 0, null));
		}
		else {
			// Earlier flight and passenger choices are restored before the flight list opens. Its
			// config starts at index 0 and carries whether this is a BOOKING start.
			restoreSelections(bundle);

			showFragmentWithTransition(FRSeatFlightSelection
							.newInstance(ClientInfoProvider
											.createSelectionInfo(SeatMapConfig.create(seatPage.getOptionList(),
													0, flowStarter == FlowStarterModule.BOOKING),
												StringResolver.getString(R.string.SelectSeat),
													StringResolver.getString(R.string.ExitSeatDescription),
															true),
									paymentType, flowStarter, ancillaryTypes), TransitionType.ENTER_WITH_ALPHA, false);
		}
	}

	public final void parseFlowInfo(Bundle bundle)
	{
		String flowINfo = bundle.getString("bundleTagFlowInfo");

		// When ResourceUtils.isEmpty reports the string empty, flowStarter and ancillaryTypes keep
		// their current values.
		if (ResourceUtils.isEmpty(flowINfo)) {
			return;
		}

		// One decoded FlowInfo sets both fields; ManageFlightFlowHelper.encode in the intent
		// builders produces this string.
		FlowInfo flow = ManageFlightFlowHelper.decode(flowINfo);
		flowStarter = flow.getFlowStarterModule();
		ancillaryTypes = flow.getAncillaryTypes();
	}

	@k
	@Override
	public void onEvent(TimeOutEvent event)
	{
		// Delegates unchanged to the base class; the override only adds the annotation above it.
		super.onEvent(event);
	}

	@k
	@Override
	public void onResponse(GetResumeTokenResponse r)
	{
		// Delegates unchanged to the base class; the override only adds the annotation above it.
		super.onResponse(r);
	}

	public final SourceType getSourceType(Bundle bundle)
	{
		// A default of -1 marks a missing key. Any index outside 0 to values().length - 1 returns
		// null instead of throwing. If SourceType had four values, -1 and 4 would give null and 2
		// the third value.
		int index = bundle.getInt("key_source_type", -1);

		if (index < 0) {
			return null;
		}

		SourceType[] types = SourceType.values();

		if (index >= types.length) {
			return null;
		}

		return types[index];
	}

	public final void restoreSelections(Bundle bundle)
	{
         /*
         Restore the last selected flight code, flight date and passenger index.
         */
		if (bundle.containsKey("bundleTagSelFlightCode")) {
			seatPage.setSelectedFlightCode((THYFlightCode) bundle.getSerializable(
					"bundleTagSelFlightCode"));
		}

		if (bundle.containsKey("bundleTagSelFlightDate")) {
			seatPage.setSelectedFlightDate((Date) bundle.getSerializable(
					"bundleTagSelFlightDate"));
		}

		if (bundle.containsKey("bundleTagSelPasIndex")) {
			seatPage.setSelectedPassengerIndex(
					bundle.getInt("bundleTagSelPasIndex"));
		}
	}

	@Override
	public SeatPage getPageData()
	{
		return seatPage;
	}

	@Override
	public void setPageData(Object pageData)
	{
		// Any object that is not a SeatPage throws ClassCastException here.
		this.seatPage = (SeatPage) pageData;
	}

	public static Intent createPageDataIntent(Context context, ReservationPageData pageData, SourceType sourceType, String flowInfo)
	{
		Bundle bundle = new Bundle();
		bundle.putSerializable("key_page_data", pageData);
		// sourceType must not be null because its ordinal is stored; getSourceType maps the
		// ordinal back. No payment type is written, so onCreate uses SEAT.
		bundle.putInt("key_source_type", sourceType.ordinal());
		bundle.putSerializable("bundleTagFlowInfo", flowInfo);

		Intent intent = new Intent(context, ACExitSeat.class);
		intent.putExtras(bundle);
		return intent;
	}

	public static <T extends PaidMealPageData> Intent createGenericPageIntent(Context context, T pageData, SourceType sourceType, FlowStarterModule flowStarter, PaymentTransactionType paymentTransactionType)
    {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_page_data", pageData);
        bundle.putInt("key_source_type", sourceType.ordinal());
        // Flow info is encoded from flowStarter and the currently selected ancillary types. The
        // payment type is stored as an ordinal for onCreate to index back.
        bundle.putSerializable("bundleTagFlowInfo", ManageFlightFlowHelper.encode(flowStarter, ClientInfoProvider.getSelectedAncillaryTypes()));
        bundle.putInt("bundleTagPaymentType", paymentTransactionType.ordinal());

        Intent intent = new Intent(context, ACExitSeat.class);
        intent.putExtras(bundle);
        return intent;
    }

	public static Intent createIntent(Context context, String pnr, String lastName,
			boolean isTicketed, String option_index, ContactPassenger contactPassengerInfo,
			ArrayList<THYTravelerPassenger> agencyPasses,
			ArrayList<THYPassengerTypeReq> paxTypes,
			ArrayList<THYOriginDestinationOption> optionList,
			boolean isDomestic,
			SourceType sourceType,
			SeatFlowType flowType,
			String exchangeRateCurrency,
			String flowInfo)
	{
		Bundle mBundle = new Bundle();
		// Every key here is written even when its value is null, so onCreate's containsKey checks
		// find it. Only agency passengers are skipped when null.
		mBundle.putString("key_pnr", pnr);
		mBundle.putString("key_surname", lastName);
		mBundle.putBoolean("is_ticketed", isTicketed);
		mBundle.putString("option_index", option_index);
		mBundle.putSerializable("contact_info", contactPassengerInfo);
		mBundle.putInt("key_source_type", sourceType.ordinal());
		mBundle.putBoolean("key_is_domestic", isDomestic);
		mBundle.putSerializable("option_list", optionList);
		mBundle.putSerializable("key_flow_type", flowType);
		mBundle.putSerializable("key_passenger_types", paxTypes);
		mBundle.putString("key_currency_seat_map", exchangeRateCurrency);
		mBundle.putString("bundleTagFlowInfo", flowInfo);

		if (agencyPasses != null) {
			mBundle.putSerializable("agency_added_passengers", agencyPasses);
		}

		Intent intent = new Intent(context, ACExitSeat.class);
		intent.putExtras(mBundle);
		return intent;
	}

	public static Intent createDirectSeatMapIntent(Context context, String pnr, String lastName,
			boolean isTicketed, String option_index, ContactPassenger contactPassengerInfo,
			ArrayList<THYTravelerPassenger> agencyPasses,
			ArrayList<THYPassengerTypeReq> paxTypes,
			ArrayList<THYOriginDestinationOption> optionList,
			boolean isDomestic,
			SourceType sourceType,
			SeatFlowType flowType,
			String exchangeRateCurrency,
			int selectedPaxType,
			FlowStarterModule flowStarterModule)
	{
		// Reuses createIntent, then merges the direct-map flag and passenger index into the same
		// extras.
		String flowInfo = ManageFlightFlowHelper.encode(flowStarterModule,
						ClientInfoProvider.getSelectedAncillaryTypes());
		Bundle mBundle = new Bundle();
		mBundle.putBoolean("key_direct_seat_map", true);
		mBundle.putInt("key_selected_passenger", selectedPaxType);

		Intent intent = createIntent(context,
				pnr,
						lastName,
								isTicketed,
										option_index,
												contactPassengerInfo,
														agencyPasses,
																paxTypes,
																		optionList,
																				isDomestic,
																						sourceType,
																								flowType,
																										exchangeRateCurrency,
																												flowInfo);
		intent.putExtras(mBundle);
		return intent;
	}

	public static Intent createBannerIntent(Context context,
			String pnr,
					String lastName,
							boolean isTicketed,
									ContactPassenger contactPassengerInfo,
											boolean isDomestic,
													ArrayList<THYTravelerPassenger> agencyAddedPassengers,
															ArrayList<THYPassengerTypeReq> passengerTypeReqList,
																	String exchangeRateSeatMapCurrency)
	{
		// Banner launches carry no option index and no option list. They use BANNER as both flow
		// starter and source type and select seats only.
		String flowInfo = ManageFlightFlowHelper.encode(FlowStarterModule.BANNER,
				ClientInfoProvider.getSelectedAncillaryTypes());

		return createIntent(context,
				pnr,
						lastName,
								isTicketed,
										null,
												contactPassengerInfo,
														agencyAddedPassengers,
																passengerTypeReqList,
																		null,
																				isDomestic,
																				SourceType.BANNER,
																						SeatFlowType.SELECT_ONLY_SEAT,
																								exchangeRateSeatMapCurrency,
																										flowInfo);
	}
}
