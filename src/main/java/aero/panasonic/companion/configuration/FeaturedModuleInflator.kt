/*
 * Turns an ordered collection of featured-module source definitions into concrete FeaturedModule
 * instances. The public inflate walks the sources in order and passes each one to a private
 * inflate that checks its runtime type, picks a module class and hands it the needed constructor
 * dependencies. It then flattens the per-source lists into one list, emitted once. Ten of the
 * eleven source kinds yield exactly one module at once; a media-category source looks up a
 * category and its media through MediaDao and yields one module per media item, or nothing on
 * error. An unknown source type or a missing or unhandled style throws.
 */
package aero.panasonic.companion.configuration

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.domain.favorites.AddFavorite
import aero.panasonic.companion.domain.favorites.IsFavorite
import aero.panasonic.companion.domain.favorites.RemoveFavorite
import aero.panasonic.companion.domain.featured.GetFeaturedHeaderItems
import aero.panasonic.companion.model.advertising.AdvertisingManager
import aero.panasonic.companion.model.advertising.ZoneNameProvider
import aero.panasonic.companion.model.flight.CityNameProvider
import aero.panasonic.companion.model.flight.FlightInfoProvider
import aero.panasonic.companion.model.flight.SatelliteConnectivityProvider
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.model.playback.PlaybackManager
import aero.panasonic.companion.model.weather.WeatherCitiesProvider
import aero.panasonic.companion.model.weather.WeatherImageProvider
import aero.panasonic.companion.model.weather.WeatherProvider
import aero.panasonic.companion.userdata.UserDataStore
import aero.panasonic.companion.view.config.FavoritesConfiguration
import aero.panasonic.companion.view.config.FeaturedModule
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory
import aero.panasonic.companion.view.featured.FeaturedAdvertisingModule1
import aero.panasonic.companion.view.featured.FeaturedAdvertisingModule2
import aero.panasonic.companion.view.featured.FeaturedContinueWatchingModule
import aero.panasonic.companion.view.featured.FeaturedEntertainmentModule1
import aero.panasonic.companion.view.featured.FeaturedFlightModule2
import aero.panasonic.companion.view.featured.FeaturedFlightModule3
import aero.panasonic.companion.view.featured.FeaturedFlightModule4
import aero.panasonic.companion.view.featured.FeaturedHeaderModule1
import aero.panasonic.companion.view.featured.FeaturedHeaderModule2
import aero.panasonic.companion.view.featured.FeaturedMediaItemModule1
import aero.panasonic.companion.view.featured.FeaturedPaddingModule
import aero.panasonic.companion.view.featured.FeaturedPromosModule1
import aero.panasonic.companion.view.featured.FeaturedWeatherModule1
import aero.panasonic.companion.view.featured.KidsZoneHeaderModule1
import aero.panasonic.companion.view.featured.KidsZoneMediaItemModule1
import aero.panasonic.companion.view.formatting.TimeFormatter

import android.content.Context

import com.squareup.picasso.Picasso

import io.reactivex.Observable
import io.reactivex.Single

import java.util.concurrent.Executor

/**
 * Holds every collaborator that any module kind needs; each branch below passes only the subset
 * that its module's constructor takes.
 */
class FeaturedModuleInflator(private val timeFormatter: TimeFormatter, private val backgroundExecutor: Executor, private val foregroundExecutor: UiExecutor, private val satelliteConnectivityProvider: SatelliteConnectivityProvider, private val mediaDao: MediaDao, private val appConfiguration: AppConfiguration, private val favoritesConfiguration: FavoritesConfiguration, private val playbackManager: PlaybackManager, private val advertisingManager: AdvertisingManager, private val weatherProvider: WeatherProvider, private val zoneNameProvider: ZoneNameProvider, private val cityNameProvider: CityNameProvider, private val picasso: Picasso, private val context: Context, private val mediaLauncherFactory: MediaLauncherFactory, private val flightInfoProvider: FlightInfoProvider, private val networkDao: NetworkDao, private val getFeaturedHeaderItems: GetFeaturedHeaderItems, private val isFavorite: IsFavorite, private val addFavorite: AddFavorite, private val removeFavorite: RemoveFavorite, private val userDataStore: UserDataStore, private val weatherCitiesProvider: WeatherCitiesProvider, private val weatherImageProvider: WeatherImageProvider) {

    fun inflate(sources: Collection<FeaturedModuleSource>): Observable<out Collection<FeaturedModule<*, *>>> {
        // concatMap subscribes to each source's observable only after the previous one completes,
        // so module order follows source order even when a media-category lookup is asynchronous.
        // An exception thrown by the private inflate inside the mapper becomes an onError, which
        // fails the whole result.
        return Observable.fromIterable(sources)
                .concatMap { this.inflate(it) }
                .toList()
                .map { collections ->
                    val modules = ArrayList<FeaturedModule<*, *>>()
                    // Flattens, e.g. [[FeaturedFlightModule2], [FeaturedPaddingModule]] becomes
                    // [FeaturedFlightModule2, FeaturedPaddingModule]; an empty sources collection
                    // yields one empty list.
                    for (collection in collections) {
                        modules.addAll(collection)
                    }
                    modules
                }
                .toObservable()
    }

