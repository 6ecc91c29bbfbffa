/*
 * Member detail response with one resultInfo payload, readable through getMemberDetailInfo and
 * returning null unless deserialization filled it.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;

public class GetMemberInfoResponse extends BaseResponse {

    /**
     *KEY = resultInfo
     */
    private THYMemberDetailInfo resultInfo;

    public THYMemberDetailInfo getMemberDetailInfo() {
        return resultInfo;
    }

}
