/*
 * Shows a grid of fare offers for a range of outbound dates against a range of return dates, and
 * lets the user page those ranges or pick one cell. The three lists and the flex flag come from
 * the fragment arguments or from LocalPersistence after a restore, and later from each matrix
 * response. The arrow clicks move the centre dates in the first flight item of PageDataBooking,
 * then send a windowed matrix request. A cell click sends a plain availability request instead.
 * Both answers arrive as Otto bus events, which is why the fragment registers in onResume and
 * unregisters before it navigates to a search results screen.
 */
package com.weltatix.mobile.ui.booking;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.MatrixRecyclerAdapter;
import com.weltatix.mobile.application.BindableBaseFragment;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.application.page.ModuleType;
import com.weltatix.mobile.databinding.FrBookingFlightMatrixBinding;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.network.requests.GetAvailabilityMatrixRequest;
import com.weltatix.mobile.network.requests.GetAvailabilityRequest;
import com.weltatix.mobile.network.requests.model.THYDepartureDateTimeReq;
import com.weltatix.mobile.network.requests.model.THYOriginDestinationInformationReq;
import com.weltatix.mobile.network.responses.GetAvailabilityMatrixResponse;
import com.weltatix.mobile.network.responses.GetAvailabilityResponse;
import com.weltatix.mobile.network.responses.model.THYAvailabilityInfo;
import com.weltatix.mobile.network.responses.model.THYMatrix;
import com.weltatix.mobile.network.responses.model.THYMatrixInfo;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.ui.booking.util.enums.FareFamilyType;
import com.weltatix.mobile.ui.booking.yus.FRDomesticFlightSearch;
import com.weltatix.mobile.ui.common.util.enums.TripType;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.DeviceUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.analytics.ga4.GA4Util;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.util.toolarge.LocalPersistence;
import com.weltatix.mobile.util.toolarge.LocalPersistenceObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FRFlightMatrix extends BindableBaseFragment<FrBookingFlightMatrixBinding> {

    /**
     * Keys shared by the arguments bundle, the saved state object and setBundleArguments, so all
     * three stay readable by each other.
     */
    private static final String IS_FLEX_SEARCH_TAG = "isFlexSearch";
    private static final String DEPARTURE_LIST_TAG = "departureList";
    private static final String ARRIVAL_LIST_TAG = "arrivalList";
    private static final String MATRIX_LIST_TAG = "matrixList";

    /**
     * Set in onViewCreated and read by every request builder and click handler, so none of them
     * may run before the view exists.
     */
    private PageDataBooking pageData;

    /**
     * True hides the no-flight description under the grid; false shows it with the NoFlightDesc
     * text.
     */
    private boolean isFlexSearch;

    /**
     * Column and row dates of the grid. The arrow handlers read index 2 here and index 1 of
     * arrivalDates as the centres of the current ranges.
     */
    private List<Date> departureDates;
    private List<Date> arrivalDates;

    /**
     * Offers shown in the grid cells; replaced as a whole by each matrix response.
     */
    private List<THYMatrix> matrixList;

    /**
     * Each list is cast to Serializable before it goes into the bundle, so a caller must pass list
     * types that implement it, such as ArrayList, or the cast throws ClassCastException.
     */
    public static FRFlightMatrix newInstance(
            List<Date> departureDates,
            List<Date> arrivalDates,
            List<THYMatrix> matrixList,
            boolean isFlexSearch
    ) {

        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_FLEX_SEARCH_TAG, isFlexSearch);
        bundle.putSerializable(DEPARTURE_LIST_TAG, (Serializable) departureDates);
        bundle.putSerializable(ARRIVAL_LIST_TAG, (Serializable) arrivalDates);
        bundle.putSerializable(MATRIX_LIST_TAG, (Serializable) matrixList);

        FRFlightMatrix frFlightMatrix = new FRFlightMatrix();
        frFlightMatrix.setArguments(bundle);
        return frFlightMatrix;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        // Uses the histogram toolbar layout, whose airport name and code views are filled later by
        // setToolbarTextViews.
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setIconType(ToolbarProperties.IconType.BACK);
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL);
        toolbarProperties.setToolbarSizeExtended(true);
        toolbarProperties.setToolbarLayoutId(R.layout.toolbar_histogram);
        return toolbarProperties;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields stay null, and setAdapter would then fail on
        // arrivalDates.size().
        if (getArguments() != null) {
            setBundleArguments(getArguments());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pageData = (PageDataBooking) getPageData();

        // State saved by onSaveInstanceState is looked up with the same savedInstanceState, and
        // when found it overrides the arguments read in onCreate.
        Bundle bundle = LocalPersistence.getInstance(getBaseContext()).get(savedInstanceState);

        if (bundle != null) {
            setBundleArguments(bundle);
        }

        RelativeLayout.LayoutParams paramsArrivalNext = (RelativeLayout.LayoutParams) getBinding().llDepartureNext.getLayoutParams();
        // Each outbound arrow area gets a quarter of the screen width.
        paramsArrivalNext.width = DeviceUtil.getScreenSize(getContext())[0] / 4;

        getBinding().llDepartureNext.setLayoutParams(paramsArrivalNext);

        RelativeLayout.LayoutParams paramsArrivalPrev = (RelativeLayout.LayoutParams) getBinding().llDeparturePrev.getLayoutParams();
        paramsArrivalPrev.width = DeviceUtil.getScreenSize(getContext())[0] / 4;


        getBinding().llDeparturePrev.setLayoutParams(paramsArrivalPrev);


        // These four calls need pageData and the three lists to be set already, so they follow the
        // restore step above.
        setToolbarTextViews();
        handleClickListeners();
        setDeparturePrevEnable();
        setArrivalPrevEnable();

        if(isFlexSearch){
            getBinding().imDescription.setVisibility(View.GONE);
            getBinding().tvDescription.setVisibility(View.GONE);
        }else{
            getBinding().imDescription.setVisibility(View.VISIBLE);
            getBinding().tvDescription.setVisibility(View.VISIBLE);
            getBinding().tvDescription.setText(Strings.getString(R.string.NoFlightDesc));
        }

        setAdapter();
    }

    /**
     * All four arrows end in sendMatrixRequest, so each click replaces the grid once the matrix
     * response arrives.
     */
    private void handleClickListeners() {
        getBinding().llArrivalNext.setOnClickListener(v -> onClickedArrivalNext());
        getBinding().llArrivalPrev.setOnClickListener(v -> onClickedArrivalPrev());
        getBinding().llDepartureNext.setOnClickListener(v -> onClickedDepartureNext());
        getBinding().llDeparturePrev.setOnClickListener(v -> onClickedDeparturePrev());
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The values go through LocalPersistence, keyed by outState, rather than straight into the
        // Bundle; onViewCreated reads them back the same way.
        LocalPersistenceObject.Builder mLocalPersistenceObjectBuilder = new LocalPersistenceObject.Builder();
        mLocalPersistenceObjectBuilder.
                putBoolean(IS_FLEX_SEARCH_TAG, isFlexSearch).
                putSerializable(DEPARTURE_LIST_TAG, (Serializable) departureDates).
                putSerializable(ARRIVAL_LIST_TAG, (Serializable) arrivalDates).
                putSerializable(MATRIX_LIST_TAG, (Serializable) matrixList);

        LocalPersistence.getInstance(getBaseContext()).put(this, outState, mLocalPersistenceObjectBuilder.build());

        super.onSaveInstanceState(outState);
    }

    //IF MATRIX is true, make windowing request.
    private ArrayList<THYOriginDestinationInformationReq> getAvailableRequest(boolean matrix) {
        THYOriginDestinationInformationReq req =
                new THYOriginDestinationInformationReq();

        THYDepartureDateTimeReq depDateReq = new THYDepartureDateTimeReq(
                pageData.getDepartureDate());

        if (matrix) {
            depDateReq.setWindowAfter(2);
            depDateReq.setWindowBefore(2);
        }

        req.setDepartureDateTime(depDateReq);

        req.setDepartureAirportCode(pageData.getDeparturePort().getCode());
        req.setArrivalAirportCode(pageData.getArrivalPort().getCode());

        req.setOriginCountryCode(
                pageData.getDeparturePort().getCity().getCountry().getCode());
        req.setDestinationCountryCode(
                pageData.getArrivalPort().getCity().getCountry().getCode());

        req.setOriginMultiport(pageData.getDeparturePort().isMultiple());
        req.setDestinationMultiport(pageData.getArrivalPort().isMultiple());

        THYOriginDestinationInformationReq returnFlight = null;
        if (pageData.getTripType() == TripType.ROUNDTRIP) {
            returnFlight = new THYOriginDestinationInformationReq();

            THYDepartureDateTimeReq retDepDateReq =
                    new THYDepartureDateTimeReq(pageData.getReturnDate());

            if (matrix) {
                retDepDateReq.setWindowAfter(1);
                retDepDateReq.setWindowBefore(1);
            }

            returnFlight.setDepartureDateTime(retDepDateReq);

            returnFlight.setDepartureAirportCode(pageData.getArrivalPort().getCode());
            returnFlight.setArrivalAirportCode(pageData.getDeparturePort().getCode());

            returnFlight.setOriginCountryCode(
                    pageData.getArrivalPort().getCity().getCountry().getCode());
            returnFlight.setDestinationCountryCode(
                    pageData.getDeparturePort().getCity().getCountry().getCode());

            returnFlight.setOriginMultiport(pageData.getArrivalPort().isMultiple());
            returnFlight.setDestinationMultiport(pageData.getDeparturePort().isMultiple());
        }

        ArrayList<THYOriginDestinationInformationReq> flightList = new ArrayList<>();
        flightList.add(req);
        if (returnFlight != null) {
            flightList.add(returnFlight);
        }

        return flightList;
    }

    /**
     * Builds and enqueues the windowed matrix request from the dates the arrow handlers just wrote
     * into pageData; its answer comes back to onResponse(GetAvailabilityMatrixResponse).
     */
    private void sendMatrixRequest() {
        Calendar departureDateCalendar = DateUtil.getCalendarFromDate(pageData.getDepartureDate());
        Calendar returnDateCalendar = DateUtil.getCalendarFromDate(pageData.getReturnDate());


        //Bugünden önce search yapılamaz.
        if (departureDateCalendar == null || departureDateCalendar.compareTo(
                Calendar.getInstance()) <= 0) {
            // A missing or non-future outbound date is replaced with the current moment in the
            // first flight item before the request is built.
            pageData.getFlightItems().get(0).setDepartureDate(Calendar.getInstance().getTime());
        }

        // The return date gets the same clamp, even on a one-way trip, where getAvailableRequest
        // does not read it.
        if (returnDateCalendar == null || returnDateCalendar.compareTo(Calendar.getInstance()) <= 0) {
            pageData.getFlightItems().get(0).setReturnDate(Calendar.getInstance().getTime());
        }

        GetAvailabilityMatrixRequest request = new GetAvailabilityMatrixRequest();
        request.setTapToCancelEnable(true);

        // The matrix request is always sent with spa true, unlike the cell click request, which
        // turns it off in the reissue module.
        boolean isSpa = true;
        request.setSpa(isSpa);

        // A fare family is sent only for international round trips: BUSINESS when business is
        // selected, ECONOMY otherwise.
        if (pageData.getTripType() == TripType.ROUNDTRIP && !pageData.isDomesticFlight()) {
            if (pageData.isBusinessSelected()) {
                request.setFareFamily(FareFamilyType.BUSINESS.getFareType());
            } else {
                request.setFareFamily(FareFamilyType.ECONOMY.getFareType());
            }
        }

        ArrayList<THYOriginDestinationInformationReq> flightList = getAvailableRequest(
                true);

        request.setPassengerTypeList(pageData.getPassengerTypes());
        request.setOriginDestinationInformationList(flightList);
        request.setTripType(pageData.getTripType().getValue());
        request.setDomestic(pageData.isDomesticFlight());

        enqueue(request);
    }

    /**
     * Runs on first display and again after each matrix response, so the layout manager is rebuilt
     * each time the return date count may have changed.
     */
    private void setAdapter() {
        getBinding().rvMatrix.setLayoutManager(
                new GridLayoutManager(getContext(), arrivalDates.size() + 1));
        getBinding().rvMatrix.setAdapter(
                new MatrixRecyclerAdapter(getContext(), departureDates, arrivalDates, matrixList,
                        new MatrixRecyclerAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClicked(THYMatrix matrix) {
                                // The picked cell's dates become the outbound and return dates of
                                // the first flight item, which getAvailableRequest(false) then
                                // reads as exact dates.
                                pageData.getFlightItems()
                                        .get(0)
                                        .setDepartureDate(
                                                matrix.getDepartureDate());
                                pageData.getFlightItems()
                                        .get(0)
                                        .setReturnDate(
                                                matrix.getArrivalDate());

                                GetAvailabilityRequest request = new GetAvailabilityRequest();

                                boolean isReissue = getModuleType() == ModuleType.REISSUE;

                                // Reissue flows send spa false; every other module sends true.
                                request.setSpa(!isReissue);
                                request.setTapToCancelEnable(true);
                                if (pageData.getTripType() == TripType.ROUNDTRIP && !pageData.isDomesticFlight()) {
                                    if (pageData.isBusinessSelected()) {
                                        request.setFareFamily(FareFamilyType.BUSINESS.getFareType());
                                    } else {
                                        request.setFareFamily(FareFamilyType.ECONOMY.getFareType());
                                    }
                                }

                                request.setPassengerTypeList(pageData.getPassengerTypes());
                                request.setOriginDestinationInformationList(
                                        getAvailableRequest(false));
                                request.setTripType(pageData.getTripType().getValue());
                                request.setDomestic(pageData.isDomesticFlight());
                                request.setExtraSeatSelected(pageData.isExtraSeatSelected());

                                // The answer arrives in onResponse(GetAvailabilityResponse), which
                                // may open the results screen.
                                enqueue(request);
                            }
                        }));
    }

    private void setArrivalPrevEnable() {
        // getCompareDates(d, now) counts the days from d to now, so the first date on or before
        // today (>= 0) greys out the button and ends the loop. The button stays clickable only if
        // every date is after today. An empty list leaves it as it was.
        for (Date d : arrivalDates) {
            if (DateUtil.getCompareDates(d, Calendar.getInstance().getTime()) >= 0) {
                getBinding().llArrivalPrev.setClickable(false);
                getBinding().imArrivalPrev.setImageResource(R.drawable.ic_arrow_left_black);
                getBinding().tvArrivalPrev.setTextAppearance(R.style.TextSmall_Bold_Black,
                        FontType.BOLD);
                return;
            } else {
                getBinding().llArrivalPrev.setClickable(true);
                getBinding().imArrivalPrev.setImageResource(
                        R.drawable.rtl_support_ic_arrow_blue_left);
                getBinding().tvArrivalPrev.setTextAppearance(R.style.TextSmall_Bold_Blue,
                        FontType.BOLD);
            }
        }
    }

    /**
     * Missing keys leave the lists null and the flag false; the unchecked casts trust that the
     * stored values are lists of the named types.
     */
    private void setBundleArguments(Bundle bundle) {
        isFlexSearch = bundle.getBoolean(IS_FLEX_SEARCH_TAG, false);
        departureDates = (List<Date>) bundle.getSerializable(DEPARTURE_LIST_TAG);
        arrivalDates = (List<Date>) bundle.getSerializable(ARRIVAL_LIST_TAG);
        matrixList = (List<THYMatrix>) bundle.getSerializable(MATRIX_LIST_TAG);
    }

    private void setDeparturePrevEnable() {
        // This is the same rule as for the return dates. One date on or before today is enough to
        // disable paging back.
        for (Date d : departureDates) {
            if (DateUtil.getCompareDates(d, Calendar.getInstance().getTime()) >= 0) {
                getBinding().llDeparturePrev.setClickable(false);
                getBinding().imDeparturePrev.setImageResource(R.drawable.ic_arrow_black_up);
                getBinding().tvDeparturePrev.setTextAppearance(R.style.TextSmall_Bold_Black,
                        FontType.BOLD);
                return;
            } else {
                getBinding().llDeparturePrev.setClickable(true);
                getBinding().imDeparturePrev.setImageResource(R.drawable.ic_arrow_blue_up);
                getBinding().tvDeparturePrev.setTextAppearance(R.style.TextSmall_Bold_Blue,
                        FontType.BOLD);
            }
        }
    }

    /**
     * Leaves both views untouched when port is null. For a multiport the city view gets the
     * localized All text in brackets appended, even if no city name was set, and the code view
     * shows the city code; otherwise the airport code is shown.
     */
    private void populateAirportInfoForTextView(THYPort port, int cityNameTextViewId,
                                                int airportCodeTextView) {
        TextView cityNameTextView = (TextView) findInToolbar(cityNameTextViewId);
        TextView airportCodeTV = (TextView) findInToolbar(airportCodeTextView);

        if (port != null && !TextUtils.isEmpty(port.getCityName())) {
            cityNameTextView.setText(port.getCityName());
        }

        if (port != null) {
            if (port.isMultiple()) {
                cityNameTextView.append("(" + getStrings(R.string.All) + ")");
                if (port.getCity() != null && !TextUtils.isEmpty(port.getCity().getCityCode())) {
                    airportCodeTV.setText(port.getCity().getCityCode());
                }
            } else if (!TextUtils.isEmpty(port.getCode())) {
                airportCodeTV.setText(port.getCode());
            }
        }


    }

    /**
     * Fills the toolbar from the ports already stored in pageData; the views come from the layout
     * set in getToolbarProperties.
     */
    private void setToolbarTextViews() {
        final THYPort departurePort = pageData.getDeparturePort();
        final THYPort arrivalPort = pageData.getArrivalPort();

        populateAirportInfoForTextView(departurePort, R.id.toolbarBooking_tvDepartureAirportName,
                R.id.toolbarBooking_tvDepartureAirportCode);
        populateAirportInfoForTextView(arrivalPort, R.id.toolbarBooking_tvArrivalAirportName,
                R.id.toolbarBooking_tvArrivalAirportCode);
    }

    public void onClickedArrivalNext() {
        // Return centre moves forward 3 days, the full width of the ±1 return window, so the next
        // request covers the three days that follow; for example centre 10 becomes 13, asking for
        // 12 to 14 instead of 9 to 11.
        Calendar cal = DateUtil.getCalendarFromDate(arrivalDates.get(1));
        //Dönüş tarihi 3 gün ileri alınıyor.
        cal.add(Calendar.DATE, 3);
        pageData.getFlightItems().get(0).setReturnDate(cal.getTime());

        // Keeps the outbound date no later than the new return date: with an outbound centre of 14
        // and a new return of 13, the outbound becomes 13; with 12 it stays 12.
        if (DateUtil.getCalendarFromDate(departureDates.get(2)).compareTo(cal) > 0) {
            pageData.getFlightItems().get(0).setDepartureDate(cal.getTime());
        } else {
            pageData.getFlightItems().get(0).setDepartureDate(departureDates.get(2));
        }

        // After moving forward there is always an earlier range to go back to, so the back arrow
        // is re-enabled here without checking dates.
        getBinding().llArrivalPrev.setClickable(true);
        getBinding().imArrivalPrev.setImageResource(R.drawable.rtl_support_ic_arrow_blue_left);
        getBinding().tvArrivalPrev.setTextAppearance(R.style.TextSmall_Bold_Blue, FontType.BOLD);
        // Unlike the other arrow handlers, this one reads index 1 and 2 without size or null
        // checks, so it needs at least two return dates and three outbound dates.
        sendMatrixRequest();
    }

    public void onClickedArrivalPrev() {
        // Falls back to now when the return list is too short or its centre date is null, and
        // likewise for the outbound centre below.
        Calendar arrivalDateCalendar = Calendar.getInstance();
        if (!CollectionUtil.isNullOrEmpty(arrivalDates)
                && arrivalDates.size() > 1
                && arrivalDates.get(1) != null
                && DateUtil.getCalendarFromDate(arrivalDates.get(1)) != null) {
            arrivalDateCalendar = DateUtil.getCalendarFromDate(arrivalDates.get(1));
        }

        Calendar departureDateCalendar = Calendar.getInstance();
        if (!CollectionUtil.isNullOrEmpty(departureDates)
                && departureDates.size() > 2
                && departureDates.get(2) != null
                && DateUtil.getCalendarFromDate(departureDates.get(2)) != null) {
            departureDateCalendar = DateUtil.getCalendarFromDate(departureDates.get(2));
        }

        // Moves the return range back by its 3 day width.
        arrivalDateCalendar.add(Calendar.DATE, -3);

        if (pageData != null
                && !CollectionUtil.isNullOrEmpty(pageData.getFlightItems())
                && pageData.getFlightItems().get(0) != null
                && departureDateCalendar != null) {
            pageData.getFlightItems().get(0).setReturnDate(arrivalDateCalendar.getTime());

            // The outbound date is capped at the new return date: an outbound centre of 12 with a
            // new return of 10 becomes 10, while 9 stays 9. sendMatrixRequest later lifts a past
            // date to now.
            pageData.getFlightItems().get(0)
                    .setDepartureDate(departureDateCalendar.
                            compareTo(arrivalDateCalendar) > 0
                            ? arrivalDateCalendar.getTime()
                            : departureDateCalendar.getTime());
        }

        sendMatrixRequest();
    }

    public void onClickedDepartureNext() {
        // Same fallbacks to now as in onClickedArrivalPrev when the centres are missing.
        Calendar departureDateCalendar = Calendar.getInstance();
        if (!CollectionUtil.isNullOrEmpty(departureDates) && departureDates.size() > 2
                && departureDates.get(2) != null
                && DateUtil.getCalendarFromDate(departureDates.get(2)) != null) {
            departureDateCalendar = DateUtil.getCalendarFromDate(departureDates.get(2));
        }
        Calendar arrivalDateCalendar = Calendar.getInstance();
        if (!CollectionUtil.isNullOrEmpty(arrivalDates) && arrivalDates.size() > 1
                && arrivalDates.get(1) != null
                && DateUtil.getCalendarFromDate(arrivalDates.get(1)) != null) {
            arrivalDateCalendar = DateUtil.getCalendarFromDate(arrivalDates.get(1));
        }

        // Moves the outbound range forward by its 5 day width; centre 10 becomes 15, so the
        // request asks for 13 to 17 instead of 8 to 12.
        departureDateCalendar.add(Calendar.DATE, 5);

        if (pageData != null
                && !CollectionUtil.isNullOrEmpty(pageData.getFlightItems())
                && pageData.getFlightItems().get(0) != null
                && arrivalDateCalendar != null) {
            pageData.getFlightItems().get(0).setDepartureDate(departureDateCalendar.getTime());

            // The return date becomes the later of the new outbound date and the old return
            // centre, so it never falls before the outbound.
            pageData.getFlightItems().get(0)
                    .setReturnDate(departureDateCalendar.
                            compareTo(arrivalDateCalendar) > 0
                            ? departureDateCalendar.getTime()
                            : arrivalDateCalendar.getTime());
        }

        getBinding().llDeparturePrev.setClickable(true);
        getBinding().imDeparturePrev.setImageResource(R.drawable.ic_arrow_blue_up);
        getBinding().tvDeparturePrev.setTextAppearance(R.style.TextSmall_Bold_Blue, FontType.BOLD);

        sendMatrixRequest();
    }

    /**
     * Reads index 2 and, further down, index 1 of the lists without checks, so it needs at least
     * three outbound dates and two return dates.
     */
    public void onClickedDeparturePrev() {
        Calendar cal = DateUtil.getCalendarFromDate(departureDates.get(2));
        cal.add(Calendar.DATE, -5);

        // If going back 5 days reaches now or earlier, the centre is set to midnight two days
        // ahead, so the ±2 window starts today. For example, on the 10th a centre of 13 gives 8,
        // which is replaced by the 12th, asking for the 10th to the 14th.
        if (cal.compareTo(Calendar.getInstance()) <= 0) {
            cal = Calendar.getInstance();
            cal.add(Calendar.DATE, 2); // Geçmiş tarihe gidilemez, bugünden 2 gün sonrası alınıyor.
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
        }

        // A negative comparison of the new outbound centre with the current return date greys out
        // the back arrow before the dates are written.
        if (DateUtil.getCompareDates(cal.getTime(),
                pageData.getFlightItems().get(0).getReturnDate()) < 0) {
            getBinding().llDeparturePrev.setClickable(false);
            getBinding().imDeparturePrev.setImageResource(R.drawable.ic_arrow_black_up);
            getBinding().tvDeparturePrev.setTextAppearance(R.style.TextSmall_Bold_Black,
                    FontType.BOLD);
        }

        pageData.getFlightItems().get(0).setDepartureDate(cal.getTime());

        // The return date becomes the later of the new outbound date and the current return
        // centre.
        if (cal.compareTo(DateUtil.getCalendarFromDate(arrivalDates.get(1))) > 0) {
            pageData.getFlightItems().get(0).setReturnDate(cal.getTime());
        } else {
            pageData.getFlightItems().get(0).setReturnDate(arrivalDates.get(1));
        }

        sendMatrixRequest();
    }

    @Subscribe
    public void onResponse(final GetAvailabilityResponse response) {
        // A missing response or availability info shows a generic warning and leaves this screen
        // open, still registered on the bus.
        if (response == null || response.getAvailabilityInfo() == null) {
            DialogUtils.showMessageDialogWithButtons(getContext(),
                    Strings.getString(R.string.Warning),
                    Strings.getString(R.string.error_something_wrong),
                    Strings.getString(R.string.Ok), Strings.getString(R.string.Cancel),
                    new DGBase.OnDialogListener() {
                        @Override
                        public void onPositiveClicked() {
                            super.onPositiveClicked();
                        }
                    });
            return;
        }

        // This may show a not-found dialog. When it does, processing and navigation stop here.
        if (isShowErrorFlightMatrix(response)) {
            return;
        }

        // Session values from the answer are stored in pageData before navigation, so the
        // following screens see them.
        THYAvailabilityInfo availabilityInfo = response.getAvailabilityInfo();

        // The domestic flag is overwritten from the response, and that new value picks the target
        // screen below.
        pageData.setDomesticFlight(availabilityInfo.isDomestic());
        pageData.setJsessionId(availabilityInfo.getjSessionId());
        pageData.setPageTicket(availabilityInfo.getPageTicket());
        pageData.setEcoFlyPrimeFlyComparingPopupActive(
                availabilityInfo.isEcoFlyPrimeFlyComparingPopupActive());

        ArrayList<THYOriginDestinationInformation> originDestinationInformationList =
                availabilityInfo.getOriginDestinationInformations();

        // With no legs returned the method stops without a message.
        if (originDestinationInformationList == null
                || originDestinationInformationList.isEmpty()) {
            return;
        }

        THYOriginDestinationInformation departureFlight =
                originDestinationInformationList.get(0);
        THYOriginDestinationInformation returnFlight = null;

        // A second leg, when present, is passed on as the return flight; otherwise null goes to
        // the next screen.
        if (originDestinationInformationList.size() > 1) {
            returnFlight = originDestinationInformationList.get(1);
        }

        GA4Util.setTableToListingType();
        // Unregisters before showing the next screen, so later availability events sent while it
        // is in front are not handled here; onResume registers again on return.
        unregister();


        if (pageData.isDomesticFlight()) {
            showFragment(
                    FRDomesticFlightSearch.newInstance(false, departureFlight,
                            returnFlight, response.getAvailabilityInfo().getPassengerTypeFareMessage()),
                    "FRFlightSearch");
        } else {
            showFragment(
                    FRInternationalFlightSearch.newInstance(response, false,
                            departureFlight, returnFlight),
                    "FRFlightSearch");
        }

    }

    /**
     * Returns true only when the Utils check flags the first leg list and the response has a
     * not-found message, which is then shown. When the check flags it but there is no message,
     * this returns false and onResponse goes on. Null input also returns false, leaving
     * onResponse's own null handling in charge.
     */
    public boolean isShowErrorFlightMatrix(GetAvailabilityResponse response) {
        if (response == null || response.getAvailabilityInfo() == null) {
            return false;
        }

        if (Utils.isShowErrorForAvailabilityResponse(0,
                response.getAvailabilityInfo().getOriginDestinationInformations())) {
            if (response.getAvailabilityInfo().getFlightNotFoundMessage() != null) {
                DialogUtils.showMessageDialogWithButtons(getContext(),
                        Strings.getString(R.string.Warning),
                        response.getAvailabilityInfo().getFlightNotFoundMessage(),
                        Strings.getString(R.string.Ok), Strings.getString(R.string.Cancel),
                        new DGBase.OnDialogListener() {
                            @Override
                            public void onPositiveClicked() {
                                super.onPositiveClicked();
                            }
                        });
                return true;
            }
        }
        return false;
    }

    @Subscribe
    public void onResponse(final GetAvailabilityMatrixResponse response) {
        // Any null part of the matrix leaves the current lists and grid as they were.
        if (response == null) {
            return;
        }

        THYMatrixInfo info = response.getFlightMatrixInfo();

        if (info == null
                || info.getArrivalDateList() == null
                || info.getDepartureDateList() == null
                || info.getDailyOfferList() == null) {
            return;
        }

        // New lists replace the old ones entirely, then the back arrows are re-evaluated and the
        // grid is rebuilt against them.
        departureDates = info.getDepartureDateList();
        arrivalDates = info.getArrivalDateList();
        matrixList = info.getDailyOfferList();

        setDeparturePrevEnable();
        setArrivalPrevEnable();
        setAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        register();
    }

    public void unregister() {
        BusProvider.unregister(this);
    }

    public void register() {
        BusProvider.register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_booking_flight_matrix;
    }
}
