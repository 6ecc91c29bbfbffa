/*
 * Collects all companion-module settings into one ModuleConfiguration and launches the featured
 * screen. `init` first runs the private helpers to build widgets, favorites categories, settings
 * items, languages, image maps and parental filters. It feeds their results and many fixed flags
 * into a single builder chain, then passes the result to ModuleInitializer. `startAppModule` works
 * on its own: it builds a FeaturedScreenIntentDefinition and starts FeaturedActivity. The nested
 * `CompanionCategoryImageResProvider` and `CompanionLanguage` are used from inside `init`'s
 * configuration.
 */
package com.weltatix.companion

import aero.panasonic.ModuleInitializer
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.configuration.FeaturedFlightModuleSource
import aero.panasonic.companion.configuration.FeaturedScreenIntentDefinition
import aero.panasonic.companion.configuration.pacm.FeaturedAdvertisingWidget
import aero.panasonic.companion.configuration.pacm.FeaturedFlightWidget
import aero.panasonic.companion.configuration.pacm.FeaturedHeaderWidget
import aero.panasonic.companion.configuration.pacm.FeaturedMediaCategoriesWidget
import aero.panasonic.companion.configuration.pacm.FeaturedScreenWidgetSource
import aero.panasonic.companion.configuration.pacm.FeaturedWeatherWidget
import aero.panasonic.companion.configuration.pacm.ModuleConfiguration
import aero.panasonic.companion.model.media.CategoryImageResProvider
import aero.panasonic.companion.model.media.GenericCategory
import aero.panasonic.companion.model.media.ImageMapProvider
import aero.panasonic.companion.model.media.filter.FilterOption
import aero.panasonic.companion.model.network.RegexTailNumberValidator
import aero.panasonic.companion.view.FeaturedActivity
import aero.panasonic.companion.view.appinfo.AppInfoConfiguration
import aero.panasonic.companion.view.appinfo.InfoItem
import aero.panasonic.companion.view.appinfo.ParentalControlsInfoItem
import aero.panasonic.companion.view.appinfo.VersionNumberInfoItem
import aero.panasonic.companion.view.config.FavoritesConfiguration
import aero.panasonic.companion.view.stringresolver.ResourceStringSource
import android.app.Application
import android.content.Context
import java.util.Locale

/**
 * Configures and initializes the PACM companion module and starts its featured screen.
 */
@Suppress("LongMethod", "MagicNumber") // configuration only
object CompanionAppModule {

	/**
	 * Public mutable field on a singleton object, so any caller in the process reads and writes
	 * the same value; it starts as false on each process start.
	 */
	var IS_ONBOARDING_SEEN: Boolean = false
	/**
	 * One constant feeds both audio playlist button setters in `init`, so the category screen and
	 * the detail screen always get the same setting.
	 */
	private const val SHOW_PLAYLISTS_ON_MEDIA_SCREENS_FALSE = false
	/**
	 * Public and mutable like the onboarding flag, so its value is shared process-wide and can be
	 * changed by any caller.
	 */
	var DEFAULT_SEAT_CLASS = "economy"

	/**
	 * Created once, when the object is first accessed. Each `init` call builds a fresh definition
	 * from this same preconfigured builder.
	 */
	private val navigationMenuDefinitionBuilder =
		ModuleConfiguration.Builder.NavigationMenuDefinitionBuilder()
			.showExitButton(true)
			.showSeatbackPairing(true)

