/*
 * Holds the paid meal detail payload under resultInfo, readable but never assigned here.
 */
package com.weltatix.mobile.network.responses;

public class GetPaidMealInfoResponse extends BaseResponse {
    /*
    * key = resultInfo
    * */
    private THYPaidMealDetailInfo resultInfo;

    public THYPaidMealDetailInfo getResultInfo(){
        return resultInfo;
    }
}
