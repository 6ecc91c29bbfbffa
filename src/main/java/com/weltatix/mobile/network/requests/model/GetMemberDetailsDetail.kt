/*
 * Member lookup key: ffid must be given; surname defaults to null.
 */
package com.weltatix.mobile.network.requests.model

data class GetMemberDetailsDetail(
    val ffid: String?,
    val surname: String? = null
)
