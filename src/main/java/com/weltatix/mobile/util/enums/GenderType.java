package com.weltatix.mobile.util.enums;

/**
 * Passenger gender with its name prefix. The services carry the gender as the constant's ordinal
 * (BasePassenger.setSex), read back by {@link #parse(int)}; MALE2 and FEMALE2 are the child titles.
 */
public enum GenderType {
    FEMALE("MS"),
    MALE("MR"),
    NONE(""),
    FEMALE2("MISS"),
    MALE2("MSTR");

    private final String genderTitle;

    GenderType(String genderTitle) {
        this.genderTitle = genderTitle;
    }

    public String getGenderTitle() {
        return genderTitle;
    }

    /**
     * The gender with the given ordinal; NONE for any other value.
     */
    public static GenderType parse(int gender) {
        GenderType[] values = values();
        if (gender >= 0 && gender < values.length) {
            return values[gender];
        }
        return NONE;
    }

    /**
     * The gender whose title is the given name prefix; NONE for a null or unknown prefix.
     */
    public static GenderType getGenderTypeByPrefix(String prefix) {
        if (prefix != null) {
            for (GenderType type : values()) {
                if (type != NONE && type.genderTitle.equalsIgnoreCase(prefix.trim())) {
                    return type;
                }
            }
        }
        return NONE;
    }
}
