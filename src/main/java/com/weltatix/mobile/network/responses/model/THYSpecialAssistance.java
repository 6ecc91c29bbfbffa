/*
 * Special-assistance choices for a passenger: general and wheelchair assistance items, plus
 * hearing and visual impairment flags, each with a name string. Only the three flags have setters,
 * while the items and names are read-only. The mobility flag is transient, so it is held only in
 * memory for the running app.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

/**
 * THYSpecialAssistance class
 */
public class THYSpecialAssistance implements Serializable {

    private THYAssistanceItem assistanceItem;
    private THYAssistanceItem wheelChairItem;
    /**
     * Set through setHearingImpaired; the matching name string has no setter and keeps whatever
     * value it was populated with.
     */
    private boolean hearingImpaired;
    private String hearingImpairedName;
    private boolean visuallyImpaired;
    private String visuallyImpairedName;
    /**
     * Transient, so it is not written by Java serialization and reads false after deserialization
     * or on a new instance.
     */
    private transient boolean isMobility;

    public THYAssistanceItem getAssistanceItem() {
        return assistanceItem;
    }

    public String getHearingImpairedName() {
        return hearingImpairedName;
    }

    public String getVisuallyImpairedName() {
        return visuallyImpairedName;
    }

    public THYAssistanceItem getWheelChairItem() {
        return wheelChairItem;
    }

    public boolean isHearingImpaired() {
        return hearingImpaired;
    }

    public void setHearingImpaired(boolean hearingImpaired) {
        this.hearingImpaired = hearingImpaired;
    }

    public boolean isMobility() {
        return isMobility;
    }

    public void setMobility(boolean mobility) {
        isMobility = mobility;
    }

    public boolean isVisuallyImpaired() {
        return visuallyImpaired;
    }

    public void setVisuallyImpaired(boolean visuallyImpaired) {
        this.visuallyImpaired = visuallyImpaired;
    }
}
