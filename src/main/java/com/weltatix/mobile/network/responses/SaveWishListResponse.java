/*
 * Wish list save reply holding a THYSaveWishList result, null when absent.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYSaveWishList;

public class SaveWishListResponse extends BaseResponse {
    private THYSaveWishList resultInfo;

    public THYSaveWishList getResultInfo() {
        return resultInfo;
    }
}
