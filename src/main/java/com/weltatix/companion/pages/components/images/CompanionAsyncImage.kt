/*
 * Shows an image loaded asynchronously through Coil, with a placeholder drawable chosen from the
 * media type and an optional identifier, or a default drawable if neither gives one. Content scale
 * starts as Crop and switches to the caller's scale only after a successful load, so placeholders
 * are always cropped. When keepLastLoadedImageAsPlaceholder is set, each successful painter is
 * remembered and shown while the next request loads. If data is null the request carries no data,
 * fetcher or transformations.
 */
package com.weltatix.companion.pages.components.images

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.fetch.Fetcher
import coil.request.ImageRequest
import coil.transform.Transformation
import com.weltatix.companion.R
import com.weltatix.companion.model.MediaType

@Composable
fun CompanionAsyncImage(
    modifier: Modifier = Modifier,
    fetcher: Fetcher.Factory<Uri>? = null,
    type: MediaType? = null,
    data: Any? = null,
    crossFade: Boolean = false,
    @DrawableRes placeHolder: Int? = null,
    contentScale: ContentScale = ContentScale.Fit,
    transformations: Transformation? = null,
    keepLastLoadedImageAsPlaceholder: Boolean = false,
    placeHolderIdentifier: String? = null,
    onSuccess: (AsyncImagePainter.State.Success) -> Unit = {},
) {
    // The identifier-specific placeholder wins over the type's plain placeholder, which wins over
    // bg_placeholder_default; with a null type the default drawable is used.
    val placeHolderResId = placeHolderIdentifier?.let { type?.getPlaceHolder(it) }
        ?: type?.getPlaceHolder()
        ?: R.drawable.bg_placeholder_default

    // Remembered across recompositions and never set back to Crop, so after the first success
    // later loads keep the caller's scale.
    var imageContentScale by remember { mutableStateOf(ContentScale.Crop) }
    var lastLoadedPainter: Painter? by remember { mutableStateOf<Painter?>(null) }

    val defaultPlaceholder = if (keepLastLoadedImageAsPlaceholder) {
        // An explicit placeHolder resource overrides the computed one; a stored painter overrides
        // both.
        lastLoadedPainter ?: painterResource(placeHolder ?: placeHolderResId)
    } else {
        painterResource(placeHolder ?: placeHolderResId)
    }

    AsyncImage(
        modifier = modifier,
        contentDescription = null,
        model = ImageRequest.Builder(LocalContext.current)
            .apply {
                // The error image always uses the computed resource, even when placeHolder is
                // given.
                error(placeHolderResId)
                crossfade(crossFade)
                // Data and transformations are set when data is non-null; the fetcher is set only
                // when one is given.
                if (data != null) {
                    data(data)
                    if (fetcher != null) fetcherFactory(fetcher)
                    transformations?.let {
                        transformations(it)
                    }
                }
            }
            .build(),
        contentScale = imageContentScale,
        placeholder = defaultPlaceholder,
        onSuccess = {
            imageContentScale = contentScale
            if (keepLastLoadedImageAsPlaceholder) {
                // This painter becomes the placeholder for the following request.
                lastLoadedPainter = it.painter
            }
            onSuccess(it)
        }
    )
}
