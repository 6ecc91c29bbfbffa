/*
 * Lets the user search flight status by route: they pick departure and arrival ports and a date,
 * and a search event then sends a by-city flight request. Tapping the From or To row records which
 * side is being edited in isFromClicked, animates that row's underline and then opens
 * FRAirportSelection. The chosen port returns through onCitySelected, which fills whichever side
 * was recorded. On EventRoute both ports must be set. A successful response is stored in the page
 * data and opens FRStatusList, otherwise an inline error message is shown. The ports and the date
 * are kept in fields and drawn again in onViewCreated when the view is rebuilt.
 */
package com.weltatix.mobile.ui.flightstatus;

import android.animation.Animator;
import android.os.Bundle;
import android.view.View;

import com.squareup.otto.Subscribe;
import com.squareup.timessquare.CalendarPickerView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BindableBaseFragment;
import com.weltatix.mobile.databinding.FrFlightstatusRouteBinding;
import com.weltatix.mobile.network.requests.GetFlightsByCityRequest;
import com.weltatix.mobile.network.responses.GetFlightStatusByCityResponse;
import com.weltatix.mobile.network.responses.model.THYCityFlightInfo;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.ui.common.FRAirportSelection;
import com.weltatix.mobile.ui.flightstatus.util.model.EventRoute;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.TAnimatiorListener;
import com.weltatix.mobile.util.TypeFaces;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.enums.AnimationType;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.util.fragment.FragmentFactory;
import com.weltatix.mobile.util.fragment.ToolbarProperties;

import java.util.Calendar;
import java.util.Date;

public class FRRoute extends BindableBaseFragment<FrFlightstatusRouteBinding> implements View.OnClickListener {

    /**
     * Starts as the current moment, so a search made without touching the calendar uses today's
     * date.
     */
    private Calendar selectedDateCalendar = Calendar.getInstance();
    private THYPort selectedFrom;
    private THYPort selectedTo;
    /**
     * Tells which side the next airport choice fills. The click handlers set it before the
     * selection screen opens, and onCitySelected and showAirportSelection read it afterwards.
     */
    private boolean isFromClicked = false;

    public static FRRoute newInstance() {
        FRRoute fragment = new FRRoute();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_flightstatus_route;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties properties = super.getToolbarProperties();
        properties.setIconType(ToolbarProperties.IconType.MENU);
        properties.setColor(ToolbarProperties.ToolbarColor.BLACK_NORMAL_CANCEL);
        properties.setActionType(ToolbarProperties.ActionType.CANCEL);
        return properties;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //For invisible line on X axes
        //for animation
        getBinding().frRouteViDeparture.setScaleX(0f);
        getBinding().frRouteViArrival.setScaleX(0f);
        setListeners();

        String[] arrayString = getResources().getStringArray(R.array.before_after_dates);
        String[] arrayStrings = new String[arrayString.length];
        for (int i = 0; i < arrayString.length; i++) {
            arrayStrings[i] = String.valueOf(Strings.getString(arrayString[i]));
        }

        // Ports chosen before the view was rebuilt are written back into the labels here.
        if (selectedFrom != null) {
            setFromText();
        }
        if (selectedTo != null) {
            setToText();
        }

        //-30 for past and +31 for future
        Calendar maximumCalendarDay = Calendar.getInstance();
        // maximumCalendarDay holds the date 30 days back and is passed as the picker's start.
        // minimumCalendarDay holds the date 31 days ahead and is passed as its end.
        maximumCalendarDay.add(Calendar.DAY_OF_YEAR, -30);
        Calendar minimumCalendarDay = Calendar.getInstance();
        minimumCalendarDay.add(Calendar.DAY_OF_YEAR, +31);




        getBinding().frRouteCalendarPickerView
                .init(maximumCalendarDay.getTime(), minimumCalendarDay.getTime(), DateUtil.getDefaultLocaleArabicAsAr())
                .inMode(CalendarPickerView.SelectionMode.SINGLE);
        getBinding().frRouteCalendarPickerView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                // A new Calendar is created for each pick rather than changing the old one, and
                // the date view is updated to match.
                selectedDateCalendar = Calendar.getInstance();
                selectedDateCalendar.setTime(date);
                getBinding().frFlightRouteFdvDate.setCalendar(selectedDateCalendar);

            }

