/*
 * Holds a media item together with a boolean validity flag.
 */
package aero.panasonic.companion.domain.favorites

import aero.panasonic.companion.model.media.Media

data class Favorite(val media: Media, val valid: Boolean)
