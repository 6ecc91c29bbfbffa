package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYMemberName;

public class GetMemberNameResponse extends BaseResponse {

    //When it comes in Json it goes resultInfo
    private THYMemberName resultInfo;

    /**
     * Null when resultInfo is absent; renaming the field changes its JSON key.
     */
    public THYMemberName getResultInfo() {
        return resultInfo;
    }

}
