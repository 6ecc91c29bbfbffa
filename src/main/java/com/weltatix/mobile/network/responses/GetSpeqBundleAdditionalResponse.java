/*
 * Same shape as the non-bundle speq response: a resultInfo payload returned by getInfo.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYSpeqDetailInfo;

public class GetSpeqBundleAdditionalResponse extends BaseResponse {

    private THYSpeqDetailInfo resultInfo;

    public THYSpeqDetailInfo getInfo() { return resultInfo; }

}
