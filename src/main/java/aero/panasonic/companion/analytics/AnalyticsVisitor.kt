/*
 * Declares one visit overload for each media model and each screen type, and every overload
 * returns a String. AnalyticsVisitable.accept takes an implementation of this interface, so that
 * implementation defines the analytics name for every listed destination in one place.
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

interface AnalyticsVisitor {
    /**
     * Kotlin picks among these overloads at compile time from the argument's declared type, not
     * its runtime class, so a caller reaches a given overload only by passing a value statically
     * typed as that exact class.
     */
    fun visit(showcaseCategory: ShowcaseCategory): String
    fun visit(bundle: MediaBundle): String

    /**
     * None of these members has a default body, so adding a type here forces every implementing
     * class to supply a name for it.
     */
    fun visit(media: GenericCategory): String
    fun visit(media: Audiobook): String
    fun visit(media: RadioCategory): String
    fun visit(media: Game): String

    fun visit(media: Movie): String
    fun visit(media: TVSeason): String
    fun visit(media: MusicAlbum): String
    fun visit(media: Magazine): String

    fun visit(media: MusicSong): String

    fun visit(media: TVEpisode): String

    fun visit(media: LiveTVChannel): String
    fun visit(media: LiveTVShow): String

    /**
     * Where one listed type extends another, for example an activity deriving from BaseActivity, a
     * value whose declared type is only BaseActivity lands here rather than in the narrower
     * overload.
     */
    fun visit(destination: BaseActivity): String
    fun visit(destination: FeaturedActivity): String

    fun visit(activity: KidsZoneActivity): String
    fun visit(noticeActivity: NoticeActivity): String

    fun visit(activity: WebActivity): String

    fun visit(destination: AppInfoActivity): String
    fun visit(fragment: EditMyAccountFragment): String

    fun visit(activity: MediaDetailActivity): String

    fun visit(destination: EpgActivity): String

    fun visit(activity: PlaylistActivity): String

    fun visit(destination: FavoritesActivity): String

    fun visit(activity: AddFlightActivity): String

    fun visit(destination: MapsActivity): String

    fun visit(destination: ArticleViewActivity): String

    fun visit(destination: NewsActivity): String

    fun visit(destination: MediaPlayerActivity): String

    fun visit(activity: LiveTVMediaPlayerActivity): String

    fun visit(destination: SearchActivity): String

    /**
     * A destination type not listed here cannot get a name through this interface until an
     * overload is added for it.
     */
    fun visit(activity: WeatherActivity): String
}
