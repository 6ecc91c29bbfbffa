/*
 * Wraps one result: a code, a status flag defaulting true and optional data.
 */
package com.weltatix.mobile.network

import java.io.Serializable

data class MernisResponseInnerModel(
    var code: Int = 0,
    var status: Boolean = true,
    var data: MernisInfoModel? = null
) : Serializable
