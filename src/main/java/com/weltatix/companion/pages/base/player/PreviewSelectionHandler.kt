/*
 * No-op callback that ignores its two strings and its MediaType.
 */
package com.weltatix.companion.pages.base.player

import com.weltatix.companion.model.MediaType

internal object PreviewSelectionHandler : (String, String, MediaType) -> Unit {
    override fun invoke(first: String, second: String, type: MediaType) = Unit
}
