/*
 * Reads resultInfo into document type info through SerializedName and returns it through
 * getDocTypeInfo, with no setter.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYDocTypeInfo;

public class GetApisDocumentTypesResponse extends BaseResponse {

    @SerializedName("resultInfo")
    private THYDocTypeInfo docTypeInfo;


    public THYDocTypeInfo getDocTypeInfo() {
        return docTypeInfo;
    }
}
