/*
 * Holds attention data as resultInfo, mapped by field name, and has a getter only.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYAttention;

public class GetAttentionsResponse extends BaseResponse {

    private THYAttention resultInfo;

    public THYAttention getResultInfo() {
        return resultInfo;
    }
}
