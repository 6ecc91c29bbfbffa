/*
 * Shows the detail page for one TV program, with its list of sections. The screen reads the view
 * model's state and asks it to load details once when it first composes. It passes that state and
 * its callbacks to a stateless content composable, which the preview also uses. A watch click
 * opens a soundtrack and subtitle sheet when the connection is paired, and otherwise shows a
 * dialog. Confirming the sheet saves the chosen languages and then plays the media URI that was
 * remembered when the sheet opened. Favorite toggles go to the view model and may also raise a
 * snackbar.
 */
package com.weltatix.companion.pages.tvprograms.presentation

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.tooling.preview.Preview
import coil.fetch.Fetcher
import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.dark_80
import com.weltatix.companion.assets.darkBlue
import com.weltatix.companion.assets.theme_primary
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.values.unit20
import com.weltatix.companion.assets.values.unit34
import com.weltatix.companion.extensions.createOnlyAvailableInFlightDialog
import com.weltatix.companion.model.LanguageOption
import com.weltatix.companion.model.Media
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
import com.weltatix.companion.pages.media.presentation.section.CompanionMediaSectionOption
import com.weltatix.companion.pages.media.presentation.selection.SoundtrackSubtitleSelectionSheet
import com.weltatix.companion.pages.tvprograms.viewmodel.CompanionTvProgramsState
import com.weltatix.companion.pages.tvprograms.viewmodel.CompanionTvProgramsViewModel
import org.koin.androidx.compose.getViewModel

/**
 * Wires view model state and actions into the content composable, and owns the state for the
 * selection sheet. The view model comes from Koin by default, so a caller can pass its own
 * instance. The refresh action repeats the same details request that the launched effect makes.
 */
