/*
 * Holds two nullable lists of discounted passenger type details, one for the types that apply and
 * one for the current types.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

class THYDiscountedPassengerTypes : Serializable {
    var applicableDiscountedPassengerTypeList: ArrayList<THYDiscountedPassengerTypeDetail>? = null
    var currentDiscountedPassengerTypeList: ArrayList<THYDiscountedPassengerTypeDetail>? = null

}
