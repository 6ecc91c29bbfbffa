package com.weltatix.companion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weltatix.companion.model.MediaInfoUIModel
import com.weltatix.companion.network.CompanionConnectionState
import com.weltatix.companion.network.CompanionSdkListener
import com.weltatix.companion.network.model.ServiceInfoResult
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.pages.base.MediaPlayerUIEvent
import com.weltatix.companion.pages.base.player.domain.MediaCommands
import com.weltatix.companion.pages.home.domain.GetServiceInfo
import com.weltatix.companion.pages.home.domain.ResetInit
import com.weltatix.companion.pages.home.domain.SoftReset
import com.weltatix.companion.pages.home.domain.UnpairDevice
import com.weltatix.companion.pages.media.domain.ModifyFavorite
import com.weltatix.companion.pages.media.domain.SetSoundtrackCode
import com.weltatix.companion.pages.media.domain.SetSubtitleCode
import com.weltatix.companion.pages.movies.domain.PlayMedia
import com.weltatix.companion.pages.musicplanet.domain.FetchAlbumDetails
import com.weltatix.companion.pages.parentalcontrol.domain.GetParentalControl
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class CompanionRootViewModel(
    private val sdkListener: CompanionSdkListener,
    private val mediaCommands: MediaCommands,
    private val reset: ResetInit,
    private val softReset: SoftReset,
    private val modifyFavorite: ModifyFavorite,
    private val playMedia: PlayMedia,
    private val fetchAlbumDetails: FetchAlbumDetails,
    private val setSoundtrackCode: SetSoundtrackCode,
    private val setSubtitleCode: SetSubtitleCode,
    private val getParentalControl: GetParentalControl,
    private val unpairDevice: UnpairDevice,
    private val getServiceInfo: GetServiceInfo,
) : ViewModel() {
    /**
     * The state carries this ViewModel's event handler, so UI code that only receives the state
     * can still send player events back here.
     */
    private val _state = MutableStateFlow(CompanionRootState(onMediaPlayerUIEvent = ::onMediaPlayerUIEvent))
    val state: StateFlow<CompanionRootState>
        get() = _state

    companion object {
        /**
         * This flag lives in the companion object, so every instance shares it for the life of the
         * process. Only a closed or failed connection clears it.
         */
        var IS_WELCOME_PAIR_SEEN = false
    }

    init {
        observeWifiChanges()
        observePairingChanges()
        observeMediaChanges()
        observeInitDataChanges()
        observeFlightMapChanges()
        initParentalControlOption()
    }

    private fun initParentalControlOption() = viewModelScope.launch {
        when (val result = getParentalControl()) {
            is BaseResult.Error -> {
                sdkListener.onParentalControlChanged(null)
            }

            is BaseResult.Success -> {
                sdkListener.onParentalControlChanged(result.data)
            }
        }
    }

    private fun observeWifiChanges() = viewModelScope.launch {
        sdkListener.collectWifiSharedFlow().collectLatest { isConnectedToTheWifi ->
            if (isConnectedToTheWifi) {
                // collectLatest cancels this wait if a newer Wi-Fi value arrives before the reset
                // job finishes.
                reset().join()
            } else {
                // Losing Wi-Fi drops favorites, init data and service info so stale values are not
                // shown. playingMedia is left as it is.
                _state.update { it.copy(
                    favoriteMediaIds = null,
                    initDataState = null,
                    servicesInformationState = null,
                ) }
            }
        }
    }

    private fun observePairingChanges() = viewModelScope.launch {
        sdkListener.collectSeatbackFlow().collectLatest { pairingState ->
            when (pairingState) {
                is CompanionPairingInitState.IsPairedToASeat -> { /*DO NOTHING*/ }
                else -> {
                    // Any pairing state other than paired-to-a-seat discards the init data.
                    _state.update { it.copy(initDataState = null) }
                }
            }
        }
    }

    fun onShowFlightInfoChange() =
        _state.update { it.copy(showFlightInfo = !it.showFlightInfo) }

    private fun onFeaturedMoviesUpdated(featuredMovies: List<MediaInfoUIModel>) = viewModelScope.launch {
        // An empty list never marks featured movies as updated.
        if (featuredMovies.isNotEmpty()) {
            if (state.value.initDataState is CompanionRootInitState.FeaturedMoviesUpdating) {
                _state.updateStateByPath({ it.initDataState as? CompanionRootInitState.FeaturedMoviesUpdating }) { prevState, _ ->
                    prevState?.let {
                        // featuredMoviesUpdated only goes from false to true once. After that, the
                        // current value is returned unchanged.
                        if (prevState.featuredMoviesUpdated) {
                            state.value.initDataState
                        } else {
                            prevState.copy(
                                featuredMoviesUpdated = true
                            )
                        }
                    } ?: state.value.initDataState
                }
            }
        }
    }

    private fun observeMediaChanges() = viewModelScope.launch {
        sdkListener.collectMediaInfoFlow().collectLatest { mediaInfoState ->
            when (mediaInfoState) {
                is CompanionMediaInfoState.MediaInfo -> _state.updateStateByPath({ it.playingMedia }) { prevState, _ ->
                    prevState?.copy(
                        isPlaying = mediaInfoState.isPlaying,
                        currentTime = mediaInfoState.currentTime.inWholeSeconds.toInt(),
                        remainingTime = mediaInfoState.remainingTime?.inWholeSeconds?.toInt(),
                        totalTime = mediaInfoState.totalTime?.inWholeSeconds?.toInt()
                    ) ?: state.value.playingMedia
                }

                is CompanionMediaInfoState.MediaInfoContent -> {
                    // A new item is built only when the media id changes. The same id keeps the
                    // previous item, including its progress.
                    _state.updateStateByPath({ it.playingMedia }) { prevState, _ ->
                        if (prevState?.mediaInfo?.id != mediaInfoState.mediaInfo.id) {
                            PlayingMediaHandler.UI.createItem(
                                mediaInfo = mediaInfoState.mediaInfo,
                                isPlaying = mediaInfoState.isPlaying
                            )
                        } else prevState
                    }
                }

                is CompanionMediaInfoState.MediaStop -> {
                    _state.update { it.copy(playingMedia = null) }
                }
            }
        }
    }

    private fun handleConnectionChange(
        connectionState: CompanionConnectionState
    ) = viewModelScope.launch {
        when (connectionState) {
            CompanionConnectionState.ConnectionClosing -> {
                //Do nothing.
            }

            CompanionConnectionState.ConnectionClosed,
            CompanionConnectionState.ConnectionFailed -> {
                IS_WELCOME_PAIR_SEEN = false
                // A closed or failed connection replaces the init data with ConnectionLost and
                // re-arms the welcome-pair prompt.
                _state.updateStateByPath({ it.initDataState }) { _, _ ->
                    CompanionRootInitState.ConnectionLost
                }
            }

            CompanionConnectionState.Connecting -> {
                _state.updateStateByPath({ it.initDataState }) { _, _ ->
                    CompanionRootInitState.Connectivity(
                        isConnecting = true,
                        showWelcomePair = if (!IS_WELCOME_PAIR_SEEN) {
                            // The flag is flipped inside the updater, so only the first Connecting
                            // after a start or after a lost connection shows the welcome-pair
                            // prompt. Later Connecting events show it as false.
                            IS_WELCOME_PAIR_SEEN = true
                            true
                        } else false
                    )
                }
            }
        }
    }

    fun initialize() = viewModelScope.launch {
        // The reset is started on the main dispatcher and is not awaited.
        reset(Dispatchers.Main)
    }

    fun softReset() = viewModelScope.launch {
        softReset.invoke(Dispatchers.Main)
    }

    private fun observeInitDataChanges() = viewModelScope.launch {
        sdkListener.collectRootInitState().collectLatest { initState ->
            when (initState) {
                is CompanionRootInitDataState.ActiveServiceState -> {
                    if (initState.isNotActive) {
                        // This calls this class's softReset(), which returns a Job. join holds the
                        // collector until it finishes or a newer state cancels the wait.
                        softReset().join()
                    }
                }
                is CompanionRootInitDataState.ConnectionState ->
                    handleConnectionChange(initState.connectionState)

                is CompanionRootInitDataState.InitializedState ->
                    _state.updateStateByPath({ it.initDataState }) { prevState, _ ->
                        CompanionRootInitState.Loading(
                            isInitialized = initState.isInitialized
                        )
                    }

                is CompanionRootInitDataState.FavoritesUpdated -> {
                    // A null favorites set is ignored, and the previous set is kept.
                    initState.favoriteMediaIds?.let { favoriteMediaIds ->
                        _state.update {
                            it.copy(
                                favoriteMediaIds = favoriteMediaIds
                            )
                        }
                    }
                }

                is CompanionRootInitDataState.InitDataUpdated -> featuredMoviesUpdate(
                    initData = initState.initData,
                    favoriteMediaIds = state.value.favoriteMediaIds ?: persistentSetOf()
                )

                is CompanionRootInitDataState.InitializationFailed -> {
                    if (initState.isUnpaired) {
                        // An unpaired failure discards the whole state and replaces it with
                        // defaults.
                        _state.update { CompanionRootState() }
                    }
                }

                is CompanionRootInitDataState.ServiceInfoUpdate -> {
                    _state.update {
                        it.copy(servicesInformationState = initState.servicesInformationState)
                    }
                    // Service info is stored first. An inactive service then overrides the init
                    // data with ServicesDisabled for that service id.
                    if (initState.activeServiceState.isNotActive) {
                        _state.updateStateByPath({ st -> st.initDataState }) { _, _ ->
                            CompanionRootInitState.ServicesDisabled(serviceId = initState.activeServiceState.serviceId)
                        }
                    }
                }
            }
        }
    }

    private fun observeFlightMapChanges() = viewModelScope.launch {
        sdkListener.collectFlightMapFlow().collectLatest { flightMapState ->
            when (flightMapState) {
                is CompanionFlightMapState.FlightMapNotSupported,
                CompanionFlightMapState.FlightMapChanges -> {
                    //Do nothing.
                }

                is CompanionFlightMapState.FlightMapInfo -> {
                    // Only the nested flight map state is replaced. Metrics come from the new
                    // event alone.
                    _state.updateStateByPath({ prev -> prev.initDataState?.flightMapState }) { _, _ ->
                        CompanionFlightMapState.FlightMapInfo(
                            flightMetrics = flightMapState.flightMetrics
                        )
                    }
                }

                is CompanionFlightMapState.FlightMapContent -> {
                    // The raw flight map data is wrapped in a PersistentTypedBundle and replaces
                    // the nested bundle.
                    _state.updateStateByPath({ prev ->
                        prev.initDataState?.flightMapState?.flightMapInfoBundle
                    }) { _, _ ->
                        PersistentTypedBundle.from(flightMapState.flightMapData)
                    }
                }
            }
        }
    }

    private fun onStartPauseClicked() = viewModelScope.launch {
        // The choice uses the last known playing flag. With no playingMedia, or an unknown flag,
        // play is sent.
        if (_state.value.playingMedia?.isPlaying == true) {
            mediaCommands.pause()
        } else {
            mediaCommands.play()
        }
    }

    private fun onStopClicked() = viewModelScope.launch {
        mediaCommands.stop()
    }

    private fun seekTo(targetSecond: Int) = viewModelScope.launch {
        mediaCommands.seekTo(position = targetSecond)
    }

    private fun setVolumeLevel(level: Int) = viewModelScope.launch {
        mediaCommands.setVolume(volume = level)
    }

    private fun playNext() = viewModelScope.launch {
        mediaCommands.playNext()
    }

    private fun playPrevious() = viewModelScope.launch {
        mediaCommands.playPrevious()
    }

    private fun setFavoriteStatusByMediaUri(mediaUri: String, isFavorite: Boolean) = viewModelScope.launch {
        favoriteStatusUpdate(mediaUri = mediaUri, isFavorite = isFavorite)
    }

    private fun onPlay(
        mediaUri: String,
        subtitleCode: String? = null,
        soundtrackCode: String? = null,
    ) = viewModelScope.launch {
        playMediaUpdate(
            mediaUri = mediaUri,
            subtitleCode = subtitleCode,
            soundtrackCode = soundtrackCode
        )
    }

    private fun setSoundtrackCode(soundtrackCode: String) = viewModelScope
        .launch { soundtrackCodeUpdate(soundtrackCode = soundtrackCode) }

    private fun setSubtitleCode(subtitleCode: String) = viewModelScope
        .launch { subtitleCodeUpdate(subtitleCode = subtitleCode) }

    private fun onMediaPlayerUIEvent(event: MediaPlayerUIEvent) {
        when (event) {
            is MediaPlayerUIEvent.OnFeaturedMoviesUpdated ->
                onFeaturedMoviesUpdated(featuredMovies = event.featuredMovies)
            is MediaPlayerUIEvent.OnFavoriteClicked ->
                setFavoriteStatusByMediaUri(mediaUri = event.mediaUri, isFavorite = event.isFavorite)

            is MediaPlayerUIEvent.OnSoundtrackSubtitleSelected -> {
                // Soundtrack and subtitle run as separate coroutines, so the order in which they
                // complete is not fixed.
                setSoundtrackCode(soundtrackCode = event.selectedSoundtrack)
                setSubtitleCode(subtitleCode = event.selectedSubtitle)
            }

            is MediaPlayerUIEvent.OnTimeChangeRequested ->
                seekTo(targetSecond = event.time)

            is MediaPlayerUIEvent.OnVolumeChangeRequested ->
                setVolumeLevel(level = event.volume)

            is MediaPlayerUIEvent.OnPlay -> onPlay(event.mediaUri)

            MediaPlayerUIEvent.OnStopMediaClicked -> onStopClicked()

            MediaPlayerUIEvent.OnNextClicked -> playNext()
            MediaPlayerUIEvent.OnPreviousClicked -> playPrevious()
            MediaPlayerUIEvent.OnStartPauseClicked -> onStartPauseClicked()
        }
    }

    fun onUnpairClicked() = viewModelScope.launch { unpairDevice() }

    /**
     * Returns null on error. On success, the result is copied with the current init data attached.
     */
    suspend fun getServiceInfo(): ServiceInfoResult?  =
        when (val resultList = getServiceInfo.invoke()) {
            is BaseResult.Error -> null
            is BaseResult.Success ->
                resultList.data.copy(initDataState = state.value.initDataState)
        }

    public override fun onCleared() {
        super.onCleared()
        viewModelScope.launch { sdkListener.onMediaStop() }
    }

}