@Composable
fun CompanionTvProgramsScreen(
    vm: CompanionTvProgramsViewModel = getViewModel(),
    dialogState: MutableState<CompanionDialogEvent>?,
    connectionState: CompanionConnectionState,
    tvProgramsMediaUri: String,
    shimmerType: ShimmerType,
    onSnackBarShowed: (CompanionSnackBarVisuals) -> Unit,
    onTopBarLaunched: (TopBarState) -> Unit
) {

    //region - state
    val state by vm.state.collectAsState()
    //endregion

    //region - local
    val context = LocalContext.current
    // These values are kept with remember, not rememberSaveable, so they last across
    // recompositions but not across a configuration change.
    val showSoundtrackSubtitleSelectionBottomSheet = remember { mutableStateOf(false) }
    // Holds the URI to play until the sheet is confirmed, because the sheet's confirm callback
    // only receives the soundtrack and subtitle choices.
    val selectedMediaUri = remember { mutableStateOf<String?>(null) }
    //endregion

    //region - top bar section
    CompanionLaunchedTopBar(
        state.tvProgram,
        onTopBarLaunched,
        state.tvProgram?.title
    )
    //endregion

    //region - effect
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so it runs once each time the screen enters composition,
        // not on every recomposition.
        vm.getTvProgramsDetails(tvProgramsMediaUri)
    }
    //endregion

    //region - content
    CompanionTvProgramsContent(
        state = state,
        connectionState = connectionState,
        shimmerType = shimmerType,
        onWatchClicked = { mediaUri ->
            if (connectionState.isIFEPaired()) {
                // The top section's buttons pass null, so the screen's own tvProgramsMediaUri is
                // used for them. A section row can pass its own URI, which is then used instead.
                selectedMediaUri.value = mediaUri ?: tvProgramsMediaUri
                showSoundtrackSubtitleSelectionBottomSheet.value = true

            } else {
                // dialogState is nullable. When it is null, the safe call skips the assignment and
                // no dialog appears.
                dialogState?.value = context.createOnlyAvailableInFlightDialog()
            }
        },
        onFavoriteClicked = { mediaUri, isFavorite, title ->
            vm.modifySubListFavorite(mediaUri)
            title?.let {
                // The snackbar appears only when the row gave a title. isAdd is the opposite of
                // the favorite flag from before the toggle. For example, if isFavorite is true,
                // isAdd is false and the remove text is used.
                onSnackBarShowed(
                    CompanionSnackBarVisuals.forFavoriteAction(
                        message = title,
                        isAdd = isFavorite.not(),
                        addResource = R.string.add_my_favorites,
                        removeResource = R.string.remove_my_favorites
                    )
                )
            }
        },
        favoriteContent = {
            state.tvProgram?.let {
                // The icon appears only when a program is loaded. If the title is null, the return
                // label leaves the click lambda after modifyFavorite has already run, so the
                // favorite still changes but no snackbar is shown.
                CompanionFavoriteIcon(
                    isFavorite = it.isFavorite,
                    onClick = {
                        vm.modifyFavorite(it.isFavorite.not())

                        onSnackBarShowed(
                            CompanionSnackBarVisuals.forFavoriteAction(
                                message = state.tvProgram?.title ?: return@CompanionFavoriteIcon,
                                isAdd = it.isFavorite.not(),
                                addResource = R.string.add_my_favorites,
                                removeResource = R.string.remove_my_favorites
                            )
                        )
                    }
                )
            }
        },
        refreshAction = {
            vm.getTvProgramsDetails(tvProgramsMediaUri)
        }
    )
    //endregion

    //region - soundtrack/subtitle selection sheet
    if (showSoundtrackSubtitleSelectionBottomSheet.value) {
        // The sheet is built from the current program on each recomposition. orEmpty turns a
        // missing language list into an empty list, so both option types are always present in the
        // map. Dismissing the sheet hides it and clears the remembered URI. Confirming plays that
        // URI only if one is set, then clears it.
        SoundtrackSubtitleSelectionSheet(
            onDismiss = {
                showSoundtrackSubtitleSelectionBottomSheet.value = false
                selectedMediaUri.value = null
            },
            onConfirm = { soundtrack, subtitle ->
                vm.updateSoundtrackSubtitleSelections(soundtrack, subtitle)

                selectedMediaUri.value?.let { mediaUri ->
                    vm.play(mediaUri)
                }
                selectedMediaUri.value = null
            },
            selectedOptions = SoundtrackSubtitleOptions(
                soundtrack = state.tvProgram?.selectedSoundtrackLanguage,
                subtitle = state.tvProgram?.selectedSubtitleLanguage
            ),
            options = mapOf(
                SoundtrackSubtitleOptionType.SOUNDTRACK to state.tvProgram?.soundtrackLanguages.orEmpty(),
                SoundtrackSubtitleOptionType.SUBTITLE to state.tvProgram?.subtitleLanguages.orEmpty()
            )
        )
    }
    //endregion
}

/**
 * Draws the loaded program without any view model access; all behavior comes in through the
 * callbacks. Both CompanionTvProgramsScreen and the preview call it. refreshAction defaults to
 * null for callers that offer no reload.
 */
