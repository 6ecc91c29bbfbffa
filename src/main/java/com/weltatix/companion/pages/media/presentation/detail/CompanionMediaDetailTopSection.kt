/*
 * Builds the top half of a media detail screen from one MovieDetailsUIModel: a poster, then the
 * title with a favorite slot supplied by the caller, an optional critic score, a metadata row, an
 * availability notice, the description and the action buttons. A ConstraintLayout stacks two
 * blocks, the poster box at the top and a column linked to the poster's bottom edge. The only
 * state kept here is isImageLoaded, which the image loader's success callback sets and which
 * switches on the poster shadow. Button clicks go straight to the caller's lambdas, and
 * isInFlightMode decides whether those buttons are enabled.
 */
package com.weltatix.companion.pages.media.presentation.detail

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.companionShapes
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.dark_80
import com.weltatix.companion.assets.darkBlue
import com.weltatix.companion.assets.black
import com.weltatix.companion.assets.black_30
import com.weltatix.companion.assets.gray_dark
import com.weltatix.companion.assets.white
import com.weltatix.companion.assets.yellow
import com.weltatix.companion.assets.values.unit10
import com.weltatix.companion.assets.values.unit38
import com.weltatix.companion.assets.values.unit40
import com.weltatix.companion.assets.values.unit64
import com.weltatix.companion.assets.values.text_xx_large_size
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.extensions.convertMinutesToHoursAndMinutes
import com.weltatix.companion.model.LanguageOption
import com.weltatix.companion.model.MediaType
import com.weltatix.companion.model.MovieDetailsUIModel
import com.weltatix.companion.pages.components.buttons.MediaButton
import com.weltatix.companion.pages.components.divider.CompanionVerticalDivider
import com.weltatix.companion.pages.components.icons.CompanionIcon
import com.weltatix.companion.pages.components.images.CompanionAsyncImage

import coil.fetch.Fetcher

