/*
 * Serializable holder of one optional fare, kept private to this class.
 */
package com.weltatix.mobile.network.requests.model

import com.weltatix.mobile.network.responses.model.THYFare

import java.io.Serializable

class THYCashPaymentInfo(private var price: THYFare?): Serializable
