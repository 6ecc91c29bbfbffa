/*
 * A panel that compares a flight's original option with its replacement. The constructor stores
 * both options. init then inflates the layout, shows the original route after it passes through
 * ReissueUtil.getUpdatedOption, and shows its first departure date. It then either fills the
 * new-flight section or, when no replacement was given, shows the select-flight prompt.
 * setSelected later puts a chosen replacement in place and hides the prompt.
 */
package com.weltatix.mobile.ui.reissue.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.ReissueUtil;
import com.weltatix.mobile.widget.TFlightDirectionView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

import java.util.Calendar;

public class CVChangedFlightItem extends LinearLayout {

    /**
     * Must be non-null and have at least one segment, because init reads its first departure date.
     */
    private final THYOriginDestinationOption initialOption;
    /**
     * May be null at construction; it is replaced on each call to setSelected.
     */
    private THYOriginDestinationOption selectedOption;
    private LinearLayout llSelectFlight, llNewFlight;
    private TFlightDirectionView tSelectedDirection;
    private TFlightDateView tSelectedDateView;
    private View viChangingFlight;

    public CVChangedFlightItem(Context context, THYOriginDestinationOption initialOption, THYOriginDestinationOption selectedOption) {
        super(context);
        this.initialOption = initialOption;
        this.selectedOption = selectedOption;
        init(context);
    }

    /**
     * Runs from the constructor only after both option fields are assigned, because it reads them.
     */
    public void init(Context context) {
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = li.inflate(R.layout.cv_reissue_changed_flight_item, this);

        llNewFlight = view.findViewById(R.id.frChangeFlight_llNewFlight);
        llSelectFlight = view.findViewById(R.id.frChangeFlight_llSelectFlight);
        viChangingFlight = view.findViewById(R.id.frChangeFlight_viChangingFlight);

        TFlightDateView tInitialDateView = view.findViewById(R.id.frChangeFlight_fdvInitial);
        tSelectedDateView = view.findViewById(R.id.frChangeFlight_fdvSelectedDate);
        TFlightDirectionView tInitialDirection = view.findViewById(R.id.frChangeFlight_TInitialFlightDirectionView);
        tSelectedDirection = view.findViewById(R.id.frChangeFlight_TFlightDirectionView);

        tInitialDirection.setFlights(ReissueUtil.Companion.getUpdatedOption(initialOption));
        Calendar calInitial = Calendar.getInstance();
        // The date string is split on '-' and read as day, month and year. The month is reduced by
        // one for Calendar's zero-based months, and the time of day keeps the current time.
        String[] departureDate = DateUtil.getDateWithoutTime(initialOption.getFlightSegments().get(0).getDepartureDate()).split("-");
        calInitial.set(Calendar.YEAR, Integer.parseInt(departureDate[2]));
        calInitial.set(Calendar.MONTH, Integer.parseInt(departureDate[1]) - 1);
        calInitial.set(Calendar.DAY_OF_MONTH, Integer.parseInt(departureDate[0]));
        tInitialDateView.setCalendar(calInitial);

        if (selectedOption != null) {
            setSelected(selectedOption);
        } else {
            llNewFlight.setVisibility(GONE);
            llSelectFlight.setVisibility(VISIBLE);
            viChangingFlight.setVisibility(VISIBLE);
        }
    }

    /**
     * The flight must be non-null and have at least one segment. It is shown as given, without the
     * getUpdatedOption step used for the original route.
     */
    public void setSelected(THYOriginDestinationOption flight) {
        llNewFlight.setVisibility(VISIBLE);
        llSelectFlight.setVisibility(GONE);
        viChangingFlight.setVisibility(GONE);

        selectedOption = flight;
        tSelectedDirection.setFlights(flight);

        Calendar calInitial2 = Calendar.getInstance();
        String[] departureDate2 = DateUtil.getDateWithoutTime(selectedOption.getFlightSegments().get(0).getDepartureDate()).split("-");
        calInitial2.set(Calendar.YEAR, Integer.parseInt(departureDate2[2]));
        calInitial2.set(Calendar.MONTH, Integer.parseInt(departureDate2[1]) - 1);
        calInitial2.set(Calendar.DAY_OF_MONTH, Integer.parseInt(departureDate2[0]));
        tSelectedDateView.setCalendar(calInitial2);
    }
}
