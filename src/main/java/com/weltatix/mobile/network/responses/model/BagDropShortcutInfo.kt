/*
 * Serializable shortcut page data; lottie is a required Int, while the title and description are
 * nullable.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

data class BagDropShortcutInfo(
    var lottie: Int,
    var pageTitle: String? = "",
    var pageDesc: String? = ""
) : Serializable {}
