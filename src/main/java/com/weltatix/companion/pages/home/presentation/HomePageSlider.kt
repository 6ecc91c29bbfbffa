/*
 * Renders an automatically advancing banner of media items, each shown as an image with its title,
 * plus a row of dots marking the current page. A single pager state drives both the pager and the
 * dot indicator. A launched effect watches whether the user is dragging and, while they are not,
 * scrolls forward on a fixed delay, wrapping from the last page back to the first. Tapping a page
 * passes that item's media URI to the caller's callback, and a preview renders one sample item.
 */
package com.weltatix.companion.pages.home.presentation

import android.content.res.Configuration
import android.net.Uri
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import coil.fetch.Fetcher
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.weltatix.companion.R
import com.weltatix.companion.assets.companionShapes
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.gray
import com.weltatix.companion.assets.white
import com.weltatix.companion.assets.values.unit16
import com.weltatix.companion.assets.values.unit60
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.extensions.noRippleClickable
import com.weltatix.companion.model.CategoryInfo
import com.weltatix.companion.model.MediaInfoUIModel
import com.weltatix.companion.model.MediaType
import com.weltatix.companion.pages.components.images.CompanionAsyncImage
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

@OptIn(ExperimentalPagerApi::class)
@Composable
fun HomePageSlider(
    modifier: Modifier = Modifier,
    movieList: List<MediaInfoUIModel>,
    onHomeSliderClicked: (String) -> Unit
) {
    // The pager and the indicator share this state, so the dots follow both manual swipes and
    // automatic scrolls.
    val state = rememberPagerState()

    // Drag status is read as Compose state so the effect below can restart its loop when the user
    // starts or stops dragging.
    val isDraggedState = state.interactionSource.collectIsDraggedAsState()
    // Advance to the next page every 3 seconds while the user isn't dragging the pager
    LaunchedEffect(isDraggedState) {
        // collectLatest cancels the running loop on each new drag value, so a drag stops the
        // auto-advance at once and a release starts the delay again from zero.
        snapshotFlow { isDraggedState.value }
            .collectLatest { isDragged ->
                if (!isDragged) {
                    // This loop runs until it is cancelled by the next drag value or by the
                    // composable leaving composition.
                    while (true) {
                        delay(CompanionConstants.COMPANION_SLIDER_THRESHOLD_MILLIS)
                        runCatching {
                            // The modulo wraps the index: with 4 pages, page 3 advances to (3+1)%4
                            // = 0. An exception thrown by the scroll, including the division by
                            // zero when the list is empty, is caught, and the loop continues with
                            // the next delay.
                            state.animateScrollToPage((state.currentPage + 1) % state.pageCount)
                        }
                    }
                }
            }
    }
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The page count is the list size. An aspect ratio of 1.8 gives a 200-unit height for a
        // 360-unit width.
        HorizontalPager(
            count = movieList.size,
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape = companionShapes.extraLarge)
                .aspectRatio(1.8F)
                .wrapContentHeight(),
            state = state
        ) { page ->
            val mainMovie = movieList[page]
            Box(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .noRippleClickable {
                    // Items whose media URI is null do nothing when tapped.
                    mainMovie.mediaUri?.let { onHomeSliderClicked(it) }
                }
                , contentAlignment = Alignment.TopStart) {
                // The image loads through the item's featured fetcher. That fetcher's hash code,
                // converted to text, is passed as the data value.
                CompanionAsyncImage(
                    modifier = Modifier
                        .fillMaxWidth(),
                    fetcher = mainMovie.customFetcherFeatured,
                    placeHolder = R.drawable.bg_placeholder_slider,
                    type = mainMovie.mediaType,
                    crossFade = true,
                    data = mainMovie.customFetcherFeatured.hashCode().toString(),
                    contentScale = ContentScale.FillBounds
                )
                // The title is placed at the bottom start of the page, lifted by unit60 so it sits
                // above the indicator.
                Text(
                    modifier = Modifier
                        .padding(
                            start = CompanionConstants.COMPANION_GRID_PADDING_DP,
                            bottom = unit60
                        )
                        .align(Alignment.BottomStart),
                    text = mainMovie.title,
                    color = white,
                    style = companionTypography.headlineMedium
                )
            }
        }
        // The indicator takes its page count from the list size, matching the pager.
        HorizontalPagerIndicator(
            state,
            modifier = Modifier
                .padding(bottom = unit16)
                .align(Alignment.BottomCenter),
            pageCount = movieList.size,
            activeColor = white,
            inactiveColor = gray,
            indicatorWidth = unit16,
            spacing = unit16,
            indicatorHeight = unit16,
            indicatorShape = CircleShape
        )
    }
}

/**
 * Renders the preview twice: once on a Nexus 6 device and once in night mode.
 */
@Composable
@Preview(device = Devices.NEXUS_6)
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
fun HomePageSliderPreview() {
    // The preview uses a single item, so the auto-advance target is (0+1)%1 = 0 and the pager
    // stays on that page. The item's fetcher factory returns null.
    HomePageSlider(
        movieList =
            listOf(
                MediaInfoUIModel(
                    "",
                    "",
                    null,
                    CategoryInfo("", "", "", ""),
                    Fetcher.Factory<Uri> { _, _, _ -> null },
                    title = "",
                    duration = "2s 34dk",
                    mediaType = MediaType.fromType("movie")
                )
            ),
        onHomeSliderClicked = {})
}
