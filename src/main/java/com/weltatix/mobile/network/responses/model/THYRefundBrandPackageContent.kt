/*
 * Adds no members to THYBrandPackageContent. It passes name, icon and type unchanged to the base
 * constructor and differs only by its class.
 */
package com.weltatix.mobile.network.responses.model

import com.weltatix.mobile.ui.common.util.enums.InternationalPackageContentIcon
import com.weltatix.mobile.ui.common.util.enums.InternationalPackageContentType

class THYRefundBrandPackageContent(
    name: String?,
    icon: InternationalPackageContentIcon?,
    type: InternationalPackageContentType?
) : THYBrandPackageContent(name, icon, type)
