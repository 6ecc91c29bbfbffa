/*
 * Holds a list of THYCity entries under a single field.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYWishingCities implements Serializable {

    private ArrayList<THYCity> wishingCities;

}
