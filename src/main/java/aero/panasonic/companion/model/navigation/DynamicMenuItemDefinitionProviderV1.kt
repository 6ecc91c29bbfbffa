/*
 * Builds the navigation drawer's top-level menu from the "ped_mainmenu" metadata category. It
 * loads the subcategories on the background executor and skips the first one. Each remaining
 * subcategory's attributes are read into a DynamicMenuItem, which is then turned into a
 * MenuItem.Definition: an icon, a title, display requirements, and a target-screen intent picked
 * by the module string. The finished set is cached and handed to the listener on the UI executor,
 * and matching media modules also register their titles as search labels.
 */
package aero.panasonic.companion.model.navigation

import aero.panasonic.companion.R
import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.configuration.ActionViewByUrlScreenIntentDefinition
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.configuration.AppInfoScreenIntentDefinition
import aero.panasonic.companion.configuration.AudioPlaylistScreenIntentDefinition
import aero.panasonic.companion.configuration.CrewConciergeScreenIntentDefinition
import aero.panasonic.companion.configuration.EpgScreenIntentDefinition
import aero.panasonic.companion.configuration.FavoritesScreenIntentDefinition
import aero.panasonic.companion.configuration.FeaturedScreenIntentDefinition
import aero.panasonic.companion.configuration.MapScreenIntentDefinition
import aero.panasonic.companion.configuration.MediaPlayerScreenIntentDefinition
import aero.panasonic.companion.configuration.MediaScreenIntentDefinition
import aero.panasonic.companion.configuration.NewsScreenIntentDefinition
import aero.panasonic.companion.configuration.RemoteControlScreenIntentDefinition
import aero.panasonic.companion.configuration.ShoppingScreenIntentDefinition
import aero.panasonic.companion.configuration.WeatherScreenIntentDefinition
import aero.panasonic.companion.configuration.WebScreenIntentDefinition
import aero.panasonic.companion.model.media.CategoryIdentifier
import aero.panasonic.companion.model.media.ImageType
import aero.panasonic.companion.model.media.parsing.InflightParsingHelper
import aero.panasonic.companion.model.media.parsing.MetadataProvider
import aero.panasonic.companion.model.media.parsing.NodeUtils
import aero.panasonic.companion.view.imageresolver.MetadataIconSource
import aero.panasonic.companion.view.search.SearchActivity
import aero.panasonic.companion.view.stringresolver.SimpleStringSource
import aero.panasonic.companion.view.widget.navdrawer.MenuItem
import aero.panasonic.companion.view.widget.navdrawer.NavDrawerDelegate
import aero.panasonic.inflight.services.metadata.MetadataV1

import android.content.Context

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper

import io.reactivex.Observable

