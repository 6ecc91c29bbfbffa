/*
 * A Serializable holder that pairs an optional lastName with a type tag and a list of header
 * pairs.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.util.WidgetUtils
import java.io.Serializable

data class HuaweiWatchHeader(
    var lastName: String? = null,
    var dataType: String = "HuaweiWatchHeader",
    var headers: ArrayList<Pair<String, String>>? = WidgetUtils.getHeaders()
) : Serializable
