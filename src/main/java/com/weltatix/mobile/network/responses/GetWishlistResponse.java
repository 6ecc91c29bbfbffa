package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYWishlistInfo;

public class GetWishlistResponse extends BaseResponse {

    /**
     * When it comes in Json it goes resultInfo
     */
    private THYWishlistInfo resultInfo;

    /**
     * Null when the resultInfo key is missing from the response.
     */
    public THYWishlistInfo getResultInfo() {
        return resultInfo;
    }
}
