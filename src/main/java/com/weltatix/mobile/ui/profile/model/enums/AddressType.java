/*
 * Maps address kinds to a one-letter code and an integer index.
 */
package com.weltatix.mobile.ui.profile.model.enums;

import android.text.TextUtils;

public enum AddressType {
    HOME ("H", 0),
    WORK ("B", 1);

    private String type;
    private Integer intType;

    AddressType(String type, Integer intType) {
        this.type = type;
        this.intType = intType;
    }

    /**
     * Only an exact "H" yields HOME's 0; anything else, including "B", an unknown code or null,
     * falls through to WORK's 1.
     */
    public static Integer isHome(String context) {
        if (TextUtils.equals(HOME.getType(), context)) {
            return HOME.getIntType();
        } else {
            return WORK.getIntType();
        }
    }

    public Integer getIntType() {
        return intType;
    }

    public String getType() {
        return type;
    }

}
