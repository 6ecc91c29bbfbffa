package com.weltatix.companion.navigation

/**A class that holds some major app screen routes.*/
enum class CompanionScreenRoutes(var title: String) {
    /**A major app screen path title.*/
    HOME("home"),

    /**A major favorites app screen path title.*/
    FAVORITE("favorites"),

    /**A major media app screen path title.*/
    MEDIA("media"),

    /**A major news app screen path title.*/
    NEWS("news"),

    /**A major live weather screen path.*/
    WEATHER("weather"),

    /**A flight path radar screen path.*/
    FLIGHT_MAP("flightMap"),

    /**A major liveTv screen path title.*/
    LIVE_TV("liveTv"),

    /**A major route path title when user clicks on each new article.*/
    NEWS_ARTICLE("newsArticle"),

    /**A major route path title when user clicks on each tv program/newsArticle/category/currentProgram.*/
    TV_PROGRAMS("tvPrograms"),

    /**A major graph path title that manages all path related to movies.*/
    MOVIE_DETAIL("movieDetails"),

    /**A major music album screen path title.*/
    MUSIC_ALBUM("musicAlbum"),

    /**A major audio player screen path title.*/
    AUDIO_PLAYLIST("audioPlaylist"),

    /**A major more app screen path title.*/
    MORE("more"),

    /**A major app setting screen path title.*/
    SETTING("settings"),

    /**A Add flight screen path title*/
    ADD_FLIGHT("addFlight"),

    /**
     * Each title is the first route segment. Titles must stay unique and contain no "/", or routes
     * collide. The title is a var: changing it alters every route built afterward.
     */
    SEARCH("search"),

    PARENTAL_CONTROL("parentalControl"),

    PARENTAL_CONTROL_PASSWORD("parentalControlPassword"),

    /**
     * Backs CompanionPairScreen, whose route is this title alone.
     */
    PAIR("pair")
}
