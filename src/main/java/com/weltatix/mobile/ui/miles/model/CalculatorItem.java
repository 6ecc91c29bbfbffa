/*
 * One entry of a calculator result list, either a header row marked by the isHeader flag or an
 * ordinary row with title, mile texts and a tax fare. All values are plain settable properties,
 * and nothing ties the header flag to which of the other fields are filled.
 */
package com.weltatix.mobile.ui.miles.model;

import com.weltatix.mobile.network.responses.model.THYFare;

import java.io.Serializable;

public class CalculatorItem implements Serializable {

    private String title;
    private String mile;
    /**
     * Serializing an item also serializes this field, so a non-null tax must itself be
     * serializable or writing the object throws NotSerializableException.
     */
    private THYFare tax;
    private String mileTitle;
    private String numberOfMile;
    private String headerCabinUnit;
    private boolean isHeader;

    public String getHeaderCabinUnit() {
        return headerCabinUnit;
    }

    public void setHeaderCabinUnit(String headerCabinUnit) {
        this.headerCabinUnit = headerCabinUnit;
    }

    public String getMile() {
        return mile;
    }

    public void setMile(String mile) {
        this.mile = mile;
    }

    public String getMileTitle() {
        return mileTitle;
    }

    public void setMileTitle(String mileTitle) {
        this.mileTitle = mileTitle;
    }

    public String getNumberOfMile() {
        return numberOfMile;
    }

    public void setNumberOfMile(String numberOfMile) {
        this.numberOfMile = numberOfMile;
    }

    public THYFare getTax() {
        return tax;
    }

    public void setTax(THYFare tax) {
        this.tax = tax;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }
}
