/*
 * Turns a menu item's target-screen definition into an Android Intent, choosing the branch by the
 * definition's runtime type. Most branches hand the definition to a factory method on the target
 * activity, which reads whatever fields it needs. Two branches build the Intent directly: one as
 * an explicit intent with no extras, one as an implicit view intent for a URL. The class holds no
 * state, so one instance can serve every menu item. A definition type without a branch is rejected
 * with an exception rather than ignored.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.configuration.ActionViewByUrlScreenIntentDefinition
import aero.panasonic.companion.configuration.AppInfoScreenIntentDefinition
import aero.panasonic.companion.configuration.AudioPlaylistScreenIntentDefinition
import aero.panasonic.companion.configuration.ConnectingFlightScreenIntentDefinition
import aero.panasonic.companion.configuration.CrewConciergeScreenIntentDefinition
import aero.panasonic.companion.configuration.EpgScreenIntentDefinition
import aero.panasonic.companion.configuration.FavoritesScreenIntentDefinition
import aero.panasonic.companion.configuration.FeaturedScreenIntentDefinition
import aero.panasonic.companion.configuration.KidsZoneScreenIntentDefinition
import aero.panasonic.companion.configuration.MapScreenIntentDefinition
import aero.panasonic.companion.configuration.MediaPlayerScreenIntentDefinition
import aero.panasonic.companion.configuration.MediaScreenIntentDefinition
import aero.panasonic.companion.configuration.NewsScreenIntentDefinition
import aero.panasonic.companion.configuration.RemoteControlScreenIntentDefinition
import aero.panasonic.companion.configuration.ShoppingScreenIntentDefinition
import aero.panasonic.companion.configuration.VideoPlaylistScreenIntentDefinition
import aero.panasonic.companion.configuration.WeatherScreenIntentDefinition
import aero.panasonic.companion.configuration.WebScreenIntentDefinition
import aero.panasonic.companion.view.FeaturedActivity
import aero.panasonic.companion.view.KidsZoneActivity
import aero.panasonic.companion.view.WebActivity
import aero.panasonic.companion.view.appinfo.AppInfoActivity
import aero.panasonic.companion.view.concierge.ConciergeActivity
import aero.panasonic.companion.view.connectinggate.ConnectingFlightsActivity
import aero.panasonic.companion.view.entertainment.MediaActivity
import aero.panasonic.companion.view.entertainment.livetv.EpgActivity
import aero.panasonic.companion.view.entertainment.playlist.PlaylistActivity
import aero.panasonic.companion.view.favorites.v2.FavoritesActivity
import aero.panasonic.companion.view.maps.MapsActivity
import aero.panasonic.companion.view.news.NewsActivity
import aero.panasonic.companion.view.player.MediaPlayerActivity
import aero.panasonic.companion.view.remotecontrol.RemoteControlActivity
import aero.panasonic.companion.view.shopping.ShoppingActivity
import aero.panasonic.companion.view.weather.WeatherActivity
import android.content.Context
import android.content.Intent
import android.net.Uri

class TargetScreenIntentInflator {

    /**
     * The caller must launch or otherwise use the returned Intent; nothing is started here. For
     * example, a FeaturedScreenIntentDefinition yields FeaturedActivity.createIntent(context,
     * def).
     */
    fun inflate(def: MenuItem.TargetScreenIntentDefinition, context : Context) : Intent {

        // The `is` checks run top to bottom and the first match wins, so if one definition type
        // extends another, the subtype must come first. KidsZone gets an explicit intent carrying
        // nothing from the definition. AppInfo passes only config and titleSource. ActionViewByUrl
        // ignores the context and builds an implicit ACTION_VIEW intent from def.url; Uri.parse
        // does not validate it, so a bad URL fails only when the intent is resolved. Any unmatched
        // type throws IllegalArgumentException, with the definition's toString in the message.
        return when(def) {
            is FeaturedScreenIntentDefinition -> FeaturedActivity.createIntent(context, def)
            is KidsZoneScreenIntentDefinition -> Intent(context, KidsZoneActivity::class.java)
            is FavoritesScreenIntentDefinition -> FavoritesActivity.createIntent(context, def)
            is MediaScreenIntentDefinition -> MediaActivity.createIntent(context, def)
            is MediaPlayerScreenIntentDefinition -> MediaPlayerActivity.createVideoNewsIntent(context, def)
            is MapScreenIntentDefinition -> MapsActivity.createIntent(context, def)
            is EpgScreenIntentDefinition -> EpgActivity.createIntent(context, def)
            is AppInfoScreenIntentDefinition -> AppInfoActivity.newIntent(context, def.config, def.titleSource)
            is VideoPlaylistScreenIntentDefinition -> PlaylistActivity.createVideoPlaylistIntent(context, def)
            is AudioPlaylistScreenIntentDefinition -> PlaylistActivity.createAudioPlaylistIntent(context, def)
            is NewsScreenIntentDefinition -> NewsActivity.createIntent(context, def)
            is ActionViewByUrlScreenIntentDefinition -> Intent(Intent.ACTION_VIEW, Uri.parse(def.url))
            is WebScreenIntentDefinition -> WebActivity.createIntent(context,def)
            is WeatherScreenIntentDefinition -> WeatherActivity.createIntent(context,def)
            is ShoppingScreenIntentDefinition -> ShoppingActivity.createIntent(context, def)
            is RemoteControlScreenIntentDefinition -> RemoteControlActivity.newIntent(context, def)
            is CrewConciergeScreenIntentDefinition -> ConciergeActivity.createIntent(context, def)
            is ConnectingFlightScreenIntentDefinition -> ConnectingFlightsActivity.createIntent(context, def)
            else -> throw IllegalArgumentException("Not expecting $def")
        }
    }
}
