/*
 * Holds member detail info as resultInfo; unlike most responses here it also has a setter, so the
 * info can be replaced after parsing.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;

public class CheckTokenResponse extends BaseResponse {

    private THYMemberDetailInfo resultInfo;

    public THYMemberDetailInfo getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(THYMemberDetailInfo resultInfo) {
        this.resultInfo = resultInfo;
    }
}
