/*
 * Carries three payloads that Gson binds by field name: memberOperationInfo, authenticationInfo
 * and "resultInfo"; each is read-only and null when its key is absent.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYAuthenticationInfo;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.network.responses.model.THYMemberOperationInfo;

public class GetCreateMemberResponse extends BaseResponse
{
    private THYMemberOperationInfo memberOperationInfo;
    private THYMemberDetailInfo resultInfo;
    private THYAuthenticationInfo authenticationInfo;

    public THYAuthenticationInfo getAuthenticationInfo()
    {
        return authenticationInfo;
    }

    /**
     * Returns the "resultInfo" member detail under a getter name that matches neither the key nor
     * the field.
     */
    public THYMemberDetailInfo getLoginInfo()
    {
        return resultInfo;
    }

    public THYMemberOperationInfo getMemberOperationInfo()
    {
        return memberOperationInfo;
    }
}
