/*
 * Shows a music album's detail screen: the view model's album state drives a top bar, a track list
 * with play, shuffle and favourite actions, and loading or refresh handling.
 * CompanionMusicAlbumScreen connects the view model to callbacks and passes them to the stateless
 * CompanionMusicAlbumContent, which sizes the poster and builds a LazyColumn once an album exists.
 * Play and shuffle requests reach the view model only while the in-flight connection is paired;
 * otherwise an in-flight-only dialog is put into the shared dialog state. Favourite changes update
 * the view model first and then report a snackbar through the caller's callback. Two previews
 * render the content with sample and loading states.
 */
package com.weltatix.companion.pages.musicplanet.presentation

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.fetch.Fetcher
import com.weltatix.companion.R
import com.weltatix.companion.assets.theme_primary
import com.weltatix.companion.extensions.createOnlyAvailableInFlightDialog
import com.weltatix.companion.model.Media
import com.weltatix.companion.model.MovieDetailsUIModel
import com.weltatix.companion.network.CompanionConnectionState
import com.weltatix.companion.pages.components.content.wrapper.CompanionContentWrapper
import com.weltatix.companion.pages.components.dialog.CompanionDialogEvent
import com.weltatix.companion.pages.components.icons.CompanionCheckIcon
import com.weltatix.companion.pages.components.shimmer.ShimmerType
import com.weltatix.companion.pages.components.snackbar.CompanionSnackBarVisuals
import com.weltatix.companion.pages.components.snackbar.forFavoriteAction
import com.weltatix.companion.pages.components.topbar.CompanionLaunchedTopBar
import com.weltatix.companion.pages.components.topbar.TopBarState
import com.weltatix.companion.pages.musicplanet.viewmodel.CompanionMusicAlbumState
import com.weltatix.companion.pages.musicplanet.viewmodel.CompanionMusicAlbumViewModel
import org.koin.androidx.compose.getViewModel

@Composable
fun CompanionMusicAlbumScreen(
        vm: CompanionMusicAlbumViewModel = getViewModel(),
        dialogState: MutableState<CompanionDialogEvent>?,
        connectionState: CompanionConnectionState,
        mediaUri: String,
        playingMediaUri: String? = null,
        shimmerType: ShimmerType,
        onSnackBarShowed: (CompanionSnackBarVisuals) -> Unit,
        onTopBarLaunched: (TopBarState) -> Unit
) {
    // Reading albumState.value inside this composable and the lambdas below makes them recompose
    // or read fresh data whenever the view model emits a new state.
    val albumState = vm.state.collectAsState()
    val context = LocalContext.current

    CompanionLaunchedTopBar(albumState.value.album, onTopBarLaunched, albumState.value.album?.title)

    // Keyed on Unit, this fetch runs once when the screen enters composition rather than on every
    // recomposition; later reloads come only from refreshAction.
    LaunchedEffect(Unit) {
        vm.getAlbumDetails(mediaUri)
    }

    CompanionMusicAlbumContent(
            state = albumState.value,
            playingMediaUri = playingMediaUri,
            shimmerType = shimmerType,
            onMediaStatusChangedListener = { uri, movieId, contentType, imageUrl, isItemAdded ->
                vm.modifySubListFavorite(uri, contentType, imageUrl, isItemAdded)
                if (movieId != null) {
                    // The snackbar is shown only when a movieId is supplied, and always after the
                    // view model has been asked to change the favourite state.
                    onSnackBarShowed(CompanionSnackBarVisuals.forFavoriteAction(movieId, isItemAdded, 
                        R.string.add_my_audios, R.string.remove_my_audios))
                }
            },
            onPlayClicked = {
                if (connectionState.isIFEPaired()) {
                    // The Int is the track index given by the list content, so the view model
                    // starts playback at that track.
                    vm.onPlay(it)
                } else {
                    // When dialogState is null, the assignment is skipped and the tap has no
                    // visible effect.
                    dialogState?.value = context.createOnlyAvailableInFlightDialog()
                }
            },
            actionContent = {
                albumState.value.album?.let { media ->
                    CompanionCheckIcon(
                        isFavorite = media.isFavorite, 
                        onClick = CompanionMusicAlbumFavoriteAction(vm, media, albumState, onSnackBarShowed)
                    )
                }
            },
            onShuffleClicked = {
                if (connectionState.isIFEPaired()) {
                    // Shuffle passes index 0 together with true, so the view model's play path
                    // handles both plain play and shuffle.
                    vm.onPlay(0, true)
                } else {
                    dialogState?.value = context.createOnlyAvailableInFlightDialog()
                }
            },
            refreshAction = { vm.getAlbumDetails(mediaUri) }
    )
}

