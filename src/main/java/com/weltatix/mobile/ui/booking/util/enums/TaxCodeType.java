/*
 * Three tax codes. Each holds a code string equal to its constant name and a string resource id
 * named after that code, both read through getters.
 */
package com.weltatix.mobile.ui.booking.util.enums;

import com.weltatix.mobile.R;

public enum TaxCodeType {
    VQ("VQ", R.string.VQ), YR("YR", R.string.YR), DU("DU", R.string.DU);

    private String taxCode;
    private int stringRes;

    TaxCodeType(String taxCode, int stringRes){
        this.taxCode = taxCode;
        this.stringRes = stringRes;
    }

    public int getStringRes() {
        return stringRes;
    }

    public String getTaxCode() {
        return taxCode;
    }
}
