/*
 * A media-click callback that ignores its four arguments and does nothing.
 */
package com.weltatix.companion.pages.media.presentation

import com.weltatix.companion.model.MediaType

internal val CompanionMediaPreviewMediaClick = { _: String, _: String, _: String, _: MediaType? -> }
