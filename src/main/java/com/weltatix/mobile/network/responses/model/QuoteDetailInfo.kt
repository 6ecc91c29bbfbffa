/*
 * Serializable quote details in which files is the only required, non-null constructor argument.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

class QuoteDetailInfo(var description: String? = null, var disclaimer: String? = null, var files: List<QuoteFile>, var content: String? = null) : Serializable
