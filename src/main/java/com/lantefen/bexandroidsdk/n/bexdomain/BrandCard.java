/*
 * Names a card by its first six and last four digits only, kept as strings so that leading zeros
 * survive. The fields are public, and the accessors just read or write them.
 */
package com.lantefen.bexandroidsdk.n.bexdomain;

import java.io.Serializable;

/**
 * The card an installment plan (Brand) applies to.
 */
public class BrandCard implements Serializable {
    public String ccFirst6Digits;
    public String ccLast4Digits;

    public String getCcFirst6Digits() {
        return ccFirst6Digits;
    }

    public void setCcFirst6Digits(String ccFirst6Digits) {
        this.ccFirst6Digits = ccFirst6Digits;
    }

    public String getCcLast4Digits() {
        return ccLast4Digits;
    }

    public void setCcLast4Digits(String ccLast4Digits) {
        this.ccLast4Digits = ccLast4Digits;
    }
}
