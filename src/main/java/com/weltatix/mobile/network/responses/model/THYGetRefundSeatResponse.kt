/*
 * Describes a seat refund outcome, binding each read-only property through Gson to the JSON key
 * named in its annotation. Seat entries are split into success, failure and removed lists beside
 * refunded and not-refunded fare totals. Every property starts as null, so an absent key leaves it
 * null.
 */
package com.weltatix.mobile.network.responses.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class THYGetRefundSeatResponse : Serializable {
    @SerializedName("combinedMessage")
    val combinedMessage: String? = null

    @SerializedName("failureSeatEmdInfoList")
    val failureSeatEmdInfoList: ArrayList<THYSeatEmd>? = null

    @SerializedName("flightRph")
    val flightRph: String? = null

    /**
     * The JSON key is all lowercase "messagelist", unlike the camel-case property name.
     */
    @SerializedName("messagelist")
    val messageList: ArrayList<String>? = null

    @SerializedName("moduleCode")
    val moduleCode: String? = null

    @SerializedName("notRefundedTotalSeatFare")
    val notRefundedTotalSeatFare: THYFare? = null

    @SerializedName("refundedEmdNumberList")
    val refundedEmdNumberList: ArrayList<String>? = null

    @SerializedName("refundedTotalSeatFare")
    val refundedTotalSeatFare: THYFare? = null

    @SerializedName("removedSeatEmdInfoList")
    val removedSeatEmdInfoList: ArrayList<THYSeatEmd>? = null

    @SerializedName("statusCode")
    val statusCode: String? = null

    @SerializedName("success")
    val success: Boolean? = null

    @SerializedName("successSeatEmdInfoList")
    val successSeatEmdInfoList: ArrayList<THYSeatEmd>? = null
}
