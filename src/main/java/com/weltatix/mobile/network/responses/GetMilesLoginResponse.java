package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYAuthenticationInfo;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;

public class GetMilesLoginResponse extends BaseResponse {

    //When it comes in Json it goes authenticationInfo
    private THYAuthenticationInfo authenticationInfo;
    //When it comes in Json it goes resultInfo
    private THYMemberDetailInfo resultInfo;

    /**
     * Filled from the authenticationInfo key, separately from resultInfo; either may be null.
     */
    public THYAuthenticationInfo getAuthenticationInfo() {
        return authenticationInfo;
    }

    /**
     * Returns the resultInfo member details despite the login name.
     */
    public THYMemberDetailInfo getLoginInfo() {
        return resultInfo;
    }

}
