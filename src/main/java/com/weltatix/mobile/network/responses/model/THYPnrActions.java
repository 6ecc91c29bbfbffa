/*
 * Read-only set of boolean flags for booking actions: adding a baby or a flight, a business
 * upgrade, a flight change, editing the primary contact, an exit seat, full or partial
 * cancellation, and pay-and-fly. The flags are primitive booleans with no setters, so any flag
 * that is not filled in reads as false.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYPnrActions implements Serializable {

    private boolean addBaby;

    private boolean addFlight;

    private boolean businessUpgrade;

    private boolean changeFlight;

    private boolean editPrimaryContact;

    private boolean exitSeat;

    private boolean fullCancelFlight;

    private boolean partialCancelFlight;

    private boolean payAndFly;

    public boolean isAddBaby() {
        return this.addBaby;
    }

    public boolean isAddFlight() {
        return this.addFlight;
    }

    public boolean isBusinessUpgrade() {
        return this.businessUpgrade;
    }

    public boolean isChangeFlight() {
        return this.changeFlight;
    }

    public boolean isEditPrimaryContact() {
        return this.editPrimaryContact;
    }

    public boolean isExitSeat() {
        return this.exitSeat;
    }

    public boolean isFullCancelFlight() {
        return this.fullCancelFlight;
    }

    public boolean isPartialCancelFlight() {
        return this.partialCancelFlight;
    }

    public boolean isPayAndFly() {
        return this.payAndFly;
    }
}
