package com.lantefen.bexandroidsdk.n.bexresponses;

import com.lantefen.bexandroidsdk.n.bexdomain.MerchantSTKInfo;
import java.util.List;

/**
 * The merchants (charities) the round-up amount can go to.
 */
public class STKMerchantsResponse extends BaseResponse {
    public List<MerchantSTKInfo> merchantInfoList;

    public List<MerchantSTKInfo> getMerchantInfoList() {
        return merchantInfoList;
    }
}
