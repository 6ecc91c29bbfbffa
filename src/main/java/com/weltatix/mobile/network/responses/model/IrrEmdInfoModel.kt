/*
 * Holds an SSR type, title and label message, each defaulting to empty.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

data class IrrEmdInfoModel(
    var ssrType: String? = "",
    var emdTitle: String? = "",
    var emdLabelMessage: String? = "",
): Serializable
