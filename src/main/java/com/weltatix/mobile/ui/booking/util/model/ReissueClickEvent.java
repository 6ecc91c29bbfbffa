/*
 * Five boolean flags, all false by default, whose setters each return this so calls can be
 * chained, as in new ReissueClickEvent().setAddFlight(true).setAddInfant(true).
 */
package com.weltatix.mobile.ui.booking.util.model;

/**
 * The flags are not exclusive: setChangeFlight(true) leaves any earlier setCancelFlight value
 * untouched, so several can be true at once.
 */
public class ReissueClickEvent {
    private boolean isAddFlight;
    private boolean isAddInfant;
    private boolean isCancelFlight;
    private boolean isChangeFlight;
    private boolean isBusinessUpgrade;

    public ReissueClickEvent() {
    }

    public boolean isAddFlight() {
        return isAddFlight;
    }

    /**
     * Returns this instead of void so that more setters can follow in the same expression.
     */
    public ReissueClickEvent setAddFlight(boolean addFlight) {
        isAddFlight = addFlight;
        return this;
    }

    public boolean isAddInfant() {
        return isAddInfant;
    }

    public ReissueClickEvent setAddInfant(boolean addInfant) {
        isAddInfant = addInfant;
        return this;
    }

    public boolean isCancelFlight() {
        return isCancelFlight;
    }

    public ReissueClickEvent setCancelFlight(boolean cancelFlight) {
        isCancelFlight = cancelFlight;
        return this;
    }

    public boolean isChangeFlight() {
        return isChangeFlight;
    }

    public ReissueClickEvent setChangeFlight(boolean changeFlight) {
        isChangeFlight = changeFlight;
        return this;
    }

    public boolean isBusinessUpgrade() {
        return isBusinessUpgrade;
    }

    public ReissueClickEvent setBusinessUpgrade(boolean businessUpgrade) {
        isBusinessUpgrade = businessUpgrade;
        return this;
    }
}
