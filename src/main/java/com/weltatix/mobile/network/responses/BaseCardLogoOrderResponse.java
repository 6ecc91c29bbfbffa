/*
 * Response wrapper whose public resultInfo field carries a THYCardLogoOrder, read back through
 * getResultInfo on top of BaseResponse.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYCardLogoOrder;

public class BaseCardLogoOrderResponse extends BaseResponse {
    public THYCardLogoOrder resultInfo;

    public THYCardLogoOrder getResultInfo() {
        return resultInfo;
    }
}
