/*
 * Holds a business meal menu list as resultInfo, mapped by field name, and has a setter to replace
 * it. Its toString prints the menu list together with the inherited status fields.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYBusinessMealMenuList;

/**
 * Response of getAsYouWish web service
 *
 */

public class GetAsYouWishResponse extends BaseResponse {

    private THYBusinessMealMenuList resultInfo;

    public GetAsYouWishResponse() {
    }

    @Override
    public String toString() {
        // Builds its text from the inherited getters plus getResultInfo, so it includes the token
        // and calls the menu list's own toString; null values print as null. It leaves out trxId,
        // reference, flowType and the embedded error fields.
        return "GetAsYouWishResponse{" +
                "statusCode=" + getStatusCode() +
                ", statusDesc='" + getStatusDesc() + '\'' +
                ", secondaryDesc='" + getSecondaryDesc() + '\'' +
                ", resultInfo=" + getResultInfo() +
                ", conversationId='" + getConversationId() + '\'' +
                ", token='" + getToken() + '\'' +
                ", async=" + isAsync() +
                '}';
    }

    //GETTERS AND SETTERS

    public THYBusinessMealMenuList getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(THYBusinessMealMenuList resultInfo) {
        this.resultInfo = resultInfo;
    }

}
