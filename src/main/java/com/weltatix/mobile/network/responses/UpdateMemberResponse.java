/*
 * Response carrying a THYMemberDetailInfo, read through getResultInfo, beside the fields it
 * inherits from BaseResponse.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;

public class UpdateMemberResponse extends BaseResponse {
    private THYMemberDetailInfo resultInfo;

    public THYMemberDetailInfo getResultInfo() {
        return resultInfo;
    }
}
