/*
 * Turns story templates into finished story JSON by writing product data into their placeholder
 * tokens. fillTemplates works on each template's text, gives every ordinary placeholder its own
 * product through buildString, and then fills the list-only placeholders with arrays of further
 * products that have images. A template is kept only when all its placeholders were filled. Its
 * products are then removed from the caller's list, so later templates draw only from what is
 * left. Each placeholder's nonMatchingProducts set keeps the ids of products that failed it.
 */
package com.fentavio.storyly.data.managers.product.feed

import com.fentavio.storyly.config.StorylyProductConfig
import com.fentavio.storyly.data.managers.product.STRProductItem
import com.fentavio.storyly.util.safeGet
import org.json.JSONObject
import kotlin.math.ceil

/**
 * productConfig supplies the price formatter; when it has none, every Price and SalesPrice field
 * rejects the product.
 */
internal class ProductFeedBuilder(
    private val productConfig: StorylyProductConfig
) {
    /**
     * Returns the filled stories in template order and removes the products of each kept story
     * from productList, so a product appears in at most one kept story. The loop stops early once
     * the list is empty.
     */
    internal fun fillTemplates(
        storyTemplateList: List<StoryTemplate>,
        productList: MutableList<STRProductItem>,
    ): List<JSONObject> {
        val readyStories = arrayListOf<JSONObject>()

        for (storyTemplate in storyTemplateList) {
            val placements = mutableSetOf<String>()
            // Substitution is done on the serialized text, so every occurrence of a token in the
            // story receives the same value.
            var storyTemplateJSONString = storyTemplate.storyJSON.toString()
            val productsOnlyPlaceholders = mutableSetOf<ProductListPlaceholder>()
            fillNextPlaceholder@ for (placeholder in storyTemplate.placeholders) {
                for (product in productList) {
                    // A product fills at most one placeholder within a story.
                    if (placements.contains(product.productId)) {
                        continue
                    }
                    if (placeholder.nonMatchingProducts.contains(product.productId)) {
                        continue
                    }
                    // The id is marked as failing before the attempt; buildString removes it again
                    // on success, or when the placeholder is a product list only.
                    placeholder.nonMatchingProducts.add(product.productId)

                    val templateString = buildString(storyTemplateJSONString, product, placeholder, productsOnlyPlaceholders)
                    if (templateString != null) {
                        storyTemplateJSONString = templateString
                        placements.add(product.productId)
                        break
                    }
                }
            }
            // Every ordinary placeholder needs its own product. For example, 3 placeholders of
            // which one is list-only need exactly 2 placements. Otherwise the template is dropped
            // and productList is left untouched.
            if (storyTemplate.placeholders.size - productsOnlyPlaceholders.size != placements.size) {
                continue
            }
            // Each list placeholder starts as false and becomes true only once its array is
            // written. Products taken by one list are added to placements, so the next list skips
            // them.
            val productsOnlyPlaceholderResult = productsOnlyPlaceholders.toList()
                .fold(mutableMapOf<ProductListPlaceholder, Boolean>()) { acc, productsOnlyPlaceholder ->
                acc[productsOnlyPlaceholder] = false
                val jsonArray = arrayListOf<String>()
                val productPlacements = mutableSetOf<String>()
                products@ for ((index, product) in productList.withIndex()) {
                    if (placements.contains(product.productId)) {
                        continue
                    }
                    // Only products with at least one image URL can join a list.
                    if (!product.imageUrls.isNullOrEmpty()) {
                        jsonArray.add(product.toJson())
                        productPlacements.add(product.productId)

                        if (productPlacements.size == productsOnlyPlaceholder.maxCount) {
                            // The quoted token is replaced as a whole, so the JSON string value
                            // becomes an array of product_group_id/product_id objects.
                            storyTemplateJSONString = storyTemplateJSONString.replace(
                                "\"@{${productsOnlyPlaceholder.key}}\"",
                                "[${jsonArray.joinToString(separator = ",")}]"
                            )
                            acc[productsOnlyPlaceholder] = true
                            placements.addAll(productPlacements)
                            break@products
                        }

                        // Below maxCount, the array is written only when the product just added is
                        // the last one in productList and at least minCount were gathered. For
                        // example, 3 eligible products with max 5 and min 1 give an array of 3.
                        if (index == productList.size - 1) {
                            if (productsOnlyPlaceholder.minCount <= productPlacements.size) {
                                storyTemplateJSONString = storyTemplateJSONString.replace(
                                    "\"@{${productsOnlyPlaceholder.key}}\"",
                                    "[${jsonArray.joinToString(separator = ",")}]"
                                )
                                acc[productsOnlyPlaceholder] = true
                                placements.addAll(productPlacements)
                                break@products
                            }
                        }
                    }
                }

                acc
            }
                .takeIf {
                    // The result is null when any list placeholder stayed false, which drops the
                    // template.
                    !it.values.contains(false)
                }

            if (productsOnlyPlaceholderResult != null) {
                // The escaped substitutions keep the text parseable back into a JSONObject.
                readyStories.add(JSONObject(storyTemplateJSONString))
                // This mutates the caller's list, so later templates and callers see only the
                // unused products.
                productList.removeAll { product ->
                    product.productId in placements
                }

                if (productList.isEmpty()) {
                    break
                }
            }
        }

        return readyStories
    }

    // Fills the placeholder's fields with the product's values; null when the product can't fill them all.
    private fun buildString(
        storyTemplateJSONString: String,
        product: STRProductItem,
        placeholder: ProductPlaceholder,
        productsOnlyPlaceholders: MutableSet<ProductListPlaceholder>
    ): String? {
        // Fields are applied in order to a local copy. Returning null at any field discards the
        // earlier replacements made for this product.
        var storyString = storyTemplateJSONString
        fillNextField@ for (field in placeholder.fields) {
            when (field.type) {
                FieldType.Title -> {
                    product.title.also {
                        storyString = storyString.replace("@{${field.key}}", it.jsonEscaped())
                    }
                    continue
                }

                FieldType.Image -> {
                    if (field is ImagePlaceholderField) {
                        // Image indexes in keys start at 1, so p_1_image_2 reads imageUrls[1]. The
                        // product is rejected when no URL comes back.
                        product.imageUrls?.safeGet(field.index - 1)?.also {
                            storyString = storyString.replace("@{${field.key}}", it.jsonEscaped())
                        } ?: return null
                    } else {
                        return null
                    }
                }

                FieldType.CTA -> {
                    product.url.also {
                        storyString = storyString.replace("@{${field.key}}", it.jsonEscaped())
                    }
                    continue
                }

                FieldType.Description -> {
                    product.desc?.also {
                        storyString = storyString.replace("@{${field.key}}", it.jsonEscaped())
                    } ?: return null
                }

                FieldType.Price -> {
                    // When a separate sales-price field exists, Price shows the regular price.
                    // Otherwise it shows the formatted sales price, or the regular price when that
                    // formatting gives null.
                    val price = if (placeholder.hasSalesPriceField) {
                        productConfig.priceFormatter?.format(
                            price = product.price,
                            currency = product.currency
                        )
                    } else {
                        productConfig.priceFormatter?.format(
                            price = product.salesPrice,
                            currency = product.currency
                        ) ?: productConfig.priceFormatter?.format(
                            price = product.price,
                            currency = product.currency
                        )
                    }
                    price?.also {
                        storyString = storyString.replace("@{${field.key}}", it.jsonEscaped())
                    } ?: return null
                }

                FieldType.SalesPrice -> {
                    product.salesPrice?.let { sPrice ->
                        productConfig.priceFormatter?.format(
                            price = sPrice,
                            currency = product.currency
                        )?.also {
                            storyString = storyString.replace("@{${field.key}}", it.jsonEscaped())
                        }
                    } ?: return null
                }

                // The discount is rounded up: a price of 30 with a sales price of 20 gives
                // ceil(33.33) = 34%. A missing sales price, or one not below the price, rejects
                // the product.
                FieldType.Discount -> {
                    product.salesPrice?.also {
                        if (it < product.price) {
                            product.price.let { p ->
                                val discount = ceil(100 * ((p - it) / p)).toInt()
                                // The value is written without escaping because it holds only an
                                // integer and a percent sign.
                                storyString = storyString.replace("@{${field.key}}", "${discount}%")
                            }
                        } else {
                            return null
                        }
                    } ?: return null
                }

                FieldType.CTAText -> {
                    product.ctaText?.also {
                        storyString = storyString.replace("@{${field.key}}", it.jsonEscaped())
                    } ?: return null
                }

                FieldType.Products -> {
                    if (field is ProductListPlaceholder) {
                        if (placeholder.hasOnlyProductsField) {
                            // Filled later with a list of products for the whole template
                            productsOnlyPlaceholders.add(field)
                            // The id is removed again and null is returned, so the product is
                            // neither placed nor recorded as failing. fillTemplates then tries the
                            // next product, which adds the same field to the set once more.
                            placeholder.nonMatchingProducts.remove(product.productId)
                            return null
                        } else {
                            // When the list token sits alongside other fields, it becomes a
                            // one-element array that holds only this product.
                            storyString = storyString.replace(
                                "\"@{${field.key}}\"",
                                "[${product.toJson()}]"
                            )
                        }
                    } else {
                        return null
                    }
                }

                FieldType.ProductID -> {
                    product.productId.also {
                        storyString = storyString.replace("@{${field.key}}", it.jsonEscaped())
                    }
                    continue
                }

                FieldType.ProductGroupID -> {
                    product.productGroupId.also {
                        storyString = storyString.replace("@{${field.key}}", it.jsonEscaped())
                    }
                    continue
                }
            }
        }

        // Success clears the id that fillTemplates recorded, so only products that failed remain
        // in the set.
        placeholder.nonMatchingProducts.remove(product.productId)
        return storyString
    }

    /**
     * Builds the object stored in product arrays; quote escapes both ids and wraps them in quotes.
     */
    private fun STRProductItem.toJson(): String =
        "{\"product_group_id\":${JSONObject.quote(productGroupId)},\"product_id\":${JSONObject.quote(productId)}}"

    /**
     * Escapes a value for insertion inside an existing JSON string. quote escapes it and wraps it
     * in quotes, turning a"b into "a\"b", and the outer quotes are then cut off.
     */
    private fun String.jsonEscaped(): String {
        val quoted = JSONObject.quote(this)
        return quoted.substring(1, quoted.length - 1)
    }
}
