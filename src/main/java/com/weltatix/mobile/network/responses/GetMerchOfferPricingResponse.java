package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.GetMerchOfferPricingInfo;

public class GetMerchOfferPricingResponse extends BaseResponse {

    /**
     * When it comes in Json it goes resultInfo
     */
    public GetMerchOfferPricingInfo resultInfo;

    /**
     * The field is public too, so this returns whatever a direct write left there.
     */
    public GetMerchOfferPricingInfo getResultInfo() {
        return resultInfo;
    }


}
