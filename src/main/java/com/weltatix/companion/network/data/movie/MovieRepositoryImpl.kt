/*
 * Wraps the callback-based inflight metadata service in suspend functions that return the app's
 * movie models. Each fetch starts an async SDK request inside suspendCoroutine and resumes with
 * mapped data on success, or with an empty list or null on error. The two detail fetches share
 * processLanguageOptions and movieDetails, which turn a MediaItem's tracks and nullable fields
 * into a MovieDetails and read the favorites held by sdkManager. fetchMovieDetails first waits for
 * the discovery service before it sends its request.
 */
package com.weltatix.companion.network.data.movie

import aero.panasonic.inflight.services.metadata.v2.Category
import aero.panasonic.inflight.services.metadata.v2.MediaItem
import aero.panasonic.inflight.services.metadata.v2.Metadata
import aero.panasonic.inflight.services.metadata.v2.Request
import aero.panasonic.inflight.services.user.favorites.FavoriteItem
import com.weltatix.companion.CompanionAppModule
import com.weltatix.companion.CompanionModule
import com.weltatix.companion.extensions.rawData
import com.weltatix.companion.model.LanguageOption
import com.weltatix.companion.model.SoundtrackSubtitleOptionType
import com.weltatix.companion.network.model.MovieDetails
import com.weltatix.companion.network.model.MovieInfo
import com.weltatix.companion.network.service.CompanionSdkManagerV2
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class MovieRepositoryImpl(
    private val sdkManager: CompanionSdkManagerV2
): MovieRepository {

    /**
     * Requests the categories under the "featured" root for the default seat class and lists only
     * the media of the first category returned. A null or empty category list resumes with an
     * empty list. Each URI's metadata comes from the two-argument overload, whose result is used
     * directly as a MediaItem. For example, a first category with three URIs, one of them without
     * metadata, gives three MovieInfo, one with an empty title and no posters.
     */
    override suspend fun fetchFeaturedMovieInfo(): List<MovieInfo> {
        return suspendCoroutine { continuation ->
            sdkManager.metaDataService
                .getCategoriesWithRootCategory(
                    CompanionAppModule.DEFAULT_SEAT_CLASS, "featured",
                    getCategoryListReceivedListener(
                        onSuccess = { categoryList ->
                            val movies: MutableList<MovieInfo> = mutableListOf()
                            val parentCategory = categoryList?.firstOrNull()?.parentCategory?.title
                            categoryList?.firstOrNull()?.mediaUris?.forEach { mediaUri ->
                                // Items without metadata are still listed, with empty posters and title
                                val mediaItem = sdkManager.metaDataService.getMediaMetadataByMediaUri(mediaUri, emptySet())
                                movies.add(
                                    MovieInfo(
                                        mediaUri = mediaUri,
                                        categoryTitle = parentCategory ?: "",
                                        posterImages = mediaItem?.posterImages ?: listOf(),
                                        movieTitle = mediaItem?.title ?: ""
                                    )
                                )
                            }
                            continuation.resume(movies)
                        },
                        onError = {
                            continuation.resume(listOf())
                        }
                    )
                )
                .executeAsync()
        }
    }

    /**
     * A null item and an error both resume with null. Unlike fetchMovieDetails, this does not wait
     * for the discovery service to be ready first.
     */
    override suspend fun fetchMediaItemByUri(uri: String): MovieDetails? =
        suspendCoroutine { continuation ->
            sdkManager.metaDataService.getMediaMetadataByMediaUri(uri, emptySet(), getMediaItemReceivedListener(
                onSuccess = { mediaItem ->
                    if (mediaItem != null) {
                        val languageOptions = processLanguageOptions(mediaItem)
                        continuation.resume(movieDetails(mediaItem, languageOptions))
                    } else {
                        continuation.resume(null)
                    }
                },
                onError = {
                    continuation.resume(null)
                }
            )).executeAsync()
        }

    /**
     * Names each track by its languageName entry for the app locale's three-letter ISO 639 code.
     * Tracks with no name in that locale map to "" and are then dropped by the filter. For
     * example, a soundtrack named only under "eng" is left out when the locale's code is "deu".
     * Subtitles also keep their selectable flag.
     */
    private fun processLanguageOptions(
        mediaItem: MediaItem
    ) : Map<SoundtrackSubtitleOptionType, List<LanguageOption>> {
        val soundtrackList = mediaItem.soundtracks.map {
            LanguageOption(
                it.languageISO.toString(),
                it.languageName[CompanionModule.appLocale.isO3Language] ?: ""
            )
        }.filter { it.name.isNotBlank() }
        val subtitleList = mediaItem.subtitles.map {
            LanguageOption(
                it.languageISO.toString(),
                it.languageName[CompanionModule.appLocale.isO3Language] ?: "",
                it.selectable
            )
        }.filter { it.name.isNotBlank() }
        // Both keys are always present, each possibly with an empty list, so the lookups in
        // movieDetails fall back only if this contract changes.
        return mapOf(
            Pair(SoundtrackSubtitleOptionType.SOUNDTRACK, soundtrackList),
            Pair(SoundtrackSubtitleOptionType.SUBTITLE, subtitleList)
        )
    }

    /**
     * Null fields become "" or empty lists. The critic score is used twice: score keeps the raw
     * text, while criticScore is parsed to a Float and is 0.0 when absent.
     */
    private fun movieDetails(
        mediaItem: MediaItem,
        languageOptions: Map<SoundtrackSubtitleOptionType, List<LanguageOption>>
    ) = MovieDetails(
        mediaUri = mediaItem.mediaUri,
        parentMediaUri = mediaItem.parentMediaUri ?: "",
        posterImages = mediaItem.posterImages ?: emptyList(),
        categoryId = mediaItem.categoryId,
        trailerUrl = mediaItem.trailerMediaUri ?: "",
        title = mediaItem.title ?: "",
        shortTitle = mediaItem.shortTitle ?: "",
        artist = mediaItem.artist ?: "",
        description = mediaItem.description ?: "",
        duration = mediaItem.duration ?: "",
        genre = mediaItem.genre ?: "",
        year = mediaItem.year?.toString() ?: "",
        score = mediaItem.criticScore ?: "",
        cast = mediaItem.cast ?: "",
        director = mediaItem.director ?: "",
        ratingDescription = mediaItem.ratingDescription ?: "",
        criticScore = mediaItem.criticScore?.toFloat() ?: 0.0f,
        soundtrackLanguages = languageOptions[SoundtrackSubtitleOptionType.SOUNDTRACK] ?: emptyList(),
        subtitleLanguages = languageOptions[SoundtrackSubtitleOptionType.SUBTITLE] ?: emptyList(),
        contentType = mediaItem.contentType,
        contentSubType = (mediaItem.attributes["contentsubtype"] as String?)?.rawData(),
        isFavorite = sdkManager.userFavorites.items.contains(
            FavoriteItem(mediaItem.mediaUri)
        )
    )

    /**
     * Adapts the SDK listener interface to optional lambdas. A lambda left null makes its callback
     * do nothing. Both call sites pass both lambdas, so every callback resumes the waiting
     * coroutine.
     */
    private fun getCategoryListReceivedListener(
        onError: ((Metadata.Error) -> Unit)? = null,
        onSuccess: ((List<Category>?) -> Unit)? = null
    ) = object : Metadata.OnCategoryListReceivedListener {
        override fun onMetadataError(error: Metadata.Error) {
            onError?.invoke(error)
        }

        // The request argument is ignored, and only the category list is forwarded.
        override fun onCategoryListReceived(categoryList: List<Category>?, request: Request<*, *>?) {
            onSuccess?.invoke(categoryList)
        }
    }

    private fun getMediaItemReceivedListener(
        onError: ((Metadata.Error) -> Unit)? = null,
        onSuccess: ((MediaItem?) -> Unit)? = null
    ) = object : Metadata.OnMediaItemReceivedListener {
        override fun onMetadataError(error: Metadata.Error) {
            onError?.invoke(error)
        }

        override fun onMediaItemReceived(mediaItem: MediaItem?, request: Request<*, *>?) {
            onSuccess?.invoke(mediaItem)
        }
    }

    /**
     * Suspends until the discovery service reports ready, then resolves the URI the same way as
     * fetchMediaItemByUri, using an inline listener. A null item or an error resumes with null.
     */
    override suspend fun fetchMovieDetails(id: String): MovieDetails? {
        sdkManager.discoveryService.awaitServiceReady()
        return suspendCoroutine { continuation ->
            sdkManager.metaDataService.getMediaMetadataByMediaUri(id, emptySet(), object :
                Metadata.OnMediaItemReceivedListener {
                override fun onMetadataError(error: Metadata.Error) {
                    continuation.resume(null)
                }

                override fun onMediaItemReceived(mediaItem: MediaItem?, request: Request<*, *>?) {
                    mediaItem?.let {
                        continuation.resume(movieDetails(mediaItem, processLanguageOptions(mediaItem)))
                    } ?: run {
                        continuation.resume(null)
                    }
                }
            })?.executeAsync()
        }
    }
}
