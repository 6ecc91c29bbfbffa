package com.lantefen.bexandroidsdk.n.bexresponses;

/**
 * Whether the ticket's user already has an account, with the identity, e-mail and phone number known for it.
 */
public class CheckExistingUserResponse extends BaseResponse {
    public boolean validMerchantType;
    public boolean exist;
    public String identity;
    public String email;
    public String msisdn;

    public boolean isValidMerchantType() {
        return validMerchantType;
    }

    public boolean isExist() {
        return exist;
    }

    public String getIdentity() {
        return identity;
    }

    public String getEmail() {
        return email;
    }

    public String getMsisdn() {
        return msisdn;
    }
}
