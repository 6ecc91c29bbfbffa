/*
 * Describes one seat's attributes as boolean flags such as exit, legroom, window, aisle and the
 * notFor restrictions, plus a plane section string and a list of Specification entries. Every flag
 * defaults to false, so a flag that was never filled in reads as the attribute being absent.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.List;

/**
 * THYProperties class
 */

public class THYProperties implements Serializable {
    /**
     * Of the boolean flags, only notForExtraSeat can be changed through a setter; the others are
     * read through their is-getters.
     */
    private boolean exit;
    private boolean legroom;
    private boolean preferred;
    private boolean window;
    private boolean aisle;
    private boolean basinet;
    private boolean center;
    private boolean notForInfant;
    private boolean notForYoung;
    private boolean notForChild;
    private boolean reserved;
    private boolean notForPetc;
    private boolean notForExtraSeat;
    private String planeSection;
    /**
     * Stays null until set, and is returned and replaced by reference rather than copied.
     */
    private List<Specification> merchSpecificationList;


    public boolean isAisle() {
        return aisle;
    }

    public boolean isBasinet() {
        return basinet;
    }

    public boolean isCenter() {
        return center;
    }

    public boolean isExit() {
        return exit;
    }

    public boolean isLegroom() {
        return legroom;
    }

    public boolean isNotForChild() {
        return notForChild;
    }

    public boolean isNotForInfant() {
        return notForInfant;
    }

    public boolean isNotForYoung() {
        return notForYoung;
    }

    public boolean isWindow() {
        return window;
    }

    public boolean isNotForExtraSeat() {
        return notForExtraSeat;
    }

    public boolean isReserved() {
        return reserved;
    }

    /**
     * The only flag setter, so notForExtraSeat can be overridden after the object is filled in.
     */
    public void setNotForExtraSeat(boolean notForExtraSeat) {
        this.notForExtraSeat = notForExtraSeat;
    }

    public List<Specification> getMerchSpecificationList() {
        return merchSpecificationList;
    }

    public void setMerchSpecificationList(List<Specification> merchSpecificationList) {
        this.merchSpecificationList = merchSpecificationList;
    }

    public boolean isNotForPetc() {
        return notForPetc;
    }

    public boolean isPreferred() {
        return preferred;
    }
}
