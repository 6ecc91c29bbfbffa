package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYMemberActivityDates;

public class GetMilesLevelHistoryResponse extends BaseResponse {

    /**
     * When it comes in json it goes resultInfo
     */
    private THYMemberActivityDates resultInfo;

    /**
     * Returns the parsed resultInfo object, or null if the key is missing.
     */
    public THYMemberActivityDates getResultInfo() {
        return resultInfo;
    }

}
