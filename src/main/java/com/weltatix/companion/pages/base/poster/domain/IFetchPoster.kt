/*
 * Declares the poster contract: turn an image list or a single URL into a Coil fetcher factory, or
 * null when nothing loads.
 */
package com.weltatix.companion.pages.base.poster.domain

import aero.panasonic.inflight.services.image.v2.ImageInfo
import android.net.Uri
import coil.fetch.Fetcher

interface IFetchPoster {
    suspend operator fun invoke(
        imageInfo: List<ImageInfo>,
        isHorizontal: Boolean,
    ): Fetcher.Factory<Uri>?

    operator fun invoke(
        url: String,
        isHorizontal: Boolean,
    ): Fetcher.Factory<Uri>?
}
