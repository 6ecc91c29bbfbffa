/*
 * Shows an award-ticket availability grid of departure dates against return dates and lets the
 * user shift either axis. The date lists, offers and cabin option start from fragment arguments
 * read in onCreate, while pageData comes from getPageData in onViewCreated; both must be set
 * before any click handler runs. Each arrow handler moves the first FlightItem's dates, keeps
 * departure no later than return, and calls sendMatrixRequest. A matrix response replaces the
 * three lists, refreshes the arrow states and rebuilds the grid adapter. An availability response
 * either opens FRFlightSearch with its first one or two legs or shows a warning dialog.
 */
package com.weltatix.mobile.ui.miles;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.requests.GetAvailabilityMatrixRequest;
import com.weltatix.mobile.network.requests.model.THYDepartureDateTimeReq;
import com.weltatix.mobile.network.requests.model.THYOriginDestinationInformationReq;
import com.weltatix.mobile.network.responses.GetAvailabilityMatrixResponse;
import com.weltatix.mobile.network.responses.GetAvailabilityResponse;
import com.weltatix.mobile.network.responses.model.THYInternationalMulticities;
import com.weltatix.mobile.network.responses.model.THYMatrix;
import com.weltatix.mobile.network.responses.model.THYMatrixInfo;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation;
import com.weltatix.mobile.ui.booking.util.model.FlightItem;
import com.weltatix.mobile.ui.common.util.enums.TripType;
import com.weltatix.mobile.ui.miles.util.enums.TransactionType;
import com.weltatix.mobile.widget.TTextView;

