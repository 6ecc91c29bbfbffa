/*
 * Header item that wraps a single media entry for featured display.
 */
package aero.panasonic.companion.domain.featured

import aero.panasonic.companion.model.media.Media

data class MediaHeaderItem(val media: Media) : HeaderItem()
