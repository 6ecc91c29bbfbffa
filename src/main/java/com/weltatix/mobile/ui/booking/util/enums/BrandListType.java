/*
 * Brand codes in three blank-line-separated groups of four, four and three. parse returns the
 * constant whose name equals the string exactly, and null otherwise.
 */
package com.weltatix.mobile.ui.booking.util.enums;

import android.text.TextUtils;

public enum BrandListType {

    CL,
    BF,
    LG,
    FL,

    BP,
    PS,
    RS,
    FX,

    BS,
    BX,
    BB;

    public static BrandListType parse(String type) {

        for (BrandListType brandType : BrandListType.values()) {

            if (TextUtils.equals(type, brandType.name())) return brandType;
        }

        return null;
    }
}
