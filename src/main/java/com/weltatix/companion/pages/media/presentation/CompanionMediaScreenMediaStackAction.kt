/*
 * A callback taking a nested media list and a string that does nothing.
 */
package com.weltatix.companion.pages.media.presentation

import com.weltatix.companion.model.MediaInfoUIModel

internal val CompanionMediaScreenMediaStackAction = { _: List<List<MediaInfoUIModel>>, _: String -> }
