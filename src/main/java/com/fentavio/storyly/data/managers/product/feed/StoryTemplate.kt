package com.fentavio.storyly.data.managers.product.feed

import org.json.JSONObject

/**
 * A product story as delivered, with its placeholders still to be filled.
 * @property storyJSON the story with its "@{key}" fields.
 * @property placeholders one entry per placeholder key, in the order of first appearance.
 */
internal data class StoryTemplate(
    val storyJSON: JSONObject,
    val placeholders: List<ProductPlaceholder>,
)
