/*
 * Turns the category list from CategoryRepository into NavigationItem entries for the home
 * navigation. invoke maps each category by reading its attribute map for ground-mode visibility,
 * media root and URL. It flags each item by its membership in the ID lists held in the companion
 * object, picks a target screen through getTargetScreen, and drops the excluded IDs. Ordering is a
 * separate step: callers apply the sortByPredefinedOrder extension to the result, which keeps only
 * IDs found in SELECTION_SHEET_CATEGORIES and sorts them by their position there. The whole fetch
 * runs inside safeRequest, so the outcome comes back as a BaseResult.
 */
package com.weltatix.companion.pages.home.domain

import com.weltatix.companion.extensions.rawData
import com.weltatix.companion.extensions.rawUrl
import com.weltatix.companion.navigation.CompanionRootCategory
import com.weltatix.companion.navigation.CompanionScreen
import com.weltatix.companion.network.data.category.CategoryRepository
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.network.utils.safeRequest

/**
 * UseCase fetching Companion ICE categories
 *
 * The [invoke] method fetch categories
 * Each returned category is converted into a [NavigationItem]; [sortByPredefinedOrder] sorts them according to a pre-defined order.
 */
class GetHomeNavigationItems(private val repository: CategoryRepository) {

    companion object {
        /**
         * These are the keys that invoke looks up in each category's attribute map.
         */
        private const val ATTRIBUTE_HIDE_GROUNDMODE = "ped_hide_groundmode"
        private const val ATTRIBUTE_MEDIA_ROOT = "media_root_name"
        private const val ATTRIBUTE_URL = "url_tur"

        /**
         * Category IDs are compared as strings against each category's id; the three non-private
         * ones can be read outside this class.
         */
        private const val CATEGORY_ID_HOME_PAGE = "30001"
        private const val CATEGORY_ID_FAVORITES = "30002"
        private const val CATEGORY_ID_AUDIO_PLAYLIST = "30003"
        private const val CATEGORY_ID_MOVIES = "30004"
        private const val CATEGORY_ID_TV_PROGRAMS = "30005"
        const val CATEGORY_ID_MUSIC_PLANET = "30006"
        private const val CATEGORY_ID_KIDS = "30007"
        private const val CATEGORY_ID_LIVE_TV = "30008"
        const val CATEGORY_ID_VOYAGER = "30009"
        private const val CATEGORY_ID_INFLIGHT_INTERNET = "30010"
        private const val CATEGORY_ID_GAMES = "30011"
        private const val CATEGORY_ID_ABOUT_THY = "30012"
        private const val CATEGORY_ID_THY_WEB_SITE = "30014"
        private const val CATEGORY_ID_MEMBERSHIP = "30015"
        private const val CATEGORY_ID_NEWS = "30022"
        private const val CATEGORY_ID_WEATHER = "30023"
        private const val CATEGORY_ID_SETTINGS = "30025"
        private const val CATEGORY_ID_TURKISH_CINEMA = "30027"
        private const val CATEGORY_ID_TV_PROGRAMS_V2 = "30028"
        private const val CATEGORY_ID_KIDS_V2 = "30029"
        private const val CATEGORY_ID_MORE = "30034"

        const val CATEGORY_ID_BY_LANGUAGE = "12201"

        /**
         * These categories get showScrollableTabRow set, and their order here is also their order
         * in the predefined sort.
         */
        private val SHOW_SCROLLABLE_BAR_CATEGORIES = listOf(
            CATEGORY_ID_MOVIES,
            CATEGORY_ID_TURKISH_CINEMA,
            CATEGORY_ID_TV_PROGRAMS,
            CATEGORY_ID_TV_PROGRAMS_V2,
            CATEGORY_ID_MUSIC_PLANET,
            CATEGORY_ID_KIDS,
            CATEGORY_ID_KIDS_V2,
            CATEGORY_ID_LIVE_TV,
            CATEGORY_ID_GAMES,
            CATEGORY_ID_MORE
        )
        /**
         * The final filter in invoke removes these, although sortByPredefinedOrder would still
         * give them a slot.
         */
        private val EXCLUDED_CATEGORIES = listOf(
            CATEGORY_ID_HOME_PAGE,
            CATEGORY_ID_THY_WEB_SITE,
            CATEGORY_ID_MEMBERSHIP,
            CATEGORY_ID_ABOUT_THY
        )
        /**
         * Holds EXCLUDED_CATEGORIES as one nested list element, so this is a list of Any; contains
         * in invoke compares an ID against each element, and a String never equals that list, so
         * only the five direct IDs set isOtherCategory.
         */
        private val OTHER_SELECTION_CATEGORIES = listOf(
            EXCLUDED_CATEGORIES,
            CATEGORY_ID_WEATHER,
            CATEGORY_ID_NEWS,
            CATEGORY_ID_INFLIGHT_INTERNET,
            CATEGORY_ID_VOYAGER,
            CATEGORY_ID_SETTINGS
        )
        /**
         * The sort order is favorites, then audio playlist, then the scrollable-bar IDs, then the
         * other-selection entries, with the nested list still inside.
         */
        private val SELECTION_SHEET_CATEGORIES = listOf(
            CATEGORY_ID_FAVORITES,
            CATEGORY_ID_AUDIO_PLAYLIST
        ) + SHOW_SCROLLABLE_BAR_CATEGORIES + OTHER_SELECTION_CATEGORIES

        /**
         * Returns a new sorted list according to pre-defined sort order in [SELECTION_SHEET_CATEGORIES]
         * The other categories are filtered out if not present in [SELECTION_SHEET_CATEGORIES]
         */
        fun List<NavigationItem>.sortByPredefinedOrder(): List<NavigationItem> {
            // Flattens the nested excluded list into its strings, giving FAVORITES index 0,
            // AUDIO_PLAYLIST index 1, MOVIES index 2 and so on, with the four excluded IDs placed
            // right after MORE and before WEATHER.
            val predefinedOrder = SELECTION_SHEET_CATEGORIES.flatMap { it ->
                when (it) {
                    is List<*> -> it.map { itemString -> itemString.toString() }
                    else -> listOf(it.toString())
                }
            }
            // Items whose ID is absent are dropped, and sortedBy is stable, so items sharing an ID
            // keep their input order; for example, [WEATHER, MOVIES, FAVORITES] becomes
            // [FAVORITES, MOVIES, WEATHER].
            return this.filter { item -> predefinedOrder.contains(item.categoryId) }
                .sortedBy { item -> predefinedOrder.indexOf(item.categoryId) }
        }
    }

