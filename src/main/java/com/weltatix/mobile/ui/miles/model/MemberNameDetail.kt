/*
 * Serializable pair of member name and number, both optional and null by default.
 */
package com.weltatix.mobile.ui.miles.model

import java.io.Serializable

data class MemberNameDetail(
    var memberName: String? = null,
    var memberNumber: String? = null
) : Serializable
