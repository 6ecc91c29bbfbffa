/*
 * Holds keys for several client SDKs, each read from an upper-case JSON name and left null when
 * that key is absent.
 */
package com.weltatix.mobile.network.responses

import com.google.gson.annotations.SerializedName

class ClientSdkKey {
    /**
     * Property names differ from the JSON keys, so renaming a property keeps the mapping but
     * editing an annotation breaks it.
     */
    @SerializedName("SM_CONFIG")
    var versionUpdateApiKey: String? = null
        private set

    @SerializedName("ADJUST")
    var adjustToken: String? = null
        private set

    @SerializedName("LANRALIA")
    var lanraliaAccessKey: String? = null
        private set

    @SerializedName("TK_PUSH")
    var tkPushApiKey: String? = null
        private set

    @SerializedName("TK_PUSH_S")
    var tkPushApiSecret: String? = null
        private set

    @SerializedName("DENGAGE")
    var dengageIntegrationKey: String? = null
        private set

}