    /**
     * Fetches Companion categories
     * Converted to NavigationItem
     * Then filtered out for those to show to user
     * @return list of NavigationItem
     * @see sortByPredefinedOrder
     */
    suspend operator fun invoke(): BaseResult<List<NavigationItem>, Throwable> = safeRequest {
        repository.fetchDrawerMenuItems().map {
            // A missing map, a missing key or any text other than "true" (ignoring case) leaves
            // the item visible in ground mode.
            val hideForGroundMode =
                it.attributes?.get(ATTRIBUTE_HIDE_GROUNDMODE)?.rawData()?.toBoolean() ?: false

            // Writes into the category's own attribute map and replaces any existing media root;
            // it must run before the read below so that the live TV item always carries "liveTv".
            if (it.id == CATEGORY_ID_LIVE_TV) it.attributes?.set(ATTRIBUTE_MEDIA_ROOT, "liveTv")

            val mediaRoot = it.attributes?.get(ATTRIBUTE_MEDIA_ROOT)?.rawData()
            val url = it.attributes?.get(ATTRIBUTE_URL)?.rawUrl()
            // Only movies and Turkish cinema get showSlider set.
            val showLeftBorder = CATEGORY_ID_MOVIES == it.id || CATEGORY_ID_TURKISH_CINEMA == it.id

            // A favorites category with a null or empty media root falls back to the FAVORITE root
            // title; other categories keep whatever they had, null included.
            val mediaRootUpdated = if (mediaRoot.isNullOrEmpty() && it.id == CATEGORY_ID_FAVORITES) CompanionRootCategory.FAVORITE.title else mediaRoot
            NavigationItem(
                categoryId = it.id,
                name = it.title,
                showInGroundMode = !hideForGroundMode,
                isOtherCategory = OTHER_SELECTION_CATEGORIES.contains(it.id),
                showScrollableTabRow = SHOW_SCROLLABLE_BAR_CATEGORIES.contains(it.id),
                showSlider = showLeftBorder,
                targetScreen = getTargetScreen(it.id),
                targetUrl = url,
                rootCategory = mediaRootUpdated
            )
        }.filter { !EXCLUDED_CATEGORIES.contains(it.categoryId) }
    }

    /**
     * @return a [CompanionScreen] target screen for the given [categoryId] if relevant
     */
    private fun getTargetScreen(categoryId: String) = when (categoryId) {
        // Only these eight IDs get a screen, and any other ID yields null.
        CATEGORY_ID_SETTINGS -> CompanionScreen.SettingsScreen
        CATEGORY_ID_WEATHER -> CompanionScreen.WeatherScreen
        CATEGORY_ID_NEWS -> CompanionScreen.NewsScreen
        CATEGORY_ID_FAVORITES -> CompanionScreen.FavoritesScreen
        CATEGORY_ID_AUDIO_PLAYLIST -> CompanionScreen.AudioScreen
        CATEGORY_ID_VOYAGER -> CompanionScreen.FlightMapScreen
        CATEGORY_ID_TV_PROGRAMS,CATEGORY_ID_TV_PROGRAMS_V2 -> CompanionScreen.TvProgramsScreen
        else -> null
    }
}