    /**
     * Dispatches on the runtime type of def. Every branch except the media-category one returns an
     * Observable that emits a single one-element list. Throws happen synchronously here rather
     * than as Rx errors.
     */
    private fun inflate(def: FeaturedModuleSource): Observable<Collection<FeaturedModule<*, *>>> {

        val output: Observable<Collection<FeaturedModule<*, *>>>

        if (def is FeaturedFlightModuleSource) {

            val style = def.style

            output = if (style != null) {
                when (style) {
                    // STYLE_1 and STYLE_2 both map to FeaturedFlightModule2, while STYLE_3 and
                    // STYLE_4 use the satellite and network dependencies instead of the time
                    // formatter.
                    FeaturedFlightModuleSource.Style.STYLE_1 -> Observable.just<Collection<FeaturedModule<*, *>>>(listOf(FeaturedFlightModule2(timeFormatter, flightInfoProvider)))
                    FeaturedFlightModuleSource.Style.STYLE_2 -> Observable.just<Collection<FeaturedModule<*, *>>>(listOf(FeaturedFlightModule2(timeFormatter, flightInfoProvider)))
                    FeaturedFlightModuleSource.Style.STYLE_3 -> Observable.just<Collection<FeaturedModule<*, *>>>(listOf(FeaturedFlightModule3(satelliteConnectivityProvider, appConfiguration, flightInfoProvider, networkDao)))
                    FeaturedFlightModuleSource.Style.STYLE_4 -> Observable.just<Collection<FeaturedModule<*, *>>>(listOf(FeaturedFlightModule4(satelliteConnectivityProvider, appConfiguration, flightInfoProvider, networkDao)))
                    else -> throw IllegalArgumentException("Didn't expect $style")
                }
            } else {
                // A null style throws too, so the message reads "Didn't expect null".
                throw IllegalArgumentException("Didn't expect $style")
            }

        } else if (def is FeaturedAdvertisingModuleSource) {

            val defaultImageId = def.defaultImageId
            val style = def.style

            output = if (style != null) {
                when (style) {
                    FeaturedAdvertisingModuleSource.Style.STYLE_1 -> {
                        // STYLE_1 tolerates a missing home-screen zone tile name by passing an
                        // empty name, and it also passes the source's default image id.
                        val homeZoneTileName = zoneNameProvider.getHomeScreenZoneTileName()
                        Observable.just<Collection<FeaturedModule<*, *>>>(listOf(FeaturedAdvertisingModule1(homeZoneTileName
                                ?: "", defaultImageId, advertisingManager, picasso, networkDao, appConfiguration)))
                    }
                    FeaturedAdvertisingModuleSource.Style.STYLE_2 -> {
                        // Unlike STYLE_1, STYLE_2 requires the tile name; a null name throws a
                        // NullPointerException out of this method, which fails the whole inflate.
                        val homeScreenZoneTileName = zoneNameProvider.getHomeScreenZoneTileName()
                                ?: throw NullPointerException()
                        Observable.just<Collection<FeaturedModule<*, *>>>(listOf(FeaturedAdvertisingModule2(homeScreenZoneTileName, advertisingManager, picasso, context, appConfiguration)))
                    }
                    else -> throw IllegalArgumentException("Didn't expect $style")
                }
            } else {
                throw IllegalArgumentException("Didn't expect $style")
            }

        } else if (def is FeaturedContinueWatchingModuleSource) {

            // Continue-watching needs only playback state and media lookup; no fields from the
            // source are read.
            output = Observable.just<Collection<FeaturedModule<*, *>>>(listOf(FeaturedContinueWatchingModule(playbackManager, mediaDao)))

        } else if (def is FeaturedEntertainmentModuleSource) {

            // Carries both the category and root category ids from the source, plus both executors
            // for the module's own threading.
            output = Observable.just<Collection<FeaturedModule<*, *>>>(listOf(FeaturedEntertainmentModule1(mediaDao, def.categoryId, def.rootCategoryId, backgroundExecutor, foregroundExecutor)))

        } else if (def is FeaturedHeaderModuleSource1) {

            output = Observable.just<Collection<FeaturedModule<*, *>>>(listOf(FeaturedHeaderModule1(mediaDao, backgroundExecutor, foregroundExecutor)))

        } else if (def is FeaturedHeaderModuleSource2) {

            // Both values are passed through unchanged to FeaturedHeaderModule2 along with the
            // header-items use case.
            val categoryIdentifier = def.categoryIdentifier
            val type = def.type

            output = Observable.just<Collection<FeaturedModule<*, *>>>(listOf(FeaturedHeaderModule2(categoryIdentifier, getFeaturedHeaderItems, context, appConfiguration, mediaLauncherFactory, type)))


        } else if (def is FeaturedPromoModuleSource) {

            output = Observable.just<Collection<FeaturedModule<*, *>>>(listOf(FeaturedPromosModule1(mediaDao)))

        } else if (def is FeaturedWeatherModuleSource) {

            output = Observable.just<Collection<FeaturedModule<*, *>>>(listOf(FeaturedWeatherModule1(weatherProvider, cityNameProvider, flightInfoProvider, weatherCitiesProvider, userDataStore, appConfiguration, weatherImageProvider)))

        } else if (def is KidsZoneHeaderModuleSource1) {

            // Declared as non-null String, so all three ids reach KidsZoneHeaderModule1 as
            // non-null values.
            val movieId: String = def.movieId
            val tvId: String = def.tvId
            val musicId: String = def.musicId

            output = Observable.just<Collection<FeaturedModule<*, *>>>(listOf(KidsZoneHeaderModule1(backgroundExecutor, foregroundExecutor, mediaDao, movieId, tvId, musicId)))

        } else if (def is FeaturedPaddingModuleSource) {

            // Padding modules take no dependencies at all.
            output = Observable.just<Collection<FeaturedModule<*, *>>>(listOf(FeaturedPaddingModule()))

        } else if (def is MediaCategoriesModuleSource) {

            // Any error in the category or media lookup, including the lookup emitting no
            // category, is replaced by an empty list, so this source contributes no modules
            // instead of failing the whole inflate.
            output = getMediaItemObservable(def).toObservable().onErrorReturnItem(emptyList<FeaturedModule<*, *>>())

        } else {

            throw IllegalStateException("Didn't expect module " + def.javaClass.name)

        }

        return output
    }

