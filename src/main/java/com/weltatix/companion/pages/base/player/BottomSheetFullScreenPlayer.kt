/*
 * Shows the currently playing media as a full-screen player inside a bottom sheet, with artwork,
 * title, favorite and info actions, a progress bar, playback controls, volume and a
 * soundtrack/subtitle or playlist button. The public entry point collects the view model's state
 * and copies each new `playingMedia` and `sheetValue` argument into the view model. Everything
 * below it is drawn from the view model's copy, not from the raw arguments. The private
 * composables keep no state of their own; they take a `PlayingMediaUIModel` and pass each user
 * action up as a `MediaPlayerUIEvent` or a requested `SheetValue`. The entry point also owns the
 * back handling and the flag that opens the soundtrack/subtitle selection sheet.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.weltatix.companion.pages.base.player

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import coil.fetch.Fetcher
import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.companionShapes
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.darkBlue
import com.weltatix.companion.assets.gray
import com.weltatix.companion.assets.white
import com.weltatix.companion.assets.values.unit10
import com.weltatix.companion.assets.values.unit30
import com.weltatix.companion.assets.values.unit32
import com.weltatix.companion.assets.values.unit40
import com.weltatix.companion.assets.values.unit48
import com.weltatix.companion.assets.values.unit50
import com.weltatix.companion.assets.values.unit60
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.extensions.noRippleClickable
import com.weltatix.companion.model.MediaType
import com.weltatix.companion.model.PlayingMediaUIModel
import com.weltatix.companion.model.SoundtrackSubtitleOptionType
import com.weltatix.companion.model.SoundtrackSubtitleOptions
import com.weltatix.companion.pages.base.MediaPlayerUIEvent
import com.weltatix.companion.pages.base.player.components.ProgressSlider
import com.weltatix.companion.pages.base.player.components.VolumeSlider
import com.weltatix.companion.pages.base.player.viewmodel.CompanionMediaPlayerViewModel
import com.weltatix.companion.pages.components.images.CompanionAsyncImage
import com.weltatix.companion.pages.media.presentation.selection.SoundtrackSubtitleSelectionSheet
import org.koin.androidx.compose.koinViewModel

@Composable
internal fun BottomSheetFullScreenPlayer(
    model: CompanionMediaPlayerViewModel = koinViewModel(),
    playingMedia: PlayingMediaUIModel? = null,
    onMediaEvent: (event: MediaPlayerUIEvent) -> Unit,
    sheetValue: SheetValue,
    onMediaClicked: (categoryId: String, mediaUri: String, mediaType: MediaType) -> Unit,
    onNavigateToPlaylistClicked: () -> Unit,
    onBottomSheetStateChanged: (value: SheetValue) -> Unit,
    onBackPressed: () -> Unit,
) {
    // Each new state emitted by the view model recomposes this function, so every read of
    // `companionMediaPlayerUIState` below sees the latest playing media and sheet value.
    val companionMediaPlayerUIState by model.state.collectAsState()

    // The effect below is keyed on these two values, so it runs again whenever the caller passes a
    // different sheet value or media item.
    val newSheetValue: SheetValue by rememberUpdatedState(sheetValue)
    val newPlayingMedia: PlayingMediaUIModel? by rememberUpdatedState(playingMedia)

    // Plain `remember`, so the flag survives recomposition but is reset to false if the composable
    // leaves the composition or the activity is recreated.
    var showSoundtrackSubtitleSelectionBottomSheet: Boolean by remember {
        mutableStateOf(
            false
        )
    }

    // The setters run only when the incoming value differs from the one already in the view model
    // state, so an unchanged argument triggers no update. The comparison uses the state as it was
    // read in this composition.
    LaunchedEffect(newPlayingMedia, newSheetValue) {
        if (newPlayingMedia != companionMediaPlayerUIState.playingMedia)
            model.setPlayingMedia(newPlayingMedia)
        if (newSheetValue != companionMediaPlayerUIState.currentSheetValue)
            model.setSheetValue(newSheetValue)
    }

    // The handler exists only while the view model reports the sheet as fully expanded. In any
    // other state, the back press falls through to whatever handler sits beneath this screen. When
    // it fires, the view model collapses first and then the caller is told.
    if (companionMediaPlayerUIState.currentSheetValue == SheetValue.Expanded) {
        BackHandler {
            model.setSheetValue(SheetValue.PartiallyExpanded)
            onBackPressed()
        }
    }

    // `WindowInsets(0)` has zero insets on every side, so this padding adds no space and the
    // player draws edge to edge.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets(0)),
        contentAlignment = Alignment.TopStart
    ) {
        // The content gets the view model's `playingMedia`, so a new argument appears only after
        // the effect above has pushed it into the view model.
        BottomSheetFullScreenPlayerContent(
            model = companionMediaPlayerUIState.playingMedia,
            onMediaEvent = onMediaEvent,
            onMediaClicked = onMediaClicked,
            onTimeChangeRequested = {
                onMediaEvent(MediaPlayerUIEvent.OnTimeChangeRequested(it))
                model.seekTo(it)
            },
            onBottomSheetStateChanged = {
                model.setSheetValue(it)
                onBottomSheetStateChanged(it)
            },
            onSubtitleClicked = {
                if (playingMedia?.mediaType?.isAudio() == false) {
                    // Only a known, non-audio media type opens the selection sheet. Audio media, a
                    // null type or null `playingMedia` take the playlist path instead. This check
                    // reads the `playingMedia` parameter, not the view model's copy.
                    showSoundtrackSubtitleSelectionBottomSheet = true
                } else {
                    // This branch reports the collapse to the caller only; the view model setter
                    // is not called here.
                    onBottomSheetStateChanged(SheetValue.PartiallyExpanded)
                    onNavigateToPlaylistClicked()
                }
            }
        )
    }

    if (showSoundtrackSubtitleSelectionBottomSheet) {
        // The first lambda closes the sheet by clearing the flag. The second one handles a
        // confirmed choice of soundtrack and, optionally, subtitle.
        SoundtrackSubtitleSelectionSheet({
            showSoundtrackSubtitleSelectionBottomSheet = false
        }, { selectedSoundtrackLocalId, selectedSubtitleLanguageCode ->
            model.updateSoundtrackSubtitleSelections(
                selectedSoundtrackLocalId,
                selectedSubtitleLanguageCode
            )
            // The soundtrack selection is never null, but the subtitle selection may be, so a null
            // subtitle language code is forwarded in that case.
            onMediaEvent(
                MediaPlayerUIEvent.OnSoundtrackSubtitleSelected(
                    selectedSoundtrackLocalId.languageCode,
                    selectedSubtitleLanguageCode?.languageCode,
                )
            )
        },
            selectedOptions = SoundtrackSubtitleOptions(
                soundtrack = companionMediaPlayerUIState.playingMedia?.selectedSoundtrackLanguage,
                subtitle = companionMediaPlayerUIState.playingMedia?.selectedSubtitleLanguage
            ),
            options = mapOf(
                SoundtrackSubtitleOptionType.SOUNDTRACK to companionMediaPlayerUIState.playingMedia?.soundtrackLanguages.orEmpty(),
                SoundtrackSubtitleOptionType.SUBTITLE to companionMediaPlayerUIState.playingMedia?.subtitleLanguages.orEmpty()
            )
        )
    }
}

/**
 * Draws nothing while `model` is null. Otherwise `SpaceBetween` stacks three parts: a collapse
 * header at the top, the artwork in the middle, and the details and controls at the bottom.
 */
