/*
 * Renders media cards in Compose: a grid item that shows a poster, a title and a subtitle that
 * depends on the media type, and reports taps and long presses. It also renders a preview dialog,
 * sized from the screen, that zooms and fades in a poster card, and a placeholder screen for
 * loading or empty results. The grid item learns its own width after layout and uses it to size an
 * optional favorite icon, so the icon only appears after the first layout pass. The preview dialog
 * owns its scale, alpha and pulsing color animations and hands the pulsing color down to
 * MediaPosterPreviewCardContent. The pieces share no state; callers own the MediaInfoUIModel and
 * the callbacks.
 */
package com.weltatix.companion.pages.mediav2.component

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.weltatix.companion.R
import com.weltatix.companion.assets.companionShapes
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.values.unit0
import com.weltatix.companion.assets.values.unit10
import com.weltatix.companion.assets.values.unit32
import com.weltatix.companion.extensions.convertMinutesToHoursAndMinutes
import com.weltatix.companion.extensions.noRippleCombinedClickable
import com.weltatix.companion.model.MediaInfoUIModel
import com.weltatix.companion.model.MediaType
import com.weltatix.companion.pages.components.colors.ColorPaletteMediaItem
import com.weltatix.companion.pages.components.colors.ColorPaletteShimmer
import com.weltatix.companion.pages.components.content.states.NoResultType
import com.weltatix.companion.pages.components.content.wrapper.CompanionContentWrapper
import com.weltatix.companion.pages.components.icons.CompanionIcon
import com.weltatix.companion.pages.components.images.CompanionAsyncImage
import com.weltatix.companion.pages.components.shimmer.ShimmerType
import kotlinx.coroutines.launch

/**
 * Grid item showing a media poster, its title and a subtitle line.
 * The height follows a fixed aspect ratio of the available width.
 */
