package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;

public class GetMemberDetailResponse extends BaseResponse {
    //When it comes in Json it goes resultInfo
    private THYMemberDetailInfo resultInfo;

    /**
     * Reads the resultInfo field, which is null if that key was absent.
     */
    public THYMemberDetailInfo getMemberDetailInfo() {
        return resultInfo;
    }
}
