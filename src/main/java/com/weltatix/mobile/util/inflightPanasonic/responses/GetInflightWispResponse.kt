/*
 * Describes a reply holding a URL plus a nested block of post parameters, read through Gson.
 */
package com.weltatix.mobile.util.inflightPanasonic.responses

import com.google.gson.annotations.SerializedName

/**
 * Only keys j, l and p are nullable and renamed, to macID, clientID and clientIP; every other key
 * keeps its JSON letter as a non-null String.
 */
data class GetInflightWispResponse(
    val url: String,
    @SerializedName("post_parameters")
    val postParameters: PostParameters
){
    // Single-letter names match the JSON keys read by Gson
    data class PostParameters (
        val a: String,
        val b: String,
        val c: String,
        val d: String,
        val e: String,
        val f: String,
        val g: String,
        val h: String,
        val i: String,
        @SerializedName("j")
        val macID: String?,
        val k: String,
        @SerializedName("l")
        val clientID: String?,
        @SerializedName("p")
        val clientIP: String?
    )
}
