/*
 * Carries the media URI, poster URL and titles for one program.
 */
package com.weltatix.companion.model

data class TvProgramInfo(
    val mediaUri: String,
    val categoryTitle: String,
    val posterUrl: String,
    val programTitle: String,
)
