/*
 * Response exposing a masked client SDK configuration that only this class can assign.
 */
package com.weltatix.mobile.network.responses

import com.google.gson.annotations.SerializedName
import com.weltatix.mobile.network.responses.model.ClientSdkMasked

class ClientSdkResponse : BaseResponse() {
    /**
     * The annotation matches the property name, so the JSON key is clientSdkMasked.
     */
    @SerializedName("clientSdkMasked")
    var clientSdkMasked: ClientSdkMasked? = null
        private set
}
