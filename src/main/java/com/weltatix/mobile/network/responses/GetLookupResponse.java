/*
 * Response whose resultInfo payload is read back through a getter; nothing in the class assigns
 * it.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYLookupInfo;

public class GetLookupResponse extends BaseResponse {

    private THYLookupInfo resultInfo;

    public THYLookupInfo getResultInfo() {
        return resultInfo;
    }

}
