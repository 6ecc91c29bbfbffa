package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

/**
 * A business class ("as you wish") meal of a menu: its code, name, description and image URL.
 */
public class THYBusinessMeal implements Serializable {
    private String code;
    private String name;
    private String description;
    private String image;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