/**
 * Holds no state of its own, so previews can drive it with hand-built CompanionMusicAlbumState
 * values and empty callbacks.
 */
@Composable
fun CompanionMusicAlbumContent(
        state: CompanionMusicAlbumState,
        playingMediaUri: String? = null,
        shimmerType: ShimmerType,
        onMediaStatusChangedListener: (String, String?, String, String?, Boolean) -> Unit,
        onPlayClicked: (Int) -> Unit,
        actionContent: @Composable () -> Unit,
        onShuffleClicked: () -> Unit,
        refreshAction: (() -> Unit)? = null
) {
    // The poster width is a quarter of the screen width: for example, a 400 dp wide screen gives
    // 100 dp.
    val posterWidth: Dp = (LocalConfiguration.current.screenWidthDp.dp * 0.25f)
    // The minimum poster height is 17% of the screen height: for example, 800 dp gives 136 dp.
    val posterMinHeight: Dp = (LocalConfiguration.current.screenHeightDp.dp * 0.17f)
    // The wrapper receives both the loading flag and whether the album is missing, so it can
    // choose between loading, empty and refreshable states before the content lambda is used.
    CompanionContentWrapper(state.isLoading, state.album == null, shimmerType = shimmerType, refreshAction = refreshAction) {
        // The null check is repeated here because the content lambda needs a non-null album to
        // build the list.
        state.album?.let { album ->
            LazyColumn(
                modifier = Modifier
                    .background(theme_primary)
                    .fillMaxHeight()
            ) {
                // CompanionMusicAlbumLazyContent returns a function that is then applied to this
                // LazyListScope, so its items are added to this LazyColumn; dirty is fixed at 0.
                CompanionMusicAlbumLazyContent(
                    details = album,
                    posterWidth = posterWidth,
                    posterMinHeight = posterMinHeight,
                    actionContent = actionContent,
                    dirty = 0,
                    onShuffleClicked = onShuffleClicked,
                    onPlayClicked = onPlayClicked,
                    playingMediaUri = playingMediaUri,
                    onMediaStatusChangedListener = onMediaStatusChangedListener
                )(this)
            }
        }
    }
}

@Preview
@Composable
fun CompanionMusicAlbumPreview() {
    // The preview loads no images
    val fetcherFactory = Fetcher.Factory<Uri> { _, _, _ -> null }
    // Sample data with one favourite and one non-favourite track shows both icon states in the
    // preview.
    CompanionMusicAlbumContent(
        state = CompanionMusicAlbumState(
            album = MovieDetailsUIModel(
                "",
                "",
                fetcherFactory,
                title = "Midnights",
                description = "Taylor Swift describes her latest record-breaking album as a collection of music written in the middle of the night, a journey through horrors and sweet dreams.",
                director = "Taylor Swift",
                genre = "Pop",
                subList = listOf(
                    // Taylor Swift - Midnights
                    Media(
                        parentMediaUri = "", shortTitle = "", duration = "3:22", isPlaying = false,
                        isFavorite = false, description = "", mediaUri = "",
                        title = "Lavender Haze", artist = "Taylor Swift"
                    ),
                    Media(
                        parentMediaUri = "", shortTitle = "", duration = "3:20", isPlaying = false,
                        isFavorite = true, description = "", mediaUri = "",
                        title = "Anti-Hero", artist = "Taylor Swift"
                    ),
                )
            )
        ),
        shimmerType = ShimmerType.DETAIL,
        onMediaStatusChangedListener = { 
            uri, 
            movieId,
            contentType, 
            imageUrl, 
            isItemAdded -> },
        onPlayClicked = {},
        actionContent = {},
        onShuffleClicked = {}
    )
}

@Preview
@Composable
fun CompanionMusicAlbumLoadingPreview() {
    // With isLoading true and a null album, the preview shows the wrapper's loading branch using
    // the music-detail shimmer type, and no list is built.
    CompanionMusicAlbumContent(
        state = CompanionMusicAlbumState(isLoading = true, album = null),
        shimmerType = ShimmerType.MUSIC_DETAIL,
        onMediaStatusChangedListener = { 
            uri, 
            movieId,
            contentType, 
            imageUrl, 
            isItemAdded -> },
        onPlayClicked = {},
        actionContent = {},
        onShuffleClicked = {}
    )
}
