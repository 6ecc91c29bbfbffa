/*
 * Holds three display flags for a media preview, built by MediaPreviewOptionsFactory.
 */
package com.weltatix.companion.pages.media

data class MediaPreviewOptions(
    val isBadgeNeeded: Boolean,
    val isEditModeEnabled: Boolean,
    val isSeeMoreEnabled: Boolean
)
