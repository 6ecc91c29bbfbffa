package com.fentavio.storyly.data.managers.product

import androidx.annotation.Keep

/**
 * A product of the app's product feed that product stories are filled with.
 * @property productId the product's id, unique in the feed.
 * @property productGroupId id of the product's group (its variants share it).
 * @property imageUrls the product images, the first one being the main image.
 * @property salesPrice the reduced price, null when the product is not on sale.
 */
@Keep
data class STRProductItem(
    val productId: String,
    val productGroupId: String,
    val title: String,
    val url: String,
    val desc: String? = null,
    val price: Float,
    val salesPrice: Float? = null,
    val currency: String,
    val imageUrls: List<String>? = null,
    val ctaText: String? = null,
)