@Composable
private fun BottomSheetFullScreenPlayerContent(
    model: PlayingMediaUIModel?,
    onMediaEvent: (event: MediaPlayerUIEvent) -> Unit,
    onTimeChangeRequested: (Int) -> Unit,
    onMediaClicked: (categoryId: String, mediaUri: String, mediaType: MediaType) -> Unit,
    onSubtitleClicked: () -> Unit,
    onBottomSheetStateChanged: (value: SheetValue) -> Unit,
) {
    model?.let {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(darkBlue)
                .padding(unit32),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .noRippleClickable {
                        // A tap anywhere across the full-width header row asks to collapse the
                        // sheet to partially expanded, not just a tap on the arrow icon.
                        onBottomSheetStateChanged(SheetValue.PartiallyExpanded)
                    }
                    .wrapContentHeight()
                    .padding(
                        top = CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP,
                        bottom = unit32
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_down),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }

            // `weight(1f)` gives the artwork all the height the header and bottom section leave
            // over. `propagateMinConstraints` passes the box's minimum size down to the image.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterHorizontally),
                contentAlignment = Alignment.TopStart,
                propagateMinConstraints = true
            ) {

                CompanionAsyncImage(
                    modifier = Modifier
                        .clip(RoundedCornerShape(unit40))
                        .aspectRatio(
                            ratio = when (model.mediaType) {
                                // Video-like types and `QURAN` get a portrait frame whose width is
                                // 0.66 of its height; for example, 300 dp of height gives about
                                // 198 dp of width. Every other type, such as `ALBUM`, gets a
                                // square frame. `ContentScale.Fit` keeps the whole image inside
                                // that frame.
                                MediaType.MOVIE,
                                MediaType.MOVIES,
                                MediaType.TV,
                                MediaType.TV_SERIES,
                                MediaType.TV_EPISODE,
                                MediaType.LIVE_TV,
                                MediaType.QURAN,
                                -> 0.66f

                                else -> 1.0f
                            }
                        ),
                    data = model.mediaUri,
                    fetcher = model.customFetcher,
                    type = model.mediaType,
                    contentScale = ContentScale.Fit,
                )
            }
            // Title and action row first, then the transport section, with `unit60` of space kept
            // below them.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = unit60),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                MediaContent(
                    modifier = Modifier,
                    model = model,
                    onMediaClicked = onMediaClicked,
                    onMediaEvent = onMediaEvent,
                    onBottomSheetStateChanged = onBottomSheetStateChanged
                )

                //Controls
                PlayerControlsSection(
                    modifier = Modifier,
                    model = model,
                    onMediaEvent = onMediaEvent,
                    onTimeChangeRequested = onTimeChangeRequested,
                    onSubtitleClicked = onSubtitleClicked
                )
            }
        }
    }
}

