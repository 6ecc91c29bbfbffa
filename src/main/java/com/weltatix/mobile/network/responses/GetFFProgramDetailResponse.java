/*
 * Gson binds "resultInfo" by field name to a THYProgramDetailInfo, which is null if absent.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYProgramDetailInfo;

public class GetFFProgramDetailResponse  extends BaseResponse
{

    private THYProgramDetailInfo resultInfo;

    public THYProgramDetailInfo getResultInfo() {
        return resultInfo;
    }
}
