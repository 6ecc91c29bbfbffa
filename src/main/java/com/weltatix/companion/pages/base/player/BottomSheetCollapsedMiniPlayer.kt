/*
 * Draws the collapsed mini player shown in a bottom sheet's peek area: a dark bar with artwork,
 * title and remaining time on the left, play/pause and close buttons on the right, and a progress
 * bar overlaid along the bottom edge. The composables keep no state of their own. Everything shown
 * is read from PlayingMediaUIModel, and every user action goes back to the caller through the
 * onStartPauseClicked, onBottomSheetStateChanged and onCloseMediaClicked callbacks. The elapsed
 * and total seconds drive both the progress bar and the remaining-time text. PlayerControlIcon
 * resizes any painter so that its longer side matches a requested dp size.
 */
package com.weltatix.companion.pages.base.player

import android.net.Uri
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import coil.ImageLoader
import coil.fetch.Fetcher
import coil.request.Options
import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.darkBlue
import com.weltatix.companion.assets.gray
import com.weltatix.companion.assets.values.unit10
import com.weltatix.companion.assets.values.unit14
import com.weltatix.companion.assets.values.unit52
import com.weltatix.companion.assets.white
import com.weltatix.companion.extensions.formatDuration
import com.weltatix.companion.extensions.noRippleClickable
import com.weltatix.companion.model.PlayingMediaUIModel
import com.weltatix.companion.pages.base.player.components.ProgressBar
import com.weltatix.companion.pages.components.images.CompanionAsyncImage
import kotlin.math.max

