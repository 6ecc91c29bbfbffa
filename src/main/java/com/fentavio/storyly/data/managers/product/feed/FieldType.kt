package com.fentavio.storyly.data.managers.product.feed

/**
 * What a placeholder field of a story template is filled with.
 */
internal enum class FieldType {
    Title,
    Image,
    CTA,
    Description,
    Price,
    SalesPrice,
    Discount,
    CTAText,
    Products,
    ProductID,
    ProductGroupID,
}