@Composable
fun CompanionMediaDetailTopSection(
    mediaDetails: MovieDetailsUIModel,
    backgroundColor: Color = darkBlue,
    primaryColor: Color = white,
    textColor: Color?,
    isInFlightMode: Boolean = true,
    onWatchTrailerClicked: () -> Unit,
    onWatchMediaClicked: () -> Unit,
    favoriteContent: @Composable () -> Unit
) {
    // Video entertainment shows four metadata fields and every other type shows only year and
    // genre. Empty strings are then dropped, so a missing year or rating leaves no blank slot
    // between dividers. With the preview data, all four values are non-empty and all four are
    // kept.
    val mediaDetailsList = if (mediaDetails.mediaType?.isVideoEntertainment() == true) {
        listOf(mediaDetails.year, mediaDetails.genre, mediaDetails.duration.convertMinutesToHoursAndMinutes(), mediaDetails.ratingDescription)
    } else {
        listOf(mediaDetails.year, mediaDetails.genre)
    }.filter { it.isNotEmpty() }

    val dpValue = remember { mutableFloatStateOf(1f) }
    val density = LocalDensity.current.density
    // The poster height is 40% of the screen height in dp, so an 800dp screen gives a 320dp poster
    // whatever the image's own size.
    val posterHeight = (LocalConfiguration.current.screenHeightDp * 0.4F).dp
    // This is remembered so it survives recomposition; it starts false and only the image's
    // onSuccess sets it to true.
    var isImageLoaded by remember { mutableStateOf(false) }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(backgroundColor)
            .onGloballyPositioned { coordinates ->
                dpValue.floatValue = (coordinates.size.width / density) / 2.5f
            }
    ) {
        // Only two references are needed, because the column is tied to the poster box's bottom
        // and both are tied to the parent's sides.
        val (imageSection, description) = createRefs()
        Box(
            modifier = Modifier
                .constrainAs(imageSection) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = CompanionConstants.COMPANION_GRID_PADDING_DP)
        ) {
            // The poster gets its shadow only once the image has loaded
            val shadowModifier = if (isImageLoaded) {
                // The shadow uses clip = false and sits before the clip modifier, so it is drawn
                // outside the rounded corners and is not cut off by the clip that shapes the
                // image.
                Modifier.shadow(
                    shape = companionShapes.extraLarge,
                    elevation = unit64,
                    clip = false
                )
            } else {
                Modifier
            }
            // With a fixed height, wrapContentWidth and ContentScale.Fit, the image's aspect ratio
            // decides its width, and align centers the poster horizontally inside the full-width
            // box.
            CompanionAsyncImage(
                modifier = shadowModifier
                    .wrapContentWidth()
                    .height(posterHeight)
                    .clip(companionShapes.extraLarge)
                    .align(Alignment.Center),
                data = mediaDetails.mediaUri,
                type = mediaDetails.mediaType,
                contentScale = ContentScale.Fit,
                fetcher = mediaDetails.customFetcher,
                onSuccess = { isImageLoaded = true }
            )
        }
        Column(
            modifier = Modifier
                .constrainAs(description) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(imageSection.bottom)
                }
                .padding(horizontal = CompanionConstants.COMPANION_GRID_PADDING_DP)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = CompanionConstants.COMPANION_GRID_PADDING_DP),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the title all the width that favoriteContent leaves over, so
                // long titles wrap to at most two lines and then end in an ellipsis instead of
                // pushing the favorite control off the row.
                Text(
                    modifier = Modifier
                        .weight(1f),
                    text = mediaDetails.title,
                    style = companionTypography.titleLarge.copy(
                        fontSize = text_xx_large_size
                    ),
                    color = textColor ?: dark_80,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                favoriteContent()
            }
            // The score row appears only for video entertainment with a non-zero score, so a score
            // of exactly 0f is treated as having no score.
            if (mediaDetails.mediaType?.isVideoEntertainment() == true && mediaDetails.criticScore != 0f) {
                Row(
                    modifier = Modifier
                        .padding(vertical = CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CompanionIcon(
                        modifier = Modifier.padding(end = CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP),
                        icon = R.drawable.ic_imdb_badge,
                        tint = Color.Unspecified
                    )
                    // The stored score is doubled and shown with one decimal place on a ten-point
                    // scale, so the preview's 4.0f becomes 8.0/10. Formatting with the app locale
                    // means the decimal separator follows that locale, for example a comma under
                    // Turkish.
                    Text(
                        text = String.format(CompanionModule.appLocale, "%.1f/10", mediaDetails.criticScore * 2),
                        style = companionTypography.titleSmall,
                        color = yellow,
                        textAlign = TextAlign.Center
                    )
                }
            }
            // IntrinsicSize.Min gives the row a fixed height equal to its children's minimum
            // intrinsic height, so children that fill the height line up with the tallest text.
            Row(
                modifier = Modifier
                    .padding(top = unit10)
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Only the final entry gets isLastItem = true; with four items that is index 3,
                // and with an empty list nothing is drawn.
                mediaDetailsList.forEachIndexed { index, item ->
                    CompanionVerticalDivider(
                        text = item,
                        style = companionTypography.titleSmall,
                        isLastItem = index == mediaDetailsList.size - 1,
                        color = gray_dark
                    )
                }
            }
            // The notice shows whenever the app is not in flight mode, and it always shows for
            // games, even in flight mode.
            if (!isInFlightMode || mediaDetails.mediaType?.isGame() == true) {
                // Both branches use the same icon and differ only in the message: video
                // entertainment gets the watch message, and every other type, games included, gets
                // the play message.
                val (resId, text) = when {
                    mediaDetails.mediaType?.isVideoEntertainment() == true -> R.drawable.ic_only_available_in_flight to R.string.only_available_in_flight
                    else -> R.drawable.ic_only_available_in_flight to R.string.only_available_to_play_in_flight
                }
                Row(
                    modifier = Modifier
                        .padding(
                            top = unit40
                        ),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(resId),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                    // The string resource id is turned into text through CompanionModule.keyToText
                    // rather than stringResource, and the same lookup is used for both button
                    // titles.
                    Text(
                        modifier = Modifier
                            .padding(
                                start = CompanionConstants.COMPANION_GRID_PADDING_DP
                            ),
                        text = CompanionModule.keyToText(text),
                        style = companionTypography.displaySmall,
                        color = textColor ?: black_30
                    )
                }
            }
            // The description is always shown, even when empty, and its vertical padding keeps the
            // notice and the buttons apart.
            Text(
                modifier = Modifier.padding(vertical = unit38),
                text = mediaDetails.description,
                style = companionTypography.displaySmall.copy(
                    fontWeight = FontWeight.Medium
                ),
                color = textColor ?: black_30
            )
            // spacedBy puts a fixed gap between buttons, and each button's Box takes weight(1f),
            // so two buttons split the width equally and a single button fills the row.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(CompanionConstants.COMPANION_GRID_PADDING_DP),
                verticalAlignment = Alignment.Top
            ) {
                // The trailer button needs both a video type and a non-empty trailerUrl; like the
                // main button, it stays visible outside flight mode but is disabled there.
                if (mediaDetails.mediaType?.isVideoEntertainment() == true && mediaDetails.trailerUrl .isNotEmpty()) {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                    ) {
                        // isSecondary and the primaryColor background set this button apart from
                        // the main action button, which keeps its default background.
                        MediaButton(
                            onButtonClicked = onWatchTrailerClicked,
                            title = CompanionModule.keyToText(R.string.watch_trailer),
                            icon = R.drawable.ic_trailer,
                            backgroundColor = primaryColor,
                            isSecondary = true,
                            enabled = isInFlightMode
                        )
                    }
                }
                // The comparison is != true, so a null media type still shows the main button;
                // only GAME hides it.
                if (mediaDetails.mediaType?.isGame() != true) {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                    ) {
                        MediaButton(
                            onButtonClicked = onWatchMediaClicked,
                            title = CompanionModule.keyToText(
                                when (mediaDetails.mediaType) {
                                    MediaType.MOVIE -> R.string.watch_movie
                                    MediaType.TV_EPISODE -> R.string.watch_episode
                                    MediaType.TV_SERIES -> R.string.watch_series
                                    MediaType.QURAN -> R.string.listen
                                    MediaType.GAME -> R.string.play
                                    else -> R.string.watch
                                }
                            ),
                            icon = R.drawable.ic_play,
                            enabled = isInFlightMode,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The preview draws a movie whose trailerUrl is empty, so the trailer button is hidden.
 * isInFlightMode keeps its default of true, so no availability notice appears. The critic row
 * shows 8.0/10.
 */
@Preview
@Composable
fun CompanionMediaDetailTopSectionPreview() {
    CompanionMediaDetailTopSection(
        mediaDetails = MovieDetailsUIModel(
            parentMediaUri = "",
            trailerUrl = "",
            customFetcher = Fetcher.Factory<Uri> { _, _, _ -> null },
            mediaUri = "http://test.url",
            title = "The Marvels",
            year = "2023",
            duration = "01:44:51",
            soundtrackLanguages = listOf(
                LanguageOption("tr", "Türkçe"),
                LanguageOption("en", "İngilizce")
            ),
            criticScore = 4.0f,
            description = "Kaptan Marvel olarak bilinen Carol Danvers, kimliğini zalim Kree'den geri almıştır. Görevi gereği problemli bir solucan deliğine gönderildiğinde güçleri hayranı Kamala ile birbirine karışır.",
            genre = "Aksiyon",
            director = "Nia DaCosta",
            cast = "Brie Larson, Teyonah Parris, Iman Vellani",
            score = "5.90",
            ratingDescription = "PG13",
            mediaType = MediaType.MOVIE,
            isFavorite = true
        ),
        primaryColor = darkBlue,
        backgroundColor = white,
        textColor = black,
        onWatchTrailerClicked = {},
        onWatchMediaClicked = {},
        favoriteContent = {}
    )
}
