/*
 * Holds two texts, a list of brand package entries, a content type and two separate single
 * entries, all mutable and Serializable.
 */
package com.weltatix.mobile.ui.booking.util.model

import com.weltatix.mobile.ui.common.util.enums.InternationalPackageContentType
import java.io.Serializable

/**
 * Every property has a default, so the no-argument constructor yields empty texts, an empty list
 * and nulls.
 */
data class EcoToPrimeDetailModel(
    var contentText: String? = "",
    var subContentText: String? = "",
    var brandPackageContentList: ArrayList<BrandPackageContentList> = ArrayList(),
    var brandPackageContentType: InternationalPackageContentType? = null,
    var baseBrandStatus: BrandPackageContentList? = null,
    var superBrandStatus: BrandPackageContentList? = null,
) : Serializable