import d.g.a.k;
import app.thy.mobile.adapter.booking.MatrixAdapter;
import app.thy.mobile.base.BaseFragment;
import app.thy.mobile.dialog.AlertDialogBuilder;
import app.thy.mobile.ui.miles.CalculatorPageData;
import app.thy.mobile.ui.miles.MatrixCellListener;
import app.thy.mobile.ui.miles.MatrixErrorDialogListener;
import app.thy.mobile.util.DateUtil;
import app.thy.mobile.util.ScreenUtils;
import app.thy.mobile.util.StringResolver;
import app.thy.mobile.util.font.FontWeight;
import app.thy.mobile.util.toolbar.ToolbarProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FRFlightMatrix extends BaseFragment
{
	@Bind(R.id.imArrivalPrev)
	public ImageView imArrivalPrev;
	@Bind(R.id.llArrivalPrev)
	public LinearLayout llArrivalPrev;
	@Bind(R.id.llArrivalNext)
	public LinearLayout llArrivalNext;
	@Bind(R.id.llDepartureNext)
	public LinearLayout llDepartureNext;
	@Bind(R.id.llDeparturePrev)
	public LinearLayout llDeparturePrev;
	@Bind(R.id.rvMatrix)
	public RecyclerView rvMatrix;
	@Bind(R.id.tvArrivalPrev)
	public TTextView tvArrivalPrev;
	@Bind(R.id.tvDeparturePrev)
	public TTextView tvDeparturePrev;
	@Bind(R.id.imDeparturePrev)
	public ImageView imDeparturePrev;
	@Bind(R.id.imDescription)
	public ImageView imDescription;
	@Bind(R.id.tvDescription)
	public TextView tvDescription;
	@Bind(R.id.tvWeaklyFlightTable)
	public TextView tvWeaklyFlightTable;

	/**
	 * Set from the isFlexSearch argument; onViewCreated uses it to choose between the
	 * flexible-matrix text and the no-flight description.
	 */
	public boolean flexSearch ;
	public THYInternationalMulticities cabinOption;


	/**
	 * departureList and arrivalList first come from the arguments and are replaced by each matrix
	 * response. The handlers read index 2 of departureList and index 1 of arrivalList, so the
	 * lists need at least three and two entries.
	 */
	public List<Date> departureList;
	public List<Date> arrivalList;
	public List<THYMatrix> matrixList;
	/**
	 * Null until onViewCreated assigns it; the click handlers, sendMatrixRequest,
	 * setupToolbarAirports and buildOriginDestinationList all dereference it.
	 */
	public CalculatorPageData pageData;

	public static CalculatorPageData pageDataOf(FRFlightMatrix matrix)
	{
		return matrix.pageData;
	}

	public static THYInternationalMulticities cabinOptionOf(FRFlightMatrix matrix)
	{
		return matrix.cabinOption;
	}

	/**
	 * Passes the flag straight through; with false, neither leg gets a date window.
	 */
	public static ArrayList<THYOriginDestinationInformationReq> originDestinationListOf(FRFlightMatrix matrix, boolean isFantasySearch)
	{
		return matrix.buildOriginDestinationList(isFantasySearch);
	}

	@OnClick(R.id.llArrivalNext)
	public void onClickedArrivalNext()
	{
		// Steps forward from arrivalList[1] by 3 days, the same span as the one-day-before,
		// one-day-after window plus centre day that buildOriginDestinationList requests for the
		// return leg.
		Calendar newReturnDate = DateUtil.toCalendar(arrivalList.get(1));
		newReturnDate.add(Calendar.DAY_OF_MONTH, 3);
		((FlightItem) pageData.getFlightItems().get(0)).setReturnDate(newReturnDate.getTime());

		// If the current departure would now fall after the new return, departure is pulled back
		// to the return date; for example, departure on the 12th and a new return on the 10th put
		// both on the 10th.
		if(DateUtil.toCalendar(departureList.get(2)).compareTo(newReturnDate) > 0)
		{
			((FlightItem) pageData.getFlightItems().get(0)).setDepartureDate(newReturnDate.getTime());
		}

		// Moving forward means an earlier range exists again, so the back control is re-enabled
		// before the request goes out.
		llArrivalPrev.setClickable(true);
		imArrivalPrev.setImageResource(R.drawable.ic_arrow_blue_left);
		tvArrivalPrev.setTextStyle(R.style.TextSmall_Blue, FontWeight.NORMAL);
		sendMatrixRequest();
	}

	@OnClick(R.id.llArrivalPrev)
	public void onClickedArrivalPrev()
	{
		Calendar newReturnDate = DateUtil.toCalendar(arrivalList.get(1));
		newReturnDate.add(Calendar.DAY_OF_MONTH, -3);

		// A shifted date at or before the current moment is replaced by midnight at the start of
		// tomorrow. For example, at 15:00 on the 5th, an arrival entry on the 7th minus 3 days is
		// the 4th, so the return becomes the 6th at 00:00.
		if(newReturnDate.compareTo(Calendar.getInstance()) <= 0)
		{
			newReturnDate = Calendar.getInstance();
			newReturnDate.add(Calendar.DAY_OF_MONTH, 1);

			newReturnDate.set(Calendar.HOUR_OF_DAY, 0);
			newReturnDate.set(Calendar.MINUTE, 0);
			newReturnDate.set(Calendar.SECOND, 0);
			newReturnDate.set(Calendar.MILLISECOND, 0);
		}

		((FlightItem) pageData.getFlightItems().get(0)).setReturnDate(newReturnDate.getTime());

		// Same guard as in onClickedArrivalNext: when the possibly clamped return precedes the
		// departure, departure is set equal to it.
		if(DateUtil.toCalendar(departureList.get(2)).compareTo(newReturnDate) > 0)
		{
			((FlightItem) pageData.getFlightItems().get(0)).setDepartureDate(newReturnDate.getTime());
		}

		sendMatrixRequest();
	}

	@OnClick(R.id.llDepartureNext)
	public void onClickedDepartureNext()
	{
		Calendar newDepartureDate = DateUtil.toCalendar(departureList.get(2));
		// The 5-day step matches the two-before, two-after window plus centre day used for the
		// outbound leg.
		newDepartureDate.add(Calendar.DAY_OF_MONTH, 5);
		((FlightItem) pageData.getFlightItems().get(0)).setDepartureDate(newDepartureDate.getTime());

		// Compares against arrivalList[1], not the stored return date; if departure passes it, the
		// return is pushed to the departure date so the trip stays ordered.
		if(newDepartureDate.compareTo(DateUtil.toCalendar(arrivalList.get(1))) > 0)
		{
			((FlightItem) pageData.getFlightItems().get(0)).setReturnDate(newDepartureDate.getTime());
		}

		llDeparturePrev.setClickable(true);
		imDeparturePrev.setImageResource(R.drawable.ic_arrow_blue_up);
		tvDeparturePrev.setTextStyle(R.style.TextSmall_Blue, FontWeight.NORMAL);
		sendMatrixRequest();
	}

	@OnClick(R.id.llDeparturePrev)
	public void onClickedDeparturePrev()
	{
		Calendar newDepartureDate = DateUtil.toCalendar(departureList.get(2));
		newDepartureDate.add(Calendar.DAY_OF_MONTH, -5);

		// Clamps to midnight two days ahead, one day later than the return-side clamp in
		// onClickedArrivalPrev; for example, on the 5th this yields the 7th at 00:00.
		if(newDepartureDate.compareTo(Calendar.getInstance()) <= 0)
		{
			newDepartureDate = Calendar.getInstance();
			newDepartureDate.add(Calendar.DAY_OF_MONTH, 2);

			newDepartureDate.set(Calendar.HOUR_OF_DAY, 0);
			newDepartureDate.set(Calendar.MINUTE, 0);
			newDepartureDate.set(Calendar.SECOND, 0);
			newDepartureDate.set(Calendar.MILLISECOND, 0);
		}

		// The check uses the stored return date before the lines below may change it; a negative
		// compareDates result disables the back control for the next tap.
		if(DateUtil.compareDates(newDepartureDate.getTime(), ((FlightItem) pageData.getFlightItems().get(0)).getReturnDate()) < 0)
		{
			llDeparturePrev.setClickable(false);
			imDeparturePrev.setImageResource(R.drawable.ic_arrow_grey_up);
			tvDeparturePrev.setTextStyle(R.style.TextSmall_Gray, FontWeight.NORMAL);
		}

		((FlightItem) pageData.getFlightItems().get(0)).setDepartureDate(newDepartureDate.getTime());

		// Same ordering guard as in onClickedDepartureNext, applied after the clamp.
		if(newDepartureDate.compareTo(DateUtil.toCalendar(arrivalList.get(1))) > 0)
		{
			((FlightItem) pageData.getFlightItems().get(0)).setReturnDate(newDepartureDate.getTime());
		}

		sendMatrixRequest();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Keys match those written in newInstance. Without arguments, flexSearch stays false and
		// the three lists and cabinOption stay null.
		if(getArguments() != null)
		{
			flexSearch = getArguments().getBoolean("isFlexSearch", false);
			departureList = (List<Date>) getArguments().getSerializable("departureList");
			arrivalList = (List<Date>) getArguments().getSerializable("arrivalList");
			matrixList = (List<THYMatrix>) getArguments().getSerializable("matrixList");
			cabinOption = (THYInternationalMulticities) getArguments().getSerializable("cabinOption");
		}
	}

	@Override
	public ToolbarProperties getToolbarProperties()
	{
		// Starts from the base properties; the toolbar_booking_general layout set here holds the
		// airport views that setupToolbarAirports looks up.
		ToolbarProperties toolbarProperties = super.getToolbarProperties();
		toolbarProperties.setButtonType(ToolbarProperties.ToolbarButtonType.BACK);
		toolbarProperties.setToolbarColor(ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL);
		toolbarProperties.setLayoutId(R.layout.toolbar_booking_general);

		return toolbarProperties;
	}

	@k
	public void onResponse(GetAvailabilityResponse response)
	{
		// Success needs a response, its availability info and no error flag; any other case,
		// including a null response, falls through to the warning dialog.
		if(response != null && response.getAvailabilityInfo() != null && !response.getAvailabilityInfo().isShowError())
		{
			// Domestic flag, session id and page ticket are copied into the shared pageData before
			// FRFlightSearch opens.
			pageData.setDomestic(response.getAvailabilityInfo().isDomestic());
			pageData.setJSessionId(response.getAvailabilityInfo().getjSessionId());
			pageData.setPageTicket(response.getAvailabilityInfo().getPageTicket());

			final ArrayList<THYOriginDestinationInformation> originDestinationInformations = response.getAvailabilityInfo().getOriginDestinationInformations();

			// A successful response with a null or empty leg list shows nothing. With one leg the
			// second argument is null, and with two or more only the first two are passed.
			if(originDestinationInformations != null && !originDestinationInformations.isEmpty())
			{
				showFragment(FRFlightSearch.newInstance(
						false, originDestinationInformations.get(0), originDestinationInformations.size() > 1 ? originDestinationInformations.get(1) : null, cabinOption));
			}
		}
		else
		{

			// The dialog has positive and negative buttons and the no-flight text; its listener
			// receives this fragment.
			AlertDialogBuilder contractionErrorDialogBuilder = new AlertDialogBuilder(getContext());
			contractionErrorDialogBuilder.setTitle(StringResolver.getString(R.string.Warning));
			contractionErrorDialogBuilder.setPositiveButtonText(StringResolver.getString(R.string.Ok));
			contractionErrorDialogBuilder.setNegativeButtonText(StringResolver.getString(R.string.Cancel));
			contractionErrorDialogBuilder.setContentText(getLocalizedString(R.string.NoFlightDesc));
			contractionErrorDialogBuilder.setDialogListener(new MatrixErrorDialogListener(this));
			contractionErrorDialogBuilder.show();
		}
	}

	@k
	public void onResponse(GetAvailabilityMatrixResponse response)
	{
		// A null response is ignored and the previous grid stays on screen.
		if(response != null)
		{
			THYMatrixInfo matrixInfo = response.getFlightMatrixInfo();
			departureList = matrixInfo.getDepartureDateList();
			arrivalList = matrixInfo.getArrivalDateList();
			matrixList = matrixInfo.getDailyOfferList();

			// Arrow states are refreshed from the new lists before the adapter is rebuilt with
			// them.
			updateDepartureNavigation();
			updateArrivalNavigation();
			setupMatrixAdapter();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		pageData = (CalculatorPageData) getPageData();
		// The cast requires these containers to sit inside a RelativeLayout. Each gets a quarter
		// of the screen width; for example, a screen 1080 px wide gives 270 px.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llDepartureNext.getLayoutParams();
		layoutParams.width = ScreenUtils.getScreenSize(getContext())[0] / 4;
		llDepartureNext.setLayoutParams(layoutParams);

		RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) llDeparturePrev.getLayoutParams();
		layoutParams1.width = ScreenUtils.getScreenSize(getContext())[0] / 4;
		llDeparturePrev.setLayoutParams(layoutParams1);

		// These calls read pageData or the argument lists, so they must follow the assignment
		// above.
		setupToolbarAirports();
		updateDepartureNavigation();
		updateArrivalNavigation();

		if(flexSearch)
		{
			imDescription.setVisibility(View.GONE);
			tvDescription.setVisibility(View.GONE);
			tvWeaklyFlightTable.setVisibility(View.VISIBLE);
			tvWeaklyFlightTable.setText(StringResolver.getString(R.string.FlexibleMatrixDesc));
		}
		else
		{
			imDescription.setVisibility(View.VISIBLE);
			tvWeaklyFlightTable.setVisibility(View.GONE);
			tvDescription.setVisibility(View.VISIBLE);
			tvDescription.setText(StringResolver.getString(R.string.NoFlightDesc));
		}

		// Builds the initial grid from the argument lists; later grids come from the matrix
		// onResponse.
		setupMatrixAdapter();

	}

	public final void sendMatrixRequest()
	{
		// Both calendars are taken before either date is moved. A date at or before now is
		// replaced on the first FlightItem with the current instant, time of day included.
		Calendar departureDateTime = DateUtil.toCalendar(pageData.getDepartureDate());
		Calendar returnDateTime = DateUtil.toCalendar(pageData.getReturnDate());
		if(departureDateTime.compareTo(Calendar.getInstance()) <= 0)
		{
			((FlightItem) pageData.getFlightItems().get(0)).setDepartureDate(Calendar.getInstance().getTime());
		}

		if(returnDateTime.compareTo(Calendar.getInstance()) <= 0)
		{
			((FlightItem) pageData.getFlightItems().get(0)).setReturnDate(Calendar.getInstance().getTime());
		}

		// Passing true asks for the widened windows: two days either side for the outbound leg and
		// one for the return leg.
		ArrayList<THYOriginDestinationInformationReq> originDestinationInformationList = buildOriginDestinationList(true);

		GetAvailabilityMatrixRequest request = new GetAvailabilityMatrixRequest();
		request.setTapToCancelEnable(true);
		request.setSpa(true);
		// Always an award-ticket transaction; the fare family comes from cabinOption, which must
		// have arrived non-null in the arguments.
		request.setTransactionType(TransactionType.AWARD_TICKET);
		request.setFareFamily(cabinOption.getFareFamilyCode());
		request.setPassengerTypeList(pageData.getPassengerTypeList());
		request.setOriginDestinationInformationList(originDestinationInformationList);
		request.setTripType(pageData.getTripType().getValue());
		request.setDomestic(pageData.isDomestic());
		sendRequest(request);
	}

	public static FRFlightMatrix newInstance(List<Date> departureList, List<Date> arrivalList, List<THYMatrix> matrixList, boolean flexSearch, THYInternationalMulticities cabinOption)
	{
		Bundle args = new Bundle();
		args.putBoolean("isFlexSearch", flexSearch);
		// These casts throw ClassCastException unless the passed lists implement Serializable, as
		// ArrayList does.
		args.putSerializable("departureList", (Serializable) departureList);
		args.putSerializable("arrivalList", (Serializable) arrivalList);
		args.putSerializable("matrixList", (Serializable) matrixList);
		args.putSerializable("cabinOption", cabinOption);
		FRFlightMatrix fragment = new FRFlightMatrix();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.fr_booking_flight_matrix;
	}

	public final void setupMatrixAdapter()
	{
		// Uses one grid column per arrival date plus one more; for example, 3 arrival dates give 4
		// columns. The layout manager and adapter are recreated on every call rather than updated.
		rvMatrix.setLayoutManager(new GridLayoutManager(getContext(), arrivalList.size() + 1));
		rvMatrix.setAdapter(new MatrixAdapter(getContext(), departureList, arrivalList, matrixList, new MatrixCellListener(this)));
	}

	public final void updateArrivalNavigation()
	{
		// The control ends disabled as soon as a date is today or earlier, as DateUtil.compareDates
		// orders them. It stays enabled only if every date is later, and an empty list leaves it
		// unchanged.
		for(Date date : arrivalList)
		{
			int compareResult = DateUtil.compareDates(date, Calendar.getInstance().getTime());
			if(compareResult >= 0)
			{
				llArrivalPrev.setClickable(false);
				imArrivalPrev.setImageResource(R.drawable.ic_arrow_grey_left);
				tvArrivalPrev.setTextStyle(R.style.TextSmall_Gray, FontWeight.NORMAL);
				return;
			}
			else
			{
				llArrivalPrev.setClickable(true);
				imArrivalPrev.setImageResource(R.drawable.ic_arrow_blue_left);
				tvArrivalPrev.setTextStyle(R.style.TextSmall_Blue, FontWeight.NORMAL);
			}
		}
	}

	public final void updateDepartureNavigation()
	{
		// Mirrors updateArrivalNavigation for the up-arrow departure control. The first matching
		// date disables it and ends the loop, earlier non-matching dates re-enable it, and an
		// empty list leaves it as it is.
		for(Date date : departureList)
		{
			int compareResult = DateUtil.compareDates(date, Calendar.getInstance().getTime());

			if(compareResult >= 0)
			{
				llDeparturePrev.setClickable(false);
				imDeparturePrev.setImageResource(R.drawable.ic_arrow_grey_up);
				tvDeparturePrev.setTextStyle(R.style.TextSmall_Gray, FontWeight.NORMAL);
				return;
			}
			else
			{
				llDeparturePrev.setClickable(true);
				imDeparturePrev.setImageResource(R.drawable.ic_arrow_blue_up);
				tvDeparturePrev.setTextStyle(R.style.TextSmall_Blue, FontWeight.NORMAL);
			}
		}
	}

	public final void setupToolbarAirports()
	{
		// These views belong to the toolbar layout chosen in getToolbarProperties.
		TextView tvDepartureName = (TextView) findToolbarView(R.id.toolbarBooking_tvDepartureAirportName);
		TextView tvDepartureCode = (TextView) findToolbarView(R.id.toolbarBooking_tvDepartureAirportCode);
		TextView tvArrivalName = (TextView) findToolbarView(R.id.toolbarBooking_tvArrivalAirportName);
		TextView tvArrivalCode = (TextView) findToolbarView(R.id.toolbarBooking_tvArrivalAirportCode);
		tvDepartureName.setText(pageData.getDepartureAirport().getCityName());
		tvArrivalName.setText(pageData.getArrivalAirport().getCityName());

		// For a multi-airport city, the name gets the localized All text in parentheses and the
		// code field shows the city code; otherwise it shows the airport code.
		if(pageData.getDepartureAirport().isMultiple())
		{
			tvDepartureName.append("(" + getLocalizedString(R.string.All) + ")");
			tvDepartureCode.setText(pageData.getDepartureAirport().getCity().getCityCode());
		}
		else
		{
			tvDepartureCode.setText(pageData.getDepartureAirport().getCode());
		}

		if(pageData.getArrivalAirport().isMultiple())
		{
			tvArrivalName.append("(" + getLocalizedString(R.string.All) + ")");
			tvArrivalCode.setText(pageData.getArrivalAirport().getCity().getCityCode());
		}
		else
		{
			tvArrivalCode.setText(pageData.getArrivalAirport().getCode());
		}
	}

	/**
	 * Builds the outbound leg from pageData. For ROUNDTRIP it adds a second leg using the return
	 * date, with airports, countries and multiport flags swapped. The outbound leg always comes
	 * first, so the list holds one or two entries.
	 */
	public final ArrayList<THYOriginDestinationInformationReq> buildOriginDestinationList(boolean isFantasySearch)
	{
		THYOriginDestinationInformationReq originDestinationInformationReq = new THYOriginDestinationInformationReq();
		THYDepartureDateTimeReq departureDateTimeReq = new THYDepartureDateTimeReq(pageData.getDepartureDate());

		// widen the searched days around the selected dates
		if(isFantasySearch)
		{
			departureDateTimeReq.setWindowAfter(2);
			departureDateTimeReq.setWindowBefore(2);
		}

		originDestinationInformationReq.setDepartureDateTime(departureDateTimeReq);
		originDestinationInformationReq.setDepartureAirportCode(pageData.getDepartureAirport().getCode());
		originDestinationInformationReq.setArrivalAirportCode(pageData.getArrivalAirport().getCode());
		originDestinationInformationReq.setOriginCountryCode(pageData.getDepartureAirport().getCity().getCountry().getCode());
		originDestinationInformationReq.setDestinationCountryCode(pageData.getArrivalAirport().getCity().getCountry().getCode());
		originDestinationInformationReq.setOriginMultiport(pageData.getDepartureAirport().isMultiple());
		originDestinationInformationReq.setDestinationMultiport(pageData.getArrivalAirport().isMultiple());

		THYOriginDestinationInformationReq returnOriginDestinationInformationReq = null;
		if(pageData.getTripType() == TripType.ROUNDTRIP)
		{
			returnOriginDestinationInformationReq = new THYOriginDestinationInformationReq();
			THYDepartureDateTimeReq returnDepartureDateTimeReq = new THYDepartureDateTimeReq(pageData.getReturnDate());
			if(isFantasySearch)
			{
				// The return window is narrower than the outbound one: one day each side, three
				// days in all.
				returnDepartureDateTimeReq.setWindowAfter(1);
				returnDepartureDateTimeReq.setWindowBefore(1);
			}
			returnOriginDestinationInformationReq.setDepartureDateTime(returnDepartureDateTimeReq);
			returnOriginDestinationInformationReq.setDepartureAirportCode(pageData.getArrivalAirport().getCode());
			returnOriginDestinationInformationReq.setArrivalAirportCode(pageData.getDepartureAirport().getCode());
			returnOriginDestinationInformationReq.setOriginCountryCode(pageData.getArrivalAirport().getCity().getCountry().getCode());
			returnOriginDestinationInformationReq.setDestinationCountryCode(pageData.getDepartureAirport().getCity().getCountry().getCode());
			returnOriginDestinationInformationReq.setOriginMultiport(pageData.getArrivalAirport().isMultiple());
			returnOriginDestinationInformationReq.setDestinationMultiport(pageData.getDepartureAirport().isMultiple());
		}

		ArrayList<THYOriginDestinationInformationReq> originDestinationInformationList = new ArrayList<>();
		originDestinationInformationList.add(originDestinationInformationReq);

		if(returnOriginDestinationInformationReq != null)
		{
			originDestinationInformationList.add(returnOriginDestinationInformationReq);
		}

		return originDestinationInformationList;
	}
}
