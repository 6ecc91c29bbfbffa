/*
 * Read-only description of a fare promotion: route airports, departure and ticketing date windows,
 * stay and advance-ticketing rules, base fare, images, terms and display text. Every field has a
 * plain getter, and there is no setter or constructor with arguments. Nested values such as
 * THYPort, THYFare, THYPromotionImage and THYOffersWeather come back as the same references held
 * here.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class THYPromotion implements Serializable {

    private String code;
    private String tripType;
    private THYPort departureAirport;
    private THYPort arrivalAirport;
    /**
     * The departure pair and the ticketing pair are separate windows, and nothing here checks that
     * a start date comes before its end date.
     */
    private Date departureStartDate;
    private Date departureEndDate;
    private Date ticketingStartDate;
    private Date ticketingEndDate;
    private String ticketType;
    private String flightDays;
    /**
     * Day counts and stay values are kept as strings, so a caller that needs a number must parse
     * them and handle null or non-numeric text.
     */
    private String remainingDay;
    private String cabin;
    private String minimumStayWeekDay;
    /**
     * Read together with maximumStayValue, as advanceTicketingType is with advanceTicketingValue;
     * only the names tie each pair together.
     */
    private String maximumStayType;
    private String maximumStayValue;
    private String advanceTicketingType;
    private String advanceTicketingValue;
    private THYFare baseFare;
    private THYPromotionImage images;
    private String url;
    private List<String> terms;
    private String language;
    private String title;
    private THYOffersWeather weather;

    public String getRemainingDay() {
        return remainingDay;
    }

    public String getFlightDays() {
        return flightDays;
    }

    public String getAdvanceTicketingType() {
        return advanceTicketingType;
    }

    public String getAdvanceTicketingValue() {
        return advanceTicketingValue;
    }

    public THYPort getArrivalAirport() {
        return arrivalAirport;
    }

    public THYFare getBaseFare() {
        return baseFare;
    }

    public String getCabin() {
        return cabin;
    }

    public String getCode() {
        return code;
    }

    public THYPort getDepartureAirport() {
        return departureAirport;
    }

    /**
     * Returns the stored Date itself rather than a copy, so changing it with setTime also changes
     * this promotion.
     */
    public Date getDepartureEndDate() {
        return departureEndDate;
    }

    public Date getDepartureStartDate() {
        return departureStartDate;
    }

    public THYPromotionImage getImages() {
        return images;
    }

    public String getLanguage() {
        return language;
    }

    public String getMaximumStayType() {
        return maximumStayType;
    }

    public String getMaximumStayValue() {
        return maximumStayValue;
    }

    public String getMinimumStayWeekDay() {
        return minimumStayWeekDay;
    }

    /**
     * Returns the held list reference, which stays null if the terms were never filled in.
     */
    public List<String> getTerms() {
        return terms;
    }

    public String getTicketType() {
        return ticketType;
    }

    public Date getTicketingEndDate() {
        return ticketingEndDate;
    }

    public Date getTicketingStartDate() {
        return ticketingStartDate;
    }

    public String getTitle() {
        return title;
    }

    public String getTripType() {
        return tripType;
    }

    public String getUrl() {
        return url;
    }

    public THYOffersWeather getWeather() {
        return weather;
    }
}
