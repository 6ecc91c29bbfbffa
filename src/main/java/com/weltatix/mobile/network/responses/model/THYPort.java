/*
 * Represents an airport for search and list display, with codes, city, coordinate, flags,
 * favourite and recommended marks and an airport list type. City-based getters return fixed
 * Istanbul values when no THYCity is attached. The search methods run fields through
 * Utils.normalizeString before prefix matching. Equality compares code, city name, country name
 * and name, while hashing uses only code and name.
 */
package com.weltatix.mobile.network.responses.model;

import android.text.TextUtils;

import com.weltatix.mobile.ui.common.util.enums.AirportListType;
import com.weltatix.mobile.util.Utils;

import java.io.Serializable;

/**
 * This class is an air port object which contain logical codes and names of air ports
 */

public final class THYPort implements Serializable {
    private String attractivePointDistance;
    private String attractivePointName;
    private THYCity city;
    private String code;
    private THYCoordinate coordinate;
    private boolean domestic;
    private boolean hub;
    private boolean multiple;
    private String name;
    private boolean spaConnectingPort;
    private boolean spaPort;
    private boolean validForAwardTicket;
    /**
     * Transient, so Java serialization skips it and a deserialized port reads false until
     * setRecommended is called.
     */
    private transient boolean isRecommended = false;

    /**
     * Airport list type, all airports by default
     */
    private int airportType = AirportListType.ALL.getType();

    /**
     * Not transient, so unlike isRecommended it survives Java serialization.
     */
    private boolean isFavorite = false;

    public THYPort() {
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;

        if (o == null || THYPort.class != o.getClass())
            return false;

        final THYPort port = (THYPort) o;

        // TextUtils.equals counts two null codes as equal.
        if (!TextUtils.equals(getCode(), port.getCode()))
            return false;

        // Goes through getCityName, so two ports without a city both compare as "Istanbul" here.
        if (!getCityName().equals(port.getCityName()))
            return false;

        // This check runs only when this port's country name is non-null.
        if (getCountryName() != null &&
                !getCountryName().equals(port.getCountryName()))
            return false;

        return getName().equals(port.getName());
    }

    /**
     * Combines only code and name, which equal ports share, so the hash stays consistent with
     * equals. For example, a null code and an empty name give 31 * 0 + "".hashCode() = 0.
     */
    @Override
    public int hashCode() {
        int result = getCode() != null ? getCode().hashCode() : 0;
        return 31 * result + getName().hashCode();
    }

    /**
     * Normalizes the joined search fields, splits them on "-" and returns true as soon as a piece
     * starts with searchText. searchText is not normalized here, so callers must pass it already
     * normalized. A name containing "-" splits into several pieces, each matched on its own. An
     * empty searchText matches every port.
     */
    public boolean contains(String searchText) {
        boolean containStatus = false;
        String[] data = Utils.normalizeString(getSearchedData()).split("-");

        for (String keyword : data) {
            containStatus = keyword.startsWith(searchText);
            if (containStatus) {
                break;
            }
        }
        return containStatus;
    }

    /**
     * Joins six values with "-" in a fixed order. With no city, the city, country and
     * original-name parts come from the Istanbul fallbacks.
     */
    private String getSearchedData() {
        return getCode() + "-" + getCityName() + "-" + getCountryName() + "-" + getName() + "-" +
                getCityCode() + "-" + getOriginalName();
    }

    public int getAirportType() {
        return airportType;
    }

    public void setAirportType(int airportType) {
        this.airportType = airportType;
    }

    public String getAttractivePointDistance() {
        return attractivePointDistance;
    }

    public void setAttractivePointDistance(String attractivePointDistance) {
        this.attractivePointDistance = attractivePointDistance;
    }

    public String getAttractivePointName() {
        return attractivePointName;
    }

    public void setAttractivePointName(String attractivePointName) {
        this.attractivePointName = attractivePointName;
    }

    public THYCity getCity() {
        return city;
    }

