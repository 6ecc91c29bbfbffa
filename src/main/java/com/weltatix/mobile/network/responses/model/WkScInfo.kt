/*
 * Wraps a private, nullable list of WkScInfoItem entries, defaulting to null.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable
import java.util.ArrayList

data class WkScInfo(
    private val wkScFlightSegmentInfoList: ArrayList<WkScInfoItem>? = null
) : Serializable
