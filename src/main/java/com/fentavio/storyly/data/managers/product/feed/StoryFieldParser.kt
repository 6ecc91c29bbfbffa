/*
 * Scans a story's JSON text for @{p_...} tokens and groups the fields they name by the
 * alphanumeric key after p_, in order of first appearance. parseStoryFields finds each token and
 * hands its inner name to parseField, which picks a FieldType by matching the whole name against
 * one pattern after another.
 */
package com.fentavio.storyly.data.managers.product.feed

import org.json.JSONObject

internal class StoryFieldParser {
    /**
     * Group 1 is the whole name inside the braces and group 2 is the key; for @{p_1_title} they
     * are p_1_title and 1. At least one character must follow the key.
     */
    private val placeholderRegex = Regex("@\\{(p_(\\p{Alnum}+).+?)\\}")
    private val titleRegex = Regex("p_\\p{Alnum}+_title")
    private val imageRegex = Regex("p_\\p{Alnum}+_image_(\\d+)")
    /**
     * Each pattern is used with matches, which needs the whole name to match. So p_1_cta_text is
     * not a CTA and p_1_s_price is not a Price, because _ is not alphanumeric.
     */
    private val ctaRegex = Regex("p_\\p{Alnum}+_cta")
    private val descRegex = Regex("p_\\p{Alnum}+_desc")
    private val priceRegex = Regex("p_\\p{Alnum}+_price")
    private val salesPriceRegex = Regex("p_\\p{Alnum}+_s_price")
    private val discountRegex = Regex("p_\\p{Alnum}+_discount")
    private val ctaTextRegex = Regex("p_\\p{Alnum}+_cta_text")
    private val productsRegex = Regex("p_\\p{Alnum}+_products")
    private val productGroupIdRegex = Regex("p_\\p{Alnum}+_pgid")
    private val productIdRegex = Regex("p_\\p{Alnum}+_pid")

    /**
     * Any exception yields an empty map, so one bad token discards all fields. A name that matches
     * no type still creates its key with an empty list, and repeated tokens add repeated fields.
     */
    internal fun parseStoryFields(story: JSONObject): Map<String, List<PlaceholderField>> {
        return try {
            val placeholders = linkedMapOf<String, MutableList<PlaceholderField>>()
            placeholderRegex.findAll(story.toString()).forEach {
                val key = it.groupValues[2]
                if (!placeholders.containsKey(key)) {
                    placeholders[key] = mutableListOf()
                }
                parseField(it.groupValues[1])?.let { parsed ->
                    placeholders[key]?.add(parsed)
                }
            }
            placeholders
        } catch (ex: Exception) {
            emptyMap()
        }
    }

    private fun parseField(field: String): PlaceholderField? {
        return when {
            titleRegex.matches(field) -> {
                PlaceholderField(key = field, type = FieldType.Title)
            }

            // The digits after image_ become the 1-based index. A digit run too long for an Int
            // throws, and parseStoryFields turns that into an empty result.
            imageRegex.matches(field) -> {
                imageRegex.matchEntire(field)?.let {
                    val (index) = it.destructured
                    ImagePlaceholderField(key = field, index = index.toInt())
                }
            }

            ctaRegex.matches(field) -> {
                PlaceholderField(key = field, type = FieldType.CTA)
            }

            descRegex.matches(field) -> {
                PlaceholderField(key = field, type = FieldType.Description)
            }

            priceRegex.matches(field) -> {
                PlaceholderField(key = field, type = FieldType.Price)
            }

            salesPriceRegex.matches(field) -> {
                PlaceholderField(key = field, type = FieldType.SalesPrice)
            }

            discountRegex.matches(field) -> {
                PlaceholderField(key = field, type = FieldType.Discount)
            }

            ctaTextRegex.matches(field) -> {
                PlaceholderField(key = field, type = FieldType.CTAText)
            }

            productsRegex.matches(field) -> {
                // Every product list accepts from 1 to 5 products.
                ProductListPlaceholder(key = field, minCount = 1, maxCount = 5)
            }

            productIdRegex.matches(field) -> {
                PlaceholderField(key = field, type = FieldType.ProductID)
            }

            productGroupIdRegex.matches(field) -> {
                PlaceholderField(key = field, type = FieldType.ProductGroupID)
            }

            else -> {
                null // Parsing failed
            }
        }
    }
}
