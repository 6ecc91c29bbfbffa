package com.aldarex.arktckk.td1.universal.types;

/**
 * MRZ layouts this parser reads: MRTD_TD1, 3 lines of 30 characters.
 */
public enum MrzFormat {
    MRTD_TD1(3, 30);

    public final int rows;
    public final int columns;

    MrzFormat(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }
}
