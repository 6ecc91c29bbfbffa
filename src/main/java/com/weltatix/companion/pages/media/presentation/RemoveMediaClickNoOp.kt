package com.weltatix.companion.pages.media.presentation

import com.weltatix.companion.model.MediaInfoUIModel

// Default remove handler for screens where media cannot be removed.
internal val RemoveMediaClickNoOp: (MediaInfoUIModel) -> Unit = {}