            @Override
            public void onDateUnselected(Date date) {

            }
        });

        getBinding().frRouteCalendarPickerView.setTypeface(TypeFaces.getFont(getContext(), FontType.LIGHT));
        getBinding().frRouteCalendarPickerView.setTitleTypeface(TypeFaces.getFont(getContext(), FontType.BOLD));

        // Shows the kept date both in the date view and as the picker's selection, so a rebuilt
        // view shows the user's earlier choice.
        if (selectedDateCalendar != null && selectedDateCalendar.getTime() != null) {
            getBinding().frFlightRouteFdvDate.setCalendar(selectedDateCalendar);
            getBinding().frRouteCalendarPickerView.selectDate(selectedDateCalendar.getTime());
        }
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the binding's fields. A view that matches none of
        // them does nothing.
        if (view == getBinding().frRouteLlFrom) {
            onClickedFrom();
        } else if (view == getBinding().frRouteLlDateRoot) {
            onClickedDateRoot();
        } else if (view == getBinding().frRouteLlImage) {
            onClickedPortChange();
        } else if (view == getBinding().frRouteLlTo) {
            onClickedTo();
        }
    }

    private void setListeners() {
        getBinding().frRouteLlFrom.setOnClickListener(this);
        getBinding().frRouteLlDateRoot.setOnClickListener(this);
        getBinding().frRouteLlImage.setOnClickListener(this);
        getBinding().frRouteLlTo.setOnClickListener(this);
    }

    private void animateBottomLine(final View line) {
        // The underline grows to full width in 200 ms. Only when that animation ends does the
        // airport selection open, and 500 ms later the line shrinks back to zero so the next tap
        // can animate it again.
        line.animate().scaleX(1).setDuration(200).setListener(new TAnimatiorListener() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                showAirportSelection();
                line.postDelayed(() -> line.setScaleX(0), 500);
            }
        });

    }

    private void setFromText() {
        // For a port that stands for several airports the city code is shown, otherwise the
        // airport code is shown.
        getBinding().frRouteTvFromCity.setText(selectedFrom.isMultiple() ? selectedFrom.getCity().getCityCode() : selectedFrom.getCode());
        getBinding().frRouteTvFromBottomCountry.setText(selectedFrom.getName());

        getBinding().frRouteTvFrom.setTextAppearance(getActivity(), R.style.TextXSmall);
        getBinding().frRouteTvFromCity.setTextAppearance(R.style.TextXLarge, FontType.EXTRA_BOLD);
        getBinding().frRouteTvFromBottomCountry.setTextAppearance(R.style.TextXXSmall, FontType.EXTRA_BOLD);
    }

    private void setToText() {
        getBinding().frRouteTvToCity.setText(selectedTo.isMultiple() ? selectedTo.getCity().getCityCode() : selectedTo.getCode());
        getBinding().frRouteTvToBottomCountry.setText(selectedTo.getName());

        getBinding().frRouteTvTo.setTextAppearance(getActivity(), R.style.TextXSmall);
        getBinding().frRouteTvToCity.setTextAppearance(R.style.TextXLarge, FontType.EXTRA_BOLD);
        getBinding().frRouteTvToBottomCountry.setTextAppearance(R.style.TextXXSmall, FontType.EXTRA_BOLD);
    }

    private void showAirportSelection() {
        // The port from the other side is passed: editing From sends selectedTo, and editing To
        // sends selectedFrom. isFrom tells the selection screen which side is being edited.
        THYPort portEntity = isFromClicked ? selectedTo : selectedFrom;
        boolean isFrom = isFromClicked;
        showFragment(new FragmentFactory.Builder<>(FRAirportSelection.newInstance(true, portEntity, isFrom, true))
                .setAnimation(AnimationType.ENTER_FROM_BOTTOM).build());
    }

    @Subscribe()
    public void onCitySelected(THYPort cityPortList) {
        // The plane icon is switched on every selection, whichever side receives the port.
        getBinding().frRouteIcPlane.setImageResource(R.drawable.rtl_support_ic_plane_white_right);
        // The side to fill depends on isFromClicked as the last From or To tap left it.
        if (isFromClicked) {
            selectedFrom = cityPortList;
            setFromText();
        } else {
            selectedTo = cityPortList;
            setToText();
        }
    }

    public void onClickedFrom() {
        isFromClicked = true;
        getBinding().frRouteErrorMessage.setVisibility(View.GONE);
        animateBottomLine(getBinding().frRouteViDeparture);
    }

    public void onClickedDateRoot() {
        // Each tap on the date row toggles the calendar between shown and gone.
        if (getBinding().frRouteCalendarPickerView.getVisibility() == View.GONE) {
            getBinding().frRouteCalendarPickerView.setVisibility(View.VISIBLE);
        } else {
            getBinding().frRouteCalendarPickerView.setVisibility(View.GONE);
        }
    }

    public void onClickedPortChange() {
        // The swap happens only when both ports are set. Each port is deep-cloned while swapping,
        // and both labels are then redrawn.
        if (selectedFrom != null && selectedTo != null) {
            THYPort tempPort = Utils.deepClone(selectedFrom);
            selectedFrom = Utils.deepClone(selectedTo);
            selectedTo = Utils.deepClone(tempPort);

            setFromText();
            setToText();
        }
    }

    public void onClickedTo() {
        isFromClicked = false;
        getBinding().frRouteErrorMessage.setVisibility(View.GONE);
        animateBottomLine(getBinding().frRouteViArrival);
    }

    @Subscribe
    public void onEvent(EventRoute eventRoute) {

        // From is checked before To, so each event shows at most one toast and sends no request
        // until both ports are set.
        if (selectedFrom == null) {
            DialogUtils.showToast(getContext(), getStrings(R.string.FlightStatusAlertFromCityNotSelected));

        } else if (selectedTo == null) {
            DialogUtils.showToast(getContext(), getStrings(R.string.FlightStatusAlertToCityNotSelected));

        } else {

            GetFlightsByCityRequest request = new GetFlightsByCityRequest();
            request.setDepartureCityCode(selectedFrom.getCode());
            request.setArrivalCityCode(selectedTo.getCode());
            // The date is sent in day-month-year order with dashes, following the dd-MM-yyyy
            // pattern.
            request.setDate(DateUtil.dateToStringAsEn(selectedDateCalendar.getTime(), "dd-MM-yyyy"));
            enqueue(request);
        }
    }

    @Subscribe
    public void onResponse(GetFlightStatusByCityResponse response) {
        // A null response, or one without city flights, shows the inline error message, which the
        // next From or To tap hides again. On success the flights are stored in the page data,
        // cast to PageDataFlightStatus, before FRStatusList opens with the status text, a
        // selected-date label and both ports' codes and names.
        if (response != null && response.getCityFlights() != null) {
            THYCityFlightInfo cityFlightInfo = response.getCityFlights();
            ((PageDataFlightStatus) getPageData()).setFlightStatus(cityFlightInfo.getCityFlights());
            showFragment(FRStatusList.newInstance(response.getStatusDesc(),
                    Strings.getString(R.string.FlightStatusSelectedDate) + " : "
                            + DateUtil.getDateWithoutTimeWithDot(selectedDateCalendar.getTime()),
                    selectedFrom.getCode(), selectedFrom.getName(),
                    selectedTo.getCode(), selectedTo.getName()
            ));
        } else {
            getBinding().frRouteErrorMessage.setVisibility(View.VISIBLE);
        }

    }
}
