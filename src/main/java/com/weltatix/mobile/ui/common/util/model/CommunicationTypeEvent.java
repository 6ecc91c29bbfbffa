/*
 * Mutable holder pairing a CommunicationType with an info string. Both fields start null until
 * their setters run, so readers must check them before use.
 */
package com.weltatix.mobile.ui.common.util.model;

import com.weltatix.mobile.ui.common.util.enums.CommunicationType;

public class CommunicationTypeEvent {
    private String communicationInfo;
    private CommunicationType communicationType;

    public String getCommunicationInfo() {
        return communicationInfo;
    }

    public void setCommunicationInfo(String communicationInfo) {
        this.communicationInfo = communicationInfo;
    }

    public CommunicationType getCommunicationType() {
        return communicationType;
    }

    public void setCommunicationType(CommunicationType communicationType) {
        this.communicationType = communicationType;
    }
}
