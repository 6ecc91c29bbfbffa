/*
 * Read-only response exposing a TKGiftCardInfo beside the inherited BaseResponse fields.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.TKGiftCardInfo;

public class ValidateGiftCardResponse extends BaseResponse {
    /**
     * The JSON key resultInfo lands in this field despite its different name.
     */
    @SerializedName("resultInfo")
    private TKGiftCardInfo tkGiftCardInfo;

    public TKGiftCardInfo getTkGiftCardInfo() {
        return tkGiftCardInfo;
    }
}
