package com.weltatix.companion.navigation

/**
 * A sealed class that defines a set of companion screens/pages in app.
 * Each page/screen has a single route body.
 *
 * @param routeBody The name of the route
 * @param suffix Dynamic route parameters
 *
 *
 * */
sealed class CompanionScreen(val routeBody: String, private val suffix: String? = null) {

    /**
     * Construct the route, route name and suffix.
     */
    val route: String get() {
        // Returns the route pattern, e.g. "search/{searchArg}/{searchTitle}". Screens without a
        // suffix return routeBody alone. A blank routeBody never gets the suffix.
        return if (routeBody.isNotBlank() && suffix != null) "$routeBody$suffix" else routeBody
    }

    /**
     * A function that construct the full route with the required extra args.
     * @param searchArg A string that represents a categorical route name.
     * @param searchTitle A string that represents a categorical row[MediaCategory] title.
     * @return a route string that holds dynamic parameters.
     *
     * */
    fun SearchScreen.buildRoute(searchArg: String, searchTitle:String): String {
        // Fills the pattern positionally, e.g. ("jazz", "Top") gives "search/jazz/Top". The
        // title is handled as in MediaScreen: empty becomes "-", and slashes become dashes.
        val adjustedSearchTitle = searchTitle.takeIf { it.isNotEmpty() }?.replace("/", "-") ?: "-"
        return "$routeBody/$searchArg/$adjustedSearchTitle"
    }

    /**
     * The mediaUri fills the single {mediaUri} placeholder, e.g. "musicAlbum/abc".
     */
    fun MusicAlbumScreen.buildRoute(mediaUri: String): String {
        return "$routeBody/$mediaUri"
    }

    fun TvProgramsScreen.buildRoute(mediaUri: String): String {
        return "$routeBody/$mediaUri"
    }

    fun MovieDetailsScreen.buildRoute(mediaUri: String): String {
        return "$routeBody/$mediaUri"
    }

    /**
     * A function that construct the full route with the required extra args.
     * @param uniqueCategory A string that represents a categorical route name.
     * @param mediaTitle A string that represents a categorical row[MediaCategory] title.
     * @return a route string that holds dynamic parameters.
     *
     * */
    fun MediaScreen.buildRoute(uniqueCategory: String, mediaTitle: String? = null): String {
        // Null or empty titles become "-" so the segment is never empty. A "/" becomes "-" so the
        // title stays one segment: "Rock/Pop" gives "media/jazz/Rock-Pop".
        val adjustedMediaTitle = mediaTitle?.takeIf { it.isNotEmpty() }?.replace("/", "-") ?: "-"
        return "$routeBody/$uniqueCategory/$adjustedMediaTitle"
    }

    /**
     * A function that construct the full route with the required extra args.
     * @param articleId A string that represents a categorical route name.
     * @param mediaTitle A string that represents a categorical row[NewsCategory] title.
     * @return a route string that holds dynamic parameters.
     *
     * */
    fun NewsArticleScreen.buildRoute(articleId: String, mediaTitle: String? = null): String {
        // Same title handling as MediaScreen: null or empty becomes "-", and slashes become
        // dashes, e.g. "newsArticle/42/-".
        val adjustedMediaTitle = mediaTitle?.takeIf { it.isNotEmpty() }?.replace("/", "-") ?: "-"
        return "$routeBody/$articleId/$adjustedMediaTitle"
    }

    /**
     * The pair screen takes no arguments, so its route is the bare title.
     */
    fun CompanionPairScreen.buildRoute() = routeBody

    /**A subclass of [CompanionScreen] that define base route with a dynamic [suffix].*/
    object SearchScreen :
        CompanionScreen(CompanionScreenRoutes.SEARCH.title,"/{searchArg}/{searchTitle}")

    /**A subclass of [CompanionScreen] that define base route with a dynamic [suffix].*/
    object MusicAlbumScreen :
        CompanionScreen(CompanionScreenRoutes.MUSIC_ALBUM.title, "/{mediaUri}")

    /**A subclass of [CompanionScreen] that define base route without a dynamic [suffix].*/
    object HomeScreen : CompanionScreen(CompanionScreenRoutes.HOME.title)
    /**
     * These screens have no suffix, so getRoute returns just the title from CompanionScreenRoutes.
     */
    object FlightMapScreen : CompanionScreen(CompanionScreenRoutes.FLIGHT_MAP.title)
    object NewsScreen : CompanionScreen(CompanionScreenRoutes.NEWS.title)
    object LiveTvScreen : CompanionScreen(CompanionScreenRoutes.LIVE_TV.title)
    object WeatherScreen : CompanionScreen(CompanionScreenRoutes.WEATHER.title)
    object SettingsScreen : CompanionScreen(CompanionScreenRoutes.SETTING.title)
    object FavoritesScreen : CompanionScreen(CompanionScreenRoutes.FAVORITE.title)
    object AddFlightScreen : CompanionScreen(CompanionScreenRoutes.ADD_FLIGHT.title)
    object CompanionPairScreen: CompanionScreen(CompanionScreenRoutes.PAIR.title)
    object ParentalControlScreen: CompanionScreen(CompanionScreenRoutes.PARENTAL_CONTROL.title)


    /**
     * A subclass of [CompanionScreen] that define base route with a dynamic [suffix].
     * Uses for all available rows in the* [MediaScreen] or [row][MediaCategory]. */
    object MediaScreen : CompanionScreen(CompanionScreenRoutes.MEDIA.title, "/{categoryUnique}/{mediaTitle}")

    /**
     * A subclass of [CompanionScreen] that define base route with a dynamic [suffix].
     * Uses for all tv programs in the* [TvProgramsScreen]. */
    object TvProgramsScreen : CompanionScreen(CompanionScreenRoutes.TV_PROGRAMS.title, "/{mediaUri}")

    /**A subclass of [CompanionScreen] that define base route with a dynamic [suffix].*/
    object MovieDetailsScreen :
        CompanionScreen(CompanionScreenRoutes.MOVIE_DETAIL.title, "/{mediaUri}")

    /**A subclass of [CompanionScreen] that define base route with a dynamic [suffix].*/
    object AudioScreen : CompanionScreen(CompanionScreenRoutes.AUDIO_PLAYLIST.title, "/{mediaUri}")


    /**
     * A subclass of [CompanionScreen] that define base route with a dynamic [suffix].
     * Uses for all available news categories in the [NewsScreen] or [NewsCategory]. */
    object NewsArticleScreen : CompanionScreen(CompanionScreenRoutes.NEWS_ARTICLE.title, "/{articleId}/{mediaTitle}")
}
