/*
 * Turns screens, media items, analytics events, categories and URLs into the names reported to
 * analytics. getScreenName hands the object to its own accept method, with this instance as the
 * visitor, and the visit overload reached returns the name. The media overloads go through
 * mediaName and the generic activity overload goes through screenName. These two protected methods
 * let a subclass change a whole family of names at once. The event, category and URL methods build
 * their names directly from their arguments.
 */
package aero.panasonic.companion.analytics

import aero.panasonic.companion.model.media.Audiobook
import aero.panasonic.companion.model.media.Game
import aero.panasonic.companion.model.media.GenericCategory
import aero.panasonic.companion.model.media.Magazine
import aero.panasonic.companion.model.media.MediaBundle
import aero.panasonic.companion.model.media.Movie
import aero.panasonic.companion.model.media.MusicAlbum
import aero.panasonic.companion.model.media.MusicSong
import aero.panasonic.companion.model.media.RadioCategory
import aero.panasonic.companion.model.media.ShowcaseCategory
import aero.panasonic.companion.model.media.TVEpisode
import aero.panasonic.companion.model.media.TVSeason
import aero.panasonic.companion.model.media.livetv.LiveTVChannel
import aero.panasonic.companion.model.media.livetv.LiveTVShow
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.FeaturedActivity
import aero.panasonic.companion.view.KidsZoneActivity
import aero.panasonic.companion.view.NoticeActivity
import aero.panasonic.companion.view.WebActivity
import aero.panasonic.companion.view.appinfo.AppInfoActivity
import aero.panasonic.companion.view.appinfo.EditMyAccountFragment
import aero.panasonic.companion.view.entertainment.detail.MediaDetailActivity
import aero.panasonic.companion.view.entertainment.livetv.EpgActivity
import aero.panasonic.companion.view.entertainment.playlist.PlaylistActivity
import aero.panasonic.companion.view.favorites.FavoritesActivity
import aero.panasonic.companion.view.flights.AddFlightActivity
import aero.panasonic.companion.view.maps.MapsActivity
import aero.panasonic.companion.view.news.ArticleViewActivity
import aero.panasonic.companion.view.news.NewsActivity
import aero.panasonic.companion.view.player.MediaPlayerActivity
import aero.panasonic.companion.view.player.livetv.LiveTVMediaPlayerActivity
import aero.panasonic.companion.view.search.SearchActivity
import aero.panasonic.companion.view.weather.WeatherActivity

/**
 * Screen names reported to analytics when the app does not supply its own [ScreenNameManager].
 * Screens get a fixed readable name, media get their kind and title ("Movie - Title"), and any
 * other [BaseActivity] its class name without the "Activity" suffix. Open so an app can override
 * single names.
 */
open class DefaultScreenNameManager : ScreenNameManager, AnalyticsVisitor {

    /**
     * Returns whatever accept returns. Which visit overload runs is decided inside the visitable's
     * accept, not here.
     */
    override fun getScreenName(analyticsVisitable: AnalyticsVisitable): String = analyticsVisitable.accept(this)

    /**
     * Kotlin's lowercase() uses the root locale, so the result does not vary with the device
     * language. For example, APPLICATION_START becomes application_start, splits into application
     * and start, and joins as Application Start. A double underscore produces an empty part and
     * therefore two spaces.
     */
    override fun getScreenNameForEvent(eventType: AnalyticsManager.EventType): String =
        eventType.name.lowercase().split('_').joinToString(" ") { part -> part.replaceFirstChar { it.uppercaseChar() } }

    /**
     * An empty subcategory counts as missing. Movies with null and Movies with an empty string
     * both give Movies, while Movies with Drama gives Movies - Drama.
     */
    override fun getScreenNameForCategory(identifier: String, subCategory: String?): String =
        if (subCategory.isNullOrEmpty()) identifier else "$identifier - $subCategory"

    /**
     * The URL is reported exactly as passed, query string and all.
     */
    override fun getScreenNameForUrl(url: String): String = url

    /**
     * Follows the same empty-as-missing rule as categories: a movie with no title reports Movie,
     * and one titled Up reports Movie - Up.
     */
    protected open fun mediaName(kind: String, title: String?): String =
        if (title.isNullOrEmpty()) kind else "$kind - $title"

    /**
     * removeSuffix strips Activity only at the end of the name, so SettingsActivity gives Settings
     * and a class named ActivityLog keeps its name. Java gives anonymous classes an empty simple
     * name, so they report an empty string.
     */
    protected open fun screenName(clazz: Class<*>): String = clazz.simpleName.removeSuffix("Activity")

    /**
     * ShowcaseCategory and GenericCategory share the Category kind, so their reported names cannot
     * tell the two apart.
     */
    override fun visit(showcaseCategory: ShowcaseCategory): String = mediaName("Category", showcaseCategory.title)
    override fun visit(bundle: MediaBundle): String = mediaName("Bundle", bundle.title)
    override fun visit(media: GenericCategory): String = mediaName("Category", media.title)
    override fun visit(media: Audiobook): String = mediaName("Audiobook", media.title)
    override fun visit(media: RadioCategory): String = mediaName("Radio", media.title)
    override fun visit(media: Game): String = mediaName("Game", media.title)
    override fun visit(media: Movie): String = mediaName("Movie", media.title)
    override fun visit(media: TVSeason): String = mediaName("TV Season", media.title)
    override fun visit(media: MusicAlbum): String = mediaName("Music Album", media.title)
    override fun visit(media: Magazine): String = mediaName("Magazine", media.title)
    override fun visit(media: MusicSong): String = mediaName("Music Song", media.title)
    override fun visit(media: TVEpisode): String = mediaName("TV Episode", media.title)
    override fun visit(media: LiveTVChannel): String = mediaName("Live TV Channel", media.title)
    override fun visit(media: LiveTVShow): String = mediaName("Live TV Show", media.title)
    /**
     * Fallback for activities that have no more specific overload below. Screens listed below get
     * their fixed name instead, as long as their accept selects that overload; for example
     * FeaturedActivity gives Home rather than Featured.
     */
    override fun visit(destination: BaseActivity): String = screenName(destination.javaClass)
    override fun visit(destination: FeaturedActivity): String = "Home"
    override fun visit(activity: KidsZoneActivity): String = "Kids Zone"
    override fun visit(noticeActivity: NoticeActivity): String = "Notice"
    override fun visit(activity: WebActivity): String = "Web"
    override fun visit(destination: AppInfoActivity): String = "Settings"
    /**
     * The only fragment in the list. Its name starts with the same Settings text as the
     * AppInfoActivity name.
     */
    override fun visit(fragment: EditMyAccountFragment): String = "Settings - Edit My Account"
    override fun visit(activity: MediaDetailActivity): String = "Media Detail"
    override fun visit(destination: EpgActivity): String = "Program Guide"
    override fun visit(activity: PlaylistActivity): String = "Playlist"
    override fun visit(destination: FavoritesActivity): String = "Favorites"
    override fun visit(activity: AddFlightActivity): String = "Add Flight"
    override fun visit(destination: MapsActivity): String = "Maps"
    override fun visit(destination: ArticleViewActivity): String = "News Article"
    override fun visit(destination: NewsActivity): String = "News"
    override fun visit(destination: MediaPlayerActivity): String = "Media Player"
    override fun visit(activity: LiveTVMediaPlayerActivity): String = "Live TV Player"
    override fun visit(destination: SearchActivity): String = "Search"
    override fun visit(activity: WeatherActivity): String = "Weather"
}
