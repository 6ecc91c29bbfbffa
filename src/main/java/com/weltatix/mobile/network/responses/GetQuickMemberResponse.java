package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYAuthenticationInfo;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;

public class GetQuickMemberResponse extends BaseResponse {

    //When it comes in Json it goes authenticationInfo
    private THYAuthenticationInfo authenticationInfo;
    //When it comes in Json it goes resultInfo
    private THYMemberDetailInfo resultInfo;

    /**
     * Comes from the authenticationInfo key, independent of resultInfo; either can be null.
     */
    public THYAuthenticationInfo getAuthenticationInfo() {
        return authenticationInfo;
    }

    /**
     * Returns the resultInfo member details, with the same shape as GetMilesLoginResponse.
     */
    public THYMemberDetailInfo getLoginInfo() {
        return resultInfo;
    }


public THYMemberDetailInfo getResultInfo() {
    return resultInfo;
}
}
