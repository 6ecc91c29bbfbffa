/*
 * Toggles the album's favorite flag through the view model, then reports the change through a
 * snack bar if the current state's album has a title. The two steps run in that order on every
 * invocation, and both use the same inverted flag.
 */
package com.weltatix.companion.pages.musicplanet.presentation

import androidx.compose.runtime.State

import com.weltatix.companion.R
import com.weltatix.companion.model.MovieDetailsUIModel
import com.weltatix.companion.pages.components.snackbar.CompanionSnackBarVisuals
import com.weltatix.companion.pages.components.snackbar.forFavoriteAction
import com.weltatix.companion.pages.musicplanet.viewmodel.CompanionMusicAlbumState
import com.weltatix.companion.pages.musicplanet.viewmodel.CompanionMusicAlbumViewModel

class CompanionMusicAlbumFavoriteAction constructor(
    private val viewModel: CompanionMusicAlbumViewModel,
    private val movie: MovieDetailsUIModel,
    private val state: State<CompanionMusicAlbumState>,
    private val onSnackBarShowed: (CompanionSnackBarVisuals) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The requested value is the inverse of movie.isFavorite as captured when this action was
        // built, so a movie with false asks for true.
        viewModel.modifyFavorite(
            !movie.isFavorite,
            movie.mediaType?.type,
            movie.contentSubType
        )

        // No snack bar is sent when the album or its title is null. When one is sent, the inverted
        // flag picks between the add and the remove string resources.
        state.value.album?.title?.let {
            onSnackBarShowed(
                CompanionSnackBarVisuals.forFavoriteAction(
                    it,
                    !movie.isFavorite,
                    R.string.add_my_favorites,
                    R.string.remove_my_favorites
                )
            )
        }
    }
}
