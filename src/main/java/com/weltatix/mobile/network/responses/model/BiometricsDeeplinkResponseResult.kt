package com.weltatix.mobile.network.responses.model

class BiometricsDeeplinkResponseResult {
    // Field name matches the response key; the getter keeps its own spelling
    private var biometricsDeepLink: String? = null

    /**
     * Nothing in this class assigns the backing field, so it stays null unless deserialization
     * sets it.
     */
    val biometricsDeeplink: String?
        get() = biometricsDeepLink
}
