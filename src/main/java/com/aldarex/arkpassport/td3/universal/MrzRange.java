package com.aldarex.arkpassport.td3.universal;

import java.io.Serializable;

/**
 * A range of one MRZ line: columns column (inclusive) to columnTo (exclusive) of line row, all
 * from 0.
 */
public class MrzRange implements Serializable {
    public final int column;
    public final int columnTo;
    public final int row;

    public MrzRange(int column, int columnTo, int row) {
        if (column > columnTo) {
            throw new IllegalArgumentException("Parameter column: invalid value " + column + ": must be less than " + columnTo);
        }
        this.column = column;
        this.columnTo = columnTo;
        this.row = row;
    }

    public int length() {
        return columnTo - column;
    }

    @Override
    public String toString() {
        return "" + column + "-" + columnTo + "," + row;
    }
}
