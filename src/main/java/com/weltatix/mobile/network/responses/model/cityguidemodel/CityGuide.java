/*
 * Holds one city guide as a serializable bean: city and country facts, introduction text,
 * attractions grouped by label, weather, price hints, transport, hotel and terms links, and nearby
 * cities. Most fields have only getters; wishingCityId and hotelsURL can also be set, and
 * getNearCitiesText turns the nearby-city list into one text block.
 */
package com.weltatix.mobile.network.responses.model.cityguidemodel;

import com.weltatix.mobile.network.responses.model.THYPort;

import java.io.Serializable;
import java.util.List;

public class CityGuide implements Serializable {

    private City city;
    private String title;

    private THYPort airport;
    private List<String> airports;
    private CountryInfo countryInfo;

    private List<String> tags;

    private String introduction;
    private String introTitle;
    private String body;

    private DestinationHeader destinationHeader;
    private List<DestinationTopThingBeanList> destinationTopThingBeanList;
    private String imageHorizontal;

    private Weather weather;
    private String coffeePrice;
    private String mealPrice;

    private TransportInformation transportInformation;

    private String callCenter;
    private String hotelsImage;
    private String hotelsURL;
    private String termsURL;

    private List<NearbyCityList> nearbyCityList;

    private String destinationCityCode;

    /**
     * Unlike most fields here, this one and hotelsURL have setters, so a holder of the guide can
     * fill or replace them after the rest is in place.
     */
    private String wishingCityId;

    public String getWishingCityId() {
        return wishingCityId;
    }

    public void setWishingCityId(String wishingCityId) {
        this.wishingCityId = wishingCityId;
    }

    public THYPort getAirport() {
        return airport;
    }

    public List<String> getAirports() {
        return airports;
    }

    public String getBody() {
        return body;
    }

    public String getCallCenter() {
        return callCenter;
    }

    public City getCity() {
        return city;
    }

    public String getCoffeePrice() {
        return coffeePrice;
    }

    public CountryInfo getCountryInfo() {
        return countryInfo;
    }

    public String getDestinationCityCode() {
        return destinationCityCode;
    }

    public DestinationHeader getDestinationHeader() {
        return destinationHeader;
    }

    public List<DestinationTopThingBeanList> getDestinationTopThingBeanList() {
        return destinationTopThingBeanList;
    }

    public String getHotelsImage() {
        return hotelsImage;
    }

    public String getHotelsURL() {
        return hotelsURL;
    }

    public void setHotelsURL(String hotelsURL) {
        this.hotelsURL = hotelsURL;
    }

    public String getImageHorizontal() {
        return imageHorizontal;
    }

    public String getIntroTitle() {
        return introTitle;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getMealPrice() {
        return mealPrice;
    }

    /**
     * Builds one line per entry in list order, each ending with a space and a newline, the last
     * included.
     */
    public String getNearCitiesText() {
        String nearCities = "";

        // A null list yields the empty string instead of an exception.
        if (nearbyCityList != null) {
            // The loop variable reuses the field's name, so inside the loop it means the current
            // entry, not the list.
            for (NearbyCityList nearbyCityList : nearbyCityList) {
                // Example: content A and distance 5 km give "A (5 km) \n"; a null content or
                // distance shows as the text null through string concatenation.
                nearCities += nearbyCityList.getContent() + " (" + nearbyCityList.getDistance() + ") \n";
            }
        }

        return nearCities;
    }

    public List<NearbyCityList> getNearbyCityList() {
        return nearbyCityList;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTermsURL() {
        return termsURL;
    }

    public String getTitle() {
        return title;
    }

    public TransportInformation getTransportInformation() {
        return transportInformation;
    }

    public Weather getWeather() {
        return weather;
    }
}
