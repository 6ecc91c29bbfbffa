/*
 * Holds one reservation's fare rules as a mutable, Serializable value: mile details, baggage
 * allowances, minimum and maximum stay, refund and reissue penalty lists, and several display
 * messages. Every property has a default, so the class can be built with no arguments and filled
 * in field by field.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

/**
 * Only statusCode, carryOnBaggage and checkedBaggage are non-null. Every other property defaults
 * to null, so callers must null-check them. Java serialization of an instance succeeds only if the
 * elements inside both penalty lists are themselves Serializable.
 */
data class THYGetReservationMiniRules(

    var statusCode: String="",

    var mileInfoMessage: String? = null,

    var promoMile: Boolean? = null,

    var promoMileAmount: Int? = null,

    var statuMile: Boolean? = null,

    var statuMileAmount: Int? = null,

    var baggageInfoMessage: String? = null,

    var carryOnBaggage: Boolean  = false,
    var carryOnBaggageMessage: String? = null,
    var checkedBaggage: Boolean  = false,
    var checkedBaggageMessage: String? = null,

    var maxStayDateExist: Boolean? = null,

    var maxStayDate: String? = null,

    var maxStayDateTitle: String? = null,

    var maxStayInfoMessage: String? = null,

    var minStayDateExist: Boolean? = null,

    var minStayDate: String? = null,

    var minStayDateTitle: String? = null,

    var minStayInfoMessage: String? = null,

    var minMaxStayInfoMessage: String? = null,
    var refundInfoMessage: String? = null,

    var refundPenaltyItemList: List<RefundPenaltyItemList>? = null,

    var reissueInfoMessage: String? = null,

    var reissuePenaltyItemList: List<ReissuePenaltyItemList>? = null,

    var additionalRuleMessage: String? = null,

    var success: Boolean? = null,
    var combinedMessage: String? = null,
) : Serializable
