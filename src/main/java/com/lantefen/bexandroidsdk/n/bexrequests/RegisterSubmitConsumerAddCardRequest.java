package com.lantefen.bexandroidsdk.n.bexrequests;

/**
 * A registration with card that also submits the consumer of the token. Fields are public; the constructor stores every argument as given.
 */
public class RegisterSubmitConsumerAddCardRequest {
    public RegistrationWithCardRequest registration;
    public String token;

    public RegisterSubmitConsumerAddCardRequest(RegistrationWithCardRequest registration, String token) {
        this.registration = registration;
        this.token = token;
    }
}
