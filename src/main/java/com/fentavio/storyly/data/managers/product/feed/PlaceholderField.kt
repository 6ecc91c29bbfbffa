package com.fentavio.storyly.data.managers.product.feed

/**
 * One "@{key}" field of a story template and what it is filled with.
 */
internal open class PlaceholderField(
    val key: String,
    val type: FieldType,
)

/**
 * An image field; index is 1-based into the product's image list.
 */
internal class ImagePlaceholderField(
    key: String,
    val index: Int,
) : PlaceholderField(key, FieldType.Image)

/**
 * A field filled with a list of between minCount and maxCount products.
 */
internal class ProductListPlaceholder(
    key: String,
    val minCount: Int,
    val maxCount: Int,
) : PlaceholderField(key, FieldType.Products)
