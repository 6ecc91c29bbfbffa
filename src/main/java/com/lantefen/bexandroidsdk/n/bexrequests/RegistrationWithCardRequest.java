/*
 * Built through setters rather than a constructor, so a screen can fill part of the object and
 * hand it on as a Serializable, and a later screen can complete it.
 * RegisterSubmitConsumerAddCardRequest wraps one of these together with a token.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

import java.io.Serializable;

/**
 * A new account with its first card, filled over the two register steps; an OTP follows.
 */
public class RegistrationWithCardRequest implements Serializable {
    /**
     * Fields start at Java defaults (null, false). A step that never calls a setter leaves its
     * field that way.
     */
    public String email;
    public String password;
    public String msisdn;
    public String flow;
    public String channel;
    public String welcomeMessage;
    /**
     * Both flags stay false until their setters run, so an unset choice reads as declined.
     */
    public boolean acceptTerms;
    public boolean sendCampaignMail;
    /**
     * Stays null until setAddCardRequest is called.
     */
    public CardAddRequest addCardRequest;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * msisdn, flow, channel, welcomeMessage and the two flags have setters but no getters; read
     * them through the public fields.
     */
    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setFlow(String flow) {
        this.flow = flow;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setWelcomeMessage(String welcomeMessage) {
        this.welcomeMessage = welcomeMessage;
    }

    public void setAcceptTerms(boolean acceptTerms) {
        this.acceptTerms = acceptTerms;
    }

    public void setSendCampaignMail(boolean sendCampaignMail) {
        this.sendCampaignMail = sendCampaignMail;
    }

    public CardAddRequest getAddCardRequest() {
        return addCardRequest;
    }

    public void setAddCardRequest(CardAddRequest addCardRequest) {
        this.addCardRequest = addCardRequest;
    }
}
