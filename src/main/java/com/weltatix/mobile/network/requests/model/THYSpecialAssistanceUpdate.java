/*
 * Records a change to a passenger's special assistance as old and new assistance codes, old and
 * new wheelchair codes, and visual and hearing impairment flags. Fields can only be set here, one
 * at a time. Codes left unset stay null and flags left unset stay false.
 */
package com.weltatix.mobile.network.requests.model;

import java.io.Serializable;

public class THYSpecialAssistanceUpdate implements Serializable {
    private String oldAssistanceCode;
    private String newAssistanceCode;
    private String oldWheelChairCode;
    private String newWheelChairCode;
    private boolean visuallyImpaired;
    private boolean hearingImpaired;

    public void setHearingImpaired(boolean hearingImpaired) {
        this.hearingImpaired = hearingImpaired;
    }

    public void setNewAssistanceCode(String newAssistanceCode) {
        this.newAssistanceCode = newAssistanceCode;
    }

    public void setNewWheelChairCode(String newWheelChairCode) {
        this.newWheelChairCode = newWheelChairCode;
    }

    public void setOldAssistanceCode(String oldAssistanceCode) {
        this.oldAssistanceCode = oldAssistanceCode;
    }

    public void setOldWheelChairCode(String oldWheelChairCode) {
        this.oldWheelChairCode = oldWheelChairCode;
    }

    public void setVisuallyImpaired(boolean visuallyImpaired) {
        this.visuallyImpaired = visuallyImpaired;
    }
}
