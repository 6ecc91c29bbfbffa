/*
 * Holds availability deep link data as resultInfo, mapped by field name, and has a getter only.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYAvailabilityDeepLink;

public class GetAvailabilityDeepLinkResponse extends BaseResponse {

    private THYAvailabilityDeepLink resultInfo;

    public THYAvailabilityDeepLink getResultInfo() {
        return resultInfo;
    }
}
