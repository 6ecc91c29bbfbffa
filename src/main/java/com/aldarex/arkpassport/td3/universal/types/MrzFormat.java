package com.aldarex.arkpassport.td3.universal.types;

/**
 * MRZ layouts this parser reads: MRTD_TD3, 2 lines of 44 characters.
 */
public enum MrzFormat {
    MRTD_TD3(2, 44);

    public final int rows;
    public final int columns;

    MrzFormat(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }
}
