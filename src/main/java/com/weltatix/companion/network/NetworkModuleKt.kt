package com.weltatix.companion.network

import aero.panasonic.inflight.services.InFlight
import com.weltatix.companion.network.data.category.CategoryRepository
import com.weltatix.companion.network.data.common.CommonRepository
import com.weltatix.companion.network.data.favorite.FavoriteRepository
import com.weltatix.companion.network.data.flight.FlightRepository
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
 * Every entry is a Koin single, built lazily on first resolution and then shared app-wide. Lookups
 * happen at resolve time, so the order of declarations does not matter. Context and
 * CompanionSdkListener are not declared here, so a module loaded alongside must provide them or
 * resolution throws.
 */
val networkModule = module {
    single<NetworkService>(definition = NetworkServiceDefinition)
    single<ServiceDiscovery>(definition = ServiceDiscoveryDefinition)
    // One InFlight instance is shared by every air service, so its setup runs once.
    single<InFlight>(definition = InFlightDefinition)
    single<UserFavoritesService>(definition = UserFavoritesServiceDefinition)
    single<UserPreferencesService>(definition = UserPreferencesServiceDefinition)
    single<AirMetadataService>(definition = AirMetadataServiceDefinition)
    single<BroadcastMapService>(definition = BroadcastMapServiceDefinition)
    single<FlightDataService>(definition = FlightDataServiceDefinition)
    single<NewsService>(definition = NewsServiceDefinition)
    single<SeatPairingService>(definition = SeatPairingServiceDefinition)
    single<TvMetadataService>(definition = TvMetadataServiceDefinition)
    single<WeatherService>(definition = WeatherServiceDefinition)
    single<GroundMetadataService>(definition = GroundMetadataServiceDefinition)
    single<AirlineRoutesService>(definition = AirlineRoutesServiceDefinition)
    single<ImageFetcherService>(definition = ImageFetcherServiceDefinition)
    single<SeatRemoteControlService>(definition = SeatRemoteControlServiceDefinition)
    // Resolving this builds nearly every service above, so it is the costliest first lookup.
    single<CompanionSdkManagerV2>(definition = CompanionSdkManagerV2Definition)
    // Registered without a qualifier, so any plain CoroutineDispatcher injection receives IO.
    single<CoroutineDispatcher>(definition = IoDispatcherDefinition)
    single<CategoryRepository>(definition = CategoryRepositoryDefinition)
    single<FavoriteRepository>(definition = FavoriteRepositoryDefinition)
    single<FlightRepository>(definition = FlightRepositoryDefinition)
    single<CommonRepository>(definition = CommonRepositoryDefinition)
}
