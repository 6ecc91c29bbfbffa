/*
 * Converts marital status between a boolean and an integer index.
 */
package com.weltatix.mobile.ui.profile.model.enums;

public enum MartialType {
    MARRIED(true, 0),
    SINGLE(false, 1);

    private boolean type;
    private Integer intType;

    MartialType(boolean type, Integer intType) {
        this.type = type;
        this.intType = intType;
    }

    /**
     * true maps to MARRIED's 0 and false maps to SINGLE's 1.
     */
    public static int getMarried (boolean isMarried) {
        if (isMarried == MARRIED.getType()) {
            return MARRIED.getIntType();
        } else {
            return SINGLE.getIntType();
        }
    }

    /**
     * Only 0 means married; 1, -1 or any other index gives false.
     */
    public static boolean isMarried(int index){
        return index==MARRIED.getIntType();
    }

    public Integer getIntType() {
        return intType;
    }

    public boolean getType() {
        return type;
    }

}