@Composable
fun CompanionTvProgramsContent(
    state: CompanionTvProgramsState,
    connectionState: CompanionConnectionState,
    shimmerType: ShimmerType,
    onWatchClicked: (String?) -> Unit,
    onFavoriteClicked: (String, Boolean, String?) -> Unit,
    favoriteContent: @Composable () -> Unit,
    refreshAction: (() -> Unit)? = null
) {
    //region - tv programs section
    CompanionContentWrapper(
        isLoading = state.isLoading,
        isContentEmpty = state.tvProgram == null,
        shimmerType = shimmerType,
        refreshAction = refreshAction
    ) {
        // The wrapper already receives isContentEmpty when tvProgram is null. This let block also
        // needs a non-null value so it can use the program as it.
        state.tvProgram?.let {
            // The column fills the available space and scrolls, so a long section list stays
            // reachable. isInFlightMode in the top section comes from isIFEAvailable, while the
            // watch gate in the screen checks isIFEPaired.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(theme_primary)
                    .verticalScroll(
                        rememberScrollState()
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                //region - detail top section
                CompanionMediaDetailTopSection(
                    it,
                    theme_primary,
                    darkBlue,
                    null,
                    isInFlightMode = connectionState.isIFEAvailable(),
                    onWatchMediaClicked = { onWatchClicked(null) },
                    onWatchTrailerClicked = { onWatchClicked(null) },
                    favoriteContent = favoriteContent
                )
                //endregion

                //region - list section
                if (it.subList.isNotEmpty()) {
                    // The sections heading appears only when at least one sub-item exists. Its
                    // text comes from CompanionModule.keyToText rather than from stringResource.
                    Text(
                        modifier = Modifier
                            .padding(
                                start = unit34,
                                top = unit20,
                                end = unit34
                            ),
                        style = companionTypography.titleMedium,
                        color = dark_80,
                        text = CompanionModule.keyToText(R.string.sections)
                    )
                }

                // Each sub-item is drawn in its own padded column, in list order. An empty list
                // draws nothing here.
                it.subList.forEach { media ->
                    Column(
                        modifier = Modifier.padding(
                            horizontal = unit34,
                            vertical = unit20
                        ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // onWatchClicked is passed through unchanged, so the row supplies its own
                        // URI for the screen's fallback to check. The favorite lambda passes all
                        // three values on as they are.
                        CompanionMediaSectionOption(
                            media = media,
                            onFavoriteClicked = { mediaUri, isFavorite, title ->
                                onFavoriteClicked(mediaUri, isFavorite, title)
                            },
                            onWatchClicked = onWatchClicked
                        )
                    }
                }
                //endregion
            }
        }
    }
    //endregion
}

/**
 * Renders the content with sample data, an UNKNOWN connection state and callbacks that do nothing.
 * No refreshAction is given, so it stays null.
 */
@Preview
@Composable
fun CompanionTvProgramsPreview() {
    // The sample program has two sub-items, so the preview shows the sections heading and two
    // rows. One row is marked favorite and one is not.
    CompanionTvProgramsContent(
        state = CompanionTvProgramsState(
            tvProgram = MovieDetailsUIModel(
                mediaUri = "media:970ed79fb9ff39278fc68ef7a26da722",
                parentMediaUri = "",
                customFetcher = Fetcher.Factory<Uri> { _, _, _ -> null },
                title = "Kurzgesagt",
                description = "Her şeyi iyimser bir nihilizmle açıklayan animasyon videoları. Ekibimiz; bilim ve dünyaya dair merak yaratmak isteyen illüstratörler, animatörler, sayı uzmanları ve bir köpekten oluşuyor.",
                duration = "00:20:26",
                genre = "Hayat Tarzı",
                year = "Unknown",
                soundtrackLanguages = listOf(
                    LanguageOption(languageCode = "1", name = "Türkçe"),
                    LanguageOption(languageCode = "2", name = "İngilizce")
                ),
                subList = listOf(
                    Media(
                        mediaUri = "",
                        isFavorite = true,
                        title = "Kurzgesagt - The Origin of Consciousness – How Unaware Things Became Aware",
                        description = "Kurzgesagt - The Origin of Consciousness – How Unaware Things Became Aware",
                        contentType = "",
                        duration = "00:09:16",
                        artist = ""
                    ),
                    Media(
                        mediaUri = "",
                        isFavorite = false,
                        title = "Kurzgesagt - How To Terraform Venus (Quickly)",
                        description = "Kurzgesagt - How To Terraform Venus (Quickly)",
                        contentType = "",
                        duration = "3:20",
                        artist = ""
                    )
                )
            )
        ),
        connectionState = CompanionConnectionState.UNKNOWN,
        shimmerType = ShimmerType.DETAIL,
        onWatchClicked = {},
        onFavoriteClicked = { _, _, _ -> },
        favoriteContent = {}
    )
}
