/*
 * Serializable name-change result holding the original and new ticket number lists, which default
 * to empty but accept null, and an EMD-refunded flag that defaults to false.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

class PassengerNameChangeStatusModel(
    val originalTicketNumber: ArrayList<String>? = arrayListOf(),
    val newTicketNumber: ArrayList<String>? = arrayListOf(),
    val emdRefunded: Boolean = false
) : Serializable
