/*
 * Returns the resultInfo payload through getInfo; the field name matches the JSON key directly.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYSpeqDetailInfo;

public class GetSpeqAdditionalResponse extends BaseResponse {

    private THYSpeqDetailInfo resultInfo;

    public THYSpeqDetailInfo getInfo() {return resultInfo;}

}
