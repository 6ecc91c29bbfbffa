package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

/**
 * Security part of a member profile: the PIN and the security question with its answer.
 * modified marks the part as changed in an update request.
 */
public class THYSecurityInfo implements Serializable {
    private String pin;
    private THYKeyValue securityQuestion;
    private String securityAnswer;
    private boolean modified;

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public THYKeyValue getSecurityQuestion() {
        return securityQuestion;
    }

    public void setSecurityQuestion(THYKeyValue securityQuestion) {
        this.securityQuestion = securityQuestion;
    }

    public String getSecurityAnswer() {
        return securityAnswer;
    }

    public void setSecurityAnswer(String securityAnswer) {
        this.securityAnswer = securityAnswer;
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }
}
