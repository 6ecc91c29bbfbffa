/*
 * A media-selection callback that ignores its search, title, poster and media-type arguments and
 * returns Unit.
 */
package com.weltatix.companion.pages.home.presentation

import com.weltatix.companion.model.MediaType

object IgnoreMediaSelection : (String?, String?, String?, MediaType?) -> Unit {
    override fun invoke(search: String?, titleId: String?, posterImageUrl: String?, mediaType: MediaType?) =
        Unit
}
