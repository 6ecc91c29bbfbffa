/*
 * Holds the list of Sofort countries; the getter's name differs from the field it returns.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYSofortCountriesInfo implements Serializable {

    private ArrayList<THYSofortCountriesList> sofortCountryList;

    /**
     * Returns the sofortCountryList field; the getter name uses "Countries" while the field uses
     * "Country".
     */
    public ArrayList<THYSofortCountriesList> getSofortCountriesList() {
        return sofortCountryList;
    }
}
