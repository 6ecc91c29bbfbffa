/*
 * Serializable holder of passenger records, a module code and an optional companion limit, all
 * nullable.
 */
package com.weltatix.mobile.network.responses.model

import com.weltatix.mobile.network.requests.model.THYTravelerPassenger

import java.io.Serializable

data class THYGetCompanionsList(
    val data: ArrayList<THYTravelerPassenger>?,

    val moduleCode: String?,

    val maxCompanionCount: Int?
) : Serializable
