/*
 * Holds the THYGetCatalogResultInfo that Gson binds from the "resultInfo" key by field name.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYGetCatalogResultInfo;

public class GetCatalogResponse extends BaseResponse
{
    private THYGetCatalogResultInfo resultInfo;

    public THYGetCatalogResultInfo getResultInfo()
    {
        return resultInfo;
    }

    /**
     * Lets code replace the parsed payload after deserialization, and it accepts null.
     */
    public void setResultInfo(final THYGetCatalogResultInfo resultInfo)
    {
        this.resultInfo = resultInfo;
    }
}
