package com.lantefen.bexandroidsdk.n.bexresponses;

/**
 * The signed-in user's account: citizen id and its type (1 = Turkish citizen).
 */
public class AccountResponse extends BaseResponse {
    public long citizenId;
    public int citizenType;

    public long getCitizenId() {
        return citizenId;
    }

    public int getCitizenType() {
        return citizenType;
    }

}
