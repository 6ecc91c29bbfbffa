/*
 * Holds one brand package content line as mutable, serializable data: an icon, text, and eco,
 * prime and strike-through flags.
 */
package com.weltatix.mobile.ui.booking.util.model

import com.weltatix.mobile.ui.common.util.enums.InternationalPackageContentIcon
import java.io.Serializable

data class BrandPackageContentList(
    var icon: InternationalPackageContentIcon? = null,
    var ecoBrand: Boolean? = null,
    var primeBrand: Boolean? = null,
    var strikeThrough: Boolean? = null,
    var text: String? = "",
) : Serializable