	@JvmStatic
	fun init(context: Context) {
		// The helpers run before the builder chain starts, and their results are passed in as
		// whole collections.
		val widgetSources = setupWidgetSources()
		val favoritesCategories = setupFavoritesCategories()
		val appInfoConfiguration = setupSettingsItems()
		val supportedLanguages = setupSupportedLanguages()

		// The tail number validator's pattern is "TC-" followed by one or more ASCII letters or
		// digits. For example, "TC-ABC" fits it, while "TC-" alone or "TCABC" does not.
		val companionConfiguration = ModuleConfiguration.Builder()
			.setAppId("YOUR_APP_ID")
			.navigationMenuDefinition(navigationMenuDefinitionBuilder.build())
			.featuredScreenDefinition(widgetSources)
			.favoriteCategories(favoritesCategories)
			.setSupportsAudioPlaylist(true)
			.setIsDynamicMenu(true)
			.setSupportsGroundMode(true)
			.requestDefaultFlightParams(true)
			.setCanInitiateFavoritesSyncing(true)
			.setSyncFavoritesOnPair(true)
			.appInfoConfiguration(appInfoConfiguration)
			.setPlaybackMode(AppConfiguration.PlaybackMode.REMOTE_ONLY)
			.setFlightTrackerMode(AppConfiguration.FlightTrackerMode.CURRENT_AND_FUTURE)
			.flightTrackerStyle(AppConfiguration.FlightTrackerStyle.FLIGHT_TRACKER_MAP_BG)
			.tailNumberValidator(RegexTailNumberValidator("TC-[A-Za-z0-9]+"))
			.supportedLanguages(supportedLanguages)
			.setTvStationPlaybackMode(AppConfiguration.PlaybackMode.REMOTE_AND_LOCAL)
			.setImageMapProvider(getCustomImageMapProvider())
			.setParentalControlFilterOptions(getParentalControlFilters())
			.setShowPlayButtonOnMediaListItems(false)
			.setShowMediaRating(true)
			.setPairingMode(AppConfiguration.PairingMode.REMOTE_INITIATED)
			.setAnalyticsEnabled(true)
			.setShowAudioPlaylistButtonOnMediaCategory(SHOW_PLAYLISTS_ON_MEDIA_SCREENS_FALSE)
			.setShowAudioPlaylistButtonOnMediaDetail(SHOW_PLAYLISTS_ON_MEDIA_SCREENS_FALSE)
			.supportsUserAccounts(true)
			.hideLoyaltyNumber(false)
			.liveTvMode(AppConfiguration.LiveTvMode.CHANNEL_LIST)
			.selectLanguageOnLaunch(true)
			.favoriteTVEpisodeInline(true)
			.setMaxFavoriteSyncItems(99)
			.setCrewPasscodes(listOf("0000"))
			.categoryImageResProvider(CompanionCategoryImageResProvider())
			.useLocalCategoryImages(true)
			.pairingHelpType(AppConfiguration.PairingHelpType.ACTIVITY)
			.defaultToFirstImage(true)
			.supportsScrollingEntertainmentCategories(true)
			.disablePagination(true)
			.build()
		// The unchecked cast throws ClassCastException unless the passed Context is an Application
		// instance. An Activity or Service context would fail here before the module is
		// initialized.
		ModuleInitializer.getInstance().init(context as Application, companionConfiguration)
	}

	@JvmStatic
	fun startAppModule(context: Context) {
		// The language is read from the JVM default locale at each call, for example "tr" under a
		// Turkish locale. This method does not check it against the set from
		// `setupSupportedLanguages`.
		val definition = FeaturedScreenIntentDefinition.Builder()
			.showMenu(true)
			.language(Locale.getDefault().language)
			.build()

		context.startActivity(FeaturedActivity.createIntent(context, definition))
	}

	/**
	 * Builds the featured screen's widgets as a fixed list of five. The two string arguments,
	 * "showcase" and "featured", are passed through unchanged to the header and media categories
	 * widgets.
	 */
	private fun setupWidgetSources(): List<FeaturedScreenWidgetSource> = listOf(
		FeaturedHeaderWidget("showcase"),
		FeaturedFlightWidget(FeaturedFlightModuleSource.Style.STYLE_4),
		FeaturedWeatherWidget(),
		FeaturedAdvertisingWidget(),
		FeaturedMediaCategoriesWidget("featured")
	)

