/*
 * Describes one city with its code, name, image, country entry, creation date and id.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.Date;

public class THYWishCities implements Serializable {

    private String code;
    private THYKeyValue country;
    /**
     * This is a mutable java.util.Date returned by reference, so changing the returned object also
     * changes the one held here.
     */
    private Date createDate;
    private String image;
    private String name;
    private String wishingCityId;


    public String getCode() {
        return code;
    }

    public THYKeyValue getCountry() {
        return country;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getWishingCityId() {
        return wishingCityId;
    }
}
