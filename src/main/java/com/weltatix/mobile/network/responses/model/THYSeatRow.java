/*
 * One row of a seat map: its number, its cabin elements in order, and whether the row contains no
 * seat. All three values are set by the constructor and are read-only afterwards.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * THYSeatRow class
 */
public class THYSeatRow implements Serializable {

    private int rowNumber;
    private ArrayList<THYCabinElement> cabinElement;

    /**
     * Has no setter; its value is fixed when the constructor runs.
     */
    private boolean mIsRowWithoutSeat;

    /**
     * Stores the list reference as given, without copying it, so later changes to the caller's
     * list are visible through getCabinElement.
     */
    public THYSeatRow(boolean isRowWithoutSeat,int rowNumber,ArrayList<THYCabinElement> cabinElement) {
        this.rowNumber = rowNumber;
        this.cabinElement = cabinElement;
        mIsRowWithoutSeat = isRowWithoutSeat;
    }

    public ArrayList<THYCabinElement> getCabinElement() {
        return this.cabinElement;
    }

    public int getRowNumber() {
        return this.rowNumber;
    }

    public boolean isRowWithoutSeat() {
        return mIsRowWithoutSeat;
    }
}