	/**
	 * Builds five favorites categories, each pairing a string resource label with the favorite
	 * types it covers. The TV entry groups three types (season, live TV show, episode) under one
	 * label, while every other entry holds a single type.
	 */
	private fun setupFavoritesCategories(): List<FavoritesConfiguration.FavoritesCategory> = listOf(
		FavoritesConfiguration.FavoritesCategory(
			R.string.pacm_movies,
			arrayOf(FavoritesConfiguration.Type.MOVIE)
		),
		FavoritesConfiguration.FavoritesCategory(
			R.string.pacm_games,
			arrayOf(FavoritesConfiguration.Type.GAME)
		),
		FavoritesConfiguration.FavoritesCategory(
			R.string.pacm_tv_shows,
			arrayOf(
				FavoritesConfiguration.Type.TV_SEASON,
				FavoritesConfiguration.Type.LIVE_TV_SHOW,
				FavoritesConfiguration.Type.TV_EPISODE
			)
		),
		FavoritesConfiguration.FavoritesCategory(
			R.string.pacm_audiobooks,
			arrayOf(FavoritesConfiguration.Type.AUDIOBOOK)
		),
		FavoritesConfiguration.FavoritesCategory(
			R.string.pacm_music,
			arrayOf(FavoritesConfiguration.Type.MUSIC_ALBUM)
		)
	)

	/**
	 * Holds two info items, parental controls then version number, under the `pacm_settings`
	 * title. Each text is wrapped as a ResourceStringSource around a resource id rather than
	 * passed as an already resolved String.
	 */
	private fun setupSettingsItems(): AppInfoConfiguration {
		val items = listOf<InfoItem>(
			ParentalControlsInfoItem(ResourceStringSource(R.string.pacm_parental_controls)),
			VersionNumberInfoItem(ResourceStringSource(R.string.pacm_version))
		)
		return AppInfoConfiguration(items, ResourceStringSource(R.string.pacm_settings))
	}

	/**
	 * Produces the set {"en", "tr"} from the enum codes. Supporting another language needs a new
	 * enum entry and a matching line here.
	 */
	private fun setupSupportedLanguages(): Set<String> = setOf(
		CompanionLanguage.ENGLISH.languageCode,
		CompanionLanguage.TURKISH.languageCode
	)

	/**
	 * Chooses a drawable by comparing `contentType` against six exact, case-sensitive strings. For
	 * example, "kids" gets `subcategory_kids`, while "Kids" or "sports" fall to the else branch.
	 * The class is nested rather than inner, so it holds no reference to the enclosing object.
	 */
	class CompanionCategoryImageResProvider : CategoryImageResProvider {
		// Any content type outside the six listed throws IllegalArgumentException instead of
		// returning a fallback image. Every category this provider is asked about must therefore
		// carry one of those types.
		override fun getCategoryImageRes(category: GenericCategory) =
			when (category.contentType) {
				"movies" -> R.drawable.subcategory_movies

				"tv" -> R.drawable.subcategory_tv_programs

				"music" -> R.drawable.subcategory_my_music_planet

				"kids" -> R.drawable.subcategory_kids

				"quran" -> R.drawable.subcategory_quran

				"audiobooks" -> R.drawable.subcategory_audio_books

				else -> throw IllegalArgumentException("unsupported category contenttype=${category.contentType}")
			}
	}

	/**
	 * Codes are lowercase two-letter language codes, the same form `Locale.getDefault().language`
	 * returns for these languages. That lets values from either source be compared directly.
	 */
	enum class CompanionLanguage(val languageCode: String) {
		TURKISH("tr"),
		ENGLISH("en")
	}

