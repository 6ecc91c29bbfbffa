/*
 * Holds an availability search response: origin-destination information and multicity lists, brand
 * info, a booking-class map, best fare, comparison maps, popup flags and passenger counts. No
 * field has a setter, so all values come from Gson deserialization, and the getters return the
 * stored objects themselves. Several JSON keys are pinned with SerializedName, which lets field
 * names differ from the keys.
 */
package com.weltatix.mobile.network.responses.model;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.ui.booking.util.model.ComparingMapListItem;
import com.weltatix.mobile.ui.booking.util.model.EcoToPrimeComparingMap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class THYAvailabilityInfo implements Serializable {
	private String pageTicket;
	/**
	 * The JSON key jSessionId fills the field jsessionId, which is exposed as getjSessionId.
	 * Changing the annotation breaks the mapping, and renaming the getter breaks its callers.
	 */
	@SerializedName("jSessionId")
	private String jsessionId;
	private ArrayList<THYOriginDestinationInformation> originDestinationInformations;
	private ArrayList<THYInternationalMulticities> internationalMulticities;
	private boolean domestic;
    private boolean premium;
    private int premiumFlightListLimit;
    private boolean ondConversionedResponse;
    private int nonInfantPassengerCount;
    /**
     * With Gson's default field naming this reads the JSON key isPassengerTypeStudent, prefix
     * included.
     */
    private boolean isPassengerTypeStudent;
    private ArrayList<THYBrandInfo> brandInfoList;
    /**
     * Keyed by string; the getter returns the map itself, so edits made through it change this
     * response.
     */
    private HashMap<String, THYResBookDesigCodeList> resBookDesigCodeMap;
    private String flightNotFoundMessage;
    private DuTaxBean duTaxBean;
    private boolean cancellationWithin24HoursPopupActive;
    private boolean boundBasedFareResponse;
	/**
	 * The JSON key spells Ekstra while the field and getter use Extra, and the annotation bridges
	 * the two. The comparing-map fields below keep the Ekstra spelling as their keys.
	 */
	@SerializedName("ecoFlyEkstraFlyComparingPopupActive")
    private boolean ecoFlyExtraFlyComparingPopupActive;
    private THYFare bestFare;
    private EcoToPrimeComparingMap ecoFlyEkstraFlyComparingMap;
    private EcoToPrimeComparingMap ecoJetEkstraJetComparingMap;
    private int outboundFlightId;
    private boolean ecoFlyPrimeFlyComparingPopupActive;
    private String passengerTypeFareWarningMessage;
    private ArrayList<ComparingMapListItem> comparingInfo;

    public boolean isCancellationWithin24HoursPopupActive() {
        return cancellationWithin24HoursPopupActive;
    }

    public boolean isBoundBasedFareResponse() {
        return boundBasedFareResponse;
    }

    /**
     * Prints only the origin-destination list, so other fields never appear wherever toString is
     * used.
     */
    @Override
	public String toString() {
		return "THYAvailabilityInfo{" +
				"originDestinationInformations=" + originDestinationInformations +
				'}';
	}

    public boolean isOndConversionedResponse() {
        return ondConversionedResponse;
    }

    public String getFlightNotFoundMessage() {
        return flightNotFoundMessage;
    }

    public ArrayList<THYInternationalMulticities> getInternationalMulticities() {
        return internationalMulticities;
    }

    public ArrayList<THYOriginDestinationInformation>getOriginDestinationInformations() {
        return originDestinationInformations;
    }

    public ArrayList<THYBrandInfo> getBrandInfoList() {
        return brandInfoList;
    }

    public String getPageTicket() {
        return pageTicket;
    }

    public String getjSessionId() {
        return jsessionId;
    }

    public int getOutboundFlightId() {
        return outboundFlightId;
    }

    public boolean isDomestic() {
        return domestic;
    }

    public HashMap<String, THYResBookDesigCodeList> getResBookDesigCodeMap() {
        return resBookDesigCodeMap;
    }

    public boolean isPassengerTypeStudent() {
        return isPassengerTypeStudent;
    }

    public boolean isPremium() {
        return premium;
    }

    public int getPremiumFlightListLimit() {
        return premiumFlightListLimit;
    }

    public int getNonInfantPassengerCount() {
        return nonInfantPassengerCount;
    }

    public DuTaxBean getDuTaxBean() {
        return duTaxBean;
    }

    public boolean isEcoFlyExtraFlyComparingPopupActive() {
        return ecoFlyExtraFlyComparingPopupActive;
    }

    public THYFare getBestFare() {
        return bestFare;
    }

    public EcoToPrimeComparingMap getEcoFlyEkstraFlyComparingMap() {
        return ecoFlyEkstraFlyComparingMap;
    }

    public EcoToPrimeComparingMap getEcoJetEkstraJetComparingMap() {
        return ecoJetEkstraJetComparingMap;
    }

    public boolean isEcoFlyPrimeFlyComparingPopupActive() {
        return ecoFlyPrimeFlyComparingPopupActive;
    }

    /**
     * The getter name drops Warning; it returns passengerTypeFareWarningMessage.
     */
    public String getPassengerTypeFareMessage() {
        return passengerTypeFareWarningMessage;
    }

    public ArrayList<ComparingMapListItem> getComparingInfo() {
        return comparingInfo;
    }
}
