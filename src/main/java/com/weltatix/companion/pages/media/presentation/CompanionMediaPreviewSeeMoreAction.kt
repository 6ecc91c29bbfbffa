/*
 * A see-more callback that takes two strings, discards both, and does nothing.
 */
package com.weltatix.companion.pages.media.presentation

internal val CompanionMediaPreviewSeeMoreAction = { _: String, _: String -> }
