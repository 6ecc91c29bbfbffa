/*
 * Gson binds memberOperationInfo and "resultInfo" by field name; these are the same two types the
 * create-member response carries, without its authentication part.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.network.responses.model.THYMemberOperationInfo;

public class GetDeleteWishListResponse extends BaseResponse
{
    private THYMemberOperationInfo memberOperationInfo;
    private THYMemberDetailInfo resultInfo;

    public THYMemberOperationInfo getMemberOperationInfo()
    {
        return memberOperationInfo;
    }

    public THYMemberDetailInfo getResultInfo()
    {
        return resultInfo;
    }
}
