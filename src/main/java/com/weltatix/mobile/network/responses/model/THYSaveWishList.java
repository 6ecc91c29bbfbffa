/*
 * Wraps the list of wish-list cities returned when a wish list is saved; the getter returns the
 * stored list itself.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.List;

public class THYSaveWishList implements Serializable {

    private List<THYWishCities> wishListCities;

    public List<THYWishCities> getWishListCities() {
        return wishListCities;
    }

}
