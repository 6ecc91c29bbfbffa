/*
 * Wraps an advertising banner as one kind of featured header item.
 */
package aero.panasonic.companion.domain.featured

import aero.panasonic.companion.model.advertising.Banner

data class BannerAdHeaderItem(val banner: Banner) : HeaderItem()
