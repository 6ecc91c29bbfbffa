/*
 * Keeps one StateFlow of grouped media lists (the media stack) and fills it through
 * syncDataByCategory, which picks one of three fetch use cases by the category string. Numeric
 * categories are paged, and each page is merged into what is already loaded; the favorite category
 * loads favorites grouped by media type and then starts a listener that compares later favorite
 * changes against the stack. removeFromFavorite asks modifyFavorite to unmark an item and, on
 * success, removeMediaFromList drops it locally. The single listener job is replaced on restart
 * and cancelled in onCleared.
 */
package com.weltatix.companion.pages.media.viewmodel

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weltatix.companion.model.MediaInfoUIModel
import com.weltatix.companion.model.MediaType
import com.weltatix.companion.model.sortByMediaTypePriority
import com.weltatix.companion.navigation.CompanionRootCategory
import com.weltatix.companion.network.CompanionFavoriteListener
import com.weltatix.companion.network.model.UserFavoriteMediaType
import com.weltatix.companion.network.model.isAudio
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.pages.media.domain.FetchFavorites
import com.weltatix.companion.pages.media.domain.FetchMediaInfo
import com.weltatix.companion.pages.media.domain.FetchSubMediaInfo
import com.weltatix.companion.pages.media.domain.ModifyFavorite
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ioDispatcher is used only by syncDataByCategory; the other launches run on viewModelScope's
 * default dispatcher.
 */