    /**
     * Resolves the source's category id through MediaDao, reads that category's media list when
     * subscribed, and converts it into modules with the source's item style.
     */
    private fun getMediaItemObservable(moduleSource: MediaCategoriesModuleSource): Single<Collection<FeaturedModule<*, *>>> {
        // firstOrError keeps only the first emitted module list, and turns an empty stream into a
        // NoSuchElementException error.
        return moduleSource.id.getCategory(mediaDao)
                .flatMap { category ->
                    Observable.fromCallable { mediaDao.getMediaForCategoryId(category.id) }
                            .flatMap { mediaList -> Observable.just<Collection<FeaturedModule<*, *>>>(getModulesForMedia(mediaList, category.id, moduleSource.mediaItemModuleStyle)) }
                }
                .firstOrError()
    }

    /**
     * Produces one module per media item for the two known styles, and none otherwise. The style
     * is the same for the whole loop, so the result is either all of one module type or empty. For
     * example, three media with STYLE_KIDS_1 give three KidsZoneMediaItemModule1 instances, and
     * three media with any other style give an empty list.
     */
    internal fun getModulesForMedia(mediaList: List<Media>, categoryId: String, style: MediaCategoriesModuleSource.MediaItemModuleStyle): Collection<FeaturedModule<*, *>> {

        val modules = ArrayList<FeaturedModule<*, *>>()

        for (media in mediaList) {

            when (style) {

                MediaCategoriesModuleSource.MediaItemModuleStyle.STYLE_1 -> {
                    // mediaLauncherFactory.create(context) is called once for every media item,
                    // and its result goes to that item's module.
                    modules.add(FeaturedMediaItemModule1(media, categoryId, appConfiguration, favoritesConfiguration, playbackManager, backgroundExecutor, foregroundExecutor, mediaLauncherFactory.create(context), isFavorite, addFavorite, removeFavorite))
                }

                MediaCategoriesModuleSource.MediaItemModuleStyle.STYLE_KIDS_1 -> {
                    // The kids item module receives isFavorite but not addFavorite or
                    // removeFavorite, unlike the STYLE_1 item module.
                    modules.add(KidsZoneMediaItemModule1(media, categoryId, playbackManager, backgroundExecutor, foregroundExecutor, appConfiguration, mediaLauncherFactory.create(context), isFavorite))
                }

                else -> {
                    // other styles produce no module
                }

            }
        }

        // Returns an empty list when mediaList is empty.
        return modules
    }

    /**
     * Builds the Single and discards it; since nothing subscribes, the chain downstream of
     * getCategory never runs.
     */
    fun reflectGetMediaItemObservable(moduleSource: MediaCategoriesModuleSource) {
        getMediaItemObservable(moduleSource)
    }

    /**
     * Builds the module list and discards it; modules are still constructed and create is still
     * called for every media item.
     */
    fun reflectionGetModulesForMedia(mediaList: List<Media>, categoryId: String, style: MediaCategoriesModuleSource.MediaItemModuleStyle) {
        this.getModulesForMedia(mediaList, categoryId, style)
    }
}
