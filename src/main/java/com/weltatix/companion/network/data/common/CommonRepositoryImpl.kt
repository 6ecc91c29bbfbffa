/*
 * Switches the companion between air and ground mode and reports its current service status by
 * combining the SDK manager with the flight repository. reset asks the SDK manager whether the
 * service is available. It then has the flight repository set the matching init state before the
 * connection state is refreshed. getServiceInfo only reads the SDK's sub-services and checks that
 * the seat pairing and flight data services are initialized before using them.
 */
package com.weltatix.companion.network.data.common

import aero.panasonic.inflight.services.seatpairing.SeatPairingV1
import android.util.Log
import com.weltatix.companion.CompanionRootInitState
import com.weltatix.companion.network.CompanionNetworkUtils
import com.weltatix.companion.network.data.flight.FlightRepository
import com.weltatix.companion.network.model.ServiceInfoResult
import com.weltatix.companion.network.service.CompanionSdkManagerV2
import com.weltatix.companion.network.service.air.SeatPairingService

class CommonRepositoryImpl(
    private val sdkManager: CompanionSdkManagerV2,
    private val flightRepository: FlightRepository
) : CommonRepository {

    override suspend fun reset() {
        // Availability is checked once per reset: true selects air mode, false selects ground
        // mode.
        if (isServiceAvailable()) {
            sdkManager.initializeAirMode()
            flightRepository.setAirInitState()
            Log.d("PacSdk", "setAirInitState")

            Log.d("PacSdk", "updateConnectionState")
            // Runs last in both branches, so the connection state is refreshed only after the mode
            // and the flight init state are set.
            sdkManager.updateConnectionState()
        } else {
            sdkManager.initializeGroundMode()
            // Ground mode sets flight attributes before the ground init state. Air mode has no
            // matching step.
            flightRepository.setGroundFlightAttributes()
            flightRepository.setGroundInitState()
            Log.d("PacSdk", "setGroundInitState")

            Log.d("PacSdk", "updateConnectionState")
            sdkManager.updateConnectionState()
        }
    }

    override suspend fun isServiceAvailable() = sdkManager.isServiceAvailable()

    override suspend fun softReset(): Boolean {
        // Returns the SDK manager's discovery-refresh result unchanged.
        return sdkManager.refreshDiscoveryService()
    }

    override suspend fun getServiceInfo(): ServiceInfoResult {
        val isServerAvailable = sdkManager.discoveryService.isServerAvailable()
        val isCaptivePortal = sdkManager.networkService.isCaptivePortal()
        val isNetworkAvailable = CompanionNetworkUtils.isNetworkAvailable()
        val connectionType = sdkManager.networkService.getConnectionType()
        val connectionState = sdkManager.getCompanionConnectionState()
        val seatPairingService = sdkManager.seatPairingService
        // An uninitialized service leaves seatPairing null, so pairStatus is null and the when
        // below falls to Unknown.
        val seatPairing = if (seatPairingService.isInitialized()) {
            seatPairingService.getService()
        } else {
            null
        }
        val seatParingStatusInfo = seatPairing?.pairStatus

        val seatPairingState = when (seatParingStatusInfo) {
            SeatPairingV1.PairStatus.PAIRED -> SeatPairingService.SeatPairingState.Paired(
                seatPairing?.pairingStatusInfo?.getmSeatNumber()
            )
            SeatPairingV1.PairStatus.NOT_PAIRED -> SeatPairingService.SeatPairingState.NotPaired
            else -> SeatPairingService.SeatPairingState.Unknown
        }
        val flightDataService = sdkManager.flightDataService
        val flightData = if (flightDataService.isInitialized()) {
            flightDataService.getService()
        } else {
            null
        }
        // rootInitState is always Idle here. The flight fields are null when the flight data
        // service is not initialized.
        return ServiceInfoResult(
            networkType = connectionType,
            isCaptivePortal = isCaptivePortal,
            serverAvailable = isServerAvailable,
            internetConnectionAvailable = isNetworkAvailable,
            rootInitState = CompanionRootInitState.Idle,
            companionConnectionState = connectionState,
            seatPairingState = seatPairingState,
            flightId = flightData?.flightId,
            tailNumber = flightData?.tailNumber,
            flightNumber = flightData?.flightNumber
        )
    }
}
