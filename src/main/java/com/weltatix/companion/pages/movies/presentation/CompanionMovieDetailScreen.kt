/*
 * Renders a movie detail page with Jetpack Compose. CompanionMovieDetailScreen collects the view
 * model's state and requests the details when it enters composition and again on refresh. It
 * passes click handlers into the stateless CompanionMovieDetailContent. Trailer and watch taps act
 * only when the connection reports an IFE pairing; otherwise they post an "only available in
 * flight" dialog into the shared dialog state. Watch opens a soundtrack and subtitle sheet whose
 * confirm stores the choices and then starts playback. The two previews feed fixed states into the
 * content composable.
 */
package com.weltatix.companion.pages.movies.presentation

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import coil.fetch.Fetcher
import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.black
import com.weltatix.companion.assets.black_30
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.darkBlue
import com.weltatix.companion.assets.theme_primary
import com.weltatix.companion.assets.values.unit32
import com.weltatix.companion.assets.values.unit44
import com.weltatix.companion.assets.white
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.extensions.createOnlyAvailableInFlightDialog
import com.weltatix.companion.model.LanguageOption
import com.weltatix.companion.model.MediaType
import com.weltatix.companion.model.MovieDetailsUIModel
import com.weltatix.companion.model.SoundtrackSubtitleOptionType
import com.weltatix.companion.model.SoundtrackSubtitleOptions
import com.weltatix.companion.network.CompanionConnectionState
import com.weltatix.companion.pages.components.content.wrapper.CompanionContentWrapper
import com.weltatix.companion.pages.components.dialog.CompanionDialogEvent
import com.weltatix.companion.pages.components.icons.CompanionFavoriteIcon
import com.weltatix.companion.pages.components.shimmer.ShimmerType
import com.weltatix.companion.pages.components.snackbar.CompanionSnackBarVisuals
import com.weltatix.companion.pages.components.snackbar.forFavoriteAction
import com.weltatix.companion.pages.components.topbar.CompanionLaunchedTopBar
import com.weltatix.companion.pages.components.topbar.TopBarState
import com.weltatix.companion.pages.media.presentation.detail.CompanionMediaDetailTopSection
import com.weltatix.companion.pages.media.presentation.selection.SoundtrackSubtitleSelectionSheet
import com.weltatix.companion.pages.movies.viewmodel.CompanionMovieDetailState
import com.weltatix.companion.pages.movies.viewmodel.CompanionMovieDetailViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Wires the view model to the content. The same mediaUri is used for loading, refreshing and
 * playback. When dialogState is null, taps made while unpaired change nothing visible.
 */