    /**
     * Creates an empty THYCity on first use. An existing city keeps its other data and only its
     * name changes.
     */
    public void setCity(String cityName) {
        if (this.city == null) {
            this.city = new THYCity();
        }
        this.city.setName(cityName);
    }

    public void setCity(THYCity city) {
        this.city = city;
    }

    public String getCityCode() {
        if (city == null)
            return "IST";
        else
            return city.getCityCode();
    }

    public String getCityName() {
        if (city == null)
            return "Istanbul";
        else
            return city.getCityName();
    }

    public String getCode() {
        return this.code;
    }

    /**
     * Prefixes the raw code, so "AYT" becomes "status-AYT" and a null code gives "status-null".
     */
    public String getCodeForInMapper() {
        return "status-" + code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCountryCode() {
        if (city == null)
            return "IST";
        else if (city.getCountry() == null)
            return "TR";
        else
            return city.getCountry().getCode();
    }

    public String getCountryName() {
        if (city == null)
            return "Istanbul";
        else if (city.getCountry() == null)
            return "T\u00fcrkiye";
        else
            return city.getCountryName();
    }

    /**
     * Returns "" for a missing name, which lets equals, hashCode and startWithFirst call methods
     * on it directly.
     */
    public String getName() {
        if (this.name == null) {
            return "";
        }

        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOriginalName() {
        if (city == null)
            return "ISTANBUL";
        return city.getOriginalName();
    }

    public boolean isDomestic() {
        return this.domestic;
    }

    public void setDomestic(boolean domestic) {
        this.domestic = domestic;
    }

    public boolean isFavorite() {
        return this.isFavorite;
    }

    public void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public boolean isHub() {
        return this.hub;
    }

    public void setHub(boolean hub) {
        this.hub = hub;
    }

    public boolean isMultiple() {
        return this.multiple;
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    public boolean isRecommended() {
        return this.isRecommended;
    }

    public void setRecommended(boolean isRecommended) {
        this.isRecommended = isRecommended;
    }

    public boolean isSpaConnectingPort() {
        return this.spaConnectingPort;
    }

    public boolean isSpaPort() {
        return this.spaPort;
    }

    /**
     * Attaches a new THYCountry holding only the name, replacing any previous country and its
     * code. The city is created first if it is missing.
     */
    public void setCountry(String countryName) {
        if (city == null) {
            city = new THYCity();
        }
        THYCountry country = new THYCountry();
        country.setName(countryName);
        city.setCountry(country);
    }

    /**
     * Writes the same field as setAirportType.
     */
    public void setType(int airportType) {
        this.airportType = airportType;
    }

    /**
     * Each startWith method checks whether one normalized field starts with the query: name here,
     * city name in startWithSecond, code in startWithThree, city code in startWithFour, and
     * country name in startWithFive. An empty field fails the TextUtils.isEmpty check, so it does
     * not match even an empty query.
     */
    public boolean startWithFirst(String query) {
        String normalizedString = Utils.normalizeString(getName());
        return (!TextUtils.isEmpty(getName()) && normalizedString.startsWith(query));
    }

    public boolean startWithFive(String query) {
        String normalizedString = Utils.normalizeString(getCountryName());
        return (!TextUtils.isEmpty(getCountryName()) && normalizedString.startsWith(query));
    }

    public boolean startWithFour(String query) {
        String normalizedString = Utils.normalizeString(getCityCode());
        return (!TextUtils.isEmpty(getCityCode()) && normalizedString.startsWith(query));
    }

    public boolean startWithSecond(String query) {
        String normalizedString = Utils.normalizeString(getCityName());
        return (!TextUtils.isEmpty(getCityName()) && normalizedString.startsWith(query));
    }

    public boolean startWithThree(String query) {
        String normalizedString = Utils.normalizeString(getCode());
        return (!TextUtils.isEmpty(getCode()) && normalizedString.startsWith(query));
    }
}
