/*
 * Holds one product slot's fields and rejected product ids, with lazy flags for sales-price or
 * lone product-list fields.
 */
package com.fentavio.storyly.data.managers.product.feed

internal data class ProductPlaceholder(
    val fields: List<PlaceholderField>,
    val nonMatchingProducts: MutableSet<String>,
) {
    val hasSalesPriceField by lazy { fields.any { it.type == FieldType.SalesPrice } }
    val hasOnlyProductsField by lazy { fields.size == 1 && fields.all { it.type == FieldType.Products } }
}
