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
import kotlinx.coroutines.Dispatchers
import org.koin.dsl.module

val networkModule = module {
    // Bound by its supertype, so any definition whose constructor asks for a CoroutineDispatcher
    // gets the IO pool; overriding this one binding changes it for all of them.
    single<CoroutineDispatcher> { Dispatchers.IO }

    // One shared InFlight instance for the whole container; every get() that asks for InFlight
    // receives this same object.
    single { InFlight() }

    // Network services
    single { ServiceDiscovery(get()) }
    // Each get() is resolved from the constructor parameter's type when the instance is first
    // requested. Declaration order therefore does not matter, but a missing definition fails only
    // then, at runtime.
    single { ImageFetcherService(get()) }
    single { UserFavoritesService(get()) }
    single { UserPreferencesService(get()) }
    single { GroundMetadataService(get()) }
    single { AirlineRoutesService(get()) }
    single { AirMetadataService(get()) }
    single { BroadcastMapService(get()) }
    single { FlightDataService(get()) }
    single { NewsService(get()) }
    single { SeatPairingService(get()) }
    single { TvMetadataService(get()) }
    single { WeatherService(get()) }
    single { SeatRemoteControlService(get()) }
    single { NetworkService(get()) }

    // SDK manager
    single { CompanionSdkManagerV2(get()) }

    // Repositories are singletons too, so any state they keep lives as long as the Koin container.
    single { CommonRepository(get()) }
    single { CategoryRepository(get()) }
    single { FavoriteRepository(get()) }
    single { FlightRepository(get()) }
    single { ImageRepository(get()) }
    single { MediaInfoRepository(get()) }
    single { MovieRepository(get()) }
    single { NewsRepository(get()) }
    single { SeatBackMediaRepository(get()) }
    single { SeatPairingRepository(get()) }
    single { TvRepository(get()) }
    single { WeatherRepository(get()) }

    // Takes no dependencies, so it can be created without anything else in this module.
    single { FlightDetailsLocalRepository() }
}
