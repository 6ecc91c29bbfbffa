/*
 * Holds a promotion's three image variants, large, portrait and square, as plain strings with
 * getters and no setters.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYPromotionImage implements Serializable {

    private String imageLarge;
    private String imagePortrait;
    private String imageSquare;

    public String getImageLarge() {
        return imageLarge;
    }

    public String getImagePortrait() {
        return imagePortrait;
    }

    public String getImageSquare() {
        return imageSquare;
    }
}