@Composable
fun BottomSheetCollapsedMiniPlayer(
    modifier: Modifier = Modifier,
    model: PlayingMediaUIModel?,
    onStartPauseClicked: () -> Unit,
    onBottomSheetStateChanged: () -> Unit,
    onCloseMediaClicked: () -> Unit
) {
    // A null model renders nothing at all, so the peek area stays empty rather than showing
    // placeholder content.
    model ?: return

    // A Box is used so that ProgressBar can be stacked over the bottom edge of the Row instead of
    // taking its own space below it.
    Box(
        modifier = modifier.then(
            Modifier
                .fillMaxWidth()
                .height(CompanionPlayerConstants.SHEET_PEEK_HEIGHT)
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // The whole bar is clickable without a ripple, so a tap that the inner buttons do not
        // consume also toggles the sheet.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(darkBlue)
                .noRippleClickable {
                    onBottomSheetStateChanged()
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the info section only the width left after PlayerControls is
            // measured, so a long title cannot push the buttons off screen.
            MediaInfoSection(
                modifier = Modifier.weight(1f),
                model = model,
                onBottomSheetStateChanged = onBottomSheetStateChanged
            )

            PlayerControls(
                modifier = Modifier.align(Alignment.CenterVertically),
                isPlaying = model.isPlaying,
                onStartPauseClicked = onStartPauseClicked,
                onCloseMediaClicked = onCloseMediaClicked
            )
        }

        // The bar appears only for a positive, non-NaN duration, so a null, zero, negative or NaN
        // totalSeconds hides it. A missing elapsedSeconds is passed as 0f.
        val totalSeconds = model.totalSeconds?.toFloat()?.takeIf { it > 0 && !it.isNaN() }

        if (totalSeconds != null) {
            ProgressBar(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),
                model.elapsedSeconds ?: 0f,
                totalSeconds,
                unit10
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MediaInfoSection(
    modifier: Modifier = Modifier,
    model: PlayingMediaUIModel,
    onBottomSheetStateChanged: () -> Unit
) {
    Row(
        modifier = modifier.then(
            Modifier
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This IconButton has empty content, so it acts only as a blank touch target beside the
        // artwork that toggles the sheet.
        IconButton(
            onClick = { onBottomSheetStateChanged() },
            modifier = Modifier.align(Alignment.CenterVertically)
        ) {
        }

        // fillMaxHeight with aspectRatio(1f) makes the artwork a square as tall as the row.
        // Because clip comes before padding, the rounding applies to the outer, padded bounds.
        // Images are loaded through the model's customFetcher.
        CompanionAsyncImage(
            modifier = Modifier
                .clip(RoundedCornerShape(unit52))
                .padding(unit14)
                .fillMaxHeight()
                .aspectRatio(1f),
            fetcher = model.customFetcher,
            type = model.mediaType,
            data = model.mediaUri,
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(
                    start = unit10
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When mediaName is null the title is left out entirely. basicMarquee scrolls the
            // single line horizontally when it is too long to fit.
            model.mediaName?.let {
                Text(
                    modifier = Modifier.basicMarquee(),
                    text = it,
                    maxLines = 1,
                    style = companionTypography.headlineSmall.copy(
                        color = white
                    )
                )
            }


            // Unlike the progress bar, this text needs only a non-null totalSeconds, so a zero
            // duration still shows a time. For example, with 100 total and 25 elapsed,
            // formatDuration receives 75f.
            model.totalSeconds?.let { duration ->
                Text(
                    text = formatRemainingTime(duration.toFloat(), model.elapsedSeconds),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = companionTypography.labelSmall.copy(
                        color = gray
                    )
                )
            }
        }
    }
}

@Composable
fun PlayerControlIcon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified,
    scale: Float = 24f,
    onClick: () -> Unit = {}
) {
    // Both intrinsic dimensions are converted from pixels to dp with the current density, so the
    // comparison with scale happens in dp.
    val originalWidth = with(LocalDensity.current) { painter.intrinsicSize.width.toDp() }
    val originalHeight = with(LocalDensity.current) { painter.intrinsicSize.height.toDp() }

    // Fit the longer side to `scale` while keeping the aspect ratio
    val scaleFactor = scale / max(originalWidth.value, originalHeight.value)
    // For example, an intrinsic size of 48x24 dp with scale 24 gives a factor of 0.5, so the icon
    // is drawn at 24x12 dp.
    val scaledWidth = originalWidth * scaleFactor
    val scaledHeight = originalHeight * scaleFactor

    IconButton(
        onClick = onClick,
        modifier = modifier
    ) {
        Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier
                .size(scaledWidth, scaledHeight),
            tint = tint
        )
    }
}

@Composable
private fun PlayerControls(
    modifier: Modifier = Modifier,
    isPlaying: Boolean?,
    onStartPauseClicked: () -> Unit,
    onCloseMediaClicked: () -> Unit
) {
    Row(
        modifier = modifier
            .then(Modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A null isPlaying is treated the same as false, so an unknown state shows the play icon.
        val icon = if (isPlaying == true) {
            R.drawable.ic_pause
        } else {
            R.drawable.ic_play
        }

        // The accessibility label follows the same isPlaying check as the icon, so what is spoken
        // always matches the glyph shown.
        PlayerControlIcon(
            modifier = Modifier.align(Alignment.CenterVertically),
            painter = painterResource(icon),
            contentDescription = CompanionModule.keyToText(
                if (isPlaying == true) R.string.pause_accessibility_label else R.string.play_accessibility_label
            ),
            onClick = {
                onStartPauseClicked()
            }
        )

        // The close icon passes scale 40 instead of the default 24, so its longer side is drawn at
        // 40 dp.
        PlayerControlIcon(
            modifier = Modifier.align(Alignment.CenterVertically),
            painter = painterResource(R.drawable.ic_close_player),
            contentDescription = CompanionModule.keyToText(R.string.stop_accessibility_label),
            scale = 40f,
            onClick = {
                onCloseMediaClicked()
            }
        )
    }
}

/**
 * A null duration yields an empty string, and a null progress counts as zero elapsed.
 */
private fun formatRemainingTime(duration: Float?, progress: Float?): String {
    return duration?.let {
        (it - (progress ?: 0f)).formatDuration()
    }.orEmpty()
}

/**
 * The preview model has isPlaying true, so the pause icon appears, and 25 of 100 seconds elapsed,
 * so the bar shows a quarter filled with 75 seconds remaining.
 */
@Preview(showBackground = true)
@Composable
fun BottomSheetCollapsedMiniPlayerPreview() {
    BottomSheetCollapsedMiniPlayer(
        model = PlayingMediaUIModel(
            parentMediaUri = "media:970ed79fb9ff39278fc68ef7a26da722",
            mediaUri = "",
            mediaName = "Media Title",
            customFetcher = object : Fetcher.Factory<Uri> {
                // This preview-only fetcher factory returns null for every request, so it never
                // supplies a fetcher of its own for the artwork.
                override fun create(
                    data: Uri,
                    options: Options,
                    imageLoader: ImageLoader
                ): Fetcher? = null
            },
            isPlaying = true,
            totalSeconds = 100f,
            elapsedSeconds = 25f
        ),
        onStartPauseClicked = {},
        onBottomSheetStateChanged = { },
        onCloseMediaClicked = {}
    )
}