@Composable
private fun PlayerControls(
    modifier: Modifier = Modifier,
    onMediaEvent: (event: MediaPlayerUIEvent) -> Unit,
    isPlaying: Boolean?,
    mediaType: MediaType?,
) {
    // Previous/next are unavailable for movies and for unknown media
    val disabled = mediaType == MediaType.MOVIE || mediaType == MediaType.MOVIES || mediaType == null

    // `spacedBy` puts `unit60` between the three icons and centers the group horizontally.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(unit60, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A disabled button is drawn at 30% opacity and ignores clicks. The play/pause button
        // between the two has no disabled state.
        Icon(
            modifier = Modifier
                .alpha(if (disabled) 0.3f else 1f)
                .noRippleClickable(
                    enabled = !disabled,
                    onClick = {
                        onMediaEvent(MediaPlayerUIEvent.OnPreviousClicked)
                    }
                ),
            imageVector = ImageVector.vectorResource(R.drawable.ic_backward),
            contentDescription = CompanionModule.keyToText(R.string.previous_accessibility_label),
            tint = white
        )
        // A null `isPlaying` counts as not playing, so the play icon and the play label are shown.
        Icon(
            modifier = Modifier
                .noRippleClickable(
                    onClick = {
                        onMediaEvent(MediaPlayerUIEvent.OnStartPauseClicked)
                    }
                ),
            imageVector = ImageVector.vectorResource(
                if (isPlaying == true)
                    R.drawable.ic_player_pause
                else
                    R.drawable.ic_player_play
            ),
            contentDescription = CompanionModule.keyToText(
                if (isPlaying == true) R.string.pause_accessibility_label else R.string.play_accessibility_label
            ),
            tint = Color.Unspecified
        )
        // Uses the same dimming and click rule as the previous button, based on the same
        // `disabled` flag.
        Icon(
            modifier = Modifier
                .alpha(if (disabled) 0.3f else 1f)
                .noRippleClickable(
                    enabled = !disabled,
                    onClick = {
                        onMediaEvent(MediaPlayerUIEvent.OnNextClicked)
                    }
                ),
            imageVector = ImageVector.vectorResource(R.drawable.ic_forward),
            contentDescription = CompanionModule.keyToText(R.string.next_accessibility_label),
            tint = white
        )
    }
}

/**
 * Lays out, from top to bottom, the progress slider, the transport buttons, the volume slider and,
 * when the media type is known, the subtitle or playlist button.
 */
@Composable
private fun PlayerControlsSection(
    modifier: Modifier = Modifier,
    model: PlayingMediaUIModel,
    onMediaEvent: (event: MediaPlayerUIEvent) -> Unit,
    onTimeChangeRequested: (Int) -> Unit,
    onSubtitleClicked: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Null times fall back to zero. For example, a null elapsed time with a total of 6000
        // shows as 0 of 6000.
        ProgressSlider(
            completedValue = model.elapsedSeconds ?: 0F,
            totalValue = model.totalSeconds ?: 0F,
            onTimeChangeRequested = onTimeChangeRequested
        )

        PlayerControls(
            modifier = Modifier.padding(vertical = unit30),
            onMediaEvent = onMediaEvent,
            isPlaying = model.isPlaying,
            mediaType = model.mediaType
        )

        // Volume changes are only sent up as events. Unlike a seek, they are not applied to the
        // view model here.
        VolumeSlider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = unit30, bottom = unit50),
            currentVolume = model.volumeLevel,
            onVolumeChangeRequested = {
                onMediaEvent(MediaPlayerUIEvent.OnVolumeChangeRequested(it))
            }
        )

        // With no media type, the subtitle or playlist button is left out entirely.
        model.mediaType?.let {
            SubtitleButton(it.isAudio(), onSubtitleClicked)
        }
    }
}

