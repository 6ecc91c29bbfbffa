/*
 * Declares the Koin module for the whole network layer: platform services, the InFlight client,
 * the SDK manager, an I/O dispatcher and the data repositories, each as a single. Every entry
 * points at a definition object whose invoke pulls its own dependencies from the scope, so
 * declaration order does not matter. Koin creates each instance lazily on first request and then
 * hands that same instance to every caller. Dependencies run from the services into
 * CompanionSdkManagerV2 and from there into the repositories, so the first lookup of a repository
 * that needs the manager builds most of the graph at once.
 */
package com.weltatix.companion.network

import aero.panasonic.inflight.services.InFlight
import com.weltatix.companion.network.data.category.CategoryRepository
import com.weltatix.companion.network.data.common.CommonRepository
import com.weltatix.companion.network.data.favorite.FavoriteRepository
import com.weltatix.companion.network.data.flight.FlightDetailsLocalRepository
import com.weltatix.companion.network.data.flight.FlightRepository
import com.weltatix.companion.network.data.image.ImageRepository
import com.weltatix.companion.network.data.media.MediaInfoRepository
import com.weltatix.companion.network.data.movie.MovieRepository
import com.weltatix.companion.network.data.news.NewsRepository
import com.weltatix.companion.network.data.seatbackmedia.SeatBackMediaRepository
import com.weltatix.companion.network.data.seatpairing.SeatPairingRepository
import com.weltatix.companion.network.data.tv.TvRepository
import com.weltatix.companion.network.data.weather.WeatherRepository
import com.weltatix.companion.network.service.CompanionSdkManagerV2
import com.weltatix.companion.network.service.air.AirMetadataService
import com.weltatix.companion.network.service.air.BroadcastMapService
import com.weltatix.companion.network.service.air.FlightDataService
import com.weltatix.companion.network.service.air.NewsService
import com.weltatix.companion.network.service.air.SeatPairingService
import com.weltatix.companion.network.service.air.SeatRemoteControlService
import com.weltatix.companion.network.service.air.TvMetadataService
import com.weltatix.companion.network.service.air.WeatherService
import com.weltatix.companion.network.service.base.ImageFetcherService
import com.weltatix.companion.network.service.base.NetworkService
import com.weltatix.companion.network.service.base.ServiceDiscovery
import com.weltatix.companion.network.service.base.UserFavoritesService
import com.weltatix.companion.network.service.base.UserPreferencesService
import com.weltatix.companion.network.service.ground.AirlineRoutesService
import com.weltatix.companion.network.service.ground.GroundMetadataService
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.dsl.module

/**
 * The module works only when loaded together with something that supplies Context and
 * CompanionSdkListener, which no entry here declares.
 */
val networkModule = module {
    // single<T> fixes the lookup key to T, so callers must ask for the interface or class named
    // here, not some other supertype.
    single<NetworkService>(definition = NetworkServiceDefinition)
    single<ServiceDiscovery>(definition = ServiceDiscoveryFactory)
    // One InFlight is shared by the BroadcastMap, FlightData, News, SeatPairing, TvMetadata and
    // Weather services, all configured with the same app id.
    single<InFlight>(definition = InFlightDefinition)
    single<UserFavoritesService>(definition = UserFavoritesServiceFactory)
    single<UserPreferencesService>(definition = UserPreferencesServiceFactory)
    single<AirMetadataService>(definition = AirMetadataServiceFactory)
    single<BroadcastMapService>(definition = BroadcastMapServiceDefinition)
    single<FlightDataService>(definition = FlightDataServiceDefinition)
    single<NewsService>(definition = NewsServiceDefinition)
    single<SeatPairingService>(definition = SeatPairingServiceDefinition)
    single<TvMetadataService>(definition = TvMetadataServiceDefinition)
    single<WeatherService>(definition = WeatherServiceDefinition)
    single<GroundMetadataService>(definition = GroundMetadataServiceFactory)
    single<AirlineRoutesService>(definition = AirlineRoutesServiceFactory)
    single<ImageFetcherService>(definition = ImageFetcherServiceFactory)
    // SeatRemoteControlService is the only service here whose definition takes nothing from the
    // scope.
    single<SeatRemoteControlService>(definition = SeatRemoteControlServiceDefinition)
    // Creating the manager forces creation of every service registered above, since it receives
    // each one as a constructor argument.
    single<CompanionSdkManagerV2>(definition = CompanionSdkManagerV2Definition)
    // The only CoroutineDispatcher binding in this module, so an unqualified
    // get<CoroutineDispatcher>() yields Dispatchers.IO.
    single<CoroutineDispatcher>(definition = IoDispatcherDefinition)
    // CategoryRepository, FavoriteRepository and CommonRepository all resolve the one manager
    // instance declared above.
    single<CategoryRepository>(definition = CategoryRepositoryDefinition)
    single<FavoriteRepository>(definition = FavoriteRepositoryDefinition)
    single<FlightRepository>(definition = FlightRepositoryFactory)
    // CommonRepository also needs FlightRepository, which is declared just above, though lazy
    // resolution would work in either order.
    single<CommonRepository>(definition = CommonRepositoryDefinition)
    single<ImageRepository>(definition = ImageRepositoryFactory)
    single<MediaInfoRepository>(definition = MediaInfoRepositoryFactory)
    single<MovieRepository>(definition = MovieRepositoryFactory)
    single<NewsRepository>(definition = NewsRepositoryFactory)
    single<SeatBackMediaRepository>(definition = SeatBackMediaRepositoryFactory)
    single<SeatPairingRepository>(definition = SeatPairingRepositoryFactory)
    single<TvRepository>(definition = TvRepositoryFactory)
    single<WeatherRepository>(definition = WeatherRepositoryFactory)
    single<FlightDetailsLocalRepository>(definition = FlightDetailsDataStoreRepositoryFactory)
}
