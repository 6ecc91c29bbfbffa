/*
 * Exposes the resultInfo payload read-only; nothing in the class assigns it.
 */
package com.weltatix.mobile.network.responses;

public class GetMissingMileRetroResponse extends BaseResponse {

    private THYMissingMileRetro resultInfo;

    public THYMissingMileRetro getResultInfo(){
        return resultInfo;
    }

}
