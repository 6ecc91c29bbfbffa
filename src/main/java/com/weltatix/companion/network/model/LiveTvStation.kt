/*
 * Describes a live TV channel by its display name, URI and poster image strings.
 */
package com.weltatix.companion.network.model

data class LiveTvStation(
    val channelName: String,
    val uri: String,
    val posterImages: List<String>
)
