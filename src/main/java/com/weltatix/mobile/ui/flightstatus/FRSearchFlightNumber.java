/*
 * Runs a flight status search by flight number and opens the detail page for the flights that come
 * back. The user types digits after a fixed "TK" label, picks a date in a calendar that tapping
 * the date row shows or hides, and a posted EventFlightNumber sends the request. When the view is
 * created, a search can also run on its own, either for the closest tracked flight (widget flag)
 * or for a flight code and date passed in the arguments; each argument is cleared once used. All
 * of these paths set selectedDateCalendar, and onResponse later hands that calendar to
 * FRFlightDetail.
 */
package com.weltatix.mobile.ui.flightstatus;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.squareup.timessquare.CalendarPickerView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseFragment;
import com.weltatix.mobile.network.WidgetFlightModel;
import com.weltatix.mobile.network.requests.GetFlightStatusByFlightNumberRequest;
import com.weltatix.mobile.network.requests.model.THYGetByNumberRequestFlightListItem;
import com.weltatix.mobile.network.responses.GetFlightStatusByFlightNumberResponse;
import com.weltatix.mobile.network.responses.model.THYFlightCode;
import com.weltatix.mobile.ui.flightstatus.util.model.EventFlightNumber;
import com.weltatix.mobile.ui.flightstatus.util.model.FlightDetailSettings;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.ReissueRequestUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.TypeFaces;
import com.weltatix.mobile.util.WidgetUtils;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class FRSearchFlightNumber extends BaseFragment {
    /**
     * Argument key for the widget flag; onViewCreated reads it and resets it.
     */
    private static String FROM_WIDGET = "FROM_WIDGET";
    @BindView(R.id.frFlightNumber_etFlightNumber)
    public EditText etFlightNumber;
    @BindView(R.id.frFlightNumber_tvDateLabel)
    public TextView tvDateLabel;
    @BindView(R.id.frFlightNumber_tvFlightCode)
    public TTextView tvFlightCode;
    @BindView(R.id.frFlightNumber_dateRoot)
    public RelativeLayout rlDateRoot;
    @BindView(R.id.frFlightNumber_fdvDate)
    public TFlightDateView fdvDate;
    @BindView(R.id.frFlightNumber_calendarPickerView)
    public CalendarPickerView calendarPickerView;
    /**
     * The date used for searches and handed to the detail page. It starts at the current time.
     * Automatic searches set it in place, the picker listener replaces it, and onEvent moves it to
     * midnight.
     */
    private Calendar selectedDateCalendar = Calendar.getInstance();
    private int selectedDatePosition = -1;
    /**
     * Written only by onEvent, with the last non-empty number that was searched.
     */
    private String flightNumber;

    /**
     * The flag is unboxed into Bundle.putBoolean, so a null isFromWidget throws a
     * NullPointerException.
     */
    public static FRSearchFlightNumber newInstance(Boolean isFromWidget) {
        FRSearchFlightNumber frSearchFlightNumber = new FRSearchFlightNumber();
        Bundle bundle = new Bundle();
        bundle.putBoolean(FROM_WIDGET, isFromWidget);
        frSearchFlightNumber.setArguments(bundle);

        return frSearchFlightNumber;
    }

    /**
     * Uses the same flight and date keys as the deep-link factory and adds the manage-booking
     * flag, which onResponse forwards to FRFlightDetail.
     */
    public static FRSearchFlightNumber newManageBookingInstance(String flightNumber,
                                                                String departureDate,
                                                                Boolean isFromManageBooking) {

        FRSearchFlightNumber frSearchFlightNumber = new FRSearchFlightNumber();
        Bundle bundle = new Bundle();

        bundle.putString("keyDeepLinkFlightNo", flightNumber);
        bundle.putString("keyDeepLinkDepartureDate", departureDate);
        bundle.putBoolean("bundleTagFromManageBooking", isFromManageBooking);
        frSearchFlightNumber.setArguments(bundle);

        return frSearchFlightNumber;
    }

    /**
     * No manage-booking flag is stored, so onResponse passes false for it.
     */
    public static FRSearchFlightNumber newInstanceFromDeeplink(String flightNumber, String departureDate) {

        FRSearchFlightNumber frSearchFlightNumber = new FRSearchFlightNumber();

        Bundle bundle = new Bundle();
        bundle.putString("keyDeepLinkFlightNo", flightNumber);
        bundle.putString("keyDeepLinkDepartureDate", departureDate);
        frSearchFlightNumber.setArguments(bundle);

        return frSearchFlightNumber;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_flightstatus_flightnumber;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties properties = super.getToolbarProperties();

        properties.setIconType(ToolbarProperties.IconType.MENU);
        properties.setColor(ToolbarProperties.ToolbarColor.BLACK_NORMAL_CANCEL);
        properties.setActionType(ToolbarProperties.ActionType.CANCEL);

        return properties;
    }

    /**
     * Sends a request only when WidgetUtils returns both a closest tracked flight that has a
     * departure date and a prebuilt request; otherwise nothing happens. The flight number field is
     * not filled here, but the date view and selectedDateCalendar move to the departure date.
     */
    public void sendGetFlightStatusByFlightNumberRequest() {

        GetFlightStatusByFlightNumberRequest request = WidgetUtils.Companion.getFlightDetailRequest(requireContext());
        WidgetFlightModel flightModel = WidgetUtils.Companion.getClosestTrackedFlight(requireContext());

        if (flightModel != null && flightModel.getDepartureDate() != null) {

            if (request != null) {
                selectedDateCalendar.setTime(flightModel.getDepartureDate());
                fdvDate.setCalendar(selectedDateCalendar);
                // Same source tag that onEvent sets on its hand-built request.
                request.setRequestFrom("SMARTMOBILE");
                enqueue(request);
            }
        }
    }

    /**
     * flightCode holds a two-letter prefix and the number, e.g. "TK1234". The field shows "1234"
     * and "TK1234" is sent; at most six characters are used. A null argument returns without
     * doing anything.
     */
    public void sendGetFlightStatusByFlightNumberRequest(String flightCode, String date) {

        if (flightCode == null || date == null)
            return;

        // Picks the parse format from the last dash-separated part. "05-03-24" splits into three
        // parts and ends in a two-character year, so it is read as dd-MM-yy. "05-03-2024" ends in
        // four characters, so it goes to DateUtil's default parser.
        String[] split = date.split("-");

        if (split.length > 2 && split[split.length-1].length() == 2) {
            selectedDateCalendar.setTime(DateUtil.getCalendarFromDate(date, "dd-MM-yy").getTime());
        } else {
            selectedDateCalendar.setTime(DateUtil.getCalendarFromDate(date).getTime());
        }

        fdvDate.setCalendar(selectedDateCalendar);

        // A code shorter than two characters makes substring throw, because the begin index 2
        // exceeds the end. A code of exactly two characters leaves the field empty.
        etFlightNumber.setText(flightCode.substring(2, Math.min(6, flightCode.length())));

        GetFlightStatusByFlightNumberRequest request =
                ReissueRequestUtil.Companion.getByNumberRequest(
                        flightCode.substring(0, Math.min(6, flightCode.length())),
                        DateUtil.dateToStringAsEn(selectedDateCalendar.getTime(), "dd-MM-yyyy"));

        enqueue(request);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only a display label; onEvent hard-codes the same "TK" airline code.
        tvFlightCode.setText("TK" + " ");

        String[] before_after_dates = getResources().getStringArray(R.array.before_after_dates);
        String[] dates = new String[before_after_dates.length];

        for (int i = 0; i < before_after_dates.length; i++) {
            dates[i] = String.valueOf(Strings.getString(before_after_dates[i]));
        }

        // Runs before the deep-link branch, so arguments holding both trigger two requests. The
        // flag is reset so that creating the view again does not repeat the search.
        if (getArguments().getBoolean(FROM_WIDGET, false)) {
            sendGetFlightStatusByFlightNumberRequest();
            getArguments().putBoolean(FROM_WIDGET, false);
        }

        // Both keys must be present. They are nulled after the search so it does not run again
        // when the view is recreated.
        if (getArguments().getString("keyDeepLinkFlightNo") != null &&
                getArguments().getString("keyDeepLinkDepartureDate") != null) {
            String flightNumber = getArguments().getString("keyDeepLinkFlightNo");
            String departureDate = getArguments().getString("keyDeepLinkDepartureDate");

            sendGetFlightStatusByFlightNumberRequest(flightNumber, departureDate);

            getArguments().putString("keyDeepLinkFlightNo", null);
            getArguments().putString("keyDeepLinkDepartureDate", null);
        }


        // The picker window runs from 30 days before now to 31 days after now, whatever the
        // variable names say.
        Calendar tomorrowWith = Calendar.getInstance();
        tomorrowWith.add(Calendar.DAY_OF_YEAR, -30);

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 31);

        // The picker is bound as optional, so this setup is skipped when the layout has no picker.
        if (calendarPickerView != null) {
            calendarPickerView.init(tomorrowWith.getTime(), tomorrow.getTime(), DateUtil.getDefaultLocaleArabicAsAr())
                    .inMode(CalendarPickerView.SelectionMode.SINGLE);

            calendarPickerView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
                @Override
                public void onDateSelected(Date date) {
                    // A fresh Calendar replaces the shared one. onEvent and onResponse then use
                    // the picked date.
                    selectedDateCalendar = Calendar.getInstance();
                    selectedDateCalendar.setTime(date);
                    fdvDate.setCalendar(selectedDateCalendar);
                }

                @Override
                public void onDateUnselected(Date date) {
                }
            });
            calendarPickerView.setTypeface(TypeFaces.getFont(getContext(), FontType.LIGHT));
            calendarPickerView.setTitleTypeface(TypeFaces.getFont(getContext(), FontType.BOLD));

            // Preselects the date set by an automatic search above, or the current time if none
            // ran, when that date lies inside the picker window.
            if (selectedDateCalendar != null && selectedDateCalendar.getTime() != null) {
                fdvDate.setCalendar(selectedDateCalendar);
                try {
                    calendarPickerView.selectDate(selectedDateCalendar.getTime());
                } catch (IllegalArgumentException e) {
                    // The date is outside the picker window; nothing is preselected.
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Puts the cursor after any text that was filled in before the fragment started, such as a
        // deep-linked number.
        if (etFlightNumber.getText().length() != 0) {
            etFlightNumber.setSelection(etFlightNumber.getText().length());
        }
    }

    @OnClick(R.id.frFlightNumber_dateRoot)
    public void onClickedDate() {
        // Reached through the debounced click listener that the binding class attaches to the date
        // row.
        if (calendarPickerView.getVisibility() == View.GONE) {
            calendarPickerView.setVisibility(View.VISIBLE);
        } else {
            calendarPickerView.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEvent(EventFlightNumber event) {

        if (etFlightNumber.getText().length() > 0) {
            THYGetByNumberRequestFlightListItem itemRequest = new THYGetByNumberRequestFlightListItem();
            itemRequest.setFlightCode(new THYFlightCode("TK", etFlightNumber.getText().toString()));
            DateUtil.setToMidnight(selectedDateCalendar);
            itemRequest.setFlightDate(DateUtil.getFormatedDateTime(selectedDateCalendar));

            ArrayList<THYGetByNumberRequestFlightListItem> requestItemList = new ArrayList<>();
            requestItemList.add(itemRequest);
            GetFlightStatusByFlightNumberRequest request = new GetFlightStatusByFlightNumberRequest();
            request.setFlightList(requestItemList);
            request.setRequestFrom("SMARTMOBILE");

            enqueue(request);

            // Writes the same number back into the field; the lines after it move the cursor back
            // to the end.
            etFlightNumber.setText(itemRequest.getFlightCode().getFlightNumber());

            if (etFlightNumber.getText().length() != 0) {
                etFlightNumber.setSelection(etFlightNumber.getText().length());
            }

            if (!TextUtils.isEmpty(etFlightNumber.getText().toString())) {
                flightNumber = etFlightNumber.getText().toString();
            }
        } else {
            DialogUtils.showToast(getContext(), Strings.getString(R.string.FlightStatusAlertFlightNoEmpty));
        }
    }

    @Subscribe
    public void onResponse(GetFlightStatusByFlightNumberResponse response) {
        if (isPageShowing()) {
            if (response != null && response.getResponseInfo() != null &&
                    response.getResponseInfo().getFlightList() != null &&
                    !response.getResponseInfo().getFlightList().isEmpty()) {

                FlightDetailSettings settings = new FlightDetailSettings(true, null,
                        response.getResponseInfo().getFlightList());
                // The detail page gets the selected search date rather than a date read from the
                // response, together with the manage-booking flag (false when absent).
                showFragment(FRFlightDetail.Companion.newInstance(settings, selectedDateCalendar,
                                             getArguments().getBoolean("bundleTagFromManageBooking", false)));
            }
        }
    }
}