@Composable
internal fun CompanionMovieDetailScreen(
    model: CompanionMovieDetailViewModel = koinViewModel(),
    dialogState: MutableState<CompanionDialogEvent>?,
    connectionState: CompanionConnectionState,
    mediaUri: String,
    shimmerType: ShimmerType,
    onSnackBarShowed: (CompanionSnackBarVisuals) -> Unit,
    onTopBarLaunched: (TopBarState) -> Unit
) {
    // Each emission of the view model's state triggers recomposition, so every handler and the
    // sheet below read the latest movie rather than a captured copy.
    val uiState by model.state.collectAsState()
    val context = LocalContext.current
    // The flag survives recompositions. Only the watch handler sets it, and both dismissing and
    // confirming the sheet clear it.
    val showSoundtrackSubtitleSelectionBottomSheet =
        remember { mutableStateOf(false) }

    //CompanionLaunchedTopBar
    val movie = uiState.movie
    // Keyed on the movie object, so the top bar is launched again whenever the details change.
    // Before the details arrive, the title passed is null.
    CompanionLaunchedTopBar(
        key = movie,
        onTopBarLaunched = onTopBarLaunched,
        title = movie?.title
    )

    // API call
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once each time the screen enters composition, not on every
        // recomposition.
        model.getMovieDetails(mediaUri = mediaUri)
    }

    CompanionMovieDetailContent(
        state = uiState,
        connectionState = connectionState,
        shimmerType = shimmerType,
        onTrailerClicked = {
            if (connectionState.isIFEPaired()) {
                // Playback-related actions require an active pairing. isIFEPaired is checked at
                // tap time, using the connectionState of the latest recomposition.
                model.playTrailer()
            } else {
                dialogState?.value =
                    context.createOnlyAvailableInFlightDialog()
            }
        },
        onWatchClicked = {
            if (connectionState.isIFEPaired()) {
                // Only sets the flag. The sheet itself is composed further down in this function
                // on the next recomposition.
                showSoundtrackSubtitleSelectionBottomSheet.value = true
            } else {
                dialogState?.value =
                    context.createOnlyAvailableInFlightDialog()
            }
        },
        favoriteContent = {
            // if there is movie details show favorite state
            uiState.movie?.let {
                CompanionFavoriteIcon(
                    isFavorite = it.isFavorite
                ) {
                    // The new value is the inverse of the flag in the current snapshot. For
                    // example, isFavorite true sends false, and the snackbar then uses the remove
                    // message.
                    val isFavorite = !it.isFavorite
                    // The snackbar is shown right after this call, so it reflects the requested
                    // change, not a confirmed result.
                    model.modifyFavorite(isFavorite)
                    // No snackbar is shown when the movie has no title.
                    uiState.movie?.title?.let { movieName ->
                        onSnackBarShowed(
                            CompanionSnackBarVisuals.forFavoriteAction(
                                message = movieName,
                                isAdd = isFavorite,
                                addResource = R.string.add_my_favorites,
                                removeResource = R.string.remove_my_favorites,
                            )
                        )
                    }
                }
            }
        },
        refreshAction = {
            model.getMovieDetails(mediaUri = mediaUri)
        }
    )


    // The sheet's inputs are rebuilt on each recomposition while it is open. If the movie is null,
    // both selections are null and both option lists are empty.
    if (showSoundtrackSubtitleSelectionBottomSheet.value) {
        val options = SoundtrackSubtitleOptions(
            soundtrack = uiState.movie?.selectedSoundtrackLanguage,
            subtitle = uiState.movie?.selectedSubtitleLanguage
        )
        // Null language lists become empty lists. For example, soundtrackLanguages of [tr, en] and
        // subtitleLanguages of null give SOUNDTRACK to [tr, en] and SUBTITLE to an empty list.
        val languageOptionsMap: Map<SoundtrackSubtitleOptionType, List<LanguageOption>> =
            mapOf(
                SoundtrackSubtitleOptionType.SOUNDTRACK to
                    (uiState.movie?.soundtrackLanguages ?: emptyList()),
                SoundtrackSubtitleOptionType.SUBTITLE to
                    (uiState.movie?.subtitleLanguages ?: emptyList())
            )
        // On confirm, the selections are stored first, then play is called with the screen's
        // mediaUri, and finally the sheet is closed.
        SoundtrackSubtitleSelectionSheet(
            onDismiss = {
                showSoundtrackSubtitleSelectionBottomSheet.value = false
            },
            onConfirm = { selectedSoundtrack, option ->
                model.updateSoundtrackSubtitleSelections(
                    soundtrackLanguage = selectedSoundtrack,
                    subtitle = option
                )
                model.play(mediaUri)
                showSoundtrackSubtitleSelectionBottomSheet.value = false
            },
            selectedOptions = options,
            options = languageOptionsMap
        )
    }
}

/**
 * Stacks a dark title above a lighter semibold value, with grid padding on both sides and the
 * split spacing between the two texts.
 */
@Composable
fun DetailTitleValueSection(title: String, value: String) {
    Column(
        modifier = Modifier.padding(horizontal = CompanionConstants.COMPANION_GRID_PADDING_DP),
        verticalArrangement = Arrangement.spacedBy(CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP),
        horizontalAlignment = Alignment.Start
    ) {
        // Title section
        Text(
            text = title,
            color = black,
            style = companionTypography.titleMedium
        )

        // Content section
        Text(
            text = value,
            color = black_30,
            style = companionTypography.displaySmall.copy(
                fontWeight = FontWeight.SemiBold
            )
        )
    }
}

/**
 * Stateless body of the detail page that uses only its parameters, which lets the previews drive
 * it directly. refreshAction defaults to null, and both previews leave it out.
 */