@Composable
private fun SubtitleButton(isAudio: Boolean?, onClick: () -> Unit) {
    // The pill shape is clipped before the gray background is drawn, so the background takes the
    // rounded shape. The whole pill is the tap target.
    Box(
        modifier = Modifier
            .clip(companionShapes.extraLarge)
            .background(gray)
            .wrapContentSize()
            .noRippleClickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        // Audio media shows the playlist icon and everything else shows the subtitles icon, which
        // matches the branch in the entry point's click handler. A null value would count as not
        // audio.
        Icon(
            modifier = Modifier.padding(horizontal = unit50, vertical = unit10),
            imageVector = ImageVector.vectorResource(
                if (isAudio == true) R.drawable.ic_playlist else R.drawable.ic_subtitles
            ),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}

@Composable
private fun MediaContent(
    modifier: Modifier = Modifier,
    model: PlayingMediaUIModel,
    onMediaClicked: (categoryId: String, mediaUri: String, mediaType: MediaType) -> Unit,
    onMediaEvent: (event: MediaPlayerUIEvent) -> Unit,
    onBottomSheetStateChanged: (value: SheetValue) -> Unit
) {
    // Lays out the info icon, the title and the favorite icon in one row. The title takes whatever
    // width the two icons leave.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = unit48),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The info icon is shown only when the media type is known. Tapping it does nothing when
        // `categoryId` is null. For audio it collapses the sheet and opens the parent item as an
        // `ALBUM`; for other types it opens the item itself with its own type.
        model.mediaType?.let { mediaType ->
            ClickableIcon(R.drawable.ic_information) {
                model.categoryId?.let {
                    onBottomSheetStateChanged(SheetValue.PartiallyExpanded)
                    onMediaClicked.invoke(
                        it,
                        if (mediaType.isAudio()) model.parentMediaUri else model.mediaUri,
                        if (mediaType.isAudio()) MediaType.ALBUM else mediaType,
                    )
                }
            }
        }
        // The title stays on one line and `basicMarquee` scrolls it when it is too wide. A null
        // name shows as empty text.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP)
                .basicMarquee(),
            text = model.mediaName ?: "",
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = companionTypography.bodyMedium.copy(
                color = white
            )
        )
        // The favorite toggle is also hidden when the media type is unknown. A null `isFavorite`
        // counts as not a favorite, so the outlined icon is shown.
        model.mediaType?.let {
            ClickableIcon(
                if (model.isFavorite == true)
                    R.drawable.ic_favorite_filled
                else
                    R.drawable.ic_favorite_outlined
            ) {
                // The event carries the requested new state. A current value of false or null asks
                // for true, and true asks for false.
                onMediaEvent(
                    MediaPlayerUIEvent.OnFavoriteClicked(
                        model.mediaUri,
                        model.isFavorite != true
                    )
                )
            }
        }
    }
}

@Composable
private fun ClickableIcon(@DrawableRes iconRes: Int, onClickAction: () -> Unit) {
    // Drawn with no content description and no tint, so the drawable's own colors are used. Taps
    // give no ripple.
    Icon(
        modifier = Modifier.noRippleClickable(onClick = onClickAction),
        imageVector = ImageVector.vectorResource(iconRes),
        contentDescription = null,
        tint = Color.Unspecified
    )
}

@Preview
@Composable
fun BottomSheetFullScreenPlayerPreview() {
    // An `ALBUM` item is not a movie, so previous/next are enabled. Its artwork frame is square,
    // and the bottom button shows the playlist icon. The progress bar shows 90 of 6000 seconds,
    // and the fetcher factory returns null for every request.
    BottomSheetFullScreenPlayerContent(
        model = PlayingMediaUIModel(
            categoryId = "",
            mediaUri = "",
            mediaName = "Media Title",
            mediaType = MediaType.ALBUM,
            customFetcher = Fetcher.Factory<Uri> { _, _, _ -> null },
            isPlaying = true,
            elapsedSeconds = 90F,
            totalSeconds = 6000F,
            volumeLevel = 500F,
            parentMediaUri = ""
        ),
        onMediaEvent = {},
        onTimeChangeRequested = {},
        onMediaClicked = { _, _, _ -> },
        onBottomSheetStateChanged = {},
        onSubtitleClicked = {}
    )
}