class CompanionMediaViewModel(
    private val fetchMediaInfo: FetchMediaInfo,
    private val fetchSubMediaInfo: FetchSubMediaInfo,
    private val fetchFavorites: FetchFavorites,
    private val modifyFavorite: ModifyFavorite,
    private val favoriteListener: CompanionFavoriteListener,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Every write goes through update, so the IO coroutine and main-thread coroutines each do an
     * atomic read-modify-write instead of overwriting each other's changes.
     */
    private val _state = MutableStateFlow(CompanionMediaState())

    val state: StateFlow<CompanionMediaState> = _state

    private var favoriteJob: Job? = null

    // Keeps the favorites stack in sync with favorite changes (audio items are ignored)
    private fun initFavoriteListener() {
        if (_state.value.category != CompanionRootCategory.FAVORITE.title) return

        // Only one collector may run, because two would both remove and fetch the same changes.
        favoriteJob?.cancel()
        favoriteJob = viewModelScope.launch {
            // Audio favorites are filtered out before the comparison, so this listener never adds
            // or removes them.
            favoriteListener
                .observeAll()
                .map { list ->
                    list.filter { it.isAudio() == false }
                }.collect { items ->
                    if (_state.value.category != CompanionRootCategory.FAVORITE.title) return@collect

                    // Items with a null mediaUri are left out of the comparison and so are never
                    // removed here.
                    val existing = _state.value.mediaStack
                        .flatten()
                        .mapNotNull { it.mediaUri }
                        .toSet()

                    val incoming = items
                        .map { it.mediaUri }
                        .toSet()

                    // For example, existing {a, b} and incoming {b, c} give removed {a} and added
                    // {c}.
                    val removed = existing - incoming
                    val added = incoming - existing

                    // Each removed URI is matched to its first item in the stack; if none is
                    // found, null is passed and removeMediaFromList does nothing. Each removal
                    // runs in its own launched coroutine.
                    removed.forEach { mediaUri ->
                        removeMediaFromList(
                            _state.value.mediaStack
                                .flatten()
                                .firstOrNull { it.mediaUri == mediaUri }
                        )
                    }

                    // Removals alone need no fetch or loading flag.
                    if (added.isEmpty()) return@collect

                    // An empty stack shows the full loading state; otherwise loading runs hidden
                    // behind the visible items.
                    val isStackEmpty = _state.value.mediaStack.isEmpty()
                    _state.update {
                        it.copy(isLoading = isStackEmpty, isHiddenLoading = !isStackEmpty)
                    }

                    val newItems = fetchFavorites.invoke(added.toList())

                    _state.update {
                        it.copy(
                            isLoading = false,
                            isHiddenLoading = false,
                            mediaStack = if (it.mediaStack.isEmpty()) {
                                // With nothing loaded, the new items are grouped by media type,
                                // sorted by title, and the groups are ordered by type priority.
                                newItems
                                    .groupBy { item -> item.mediaType }
                                    .values
                                    .map { group -> group.sortedBy { it.title } }
                                    .sortByMediaTypePriority()
                            } else {
                                // The combined items are finally flattened and regrouped by media
                                // type with sorted titles, so the result has the same shape as the
                                // empty-stack branch.
                                it.mediaStack.toMutableList().apply {
                                    newItems.forEach { media ->
                                        val index =
                                            indexOfFirst { it.firstOrNull()?.categoryInfo?.categoryId == media.categoryInfo.categoryId }
                                        if (index != -1) {
                                            this[index] = (this[index] + media).sortedBy { media -> media.title }
                                        } else {
                                            add(listOf(media))
                                        }
                                    }
                                }.flatten()
                                    .groupBy { groupedMedia -> groupedMedia.mediaType }
                                    .values
                                    .map { group -> group.sortedBy { media -> media.title } }
                                    .sortByMediaTypePriority()
                            }
                        )
                    }
                }
        }
    }

    /**
     * Keeps only incoming items whose mediaUri is not already present. Items with a null mediaUri
     * are always kept, because null is never put in the set.
     */
    private fun removeDuplicates(
        existing: List<MediaInfoUIModel>,
        incoming: List<MediaInfoUIModel>
    ): List<MediaInfoUIModel> {
        val existingUrls = existing.mapNotNull { it.mediaUri }.toHashSet()
        return incoming.filter { it.mediaUri !in existingUrls }
    }

    /**
     * Returns the launched Job. With isHiddenLoading true, a non-empty mediaStack argument is
     * ignored and the data is fetched again.
     */
    fun syncDataByCategory(
        mediaStack: List<List<MediaInfoUIModel>>,
        uniqueCategory: String,
        isHiddenLoading: Boolean = false
    ) = viewModelScope.launch(ioDispatcher) {
        _state.update {
            it.copy(
                isLoading = true,
                isHiddenLoading = isHiddenLoading
            )
        }

        // A stack supplied by the caller is shown as it is, with pagination turned off and no
        // fetch.
        if (mediaStack.isNotEmpty() && !isHiddenLoading) {
            _state.update {
                it.copy(
                    isLoading = false,
                    isHiddenLoading = false,
                    category = uniqueCategory,
                    isPaginationAvailable = false,
                    mediaStack = mediaStack
                )
            }

            return@launch
        }

        var isPaginationAvailable = false
        val isDigit = TextUtils.isDigitsOnly(uniqueCategory)
        val newList = if (CompanionRootCategory.FAVORITE.title != uniqueCategory) {
            val data = if (isDigit) {
                // The page offset is the number of items already loaded. For example, three groups
                // of 10 send 30.
                val totalItems = _state.value.mediaStack.sumOf { it.size }

                when (val result = fetchSubMediaInfo.invoke(uniqueCategory, totalItems)) {
                    is BaseResult.Error -> emptyList()
                    is BaseResult.Success -> {
                        result.data.also {
                            // Paging stays available while a page returns items; an empty page
                            // ends it.
                            isPaginationAvailable = it.isNotEmpty()
                        }
                    }
                }
            } else {
                when (val result = fetchMediaInfo.invoke(uniqueCategory)) {
                    is BaseResult.Error -> emptyList()
                    is BaseResult.Success -> result.data
                }
            }

            // Non-favorite results are grouped by category id, in the order the ids first appear.
            data.groupBy {
                it.categoryInfo.categoryId
            }.values.toList()
        } else {
            when (val result = fetchFavorites.invoke(UserFavoriteMediaType.MEDIA)) {
                is BaseResult.Error -> emptyList()
                is BaseResult.Success -> {
                    // When contentSubType matches a MediaType's type, that entry replaces
                    // mediaType; otherwise the original mediaType is kept, so favorites are
                    // grouped by the finer type.
                    result.data.map {
                        it.copy(
                            mediaType = when (val type = it.contentSubType) {
                                null -> it.mediaType
                                else -> MediaType.entries.firstOrNull { it.type == type } ?: it.mediaType
                            }
                        )
                    }.groupBy {
                        it.mediaType.toString()
                    }.values.map {
                        it.sortedBy { media -> media.title }
                    }.sortByMediaTypePriority()
                }
            }
        }

        _state.update {
            it.copy(
                isLoading = false,
                isHiddenLoading = false,
                category = uniqueCategory,
                isPaginationAvailable = isPaginationAvailable,
                mediaStack = if (isDigit) {
                    // Paged results are appended after the current items, minus duplicate URIs,
                    // and then regrouped by category id. Earlier pages keep their place.
                    val currentList = it.mediaStack.flatten()
                    val merged = currentList + removeDuplicates(
                        existing = currentList,
                        incoming = newList.flatten()
                    )
                    merged.groupBy { item ->
                        item.categoryInfo.categoryId
                    }.values.toList()
                } else {
                    // For non-paged categories, the fetched list replaces the stack completely.
                    newList
                }
            )
        }

        // The listener starts after the stack is filled, so its first diff is taken against the
        // loaded favorites. Runs on the main thread so favoriteJob is never swapped concurrently.
        if (uniqueCategory == CompanionRootCategory.FAVORITE.title) withContext(Dispatchers.Main.immediate) { initFavoriteListener() }
    }

    /**
     * Needs a uniqueId; a null item or id leaves the state unchanged.
     */
    internal fun removeMediaFromList(selectedMedia: MediaInfoUIModel?) = viewModelScope.launch {
        if (selectedMedia == null) return@launch

        val uniqueId = selectedMedia.uniqueId ?: return@launch

        _state.update { state ->
            val newList: MutableList<List<MediaInfoUIModel>> =
                state.mediaStack.map {
                    // Items sharing both the uniqueId and the category are filtered from every
                    // group. Groups left empty are dropped.
                    it.filter { mediaItem ->
                        mediaItem.uniqueId != uniqueId ||
                            mediaItem.categoryInfo.categoryId != selectedMedia.categoryInfo.categoryId
                    }
                }.filter { it.isNotEmpty() }.toMutableList()

            // The new stack holds fresh lists, so the state object changes even when no item
            // matched.
            state.copy(
                mediaStack = newList
            )
        }
    }

    fun updatePreviewMode(
        isPreviewMode: Boolean
    ) {
        _state.update {
            it.copy(
                isPreviewModeEnabled = isPreviewMode
            )
        }
    }

    /**
     * Needs a non-null mediaUri. An absent mediaType is sent as an empty type string.
     */
    fun removeFromFavorite(selectedMedia: MediaInfoUIModel?) = viewModelScope.launch {
        if (selectedMedia == null) return@launch

        val mediaUri = selectedMedia.mediaUri ?: return@launch

        when (val result = modifyFavorite.invoke(
            mediaUri,
            selectedMedia.mediaType?.type ?: "",
            null,
            false
        )) {
            is BaseResult.Error -> {}
            is BaseResult.Success -> {
                // A successful call that reports false also leaves the item in place.
                if (result.data.not()) return@launch
                removeMediaFromList(selectedMedia)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope is cancelled by the framework as well; this also clears the listener job
        // explicitly.
        favoriteJob?.cancel()
    }

}