@Composable
fun CompanionMovieDetailContent(
    state: CompanionMovieDetailState,
    connectionState: CompanionConnectionState,
    shimmerType: ShimmerType,
    onTrailerClicked: () -> Unit,
    onWatchClicked: () -> Unit,
    favoriteContent: @Composable () -> Unit,
    refreshAction: (() -> Unit)? = null
) {
    // The wrapper receives the loading flag and an "empty" flag that is true whenever the movie is
    // null, together with the shimmer style and the optional refresh action.
    CompanionContentWrapper(
        isLoading = state.isLoading,
        isContentEmpty = state.movie == null,
        shimmerType = shimmerType,
        refreshAction = refreshAction
    ) {
        // The movie is checked again here so that the sections below get a non-null model. With no
        // movie, this block draws nothing.
        state.movie?.let {
            // The white box fills the available space and scrolls vertically, so long cast or
            // language text can be reached. The remembered scroll state keeps the position across
            // recompositions.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(white)
                    .verticalScroll(rememberScrollState()),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier.padding(bottom = unit32),
                    verticalArrangement = Arrangement.spacedBy(unit44),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The top section's isInFlightMode uses isIFEAvailable, while the click
                    // handlers passed alongside it check pairing in the screen.
                    CompanionMediaDetailTopSection(
                        mediaDetails = it,
                        backgroundColor = theme_primary,
                        primaryColor = darkBlue,
                        textColor = black_30,
                        isInFlightMode = connectionState.isIFEAvailable(),
                        onWatchTrailerClicked = onTrailerClicked,
                        onWatchMediaClicked = onWatchClicked,
                        favoriteContent = favoriteContent
                    )

                    // Cast and director rows are always shown, with labels resolved through
                    // CompanionModule.keyToText.
                    DetailTitleValueSection(CompanionModule.keyToText(R.string.cast), it.cast)
                    DetailTitleValueSection(CompanionModule.keyToText(R.string.director), it.director)
                    // Names are joined with a comma and space. For example, Türkçe and İngilizce
                    // become "Türkçe, İngilizce". A null list hides the row, and an empty list
                    // shows the row with an empty value.
                    val languages =
                        it.soundtrackLanguages?.joinToString(", ") { it.name }
                    languages?.let { languages ->
                        DetailTitleValueSection(CompanionModule.keyToText(R.string.languages), languages)
                    }
                    // Built the same way as the languages row, using the subtitle list.
                    val subtitles =
                        it.subtitleLanguages?.joinToString(", ") { it.name }
                    subtitles?.let { languages ->
                        DetailTitleValueSection(CompanionModule.keyToText(R.string.subtitles), languages)
                    }
                }
            }
        }
    }
}

/**
 * Renders a filled detail page: the first three string arguments are empty, and the connection
 * state is UNKNOWN. Favorite content is empty, so no favorite icon appears.
 */
@Preview
@Composable
fun CompanionMovieDetailPreview() {
    // fetcher that loads no image in the preview
    val fetcherFactory = Fetcher.Factory<Uri> { _, _, _ -> null }
    CompanionMovieDetailContent(
        state = CompanionMovieDetailState(
            movie = MovieDetailsUIModel(
                "",
                "",
                fetcherFactory,
                "",
                title = "The Marvels",
                description = "Kaptan Marvel olarak bilinen Carol Danvers, kimliğini zalim Kree'den geri almıştır. Görevi gereği problemli bir solucan deliğine gönderildiğinde güçleri hayranı Kamala ile birbirine karışır.",
                cast = "Brie Larson, Teyonah Parris, Iman Vellani",
                score = "5.90",
                duration = "01:44:51",
                year = "2023",
                director = "Nia DaCosta",
                genre = "Aksiyon",
                ratingDescription = "PG13",
                criticScore = 4f,
                soundtrackLanguages = listOf(
                    LanguageOption("tr", "Türkçe"),
                    LanguageOption("en", "İngilizce"),
                ),
                subtitleLanguages = listOf(
                    LanguageOption("tr", "Türkçe"),
                    LanguageOption("en", "İngilizce"),
                ),
                mediaType = MediaType.MOVIE,
                isFavorite = true
            )
        ),
        connectionState = CompanionConnectionState.UNKNOWN,
        shimmerType = ShimmerType.DETAIL,
        onTrailerClicked = { },
        onWatchClicked = { },
        favoriteContent = {}
    )
}

/**
 * Passes isLoading true with a null movie, so the wrapper gets both the loading and empty flags
 * along with the DETAIL shimmer. The inner content lambda draws nothing.
 */
@Preview
@Composable
fun CompanionMovieDetailLoadingPreview() {
    CompanionMovieDetailContent(
        state = CompanionMovieDetailState(
            isLoading = true,
            movie = null
        ),
        connectionState = CompanionConnectionState.UNKNOWN,
        shimmerType = ShimmerType.DETAIL,
        onTrailerClicked = { },
        onWatchClicked = { },
        favoriteContent = {}
    )
}
