/*
 * Wraps a list of THYWishlistCities groups, returned by reference so every caller sees the same
 * list.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYWishlistInfo implements Serializable {

    private ArrayList<THYWishlistCities> wishListCities;

    public ArrayList<THYWishlistCities> getWishListCities() {
        return wishListCities;
    }

}
