/*
 * Wires PanasonicSdkManagerV2 behind the CompanionSdkManagerV2 interface, handing it the Context,
 * a listener and every service registered in networkModule. The manager is declared as a single,
 * so this runs once, on the first request, and pulls in the whole service graph at that moment:
 * each service, and the InFlight client the air services need, is created then if it does not
 * exist yet. Repositories ask for the interface rather than the concrete class, so the
 * implementation is chosen only here.
 */
package com.weltatix.companion.network

import android.content.Context
import com.weltatix.companion.network.service.CompanionSdkManagerV2
import com.weltatix.companion.network.service.PanasonicSdkManagerV2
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
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CompanionSdkManagerV2Definition : Function2<Scope, ParametersHolder, CompanionSdkManagerV2> {
    /**
     * CompanionSdkListener and Context are not declared in networkModule, so resolution fails with
     * a Koin error unless another module loaded into the same application declares them.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CompanionSdkManagerV2 = PanasonicSdkManagerV2(
        appContext = scope.get<Context>(),
        sdkListener = scope.get<CompanionSdkListener>(),
        imageFetcherService = scope.get<ImageFetcherService>(),
        discoveryService = scope.get<ServiceDiscovery>(),
        userFavoritesService = scope.get<UserFavoritesService>(),
        userPreferencesService = scope.get<UserPreferencesService>(),
        groundMetadataService = scope.get<GroundMetadataService>(),
        airlineRoutesService = scope.get<AirlineRoutesService>(),
        airMetadataService = scope.get<AirMetadataService>(),
        broadcastMapService = scope.get<BroadcastMapService>(),
        flightDataService = scope.get<FlightDataService>(),
        newsService = scope.get<NewsService>(),
        seatPairingService = scope.get<SeatPairingService>(),
        tvMetadataService = scope.get<TvMetadataService>(),
        weatherService = scope.get<WeatherService>(),
        seatRemoteControlService = scope.get<SeatRemoteControlService>(),
        networkService = scope.get<NetworkService>(),
    )
}
