/*
 * Holds one row of a calculator list, which is either a header or a data row as marked by
 * isHeader. Mile amounts are kept as Strings exactly as set, and the tax is an attached THYFare
 * object; each setter writes only its own field, and all fields are also public.
 */
package com.weltatix.mobile.ui.miles.util.model;

import com.weltatix.mobile.network.responses.model.THYFare;

import java.io.Serializable;

public class CalculatorItem implements Serializable {
    public String title;
    public THYFare tax;
    public String mile;
    public String mileTitle;
    public String numberOfMile;
    /**
     * Defaults to false, so a row counts as a data row until setHeader(true) is called; no other
     * setter in this class changes it.
     */
    public boolean isHeader;
    public String headerCabinUnit;

    public String getHeaderCabinUnit() {
        return headerCabinUnit;
    }

    public String getMile() {
        return mile;
    }

    public String getMileTitle() {
        return mileTitle;
    }

    public String getNumberOfMile() {
        return numberOfMile;
    }

    public THYFare getTax() {
        return tax;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setHeaderCabinUnit(String headerCabinUnit) {
        this.headerCabinUnit = headerCabinUnit;
    }

    public void setMile(String mile) {
        this.mile = mile;
    }

    public void setMileTitle(String mileTitle) {
        this.mileTitle = mileTitle;
    }

    public void setNumberOfMile(String numberOfMile) {
        this.numberOfMile = numberOfMile;
    }

    public void setTax(THYFare tax) {
        this.tax = tax;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
