/*
 * Holds one entry of a history list: either a header row or a data row with date, description, mil
 * value, status, operation type and icon. Two setHeader overloads share one flag, and the String
 * form both stores the text and marks the entry as a header.
 */
package com.weltatix.mobile.ui.miles.util.model;

import com.weltatix.mobile.ui.miles.util.enums.MileOperationType;

import java.io.Serializable;

public class LevelHistoryItem implements Serializable {
    public String date;
    public String description;
    public String header;
    public String mil;
    public String milStatus;
    public MileOperationType mileOperationType;
    public int iconResource;
    public boolean isHeader;


    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getHeader() {
        return header;
    }

    public int getIconResource() {
        return iconResource;
    }

    public String getMil() {
        return mil;
    }

    public String getMilStatus() {
        return milStatus;
    }

    public MileOperationType getMileOperationType() {
        return mileOperationType;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Sets isHeader to true even for null text; setHeader(null) resolves to this overload because
     * null cannot be converted to a boolean.
     */
    public void setHeader(String header) {
        this.header = header;
        this.isHeader = true;
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }

    public void setMil(String mil) {
        this.mil = mil;
    }

    public void setMilStatus(String milStatus) {
        this.milStatus = milStatus;
    }

    public void setMileOperationType(MileOperationType mileOperationType) {
        this.mileOperationType = mileOperationType;
    }

    /**
     * Order matters: setHeader("X") then setHeader(false) keeps "X" but clears the flag, while the
     * reverse order ends with the flag true.
     */
    public void setHeader(boolean isHeader) {
        this.isHeader = isHeader;
    }
}
