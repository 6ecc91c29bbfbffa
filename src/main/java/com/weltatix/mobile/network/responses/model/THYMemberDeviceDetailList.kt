/*
 * Wraps a mutable list of member device details that stays null until assigned.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable
import java.util.ArrayList

class THYMemberDeviceDetailList : Serializable {
    var memberDeviceDetailList: ArrayList<THYMemberDeviceDetail>? = null
}