@Composable
fun MainMediaGridItemView(
    mediaInfo: MediaInfoUIModel,
    isBadgeNeeded: Boolean = false,
    contentScale: ContentScale = ContentScale.FillBounds,
    colorPaletteMediaItem: ColorPaletteMediaItem = ColorPaletteMediaItem(),
    onMediaClicked: (String?, String?, String?, MediaType?) -> Unit,
    onLongClicked: (MediaInfoUIModel) -> Unit = {},
) {
    // Holds the item width in dp as measured after layout. It stays 0 until the first
    // onGloballyPositioned callback, which is why the badge is guarded by a nonzero check.
    var parentWidthDp by remember { mutableFloatStateOf(0f) }
    var widthRatio by remember { mutableFloatStateOf(1.0f) }
    // Density is the number of pixels per dp, so dividing a pixel size by it gives dp. For
    // example, 540 px at density 3.0 is 180 dp.
    val density = LocalDensity.current.density
    // The Box fills the width and takes a height of width divided by 0.6, so a 180 dp wide item is
    // 300 dp tall. A tap sends the sub-category id, media URI, title and type, and a long press
    // sends the whole model.
    Box(
        modifier = Modifier
            .onGloballyPositioned { layoutCoordinates ->
                val width = layoutCoordinates.size.width / density
                // Writing this state recomposes the item so the badge can size itself. A later
                // layout pass with the same width writes an equal value and does not trigger
                // another recomposition.
                parentWidthDp = width
                widthRatio = density * 1.43f
            }
            .fillMaxWidth()
            .aspectRatio(.6f)
            .noRippleCombinedClickable(
                onClick = {
                    onMediaClicked(
                        mediaInfo.categoryInfo.subCategoryId,
                        mediaInfo.mediaUri,
                        mediaInfo.title,
                        mediaInfo.mediaType
                    )
                },

                onLongClick = { onLongClicked(mediaInfo) }
            )
    ) {
        // The card is fully transparent and flat, so only the clipped poster and the texts are
        // visible.
        Card(
            colors = CardColors(
                containerColor = Color.Transparent,
                contentColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                disabledContentColor = Color.Transparent
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = unit0)
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f) gives the poster whatever height is left after the title and subtitle
                // rows are measured, so the text rows shrink the image instead of overflowing the
                // fixed-ratio item.
                Box(modifier = Modifier.weight(1f).fillMaxSize()) {
                    // The image is keyed by uniqueId and loaded with the fetcher carried by the
                    // model, and the category id is passed as the placeholder identifier.
                    CompanionAsyncImage(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(companionShapes.extraLarge),
                        fetcher = mediaInfo.customFetcher,
                        type = mediaInfo.mediaType,
                        data = mediaInfo.uniqueId,
                        placeHolderIdentifier = mediaInfo.categoryInfo.categoryId,
                        contentScale = contentScale
                    )
                    // The badge is drawn only when requested and once the width is known. It is a
                    // third of the item width, for example 60 dp for a 180 dp item, inset by
                    // unit10 from the top-end corner.
                    if (isBadgeNeeded && parentWidthDp != 0f) {
                        CompanionIcon(
                            modifier = Modifier
                                .padding(unit10)
                                .size((parentWidthDp / 3).dp)
                                .align(Alignment.TopEnd),
                            icon = R.drawable.ic_favorite_filled,
                            tint = Color.Unspecified,
                        )
                    }
                }
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = unit10),
                    text = mediaInfo.title,
                    color = colorPaletteMediaItem.colorOfTitle,
                    style = companionTypography.displaySmall,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The type is checked in the order video, game, audio, then anything else,
                // including a null type. These give, in turn, the duration as hours and minutes,
                // an empty string, the artist, or the model's subtitle.
                val subTitleText: String? =
                    if (mediaInfo.mediaType?.isVideoEntertainment() == true) {
                        // A null duration yields null, so a video item without a duration shows no
                        // subtitle row at all.
                        mediaInfo.duration?.convertMinutesToHoursAndMinutes()
                    } else if (mediaInfo.mediaType?.isGame() == true) {
                        ""
                    } else if (mediaInfo.mediaType?.isAudio() == true) {
                        mediaInfo.artist
                    } else {
                        mediaInfo.subtitle
                    }
                // Only a null value drops the row. The empty string chosen for games still
                // composes the Text with its bottom padding.
                subTitleText?.let {
                    Text(
                        modifier = Modifier
                            .padding(bottom = unit10)
                            .fillMaxWidth(),
                        text = it,
                        color = colorPaletteMediaItem.colorOfSubtitle,
                        style = companionTypography.labelSmall,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}

/**
 * Preview dialog for a media poster, sized relative to the screen, that animates in when shown.
 * Clicking outside the card or on its frame closes the preview.
 *
 * [mediaInfo] contains the necessary data to fill the image
 */
@Composable
fun MediaPosterPreviewDialog(
    mediaInfo: MediaInfoUIModel,
    contentScale: ContentScale = ContentScale.FillBounds,
    colorPaletteMediaItem: ColorPaletteMediaItem = ColorPaletteMediaItem(),
    onClose: () -> Unit,
    onInfoClick: (String?, String?, String?, MediaType?) -> Unit,
) {
    // Sizes come from the configuration in dp. On a 400 by 800 dp screen, for example, the preview
    // is 360 dp wide and 480 dp tall.
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp.dp
    val screenWidth = configuration.screenWidthDp.dp

    val targetWidth = screenWidth * 0.9f
    val targetHeight = screenHeight * 0.6f

    // Scale and alpha are remembered so they survive recomposition. The card starts at 10% size
    // and invisible, and the LaunchedEffect below drives both values to 1.
    val scale = remember { Animatable(0.1f) } // Start small
    val alpha = remember { Animatable(0f) }

    // The infinite transition pulses a translucent color from light gray to white and back, taking
    // 1500 ms each way, for as long as the dialog is composed. The resulting State is passed to
    // the card content as titleBgColor.
    val infiniteTransition = rememberInfiniteTransition()
    val animatedColor = infiniteTransition.animateColor(
        initialValue = Color.LightGray.copy(alpha = 0.2f),
        targetValue = Color.White.copy(alpha = 0.4f),
        animationSpec = infiniteRepeatable(
            animation = tween(1500, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    // Trigger animations when dialog enters composition
    LaunchedEffect(Unit) {
        // Each animation runs in its own child coroutine so the zoom and the fade play at the same
        // time. Calling them one after the other would start the fade only after the zoom
        // finished, because animateTo suspends until it completes.
        launch {
            scale.animateTo(1f)
        }
        launch {
            alpha.animateTo(1f)
        }
    }

    // A back press and a tap outside the dialog window both only call onClose. The dialog stays
    // visible until the caller removes this composable from composition.
    Dialog(
        onDismissRequest = { onClose() },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {
        // The Box keeps the full target size and its translucent rounded background while the card
        // inside scales. During the zoom, the frame is therefore visible around the growing card.
        // Any click the Box receives calls onClose.
        Box(
            modifier = Modifier
                .size(targetWidth, targetHeight)
                .background(
                    color = Color.White.copy(alpha = 0.2f),
                    shape = RoundedCornerShape(unit32)
                )
                .clickable { onClose() },
            contentAlignment = Alignment.Center
        )
        {
            Card(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(unit32))
                    .graphicsLayer {
                        // The animatable values are read inside graphicsLayer, so they are applied
                        // at the layer stage. Each animation frame then updates the transform
                        // without recomposing the card content.
                        scaleX = scale.value
                        scaleY = scale.value
                        // this.alpha is the layer property. Plain alpha here refers to the
                        // Animatable declared above, which shadows it.
                        this.alpha = alpha.value
                    },
                colors = CardDefaults.cardColors(
                    containerColor = Color.Transparent,
                    contentColor = Color.Transparent
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = unit0)
            ) {
                // The close and info callbacks are passed through unchanged, together with the
                // pulsing color State.
                MediaPosterPreviewCardContent(
                    mediaInfo = mediaInfo,
                    contentScale = contentScale,
                    colorPaletteMediaItem = colorPaletteMediaItem,
                    onClose = onClose,
                    onInfoClick = onInfoClick,
                    titleBgColor = animatedColor
                )
            }
        }
    }
}

// Converts a pixel value to Dp using the current screen density.
@Composable
private fun Float.toDp(): Dp = Dp(this / LocalDensity.current.density)

/**
 * Supplies CompanionContentWrapper with an empty, full-size Box painted in the palette background
 * as its content. What appears while loading or when the content is empty is decided by that
 * wrapper from the flags, the shimmer palette, the shimmer type and the no-result type passed
 * through.
 */
@Composable
fun MainMediaDefaultResultScreen(
    isLoading: Boolean,
    isContentEmpty: Boolean,
    shimmerType: ShimmerType,
    colorPaletteMediaItem: ColorPaletteMediaItem = ColorPaletteMediaItem(),
    colorPaletteShimmer: ColorPaletteShimmer = ColorPaletteShimmer(),
    resultType: NoResultType = NoResultType.DEFAULT
) {
    CompanionContentWrapper(
        isLoading = isLoading,
        isContentEmpty = isContentEmpty,
        colorPaletteShimmer = colorPaletteShimmer,
        shimmerType = shimmerType,
        noResultType = resultType
    ) {
        // The content has no children, so when the wrapper shows it, only the background color is
        // rendered.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorPaletteMediaItem.backgroundColor)
        )
    }
}