import java.io.IOException
import java.util.Locale
import java.util.concurrent.Executor

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class DynamicMenuItemDefinitionProviderV1
constructor(private val context: Context,
            private val metadataProvider: MetadataProvider,
            private val backgroundExecutor: Executor,
            private val uiExecutor: UiExecutor,
            private val appConfiguration: AppConfiguration,
            private val inflightParsingHelper: InflightParsingHelper,
            private val mapper: ObjectMapper) : MenuItemDefinitionProvider {
    // Holds the last menu set that was built. It is null until the first load succeeds, so until
    // then requestMenuItems gives no immediate callback. It is written only inside the UI-executor
    // task in displayMenuItems.
    private var cachedItems: Set<MenuItem.Definition>? = null

    // The listener can fire twice. The first call comes at once on the caller's thread, with the
    // cached set. The second comes later on the UI executor, with the fresh set. An empty metadata
    // result causes neither a second call nor an error call.
    override fun requestMenuItems(listener: (Set<MenuItem.Definition>) -> Unit, errorListener: () -> Unit) {
        checkCacheAndDisplay(listener)

        backgroundExecutor.execute {
            try {
                // Only MetadataException and IOException are routed to errorListener. Any other
                // exception thrown here escapes the executor task, and no listener is told.
                val categoriesNode = metadataProvider.getCategoriesFromRootCategory("ped_mainmenu")

                // An empty result leaves the previous menu and cache in place, so a blank response
                // never wipes the drawer.
                if (shouldUpdateMenu(categoriesNode)) {
                    displayMenuItems(categoriesNode, listener)
                }
            } catch (e: MetadataV1.MetadataException) {
                handleMenuItemRequestException(e, errorListener)
            } catch (e: IOException) {
                handleMenuItemRequestException(e, errorListener)
            }
        }
    }

    // Logs the failure, then posts errorListener to the UI executor so the callback runs on the
    // same side as the success listener.
    private fun handleMenuItemRequestException(e: Throwable, errorListener: () -> Unit) {
        LOG?.error("error requesting dynamic menu", e)
        uiExecutor.execute { errorListener.invoke() }
    }

    // size() is zero for an empty array or object, and also for any value node. Any of these
    // counts as "no menu to show".
    private fun shouldUpdateMenu(subcategoriesNode: JsonNode): Boolean {
        return (subcategoriesNode.size() != 0)
    }

    private fun checkCacheAndDisplay(listener: (Set<MenuItem.Definition>) -> Unit) {
        cachedItems?.let { listener.invoke(it) }
    }

    // Parsing runs as a second background task. Only the cache write and the listener call are
    // moved to the UI executor, so cachedItems is touched from one side only.
    private fun displayMenuItems(node: JsonNode, listener: (Set<MenuItem.Definition>) -> Unit) {
        backgroundExecutor.execute {
            val pedMainMenuSet = LinkedHashSet<MenuItem.Definition>()
            // withIndex counts every child, the skipped one too. For example, a node with 4
            // children yields at most 3 menu items.
            for ((index, subcategoryNode) in node.withIndex()) {
                // the first node is skipped
                if (index > 0) {
                    // A missing or unlocalizable title becomes an empty string rather than null.
                    val subcategoryNodeTitle = NodeUtils.nodeToLocalizedString(subcategoryNode?.get("title"), context)
                            ?: ""
                    val module = NodeUtils.nodeToString(subcategoryNode, "attributes.ped_app_module.0")
                    val rootCategory = NodeUtils.nodeToString(subcategoryNode, "attributes.media_root_name.0")
                    val zonePath = NodeUtils.nodeToString(subcategoryNode, "attributes.om_zone_path.0")
                    val url = getUrl(subcategoryNode)
                    val hideGroundMode = NodeUtils.nodeToBoolean(subcategoryNode, "attributes.ped_hide_groundmode.0")
                    val hideAirMode = NodeUtils.nodeToBoolean(subcategoryNode, "attributes.ped_hide_airmode.0")
                    val serviceIds = NodeUtils.nodeToStringList(subcategoryNode, "attributes.ped_app_service_codes")
                    val requireGroundLink = NodeUtils.nodeToBoolean(subcategoryNode, "attributes.require_groundlink.0")
                    val analyticsName = NodeUtils.nodeToString(subcategoryNode, "attributes.analytics_screenname.0")
                    // JavaScript defaults to enabled when the attribute is absent. The other
                    // boolean flags fall back to NodeUtils' own default.
                    val enableJavaScript = NodeUtils.nodeToBoolean(subcategoryNode, "attributes.enable_javascript.0", true)
                    val images = inflightParsingHelper.getImages(ImageType.CATEGORY, subcategoryNode)
                    val language = NodeUtils.nodeToLocalizedString(subcategoryNode.get("language"), context) ?: ""

                    // The try covers a single item. An item with an unknown or missing module
                    // makes getIntentDefinition throw IllegalArgumentException; that item is
                    // logged and dropped while the others are kept.
                    try {
                        val dynamicMenuItem = DynamicMenuItem(subcategoryNodeTitle,
                                module,
                                rootCategory,
                                zonePath,
                                url,
                                hideGroundMode,
                                hideAirMode,
                                requireGroundLink,
                                serviceIds,
                                analyticsName,
                                enableJavaScript,
                                images,
                                language)
                        // LinkedHashSet keeps the metadata order, which is the drawer order. The
                        // search label is set only after the definition has been built and added
                        // successfully.
                        pedMainMenuSet.add(getMenuItemDef(dynamicMenuItem))
                        setSearchCategorylabels(dynamicMenuItem)
                    } catch (t: Throwable) {
                        LOG?.error("Error creating menu item definition", t)
                    }
                }
            }

            // The cache is replaced only here, after every item has been processed, so a reader
            // never sees a half-built set.
            uiExecutor.execute {
                cachedItems = pedMainMenuSet
                listener.invoke(pedMainMenuSet)
            }
        }
    }

    // Prefers a URL keyed by the device's default-locale three-letter ISO 639-2 code. For example,
    // a French locale gives "fra" and reads attributes.url_fra.0. When that attribute is missing,
    // it falls back to attributes.url_eng.0.
    internal fun getUrl(node: JsonNode): String {
        val urlEng = NodeUtils.nodeToString(node, "attributes.url_eng.0")
        val langISO639_2code = Locale.getDefault().isO3Language.lowercase()
        val url = NodeUtils.nodeToString(node, "attributes.url_$langISO639_2code.0")
        return url ?: urlEng
    }

    // A null title shows as an empty string. The icon is resolved from the category images parsed
    // earlier.
    internal fun getMenuItemDef(item: DynamicMenuItem): MenuItem.Definition {
        return MenuItem.Definition(
                MetadataIconSource(item.images),
                SimpleStringSource(item.title ?: ""),
                true,
                getDisplayRequirements(item),
                getIntentDefinition(item)
        )
    }

    // Registers the menu title as a search label only for the movies, tv, games, music and radio
    // modules. It does so only when the root category name equals the module, ignoring case. For
    // example, module "movies" with root "MOVIES" registers, while root "movies_new" does not. It
    // returns early when the title or module is null.
    internal fun setSearchCategorylabels(item: DynamicMenuItem) {
        val title = item.title
        val module = item.module
        if (title == null || module == null) return

        val labelResId: Int
        labelResId = when (module) {
            MODULE_MOVIES -> R.string.pacm_search_movies_label
            MODULE_TV -> R.string.pacm_search_tv_label
            MODULE_GAMES -> R.string.pacm_search_games_label
            MODULE_MUSIC -> R.string.pacm_search_audio_label
            MODULE_RADIO -> R.string.pacm_search_radio_label
            else -> {
                return
            }
        }
        if (item.rootCategory.equals(item.module, ignoreCase = true)) {
            SearchActivity.updateMap(labelResId, title)
        }
    }

    // The module string is matched exactly and case-sensitively. "extv" reuses the media screen in
    // live-TV mode, and both "playlist" and "music_playlist" open the audio playlist. A null or
    // unknown module throws, and the caller catches that to skip the item.
    private fun getIntentDefinition(item: DynamicMenuItem): MenuItem.TargetScreenIntentDefinition {
        return when (item.module) {
            MODULE_WEATHER -> WeatherScreenIntentDefinition.from(item)
            MODULE_URL_BROWSER -> ActionViewByUrlScreenIntentDefinition.from(item)
            MODULE_EPG -> EpgScreenIntentDefinition.from(item)
            MODULE_VIDEO_NEWS -> MediaPlayerScreenIntentDefinition.from(item)
            MODULE_REMOTE_CONTROL -> getRemoteControlScreenIntentDef(item)
            MODULE_EXTV -> getMediaScreenIntentDef(item, true)
            MODULE_HOME -> FeaturedScreenIntentDefinition.from(item)
            MODULE_MAPS -> MapScreenIntentDefinition.from(item)
            MODULE_SETTINGS -> AppInfoScreenIntentDefinition(appConfiguration.appInfoConfiguration, SimpleStringSource(item.title ?: ""))
            MODULE_MUSIC_PLAYLIST -> AudioPlaylistScreenIntentDefinition.from(item)
            MODULE_URL_WEBVIEW -> WebScreenIntentDefinition.from(item)
            MODULE_MUSIC, MODULE_RADIO, MODULE_GAMES, MODULE_TV, MODULE_KIDS, MODULE_MOVIES, MODULE_AUDIOBOOKS, MODULE_QURAN -> getMediaScreenIntentDef(item)
            MODULE_PLAYLIST -> AudioPlaylistScreenIntentDefinition.from(item)
            MODULE_NEWS -> NewsScreenIntentDefinition.from(item)
            MODULE_CREW_MESSAGE -> getCrewConciergeScreenIntentDef(item)
            MODULE_SHOPPING -> ShoppingScreenIntentDefinition.from(item)
            MODULE_FAVORITES -> FavoritesScreenIntentDefinition.from(item)
            else ->
                throw IllegalArgumentException("Unsupported module=${item.module}")
        }
    }

    // Built as a top-level screen, carrying only the title and analytics name, with no category or
    // zone.
    private fun getRemoteControlScreenIntentDef(item: DynamicMenuItem): RemoteControlScreenIntentDefinition {
        return RemoteControlScreenIntentDefinition.Builder()
                .title(item.title)
                .isTopLevel(true)
                .analyticsName(item.analyticsName)
                .build()
    }

    // Same shape as the remote-control definition: top-level, with title and analytics name only.
    private fun getCrewConciergeScreenIntentDef(item: DynamicMenuItem): CrewConciergeScreenIntentDefinition {
        return CrewConciergeScreenIntentDefinition.Builder()
                .title(item.title)
                .isTopLevel(true)
                .analyticsName(item.analyticsName)
                .build()
    }

    // Live TV takes precedence, so the root category is ignored for "extv". A non-live item with
    // no root category gets no category identifier at all, only the zone, title, analytics name
    // and placeholder image.
    private fun getMediaScreenIntentDef(item: DynamicMenuItem, liveTv: Boolean = false): MediaScreenIntentDefinition {
        val builder = MediaScreenIntentDefinition.Builder()

        if (liveTv) {
            builder.isLiveTV(true)
        } else if (item.rootCategory != null) {
            builder.categoryIdentifier(CategoryIdentifier.RootCategoryIdentifier(item.rootCategory))
        }

        builder.zoneName(item.zonePath)
                .title(item.title)
                .isTopLevel(true)
                .analyticsName(item.analyticsName)
                .emptyImageRes(getEmptyImageRes(item.module))

        return builder.build()
    }

    // Wraps the blocking metadata call in an Observable. A non-null response is parsed by the
    // shared mapper and emitted as one node; a null response is signalled as an IOException error.
    private fun getCategoriesFromRootCategory(metadata: MetadataV1, rootCategory: String, seatClassHeader: String): Observable<JsonNode> = Observable.create { subscriber ->
        val response = metadata.getCategoriesWithRootCategory(seatClassHeader, rootCategory)
        response?.let {
            val node = mapper.readTree(response.toString())
            subscriber.onNext(node)
        } ?: subscriber.onError(IOException("Invalid response!"))
    }

    // Picks the placeholder drawable for a media screen by module. Modules without their own icon,
    // such as "quran" or "extv", get Int.MIN_VALUE as the no-image value.
    private fun getEmptyImageRes(module: String?): Int {
        return when (module) {
            MODULE_KIDS -> R.drawable.pacm_ic_nav_kids
            MODULE_TV -> R.drawable.pacm_ic_nav_tv
            MODULE_MOVIES -> R.drawable.pacm_ic_nav_movies
            MODULE_RADIO -> R.drawable.pacm_ic_nav_radio
            MODULE_GAMES -> R.drawable.pacm_ic_nav_games
            MODULE_MUSIC -> R.drawable.pacm_ic_nav_music
            MODULE_AUDIOBOOKS -> R.drawable.pacm_ic_nav_audiobooks
            MODULE_CREW_MESSAGE -> R.drawable.pacm_ic_crew_concierge
            else -> {
                Int.MIN_VALUE
            }
        }
    }

    // Display requirements are conditions the drawer checks before showing an item. All of the
    // requirements returned here apply together.
    private fun getDisplayRequirements(item: DynamicMenuItem): List<NavDrawerDelegate.MenuItemDisplayRequirement> {
        val displayRequirements = ArrayList<NavDrawerDelegate.MenuItemDisplayRequirement>()

        // The air and ground flags are exclusive here. If both are true, only
        // PLANE_SERVER_DISCONNECTED is added and hideGroundMode is ignored.
        if (item.hideAirMode) {
            displayRequirements.add(NavDrawerDelegate.MenuItemDisplayRequirement.PLANE_SERVER_DISCONNECTED)
        } else if (item.hideGroundMode) {
            displayRequirements.add(NavDrawerDelegate.MenuItemDisplayRequirement.PLANE_SERVER_CONNECTED)
        }

        if (item.requireGroundLink) {
            displayRequirements.add(NavDrawerDelegate.MenuItemDisplayRequirement.SATELLITE_INTERNET_CONNECTED)
        }

        // Each known service code adds one requirement, and unknown codes are silently ignored. A
        // code listed twice adds its requirement twice.
        for (serviceId in item.serviceIds) {
            when (serviceId) {
                "svcUser001" -> displayRequirements.add(NavDrawerDelegate.MenuItemDisplayRequirement.SERVICE_ENABLED_USER_1)
                "svcUser002" -> displayRequirements.add(NavDrawerDelegate.MenuItemDisplayRequirement.SERVICE_ENABLED_USER_2)
                "svcUser003" -> displayRequirements.add(NavDrawerDelegate.MenuItemDisplayRequirement.SERVICE_ENABLED_USER_3)
                "svcUser004" -> displayRequirements.add(NavDrawerDelegate.MenuItemDisplayRequirement.SERVICE_ENABLED_USER_4)
                "svcUser005" -> displayRequirements.add(NavDrawerDelegate.MenuItemDisplayRequirement.SERVICE_ENABLED_USER_5)
                "svcPedVideoNews" -> displayRequirements.add(NavDrawerDelegate.MenuItemDisplayRequirement.SERVICE_ENABLED_VIDEO_NEWS)
                "svcPedBcastMap" -> displayRequirements.add(NavDrawerDelegate.MenuItemDisplayRequirement.SERVICE_ENABLED_MAP)
                "svcPedAOD" -> displayRequirements.add(NavDrawerDelegate.MenuItemDisplayRequirement.SERVICE_ENABLED_AOD)
                "svcPedVOD" -> displayRequirements.add(NavDrawerDelegate.MenuItemDisplayRequirement.SERVICE_ENABLED_VOD)
            }
        }
        return displayRequirements
    }

    // These constants are the accepted values of the attributes.ped_app_module attribute. Every
    // module in getIntentDefinition must appear here, or the item is rejected.
    companion object {
        private const val MODULE_AUDIOBOOKS = "audiobooks"
        private const val MODULE_CREW_MESSAGE = "crew_message"
        private const val MODULE_EPG = "epg"
        private const val MODULE_EXTV = "extv"
        private const val MODULE_FAVORITES = "favorites"
        private const val MODULE_GAMES = "games"
        private const val MODULE_HOME = "home"
        private const val MODULE_KIDS = "kids"
        private const val MODULE_MAPS = "maps"
        private const val MODULE_MOVIES = "movies"
        private const val MODULE_MUSIC = "music"
        private const val MODULE_MUSIC_PLAYLIST = "music_playlist"
        private const val MODULE_NEWS = "news"
        private const val MODULE_PLAYLIST = "playlist"
        private const val MODULE_QURAN = "quran"
        private const val MODULE_RADIO = "radio"
        private const val MODULE_REMOTE_CONTROL = "remote_control"
        private const val MODULE_SETTINGS = "settings"
        private const val MODULE_SHOPPING = "shopping"
        private const val MODULE_TV = "tv"
        private const val MODULE_URL_BROWSER = "url_browser"
        private const val MODULE_URL_WEBVIEW = "url_webview"
        private const val MODULE_VIDEO_NEWS = "video_news"
        private const val MODULE_WEATHER = "weather"

        /**
         * Shared by the fetch error path and the per-item parse errors in displayMenuItems.
         */
        internal val LOG: Logger = LoggerFactory.getLogger(DynamicMenuItemDefinitionProviderV1::class.java)
    }
}
