package com.aldarex.arktckk.td1.universal.types;

/**
 * The sex field of the MRZ: 'M', 'F', or '<' (unspecified).
 */
public enum MrzSex {
    Male('M'),
    Female('F'),
    Unspecified('<');

    public final char mrz;

    MrzSex(char mrz) {
        this.mrz = mrz;
    }

    public static MrzSex fromMrz(char sex) {
        switch (sex) {
            case 'M':
                return Male;
            case 'F':
                return Female;
            default:
                return Unspecified;
        }
    }
}
