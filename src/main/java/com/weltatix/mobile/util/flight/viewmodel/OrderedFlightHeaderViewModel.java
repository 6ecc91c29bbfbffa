/*
 * Holds the display data for one flight header row in an ancillary list: order, departure and
 * arrival codes, names and times, an option id, the flight date and an editable flag. Setters
 * return this so a header can be built in one chained expression. The view type here is
 * FLIGHT_HEADER and onClickEdit does nothing; the subclasses in this package override both and use
 * the copy constructor to take over the data of an existing header.
 */
package com.weltatix.mobile.util.flight.viewmodel;

import android.view.View;

import com.weltatix.mobile.util.ancillary.AncillaryViewModelType;
import com.weltatix.mobile.util.ancillary.BaseAncillaryViewModel;

import java.util.Calendar;
import java.util.Date;

public class OrderedFlightHeaderViewModel implements BaseAncillaryViewModel
{
    /**
     * Public and with no setter here; the subclasses' setEditable methods write it directly.
     */
    public boolean editable;
    private String order;
    private String departureCode;
    private String departureName;
    private String departureTime;
    private String arrivalCode;
    private String arrivalName;
    private String arrivalTime;
    /**
     * Sent by the subclasses inside their edit click events.
     */
    private String optionId;
    /**
     * Set only through setFlightDateView, which builds it from a Date; null until then.
     */
    private Calendar flightDate;

    public OrderedFlightHeaderViewModel()
    {
    }

    /**
     * Shallow copy of all ten fields: the flightDate Calendar object is shared with the source, so
     * changing it through one header also changes the other. A null source throws
     * NullPointerException.
     */
    public OrderedFlightHeaderViewModel(OrderedFlightHeaderViewModel orderedFlightHeaderViewModel)
    {
        this.order = orderedFlightHeaderViewModel.order;
        this.departureCode = orderedFlightHeaderViewModel.departureCode;
        this.departureTime = orderedFlightHeaderViewModel.departureTime;
        this.arrivalCode = orderedFlightHeaderViewModel.arrivalCode;
        this.arrivalTime = orderedFlightHeaderViewModel.arrivalTime;
        this.optionId = orderedFlightHeaderViewModel.optionId;
        this.editable = orderedFlightHeaderViewModel.editable;
        this.arrivalName = orderedFlightHeaderViewModel.arrivalName;
        this.departureName = orderedFlightHeaderViewModel.departureName;
        this.flightDate = orderedFlightHeaderViewModel.flightDate;
    }

    @Override
    public AncillaryViewModelType getAncillaryViewModelType()
    {
        return AncillaryViewModelType.FLIGHT_HEADER;
    }

    public String getArrivalCode()
    {
        return arrivalCode;
    }

    public String getOptionId()
    {
        return optionId;
    }

    /**
     * The return type is the base class, so a chain that starts with a subclass-only method loses
     * the subclass type after this call.
     */
    public OrderedFlightHeaderViewModel setArrivalCode(String arrivalCode)
    {
        this.arrivalCode = arrivalCode;

        return this;
    }

    public String getArrivalTime()
    {
        return arrivalTime;
    }

    public OrderedFlightHeaderViewModel setArrivalTime(String arrivalTime)
    {
        this.arrivalTime = arrivalTime;

        return this;
    }

    public String getDepartureCode()
    {
        return departureCode;
    }

    public OrderedFlightHeaderViewModel setDepartureCode(String departureCode)
    {
        this.departureCode = departureCode;

        return this;
    }

    public String getDepartureTime()
    {
        return departureTime;
    }

    public OrderedFlightHeaderViewModel setDepartureTime(String departureTime)
    {
        this.departureTime = departureTime;

        return this;
    }

    public String getOrder()
    {
        return order;
    }

    public OrderedFlightHeaderViewModel setOrder(String order)
    {
        this.order = order;

        return this;
    }

    public OrderedFlightHeaderViewModel setOptionId(String optionId)
    {
        this.optionId = optionId;

        return this;
    }

    public String getDepartureName()
    {
        return departureName;
    }

    public OrderedFlightHeaderViewModel setDepartureName(String departureName)
    {
        this.departureName = departureName;

        return this;
    }

    public String getArrivalName()
    {
        return arrivalName;
    }

    public OrderedFlightHeaderViewModel setArrivalName(String arrivalName)
    {
        this.arrivalName = arrivalName;

        return this;
    }

    /**
     * Returns the stored Calendar itself rather than a copy, or null if no date was set.
     */
    public Calendar getFlightDateView()
    {
        return flightDate;
    }

    /**
     * Wraps the Date in a new Calendar from Calendar.getInstance(), which uses the default time
     * zone and locale. A null date makes setTime throw NullPointerException.
     */
    public OrderedFlightHeaderViewModel setFlightDateView(Date firstDepartureDate)
    {
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTime(firstDepartureDate);

        this.flightDate = dateCalendar;

        return this;
    }

    public boolean isEditable()
    {
        return editable;
    }

    /**
     * Does nothing for a plain header; the baggage, paid-meal and Speq subclasses override it to
     * post their edit events.
     */
    public void onClickEdit(View v)
    {

    }
}