	/**
	 * Image size maps passed to the [ImageMapProvider]; each entry maps a size name to its width and height.
	 */
	@Suppress("MaxLineLength")
	private fun getCustomImageMapProvider() = ImageMapProvider(
		hashMapOf(
			"size_13" to intArrayOf(624, 936),
			"size_16" to intArrayOf(312, 468),
			"size_20" to intArrayOf(208, 312),
			"size_24" to intArrayOf(108, 162),
			"size_25" to intArrayOf(96, 144),
			"size_26" to intArrayOf(72, 108),
			"size_27" to intArrayOf(48, 72),
			"size_32" to intArrayOf(1920, 960),
			"size_33" to intArrayOf(1600, 800),
			"size_34" to intArrayOf(1024, 321),
			"size_35" to intArrayOf(1280, 640),
			"size_37" to intArrayOf(900, 450),
			"size_40" to intArrayOf(480, 240)
		),
		hashMapOf(
			"size_13" to intArrayOf(870, 1305),
			"size_15" to intArrayOf(416, 624),
			"size_19" to intArrayOf(240, 360),
			"size_20" to intArrayOf(216, 324),
			"size_22" to intArrayOf(160, 240),
			"size_23" to intArrayOf(144, 216),
			"size_24" to intArrayOf(120, 180),
			"size_26" to intArrayOf(80, 120),
			"size_32" to intArrayOf(2560, 1280),
			"size_33" to intArrayOf(1800, 900),
			"size_35" to intArrayOf(1200, 600),
			"size_36" to intArrayOf(800, 400),
			"size_37" to intArrayOf(600, 300),
			"size_38" to intArrayOf(320, 160)
		),
		hashMapOf(
			"size_19" to intArrayOf(240, 240),
			"size_21" to intArrayOf(208, 208),
			"size_24" to intArrayOf(144, 144),
			"size_26" to intArrayOf(108, 108),
			"size_27" to intArrayOf(96, 96),
			"size_28" to intArrayOf(72, 72),
			"size_29" to intArrayOf(48, 48),
			"size_32" to intArrayOf(1920, 960),
			"size_33" to intArrayOf(1600, 800),
			"size_34" to intArrayOf(1280, 640),
			"size_35" to intArrayOf(900, 450),
			"size_37" to intArrayOf(480, 240)
		),
		hashMapOf(
			"size_14" to intArrayOf(624, 624),
			"size_15" to intArrayOf(416, 416),
			"size_17" to intArrayOf(312, 312),
			"size_21" to intArrayOf(216, 216),
			"size_23" to intArrayOf(160, 160),
			"size_26" to intArrayOf(120, 120),
			"size_28" to intArrayOf(80, 80),
			"size_32" to intArrayOf(2560, 1280),
			"size_33" to intArrayOf(1800, 900),
			"size_35" to intArrayOf(1200, 600),
			"size_36" to intArrayOf(800, 400),
			"size_37" to intArrayOf(600, 300),
			"size_38" to intArrayOf(320, 160)
		),
		hashMapOf(
			"size_55" to intArrayOf(72, 72),
			"size_56" to intArrayOf(48, 48),
			"size_57" to intArrayOf(36, 36),
			"size_58" to intArrayOf(24, 24)
		),
		hashMapOf(
			"size_19" to intArrayOf(240, 240),
			"size_21" to intArrayOf(208, 208),
			"size_24" to intArrayOf(144, 144),
			"size_26" to intArrayOf(108, 108),
			"size_27" to intArrayOf(96, 96),
			"size_28" to intArrayOf(72, 72),
			"size_29" to intArrayOf(48, 48)
		),
		hashMapOf(
			"size_14" to intArrayOf(624, 624),
			"size_15" to intArrayOf(416, 416),
			"size_17" to intArrayOf(312, 312),
			"size_21" to intArrayOf(216, 216),
			"size_23" to intArrayOf(160, 160),
			"size_26" to intArrayOf(120, 120),
			"size_28" to intArrayOf(80, 80)
		)
	)

	/**
	 * Returns the parental control ratings offered in the menu.
	 */
	private fun getParentalControlFilters(): List<FilterOption> = listOf(
		FilterOption("G", 120, 0),
		FilterOption("PG", 150, 0),
		FilterOption("PG-13", 180, 0),
		FilterOption("R", 210, 0)
	)
}
