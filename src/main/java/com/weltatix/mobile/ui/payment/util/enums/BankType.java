/*
 * Gives each supported bank a drawable resource id for its icon, and finds a bank from its exact
 * constant name.
 */
package com.weltatix.mobile.ui.payment.util.enums;

import android.text.TextUtils;

import com.weltatix.mobile.R;

public enum BankType {
    ABN(R.drawable.ic_faretick_green),
    ASN(R.drawable.ic_faretick_green),
    FRIES(R.drawable.ic_faretick_green);

    private int imageResource;

    BankType(int imageResource) {
        this.imageResource = imageResource;
    }

    public int getImageResource() {
        return imageResource;
    }

    /**
     * The name match is case-sensitive, so null, "abn" or any unknown text returns null instead of
     * throwing as valueOf would.
     */
    public static BankType parse(String bankType) {
        for (BankType bt : values()) {
            if (TextUtils.equals(bt.name(), bankType)) {
                return bt;
            }
        }
        return null;
    }
}
