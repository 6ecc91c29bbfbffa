/*
 * Serializable row of a level history list that is either a header or an entry with date,
 * description, mile text, mile status, operation type and icon. Header state is kept in two
 * fields, the header text and the isHeader flag, and the two setHeader overloads update them
 * differently.
 */
package com.weltatix.mobile.ui.miles.model;

import com.weltatix.mobile.ui.miles.model.enums.MileOperationType;

import java.io.Serializable;

public class LevelHistoryItem implements Serializable {

    private String date;
    private String description;
    private String header;
    private String bigHeader;
    private String mil;
    private String milStatus;
    private MileOperationType mileOperationType;
    private boolean isHeader;
    /**
     * Left at 0 when setIconResource is never called.
     */
    private int iconResource;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHeader() {
        return header;
    }

    public String getMil() {
        return mil;
    }

    public String getBigHeader() {
        return bigHeader;
    }

    public void setBigHeader(String bigHeader) {
        this.bigHeader = bigHeader;
    }

    public void setMil(String mil) {
        this.mil = mil;
    }

    public String getMilStatus() {
        return milStatus;
    }

    public void setMilStatus(String milStatus) {
        this.milStatus = milStatus;
    }

    public MileOperationType getMileOperationType() {
        return mileOperationType;
    }

    public void setMileOperationType(MileOperationType mileOperationType) {
        this.mileOperationType = mileOperationType;
    }

    public boolean isHeader() {
        return isHeader;
    }

    /**
     * Setting header text always marks the item as a header too, so a single call turns an entry
     * into a header row.
     */
    public void setHeader(String header) {
        this.header = header;
        isHeader = true;
    }

    /**
     * Changes only the flag and keeps any header text set earlier, so setHeader(false) after
     * setHeader("A") leaves getHeader() returning "A".
     */
    public void setHeader(boolean header) {
        isHeader = header;
    }

    public int getIconResource() {
        return iconResource;
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }

}
