/*
 * Serializable pair of an optional tag and description for sponsored story groups.
 */
package com.fentavio.storyly.data

import kotlinx.serialization.Serializable

@Serializable
internal data class StoryGroupSponsoredData(
    val tag: String? = null,
    val description: String? = null
)
